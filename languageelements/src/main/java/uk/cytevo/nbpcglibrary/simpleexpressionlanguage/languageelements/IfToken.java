/*
 * Supplies the "if" function token. getParseTree first calls extractParameters with the name "if"
 * and a count of 3, then returns a string-valued node that reads p[1], p[2] and p[3] when
 * evaluated.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements;

import java.util.Map;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.FunctionToken;

public class IfToken
        extends FunctionToken {

    public IfToken(int pointer) {
        super(pointer);
    }

    @Override
    public String getTokenString() {
        return "if";
    }

    @Override
    public ParseTree getParseTree(ParseTree left, ParseTree right) {
        extractParameters("if", 3, left, right);
        return new IfFunction();
    }

    private class IfFunction
            extends ParseTreeStringResult {

        @Override
        public String getResult(Map<String, String> parameters) {
            // p[1] is evaluated as a boolean and picks which of p[2] or p[3] is evaluated as a
            // string. The conditional operator computes only the chosen branch, so the other is
            // never evaluated.
            return ParseTreeBooleanResult.evaluate(p[1], parameters) ? evaluate(p[2], parameters) : evaluate(p[3], parameters);
        }
    }

}
