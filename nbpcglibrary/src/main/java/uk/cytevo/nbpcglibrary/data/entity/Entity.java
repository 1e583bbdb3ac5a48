package uk.cytevo.nbpcglibrary.data.entity;

import java.util.ArrayList;
import java.util.List;

import uk.cytevo.nbpcglibrary.api.EntityFields;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;
import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.common.Rule;
import uk.cytevo.nbpcglibrary.common.Rules;
import uk.cytevo.nbpcglibrary.common.SimpleEventParams;

/**
 * An entity: one row of its table, with its rules, its edit state and its listeners.
 *
 * @param <K> the key class
 * @param <E> the entity class
 * @param <P> the parent entity class
 * @param <F> the field enum
 */
public abstract class Entity<K, E extends Entity<K, E, P, F>, P, F> {

    private final String name;
    private final String iconname;
    private final EntityManager<K, E, P> em;
    private final Rules rules = new Rules();
    private final List<Listener<SimpleEventParams>> nameListeners = new ArrayList<>();
    private final List<Listener<SimpleEventParams>> titleListeners = new ArrayList<>();
    private final List<Listener<F>> fieldListeners = new ArrayList<>();
    private boolean editing = false;

    /**
     * @param name the entity name, for logs
     * @param iconname the name of the entity's icon
     * @param em the entity manager of this entity
     */
    public Entity(String name, String iconname, EntityManager<K, E, P> em) {
        this.name = name;
        this.iconname = iconname;
        this.em = em;
    }

    /**
     * @return the key of this entity
     */
    public abstract K getPK();

    /**
     * Add a rule to a set of the entity's rules and to the set of all its rules, which is
     * checked before a save.
     *
     * @param rules the set of rules
     * @param rule the rule
     */
    protected final void addRule(Rules rules, Rule rule) {
        rules.addRule(rule);
        this.rules.addRule(rule);
    }

    /**
     * Check all rules of the entity.
     *
     * @param messages the failure messages are added to this
     * @return true if all rules pass
     */
    protected final boolean checkRulesAtLoad(StringBuilder messages) {
        return rules.check(messages);
    }

    /**
     * Called before each change: the first change of an edit saves the state that a cancel
     * restores.
     */
    protected final void ensureEditing() {
        if (!editing) {
            editing = true;
            entitySaveState();
        }
    }

    /**
     * Save the entity: insert a new entity, or update the changed fields of a stored one, then
     * read the row back, and end the edit.
     *
     * @param messages the failure messages of the rules are added to this
     * @return false if a rule fails or the entity cannot give its fields
     */
    @SuppressWarnings("unchecked")
    public final boolean save(StringBuilder messages) {
        if (!rules.check(messages)) {
            return false;
        }
        EntityPersistenceProvider<K> provider = em.getEntityPersistenceProvider();
        EntityFields data = new EntityFields();
        K pk = getPK();
        if (em.isPersistent(pk)) {
            if (!entityDiffs(data)) {
                return false;
            }
            provider.update(pk, data);
            entityLoad(provider.get(pk));
        } else {
            if (!entityValues(data)) {
                return false;
            }
            entityLoad(provider.get(provider.insert(data)));
            em.rekey(pk, (E) this);
        }
        editing = false;
        return true;
    }

    /**
     * Cancel the edit: the state before its first change is restored.
     */
    public final void cancelEdit() {
        if (editing) {
            entityRestoreState();
            editing = false;
        }
    }

    /**
     * Copy the fields of another entity into this one, as an edit.
     *
     * @param from the entity copied
     */
    public final void copy(E from) {
        ensureEditing();
        entityCopy(from);
    }

    /**
     * Remove the entity, and delete its row if it is stored.
     */
    public final void remove() {
        entityRemove();
        K pk = getPK();
        if (em.isPersistent(pk)) {
            em.getEntityPersistenceProvider().delete(pk);
        }
        em.forget(pk);
    }

    public final void addNameListener(Listener<SimpleEventParams> listener) {
        nameListeners.add(listener);
    }

    public final void removeNameListener(Listener<SimpleEventParams> listener) {
        nameListeners.remove(listener);
    }

    public final void addTitleListener(Listener<SimpleEventParams> listener) {
        titleListeners.add(listener);
    }

    public final void removeTitleListener(Listener<SimpleEventParams> listener) {
        titleListeners.remove(listener);
    }

    public final void addFieldListener(Listener<F> listener) {
        fieldListeners.add(listener);
    }

    public final void removeFieldListener(Listener<F> listener) {
        fieldListeners.remove(listener);
    }

    protected final void nameListenerFire() {
        new ArrayList<>(nameListeners).forEach(listener -> listener.action(new SimpleEventParams()));
    }

    protected final void titleListenerFire() {
        new ArrayList<>(titleListeners).forEach(listener -> listener.action(new SimpleEventParams()));
    }

    protected final void fireFieldChange(F field) {
        new ArrayList<>(fieldListeners).forEach(listener -> listener.action(field));
    }

    /**
     * Save the state that entityDiffs compares with and entityRestoreState restores.
     */
    protected abstract void entitySaveState();

    protected abstract void entityRestoreState();

    /**
     * Undo the links of the entity before it is removed.
     */
    protected abstract void entityRemove();

    /**
     * @param data the row read from the persistence provider
     */
    protected abstract void entityLoad(EntityFields data);

    protected abstract void entityCopy(E from);

    /**
     * @param data the fields changed since the saved state are put into this
     * @return false if the fields cannot be given
     */
    protected abstract boolean entityDiffs(EntityFields data);

    /**
     * @param data all fields are put into this
     * @return false if the fields cannot be given
     */
    protected abstract boolean entityValues(EntityFields data);
}
