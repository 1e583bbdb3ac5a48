/*
 * Supplies the "left" function token; its string-valued node returns the leading characters of the
 * string from p[1], with the count read as an integer from p[2].
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.FunctionToken;

public class LeftToken
        extends FunctionToken {

    public LeftToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "left";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        extractParameters("left", 2, left, right); // String, int
        return new LeftFunction();
    }

    private class LeftFunction
            extends ParseTreeStringResult {

        @Override
        public String getResult(Map<String, String> parameters) {
            String s1 = evaluate(p[1], parameters);
            int w = ParseTreeIntegerResult.evaluate(p[2], parameters);
            // A width beyond the length returns the whole string, so "abcdef" with 10 gives
            // "abcdef" and with 3 gives "abc". A width equal to the length also yields the whole
            // string through substring. A negative width makes substring throw
            // StringIndexOutOfBoundsException.
            return w > s1.length() ? s1 : s1.substring(0, w);
        }
    }

}
