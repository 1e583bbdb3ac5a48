package uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens;

import java.util.List;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;

/**
 * A function token, written as its name followed by the bracketed, comma separated arguments.
 * The parser hands these to getParseTree as the right operand.
 */
public abstract class FunctionToken extends OperatorToken {

    /**
     * The arguments, as p[1] to p[count]; p[0] is not used.
     */
    protected ParseTree[] p;

    public FunctionToken(int pointer) {
        super(pointer);
    }

    /**
     * Fill p from the arguments.
     *
     * @param name the function name, for the error message
     * @param count the number of arguments the function takes
     * @param left not used: a function has no left operand
     * @param right the arguments
     * @throws IllegalArgumentException if the number of arguments differs from count
     */
    protected void extractParameters(String name, int count, ParseTree left, ParseTree right) {
        List<ParseTree> arguments = ((Arguments) right).arguments;
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " parameters, not "
                    + arguments.size() + ", at position " + pointer);
        }
        p = new ParseTree[count + 1];
        for (int i = 0; i < count; i++) {
            p[i + 1] = arguments.get(i);
        }
    }

    /**
     * The arguments of a function, as the parser found them.
     */
    public static class Arguments extends ParseTree {

        private final List<ParseTree> arguments;

        public Arguments(List<ParseTree> arguments) {
            this.arguments = arguments;
        }
    }
}
