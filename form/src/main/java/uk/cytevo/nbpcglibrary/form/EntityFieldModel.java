/*
 * Makes entity field models refuse a null selection and return a new, empty choice list on each
 * call.
 */
package uk.cytevo.nbpcglibrary.form;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityFieldModel<T> extends FieldModel<T> {

    @Override
    public boolean isNullSelectionAllowed() {
        return false;
    }

    @Override
    public List<T> getChoices() {
        return new ArrayList<>();
    }

}
