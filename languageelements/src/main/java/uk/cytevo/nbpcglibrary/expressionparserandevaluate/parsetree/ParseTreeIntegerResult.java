package uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree;

import java.util.Map;

/**
 * A node whose value is an integer.
 */
public abstract class ParseTreeIntegerResult extends ParseTree {

    public abstract int getResult(Map<String, String> parameters);

    /**
     * Evaluate any node as an integer. The value of a node of another type is turned into text and
     * parsed, so text that is not a number throws NumberFormatException.
     *
     * @param tree the node
     * @param parameters the parameter values, by name
     * @return the integer value
     */
    public static int evaluate(ParseTree tree, Map<String, String> parameters) {
        return tree instanceof ParseTreeIntegerResult integer
                ? integer.getResult(parameters)
                : Integer.parseInt(ParseTreeStringResult.evaluate(tree, parameters));
    }
}
