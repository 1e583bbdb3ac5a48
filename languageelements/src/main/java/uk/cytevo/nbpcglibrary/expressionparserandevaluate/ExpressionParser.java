/*
 * Parses an expression text into a tree of ParseTree nodes by recursive descent. Each operator
 * level is one depth of recursion, and operands sit below the tightest level. parse resets text
 * and pos, and every helper reads and advances the same pos. Each token is built with its start
 * position, which later errors quote. Parameter names are only looked up when the tree is
 * evaluated.
 */
package uk.cytevo.nbpcglibrary.expressionparserandevaluate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.FunctionToken;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens.OperatorToken;

/**
 * Tokenizer and parser of an expression language made of the given operator and function tokens,
 * plus integers, quoted strings, parameter names (their value comes from the parameters map),
 * brackets and commas. Operators of a level are applied left to right; of all operator texts, the
 * longest that matches is taken. An error in the text throws IllegalArgumentException naming the
 * position, counted from 0. One parser reads one text at a time.
 */
public class ExpressionParser {

    /**
     * Index 0 holds the loosest level. Each map goes from operator text to the factory that builds
     * that token at a given position.
     */
    private final List<Map<String, IntFunction<OperatorToken>>> levels = new ArrayList<>();
    private final Map<String, IntFunction<FunctionToken>> functions = new HashMap<>();
    private String text;
    private int pos;

    /**
     * @param operatorLevels the operator tokens of each level, from the loosest binding to the
     * tightest
     * @param functionTokens the function tokens
     */
    public ExpressionParser(List<List<IntFunction<OperatorToken>>> operatorLevels,
            List<IntFunction<FunctionToken>> functionTokens) {
        operatorLevels.forEach(level -> {
            Map<String, IntFunction<OperatorToken>> operators = new HashMap<>();
            // The factory is called with position 0 only to learn the token text. A second
            // operator with the same text in one level replaces the first.
            level.forEach(operator -> operators.put(operator.apply(0).getTokenString(), operator));
            levels.add(operators);
        });
        functionTokens.forEach(function -> functions.put(function.apply(0).getTokenString(), function));
    }

    /**
     * Parse an expression.
     *
     * @param text the expression
     * @return the parse tree
     * @throws IllegalArgumentException on an error in the text
     */
    public ParseTree parse(String text) {
        this.text = text;
        pos = 0;
        ParseTree tree = parseLevel(0);
        // With at least one level, the last operator lookup has already skipped trailing spaces.
        // For "1 # 2", parsing stops at pos 2 on '#'.
        if (pos < text.length()) {
            throw error("Unexpected character '" + text.charAt(pos) + "'");
        }
        return tree;
    }

    private ParseTree parseLevel(int level) {
        if (level == levels.size()) {
            return parseOperand();
        }
        ParseTree left = parseLevel(level + 1);
        // The loop builds a left-leaning tree, so "10 - 4 - 3" becomes (10 - 4) - 3 = 3. Tighter
        // operators are consumed inside the deeper call first.
        for (OperatorToken operator = operator(level); operator != null; operator = operator(level)) {
            left = operator.getParseTree(left, parseLevel(level + 1));
        }
        return left;
    }

    private OperatorToken operator(int level) {
        skipSpaces();
        String longest = "";
        // Every level is searched, so the longest text wins: at "!==" the operator "!=" is not
        // taken, even though it matches.
        for (Map<String, IntFunction<OperatorToken>> operators : levels) {
            for (String operator : operators.keySet()) {
                if (operator.length() > longest.length() && text.startsWith(operator, pos)) {
                    longest = operator;
                }
            }
        }
        // If the longest match belongs to another level, or nothing matched, null ends this loop
        // without moving pos, and a looser level can take the operator.
        IntFunction<OperatorToken> operator = levels.get(level).get(longest);
        if (operator == null) {
            return null;
        }
        OperatorToken token = operator.apply(pos);
        pos += longest.length();
        return token;
    }

    private ParseTree parseOperand() {
        skipSpaces();
        int start = pos;
        if (at('(')) {
            pos++;
            ParseTree tree = parseLevel(0);
            expect(')');
            return tree;
        }
        if (at('"')) {
            // The string ends at the next quote, so a literal cannot hold a quote. Without a
            // closing quote, the error names the opening quote's position.
            int end = text.indexOf('"', start + 1);
            if (end < 0) {
                throw error("Missing \"");
            }
            pos = end + 1;
            String value = text.substring(start + 1, end);
            return new ParseTreeStringResult() {
                @Override
                public String getResult(Map<String, String> parameters) {
                    return value;
                }
            };
        }
        // Numbers carry no sign, so "-1" reaches the name case below and fails on '-'. A digit run
        // past the int range makes parseInt throw NumberFormatException.
        if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            int value = Integer.parseInt(text.substring(start, pos));
            return new ParseTreeIntegerResult() {
                @Override
                public int getResult(Map<String, String> parameters) {
                    return value;
                }
            };
        }
        while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) {
            pos++;
        }
        String name = text.substring(start, pos);
        if (name.isEmpty()) {
            throw error(pos < text.length() ? "Unexpected character '" + text.charAt(pos) + "'" : "Missing operand");
        }
        IntFunction<FunctionToken> function = functions.get(name);
        // A function name must be followed by '(', else expect reports "Missing (". Any other name
        // becomes a parameter.
        return function == null ? parameter(name, start) : parseFunction(function.apply(start));
    }

    private ParseTree parseFunction(FunctionToken function) {
        expect('(');
        List<ParseTree> arguments = new ArrayList<>();
        // The first argument is parsed without checking for ')', so "f()" fails on the ')': every
        // call has at least one argument.
        arguments.add(parseLevel(0));
        while (at(',')) {
            pos++;
            arguments.add(parseLevel(0));
        }
        expect(')');
        // The arguments arrive as the right operand, with left null, and the token checks their
        // count.
        return function.getParseTree(null, new FunctionToken.Arguments(arguments));
    }

    private ParseTree parameter(String name, int start) {
        return new ParseTreeStringResult() {
            @Override
            public String getResult(Map<String, String> parameters) {
                // Because the lookup runs at evaluation, one tree serves many parameter maps. An
                // absent name throws, quoting where it was written.
                String value = parameters.get(name);
                if (value == null) {
                    throw new IllegalArgumentException("No value for parameter " + name + " at position " + start);
                }
                return value;
            }
        };
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean at(char c) {
        skipSpaces();
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void expect(char c) {
        // The position is taken after skipped spaces, so "(1 + 2" reports "Missing ) at position
        // 6", the text length.
        if (!at(c)) {
            throw error("Missing " + c);
        }
        pos++;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at position " + pos);
    }
}
