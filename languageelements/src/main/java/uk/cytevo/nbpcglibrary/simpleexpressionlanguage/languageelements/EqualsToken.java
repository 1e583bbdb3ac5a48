/*
 * Supplies the "==" operator token, building a boolean node that evaluates both operand subtrees
 * as strings and compares them. The comparison is case-sensitive, unlike the one made by the "!="
 * token.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class EqualsToken
        extends OperatorToken {

    public EqualsToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "==";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new EqualsOperation(left, right);
    }

    private class EqualsOperation
            extends ParseTreeBooleanResult {

        private final ParseTree left;
        private final ParseTree right;

        public EqualsOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // Comparison is by text, character for character, so "Abc" and "abc" are unequal and
            // give false. The left side is evaluated first.
            return ParseTreeStringResult.evaluate(left, parameters).equals(ParseTreeStringResult.evaluate(right, parameters));
        }
    }
}
