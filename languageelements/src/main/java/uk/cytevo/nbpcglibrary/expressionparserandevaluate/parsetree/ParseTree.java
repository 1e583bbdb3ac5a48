package uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree;

/**
 * A node of a parsed expression. Nodes that give a value extend ParseTreeIntegerResult,
 * ParseTreeBooleanResult or ParseTreeStringResult.
 */
public abstract class ParseTree {

}
