/*
 * Extends the entity field model with hooks for adding and removing set-change listeners; both do
 * nothing here, so subclasses override them only when needed.
 */
package uk.cytevo.nbpcglibrary.form;

import java.io.IOException;

import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.data.entity.SetChangeEventParams;

public abstract class EntityChoiceFieldModel<T> extends EntityFieldModel<T> {
    
    public void addCollectionListeners(Listener<SetChangeEventParams> listener) throws IOException {}
    
    public void removeCollectionListeners(Listener<SetChangeEventParams> listener) throws IOException {}
}
