package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source, so class files and reflection never carry this mark.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
/**
 * Register a logger in the node's lookup
 */
public @interface RegisterLog {

    /**
     * friendly name of the logger
     */
    String value();
}
