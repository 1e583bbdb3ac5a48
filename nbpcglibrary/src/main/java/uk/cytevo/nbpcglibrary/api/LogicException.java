package uk.cytevo.nbpcglibrary.api;

/**
 * Unchecked: thrown on a state that the program should never reach.
 */
public class LogicException extends RuntimeException {

    public LogicException(String msg) {
        super(msg);
    }
}
