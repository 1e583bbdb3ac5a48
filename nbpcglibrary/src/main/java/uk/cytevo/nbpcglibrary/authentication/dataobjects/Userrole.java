/*
 * Userrole is an entity whose only stored field is a reference to a parent Role, keyed by an int
 * id. Its nested EM creates new instances with negative temporary keys and loads stored ones by
 * key. On save, Entity inserts a new row, reloads it through entityLoad (which sets the real id),
 * and has the manager rekey the instance. The role reference holds the edit state: saveState and
 * restoreState mark and undo an edit, and isDirty decides whether the role goes into an update.
 * Title changes of the referred Role are passed on as this entity's title events.
 */
package uk.cytevo.nbpcglibrary.authentication.dataobjects;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import uk.cytevo.nbpcglibrary.api.EntityFields;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProviderManager;
import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.common.SimpleEventParams;
import uk.cytevo.nbpcglibrary.data.entity.Entity;
import uk.cytevo.nbpcglibrary.data.entity.EntityManager;
import uk.cytevo.nbpcglibrary.data.entityreferences.EntityReference;

public class Userrole extends Entity<Integer, Userrole, Role, Userrole.UserroleField> {

    public static enum UserroleField {

        ROLE
    }

    /**
     * Property: role - reference to the parent Role
     */
    private final EntityReference<Integer, Role, Application> role;
    /**
     * Property: id
     */
    private int id = 0;

    /**
     * Create a new instance of Entity object Userrole.
     *
     * @param id [int] the internal identifier for this Userrole (<0 if none
     * allocated)
     * @param em [EM] the Extended EntityManager to manage this entity.
     */
    public Userrole(int id, EM em) {
        // The entity name carries the id for logs, and "key" is the icon name.
        super("Userrole[" + Integer.toString(id) + "]", "key", em);
        this.id = id;
        // EntityReference.set moves this listener onto whichever Role is referred to, so a title
        // change of that role fires this Userrole's title listeners.
        this.role = new EntityReference<>("Userrole>Role", Role.getEM(), new Listener<SimpleEventParams>("Userrole>Role") {
            @Override
            public void action(SimpleEventParams p) {
                Userrole.this.titleListenerFire();
            }
        });
    }

    @Override
    public final Integer getPK() {
        return id;
    }

    @Override
    protected final void entitySaveState() {
        role.saveState();
    }

    @Override
    protected final void entityRestoreState() {
        role.restoreState();
    }

    @Override
    protected final void entityRemove() {
    }

    @Override
    protected final void entityLoad(EntityFields data) {
        // The Integer cast picks the key overload of set, which loads the Role through its
        // manager; a null key clears the reference.
        role.set((Integer) data.get("role"));
        // After an insert this replaces the negative temporary id with the stored key, which save
        // then passes to rekey.
        id = (Integer) data.get("id");
    }

    @Override
    protected final void entityCopy(Userrole from) {
    }

    @Override
    protected final boolean entityDiffs(EntityFields data) {
        // Only a changed role goes into the update, so data can stay empty and true is still
        // returned.
        if (role.isDirty()) {
            data.put("role", role.getPK());
        }
        return true;
    }

    @Override
    protected final boolean entityValues(EntityFields data) {
        // A new entity always puts the role key, which is null while no role is set.
        data.put("role", role.getPK());
        return true;
    }

    public static EM getEM() {
        // Gives the EM instance held by the default Lookup, where the @ServiceProvider annotation
        // below registers it.
        return Lookup.getDefault().lookup(EM.class);
    }

    @ServiceProvider(service = EM.class)
    public static class EM extends EntityManager<Integer, Userrole, Role> {

        /**
         * Static, so every EM instance shares it; temporary keys count down -1, -2, … and never
         * reach the positive keys that isPersistent treats as stored.
         */
        private static int tpk = -1;

        public EM() {
            super("Userrole");
        }

        @Override
        protected final void link2parent(Userrole e, Role parent) {
            // ensureEditing runs before the link is made, so the saved state holds no role and a
            // cancel clears the parent link.
            e.ensureEditing();
            e.role.set(parent);
        }

        @Override
        protected final Userrole createNewEntity() {
            // Post-decrement: the first new Userrole gets -1 and tpk becomes -2.
            return new Userrole(tpk--, this);
        }

        @Override
        protected final Userrole createNewEntity(Integer pk) {
            return new Userrole(pk, this);
        }

        @Override
        protected final EntityPersistenceProvider<Integer> createEntityPersistenceProvider() {
            return EntityPersistenceProviderManager.getEntityPersistenceProvider("authentication", "Userrole");
        }

        @Override
        protected boolean isPersistent(Integer pkey) {
            // Zero and negative keys mean not stored, so save inserts rather than updates.
            return pkey > 0;
        }
    }
}
