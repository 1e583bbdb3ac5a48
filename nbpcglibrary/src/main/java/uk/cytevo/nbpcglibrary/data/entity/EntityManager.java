package uk.cytevo.nbpcglibrary.data.entity;

import java.util.HashMap;
import java.util.Map;

import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;

/**
 * Manages the instances of one entity class: one instance per key.
 *
 * @param <K> the key class
 * @param <E> the entity class
 * @param <P> the parent entity class
 */
public abstract class EntityManager<K, E extends Entity<K, E, P, ?>, P> {

    private final String name;
    private final Map<K, E> entities = new HashMap<>();
    private EntityPersistenceProvider<K> provider;

    /**
     * @param name the entity name
     */
    public EntityManager(String name) {
        this.name = name;
    }

    /**
     * Get an entity, loaded through the persistence provider on first use.
     *
     * @param pk the key
     * @return the entity
     */
    public final E get(K pk) {
        E e = entities.get(pk);
        if (e == null) {
            e = createNewEntity(pk);
            entities.put(pk, e);
            e.entityLoad(getEntityPersistenceProvider().get(pk));
        }
        return e;
    }

    /**
     * Get a new entity, linked to its parent.
     *
     * @param parent the parent
     * @return the entity
     */
    public final E getNew(P parent) {
        E e = createNewEntity();
        entities.put(e.getPK(), e);
        link2parent(e, parent);
        return e;
    }

    public final EntityPersistenceProvider<K> getEntityPersistenceProvider() {
        if (provider == null) {
            provider = createEntityPersistenceProvider();
        }
        return provider;
    }

    final void rekey(K old, E e) {
        entities.remove(old);
        entities.put(e.getPK(), e);
    }

    final void forget(K pk) {
        entities.remove(pk);
    }

    protected abstract void link2parent(E e, P parent);

    protected abstract E createNewEntity();

    protected abstract E createNewEntity(K pk);

    protected abstract EntityPersistenceProvider<K> createEntityPersistenceProvider();

    protected abstract boolean isPersistent(K pk);
}
