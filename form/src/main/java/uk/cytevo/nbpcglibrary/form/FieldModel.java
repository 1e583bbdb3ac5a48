package uk.cytevo.nbpcglibrary.form;

import java.util.List;

public abstract class FieldModel<T> {

    /**
     * Set the field value.
     *
     * @param value the value
     */
    public abstract void set(T value);

    /**
     * Get the field value.
     *
     * @return the value as type T
     */
    public abstract T get();

    /**
     * Read by the view so it can decide whether an empty choice is offered.
     */
    public abstract boolean isNullSelectionAllowed();

    public abstract List<T> getChoices();

    /**
     * Problems found go into messages. The boolean gives the result of the check.
     */
    public abstract boolean test(StringBuilder messages);

}
