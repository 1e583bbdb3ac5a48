package uk.cytevo.nbpcglibrary.common;

/**
 * A named listener of events.
 *
 * @param <P> the event parameters class
 */
public abstract class Listener<P> {

    private final String name;

    public Listener(String name) {
        this.name = name;
    }

    /**
     * Called on each event.
     *
     * @param params the event parameters
     */
    public abstract void action(P params);
}
