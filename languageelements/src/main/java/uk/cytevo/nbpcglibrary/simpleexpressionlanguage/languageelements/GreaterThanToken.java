/*
 * Supplies the ">" operator token; its node evaluates both operand subtrees as integers and yields
 * true only when the left is strictly larger.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

public class GreaterThanToken
        extends OperatorToken {

    public GreaterThanToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return ">";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        return new GreaterThanOperation(left, right);
    }

    private class GreaterThanOperation
            extends ParseTreeBooleanResult {

        public final ParseTree left;
        public final ParseTree right;

        public GreaterThanOperation(ParseTree left, ParseTree right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean getResult(Map<String, String> parameters) {
            // The comparison is numeric rather than textual, so 10 > 9 is true even though "10"
            // sorts before "9" as text. Equal values, such as 5 > 5, give false.
            return ParseTreeIntegerResult.evaluate(left, parameters) > ParseTreeIntegerResult.evaluate(right, parameters);
        }
    }

}
