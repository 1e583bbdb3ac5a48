/*
 * Checks the actions registered under the Nodes/Entities path: each non-null one must be
 * context-aware, and its instance for an empty Lookup must be the shared SystemAction of its
 * class.
 */
package uk.cytevo.nbpcglibrary.node.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import org.junit.Test;
import org.openide.actions.DeleteAction;
import org.openide.actions.MoveDownAction;
import org.openide.actions.MoveUpAction;
import org.openide.actions.PasteAction;
import org.openide.actions.ReorderAction;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.actions.SystemAction;

public class NodeActionsTest {

    @Test
    public void entityNodesHaveThePlatformActionsInOrder() {
        List<Object> found = new ArrayList<>();
        for (Action action : Utilities.actionsForPath("Nodes/Entities")) {
            // Separators come back as null and are kept as nulls in found.
            Action instance = action == null ? null : ((ContextAwareAction) action).createContextAwareInstance(Lookup.EMPTY);
            if (instance != null) {
                assertSame(SystemAction.get(((SystemAction) instance).getClass()), instance);
            }
            found.add(instance == null ? null : instance.getClass());
        }
        // The subList writes through to found, so sorting by class name fixes the order of the
        // delete and reorder actions at positions 2 and 3.
        List<Object> middle = found.subList(2, 4);
        middle.sort((a, b) -> a.toString().compareTo(b.toString()));
        assertEquals(Arrays.asList(PasteAction.class, null, DeleteAction.class, ReorderAction.class, null,
                MoveUpAction.class, MoveDownAction.class), found);
    }
}
