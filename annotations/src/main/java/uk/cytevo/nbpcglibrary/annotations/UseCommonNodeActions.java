/*
 * Bundles several UseCommonNodeAction entries onto one method or type; with source retention, only
 * annotation processors can read them.
 */
package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
/**
 * Holds a number of UseCommonNodeAction annotations.
 */
public @interface UseCommonNodeActions {

    // Each element assigns one common action to one node, with its own position, default flag and
    // separator.
    UseCommonNodeAction[] value();
}
