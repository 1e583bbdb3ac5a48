package uk.cytevo.nbpcglibrary.lifecycle;

import java.io.IOException;

/**
 * Extends IOException, so an existing catch of IOException also catches this.
 */
public class ApplicationPropertiesException extends IOException {

    /**
     * Creates a new instance of <code>ApplicationPropertiesException</code>
     * without detail message.
     */
    public ApplicationPropertiesException() {
    }

    /**
     * Constructs an instance of <code>ApplicationPropertiesException</code> with
     * the specified detail message.
     *
     * @param msg the detail message.
     */
    public ApplicationPropertiesException(String msg) {
        super(msg);
    }

    public ApplicationPropertiesException(Exception ex) {
        super(ex);
    }

    public ApplicationPropertiesException(String msg, Exception ex) {
        super(msg, ex);
    }
}
