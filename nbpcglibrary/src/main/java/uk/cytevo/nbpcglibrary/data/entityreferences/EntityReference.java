package uk.cytevo.nbpcglibrary.data.entityreferences;

import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.common.Rule;
import uk.cytevo.nbpcglibrary.common.SimpleEventParams;
import uk.cytevo.nbpcglibrary.data.entity.Entity;
import uk.cytevo.nbpcglibrary.data.entity.EntityManager;

/**
 * A reference from an entity to another, whose title changes are passed to a listener.
 *
 * @param <K> the key class of the entity referred to
 * @param <E> the class of the entity referred to
 * @param <P> the parent class of the entity referred to
 */
public class EntityReference<K, E extends Entity<K, E, P, ?>, P> {

    private final String name;
    private final EntityManager<K, E, P> em;
    private final Listener<SimpleEventParams> titleListener;
    private E entity;
    private E entityOriginal;

    /**
     * @param name the reference name
     * @param em the entity manager of the entity referred to
     * @param titleListener the listener of title changes of the entity referred to
     */
    public EntityReference(String name, EntityManager<K, E, P> em, Listener<SimpleEventParams> titleListener) {
        this.name = name;
        this.em = em;
        this.titleListener = titleListener;
    }

    /**
     * @return a rule that fails while nothing is referred to
     */
    public Rule getDefinedRule() {
        return new Rule(name + " is undefined") {
            @Override
            public boolean ruleCheck() {
                return entity != null;
            }
        };
    }

    public E get() {
        return entity;
    }

    /**
     * @param e the entity to refer to, or null for none
     * @return true if the reference changed
     */
    public boolean set(E e) {
        if (e == entity) {
            return false;
        }
        if (entity != null) {
            entity.removeTitleListener(titleListener);
        }
        entity = e;
        if (entity != null) {
            entity.addTitleListener(titleListener);
        }
        return true;
    }

    /**
     * Refer to nothing.
     *
     * @return true if the reference changed
     */
    public boolean set() {
        return set((E) null);
    }

    /**
     * @param pk the key of the entity to refer to, as a loaded row gives it
     */
    public void set(K pk) {
        set(pk == null ? null : em.get(pk));
    }

    /**
     * @return the key of the entity referred to now, or null
     */
    public K getPK() {
        return entity == null ? null : entity.getPK();
    }

    public void saveState() {
        entityOriginal = entity;
    }

    public void restoreState() {
        set(entityOriginal);
    }

    /**
     * @return true if the reference changed since the saved state
     */
    public boolean isDirty() {
        return entity != entityOriginal;
    }
}
