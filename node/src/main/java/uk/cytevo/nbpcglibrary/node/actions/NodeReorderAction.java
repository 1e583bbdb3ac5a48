/*
 * Contributes Reorder to the Nodes/Entities menu at position 1000. The registered instance acts
 * only as a factory: when asked for a context-aware copy, it gives back the platform reorder
 * action, which handles enablement and the reordering itself.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.actions.ReorderAction;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

@ActionID(category = "Entity",
        id = "uk.cytevo.nbpcglibrary.entity.actions.nodereorderaction")
@ActionRegistration(
        displayName = "#CTL_ReorderAction"
)
@ActionReferences({
    @ActionReference(path = "Nodes/Entities", position = 1000)
})

public final class NodeReorderAction extends AbstractAction implements ContextAwareAction {

    @Override
    public Action createContextAwareInstance(Lookup context) {
        // Returns the shared platform ReorderAction singleton and does not use the given lookup;
        // that action works from the current node selection.
        return ReorderAction.get(ReorderAction.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fails when assertions are enabled, since menus should invoke only the instance returned
        // above.
        assert false;
    }
}
