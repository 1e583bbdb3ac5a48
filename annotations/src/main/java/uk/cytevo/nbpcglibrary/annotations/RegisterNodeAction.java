package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention, read only at compile time. Both int defaults are Integer.MAX_VALUE, above any
 * position or separator given explicitly.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
/**
 * This registers a node action for a node.
 */
public @interface RegisterNodeAction {
    /**
     * Id of the node.
     */
    String node();
    /**
     * Position of the action in the menu.
     */
        int position() default Integer.MAX_VALUE;
    /**
     * True if this is to become the default action.
     */
    boolean isDefaultAction() default false;
    /**
     * Separator after this action in the menu.
     */
    int separator() default Integer.MAX_VALUE;
}
