package uk.cytevo.nbpcglibrary.simpleexpressionlanguage;

import java.util.List;
import java.util.function.IntFunction;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.ExpressionParser;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.FunctionToken;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.AddToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.DivToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.EqualsToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.GreaterThanToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.IfToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.LeftToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.LessThanEqualsToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.ModToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.NotEqualsIgnoreCaseToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.NotEqualsToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.OrToken;
import uk.cytevo.nbpcglibrary.simpleexpressionlanguage.languageelements.SubToken;

/**
 * The simple expression language: its operators, from the loosest binding to the tightest, are
 * "|", then "== !== != > <=", then "+ -", then "/ %"; its functions are if(c, a, b) and
 * left(s, n).
 */
public class SimpleExpressionLanguage {

    private static final List<List<IntFunction<OperatorToken>>> OPERATORS = List.of(
            List.of(OrToken::new),
            List.of(EqualsToken::new, NotEqualsToken::new, NotEqualsIgnoreCaseToken::new,
                    GreaterThanToken::new, LessThanEqualsToken::new),
            List.of(AddToken::new, SubToken::new),
            List.of(DivToken::new, ModToken::new));

    private static final List<IntFunction<FunctionToken>> FUNCTIONS = List.of(IfToken::new, LeftToken::new);

    /**
     * Parse an expression of this language.
     *
     * @param text the expression
     * @return the parse tree, to evaluate with ParseTreeStringResult.evaluate,
     * ParseTreeIntegerResult.evaluate or ParseTreeBooleanResult.evaluate
     * @throws IllegalArgumentException on an error in the text, naming its position
     */
    public static ParseTree parse(String text) {
        return new ExpressionParser(OPERATORS, FUNCTIONS).parse(text);
    }

    private SimpleExpressionLanguage() {
    }
}
