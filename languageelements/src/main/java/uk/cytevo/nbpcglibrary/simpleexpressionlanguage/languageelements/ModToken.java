/*
 * Supplies the "%" operator token, whose node evaluates both operands as integers and returns the
 * remainder of the left divided by the right.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class ModToken
        extends OperatorToken {

    public ModToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "%";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new ModOperation(left, right);
    }

    private class ModOperation
            extends ParseTreeIntegerResult {

        public final ParseTree left;
        public final ParseTree right;

        public ModOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public int getResult(Map<String, String> parameters) {
            // Java's remainder takes the sign of the left operand, so 7 % 3 is 1, -7 % 3 is -1 and
            // 7 % -3 is 1. A right operand of 0 throws ArithmeticException when the node is
            // evaluated.
            return evaluate(left, parameters) % evaluate(right, parameters);
        }
    }

}
