package uk.cytevo.nbpcglibrary.api;

/**
 * Thrown when a text is not in the format that is needed.
 */
public class BadFormatException extends Exception {

    public BadFormatException(String msg) {
        super(msg);
    }
}
