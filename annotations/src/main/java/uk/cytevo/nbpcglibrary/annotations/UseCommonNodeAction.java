package uk.cytevo.nbpcglibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention, compile time only. Not declared repeatable, so several on one element must be
 * wrapped in UseCommonNodeActions. Defaults match RegisterNodeAction.
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
/**
 * Assigns a common action to a node.
 */
public @interface UseCommonNodeAction {

    /**
     * Common action label
     */
    String id();

    /**
     * Id of node to assign this action to
     */
    String node();

    /**
     * Position of the action in the menu
     */
    int position() default Integer.MAX_VALUE;

    /**
     * True if this is to become the default action.
     */
    boolean isDefaultAction() default false;

    /**
     * Separator after this action in the menu
     */
    int separator() default Integer.MAX_VALUE;
}
