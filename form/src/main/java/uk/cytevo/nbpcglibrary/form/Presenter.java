/*
 * Defines a presenter that supplies its view and can test, enable and refresh it.
 */
package uk.cytevo.nbpcglibrary.form;

public interface Presenter<V> {

    V getView();

    boolean test(StringBuilder messages);

    void enableView();

    void refreshView();

}
