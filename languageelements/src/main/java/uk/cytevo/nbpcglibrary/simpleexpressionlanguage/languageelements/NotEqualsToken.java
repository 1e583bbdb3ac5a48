/*
 * Supplies the "!==" operator token, producing a boolean node that is the exact negation of a
 * case-sensitive string comparison of its two operands.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class NotEqualsToken
        extends OperatorToken {

    public NotEqualsToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "!==";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new NotEqualsOperation(left, right);
    }

    private class NotEqualsOperation
            extends ParseTreeBooleanResult {

        public final ParseTree left;
        public final ParseTree right;

        public NotEqualsOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // Case matters here, so "Abc" !== "abc" gives true, whereas the "!=" token gives false
            // for the same pair. Both sides are evaluated as strings, left first.
            return !ParseTreeStringResult.evaluate(left, parameters).equals(ParseTreeStringResult.evaluate(right, parameters));
        }
    }

}
