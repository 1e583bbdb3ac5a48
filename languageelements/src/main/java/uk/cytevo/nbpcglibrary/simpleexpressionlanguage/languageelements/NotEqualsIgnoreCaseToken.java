/*
 * Supplies an operator token spelled "!=" that yields true when its operands differ as strings
 * once case is ignored. NotEqualsToken, spelled "!==", makes the case-sensitive version of this
 * comparison.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class NotEqualsIgnoreCaseToken
        extends OperatorToken {

    public NotEqualsIgnoreCaseToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "!=";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new NotEqualsIgnoreCaseOperation(left, right);
    }

    private class NotEqualsIgnoreCaseOperation
            extends ParseTreeBooleanResult {

        public final ParseTree left;
        public final ParseTree right;

        public NotEqualsIgnoreCaseOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // equalsIgnoreCase treats "Abc" and "ABC" as equal, so "Abc" != "ABC" gives false
            // while "Abc" != "Abd" gives true. The leading negation turns the match test into a
            // difference test.
            return !ParseTreeStringResult.evaluate(left, parameters).equalsIgnoreCase(ParseTreeStringResult.evaluate(right, parameters));
        }
    }

}
