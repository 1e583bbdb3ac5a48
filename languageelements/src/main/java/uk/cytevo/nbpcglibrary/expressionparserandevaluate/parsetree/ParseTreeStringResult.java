package uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree;

import java.util.Map;

/**
 * A node whose value is a string.
 */
public abstract class ParseTreeStringResult extends ParseTree {

    public abstract String getResult(Map<String, String> parameters);

    /**
     * Evaluate any node as a string: integers and booleans give their text.
     *
     * @param tree the node
     * @param parameters the parameter values, by name
     * @return the string value
     */
    public static String evaluate(ParseTree tree, Map<String, String> parameters) {
        if (tree instanceof ParseTreeStringResult string) {
            return string.getResult(parameters);
        }
        return tree instanceof ParseTreeIntegerResult integer
                ? Integer.toString(integer.getResult(parameters))
                : Boolean.toString(((ParseTreeBooleanResult) tree).getResult(parameters));
    }
}
