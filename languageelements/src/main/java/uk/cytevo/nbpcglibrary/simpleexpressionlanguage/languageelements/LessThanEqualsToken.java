/*
 * Supplies the "<=" operator token; getParseTree wraps the two operand subtrees in a boolean node
 * that compares their integer values.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class LessThanEqualsToken
        extends OperatorToken {

    public LessThanEqualsToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "<=";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new LessThanEqualsOperation(left, right);
    }

    private class LessThanEqualsOperation
            extends ParseTreeBooleanResult {

        public final ParseTree left;
        public final ParseTree right;

        public LessThanEqualsOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // Both sides are reduced to int before comparing, left first, so equal values pass: 4
            // <= 4 is true and 5 <= 4 is false. The comparison is numeric, not by string order.
            return ParseTreeIntegerResult.evaluate(left, parameters) <= ParseTreeIntegerResult.evaluate(right, parameters);
        }
    }

}
