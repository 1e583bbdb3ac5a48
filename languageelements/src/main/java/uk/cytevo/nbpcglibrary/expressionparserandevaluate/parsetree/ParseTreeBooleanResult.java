package uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree;

import java.util.Map;

/**
 * A node whose value is a boolean.
 */
public abstract class ParseTreeBooleanResult extends ParseTree {

    public abstract boolean getResult(Map<String, String> parameters);

    /**
     * Evaluate any node as a boolean. The value of a node of another type is true only when its
     * text is "true", case ignored.
     *
     * @param tree the node
     * @param parameters the parameter values, by name
     * @return the boolean value
     */
    public static boolean evaluate(ParseTree tree, Map<String, String> parameters) {
        return tree instanceof ParseTreeBooleanResult bool
                ? bool.getResult(parameters)
                : Boolean.parseBoolean(ParseTreeStringResult.evaluate(tree, parameters));
    }
}
