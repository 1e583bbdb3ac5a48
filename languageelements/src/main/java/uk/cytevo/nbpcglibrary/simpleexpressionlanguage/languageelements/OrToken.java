/*
 * Supplies the "|" operator token; its node evaluates both operand subtrees as booleans and
 * combines them with logical or.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class OrToken
        extends OperatorToken {

    public OrToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "|";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new OrOperation(left, right);
    }

    private class OrOperation
            extends ParseTreeBooleanResult {

        public final ParseTree left;
        public final ParseTree right;

        public OrOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // The || short-circuits: when the left side is true, the right subtree is not
            // evaluated at all, so any exception it would raise never occurs.
            return evaluate(left, parameters) || evaluate(right, parameters);
        }
    }

}
