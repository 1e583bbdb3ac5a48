/*
 * Supplies the "+" operator token, whose getParseTree wraps its two operand subtrees in a node
 * that evaluates both as integers and adds them.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class AddToken
        extends OperatorToken {

    public AddToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "+";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new AddOperation(left, right);
    }

    private class AddOperation
            extends ParseTreeIntegerResult {

        public final ParseTree left;
        public final ParseTree right;

        public AddOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public int getResult(Map<String, String> parameters) {
            // Java evaluates the left operand before the right. int addition wraps on overflow, so
            // 2147483647 + 1 yields -2147483648.
            return evaluate(left, parameters) + evaluate(right, parameters);
        }
    }

}
