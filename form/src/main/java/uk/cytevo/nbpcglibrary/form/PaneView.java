/*
 * Defines a pane view that takes its child views and exposes one component.
 */
package uk.cytevo.nbpcglibrary.form;

import java.util.List;

import javax.swing.JComponent;

public interface PaneView<V> {

    void insertChildViews(List<V> childPanes);

    JComponent getViewComponent();

}
