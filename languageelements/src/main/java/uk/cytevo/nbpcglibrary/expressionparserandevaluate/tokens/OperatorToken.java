package uk.cytevo.nbpcglibrary.expressionparserandevaluate.tokens;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTree;

/**
 * A token that joins operands into a node of the parse tree.
 */
public abstract class OperatorToken {

    /**
     * The position of the token in the expression text, counted from 0.
     */
    protected final int pointer;

    public OperatorToken(int pointer) {
        this.pointer = pointer;
    }

    /**
     * @return the text of the token in an expression
     */
    public abstract String getTokenString();

    /**
     * @param left the left operand
     * @param right the right operand
     * @return the node applying this token to the operands
     */
    public abstract ParseTree getParseTree(ParseTree left, ParseTree right);
}
