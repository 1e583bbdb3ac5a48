package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention only: annotation processors see this, but class files and reflection never
 * carry it.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
/**
 * Marks a common action, one which has a similar function across a number of
 * file types.
 */
public @interface RegisterCommonNodeAction {

}
