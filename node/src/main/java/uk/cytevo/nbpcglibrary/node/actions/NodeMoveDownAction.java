/*
 * Contributes Move Down to the Nodes/Entities menu at position 1150, after Move Up at 1100. Only
 * the context-aware path is used: the registered instance hands out the platform move-down action,
 * which then decides enablement and performs the move.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.actions.MoveDownAction;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

@ActionID(category = "Entity",
        id = "uk.cytevo.nbpcglibrary.entity.actions.nodemovedownaction")
@ActionRegistration(
        displayName = "#CTL_MoveDown"
)
@ActionReferences({
    @ActionReference(path = "Nodes/Entities", position = 1150),})

public final class NodeMoveDownAction extends AbstractAction implements ContextAwareAction {

    @Override
    public Action createContextAwareInstance(Lookup context) {
        // Returns the shared platform MoveDownAction singleton and ignores the given lookup, so
        // that action reads the selected nodes itself.
        return MoveDownAction.get(MoveDownAction.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fails when assertions are enabled, because menus should invoke only the instance
        // returned above.
        assert false;
    }
}
