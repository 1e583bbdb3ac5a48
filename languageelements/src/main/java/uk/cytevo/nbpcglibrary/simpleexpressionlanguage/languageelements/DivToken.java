/*
 * Supplies the "/" operator token; getParseTree builds a node that evaluates both operand subtrees
 * as integers and divides the left by the right.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class DivToken
        extends OperatorToken {

    public DivToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "/";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new DivOperation(left, right);
    }

    private class DivOperation
            extends ParseTreeIntegerResult {

        public final ParseTree left;
        public final ParseTree right;

        public DivOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public int getResult(Map<String, String> parameters) {
            // Java int division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. A
            // right operand that evaluates to 0 throws ArithmeticException at evaluation time, not
            // when the tree is built.
            return evaluate(left, parameters) / evaluate(right, parameters);
        }
    }

}
