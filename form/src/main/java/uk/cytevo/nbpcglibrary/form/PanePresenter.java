package uk.cytevo.nbpcglibrary.form;

import java.util.List;
import java.util.function.Supplier;

public interface PanePresenter<C> extends Presenter<PaneView> {

    /**
     * A Supplier is used so the child list is fetched when it is needed, not fixed when this is
     * set.
     */
    void setGetChildPresentersFunction(Supplier<List<C>> getChildPresenters);

    /**
     * Save the model for the node.
     *      
     * @param messages the string buffer for any informational messages about save source data errors    
     * 
     * @return true if succeeded
     */
    boolean save(StringBuilder messages);

}
