/*
 * Contributes Delete to the context menu of nodes registered under Nodes/Entities, at position
 * 1000 with a separator after it. The menu asks the registered instance for a context-aware copy,
 * and this class hands back the platform delete action instead.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.actions.DeleteAction;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

@ActionID(category = "Edit",
        id = "uk.cytevo.nbpcglibrary.entity.actions.nodedeleteaction")
@ActionRegistration(
        displayName = "#CTL_Delete"
)
@ActionReferences({
    @ActionReference(path = "Nodes/Entities", position = 1000, separatorAfter = 1050)
})

public final class NodeDeleteAction extends AbstractAction implements ContextAwareAction {

    @Override
    public Action createContextAwareInstance(Lookup context) {
        // Returns the shared platform DeleteAction from SystemAction.get. The supplied lookup is
        // not passed on, so that action works out its own target from the current selection.
        return DeleteAction.get(DeleteAction.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the returned platform action should run, so reaching this fails whenever assertions
        // are enabled and does nothing otherwise.
        assert false;
    }
}
