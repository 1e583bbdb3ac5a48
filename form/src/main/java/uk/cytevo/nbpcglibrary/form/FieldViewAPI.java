/*
 * Defines a field's Swing view: the components to lay out, focus and action listener registration,
 * and setters for the value, the choices and null selection.
 */
package uk.cytevo.nbpcglibrary.form;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.JComponent;

import uk.cytevo.nbpcglibrary.api.BadFormatException;

public interface FieldViewAPI<T> {

    List<JComponent> getViewComponents();

    void addFocusListener(FocusListener listener);

    void addActionListener(ActionListener listener);

    void set(T value);
    
    void setChoices(List<T> choices);
    
    void setNullSelectionAllowed(boolean nullSelectionAllowed);

    /**
     * Reading the value may throw BadFormatException, so callers must handle input that cannot be
     * converted to T.
     */
    T get() throws BadFormatException;
    
    void setErrorMarker(String highlighteditem);

}
