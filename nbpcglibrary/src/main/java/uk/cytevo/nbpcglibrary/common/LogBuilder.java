package uk.cytevo.nbpcglibrary.common;

/**
 * Builds texts for log lines.
 */
public class LogBuilder {

    /**
     * @param instance the instance
     * @param description its description
     * @return the instance's class name followed by the description in brackets
     */
    public static String instanceDescription(Object instance, String description) {
        return instance.getClass().getSimpleName() + "[" + description + "]";
    }

    private LogBuilder() {
    }
}
