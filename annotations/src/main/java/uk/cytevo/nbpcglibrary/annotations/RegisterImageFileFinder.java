package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention: node is read only by annotation processors at compile time, never through
 * reflection.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
/**
 * Register an image file finder to search a specific project folder for
 * image file resources.
 */
public @interface RegisterImageFileFinder {

    /**
     * Name of the specific folder to search
     */
     String node();
}
