/*
 * Contributes Move Up to the Nodes/Entities menu at position 1100, just before Move Down at 1150.
 * The registered instance is only a factory: when asked for a context-aware copy, it gives the
 * platform move-up action, which handles enablement and the move itself.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.actions.MoveUpAction;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

@ActionID(category = "Entity",
        id = "uk.cytevo.nbpcglibrary.entity.actions.nodemoveupaction")
@ActionRegistration(
        displayName = "#CTL_MoveUp"
)
@ActionReferences({
    @ActionReference(path = "Nodes/Entities", position = 1100),})

public final class NodeMoveUpAction extends AbstractAction implements ContextAwareAction {

    @Override
    public Action createContextAwareInstance(Lookup context) {
        // Returns the shared platform MoveUpAction singleton; the lookup passed in is not used,
        // because that action follows the current node selection.
        return MoveUpAction.get(MoveUpAction.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fails when assertions are enabled, since only the returned platform action is expected
        // to be performed.
        assert false;
    }
}
