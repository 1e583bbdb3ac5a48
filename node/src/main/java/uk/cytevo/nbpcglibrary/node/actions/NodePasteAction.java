/*
 * Contributes Paste to the Nodes/Entities menu at position 950, the lowest of these registrations,
 * followed by a separator at 960. When asked for a context-aware copy, the registered instance
 * gives back the platform paste action, which performs the paste.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.actions.PasteAction;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

@ActionID(category = "Entity",
        id = "uk.cytevo.nbpcglibrary.entity.actions.nodepasteaction"
)
@ActionRegistration(
        displayName = "#CTL_Paste"
)
@ActionReferences({
    @ActionReference(path = "Nodes/Entities", position = 950, separatorAfter = 960)
})

public final class NodePasteAction extends AbstractAction implements ContextAwareAction {

    @Override
    public Action createContextAwareInstance(Lookup context) {
        // Returns the shared platform PasteAction singleton. The given lookup is not passed on, so
        // that action determines from the selection what can be pasted.
        return PasteAction.get(PasteAction.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fails when assertions are enabled, because only the returned platform action should ever
        // run.
        assert false;
    }
}
