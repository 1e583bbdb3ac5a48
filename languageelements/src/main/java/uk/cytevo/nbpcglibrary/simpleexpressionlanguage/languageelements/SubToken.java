/*
 * Supplies the "-" operator token, whose node evaluates both operands as integers and subtracts
 * the right from the left.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class SubToken
        extends OperatorToken {

    public SubToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "-";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new SubOperation(left, right);
    }

    private class SubOperation
            extends ParseTreeIntegerResult {

        public final ParseTree left;
        public final ParseTree right;

        public SubOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public int getResult(Map<String, String> parameters) {
            // Operand order matters: 10 - 3 gives 7, not -3, because the left side is the minuend.
            // int subtraction wraps on overflow, so -2147483648 - 1 yields 2147483647.
            return evaluate(left, parameters) - evaluate(right, parameters);

        }
    }

}
