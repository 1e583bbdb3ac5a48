/*
 * Holds one application row as an entity with a single name field. The name's value is saved,
 * restored and compared to give the changed fields. Its roles are loaded lazily through the Role
 * manager. The nested EM is registered as a service. It creates entities with temporary negative
 * keys or with stored keys, and it reaches the "Application" table of the "authentication" unit.
 */
package uk.cytevo.nbpcglibrary.authentication.dataobjects;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import uk.cytevo.nbpcglibrary.api.EntityFields;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProviderManager;
import uk.cytevo.nbpcglibrary.data.entity.Entity;
import uk.cytevo.nbpcglibrary.data.entity.EntityManager;

public class Application extends Entity<Integer, Application, ApplicationRoot, Application.ApplicationField> {

    public static enum ApplicationField {

        APPLICATION
    }

    /**
     * Property: application - its name
     */
    private String application = "";
    /**
     * Set by entitySaveState. Until then it is null, so entityDiffs reports the name as changed.
     */
    private String applicationOriginal;
    /**
     * Property: id
     */
    private int id = 0;
    /**
     * The roles of this application, loaded on first use
     */
    private List<Role> roles;

    /**
     * Create a new instance of Entity object Application.
     *
     * @param id [int] the internal identifier for this Application (<0 if none
     * allocated)
     * @param em [EM] the Extended EntityManager to manage this entity.
     */
    public Application(int id, EM em) {
        // The text passed up embeds the id, so a new entity with -1 gives "Application[-1]".
        super("Application[" + Integer.toString(id) + "]", "key", em);
        this.id = id;
    }

    @Override
    public final Integer getPK() {
        return id;
    }

    public void setApplication(String application) {
        // Setting the same name again does nothing: no editing starts and no events fire.
        if (!this.application.equals(application)) {
            this.ensureEditing();
            this.application = application;
            this.fireFieldChange(ApplicationField.APPLICATION);
            // The name is both the display name and part of each role's title.
            this.nameListenerFire();
            this.titleListenerFire();
        }
    }

    public String getDisplayName() {
        return application;
    }

    public List<Role> getRoles() {
        // On first use, the list is filled with the roles whose application field equals this key,
        // in key order, each got from the Role manager. Later calls return the same list, which
        // addRole and removeRole change.
        if (roles == null) {
            roles = new ArrayList<>();
            Role.EM em = Role.getEM();
            em.getEntityPersistenceProvider().find("application", getPK()).stream()
                    .forEach(pk -> roles.add(em.get(pk)));
        }
        return roles;
    }

    /**
     * Goes through getRoles, so the stored roles are loaded before the new one is added.
     */
    void addRole(Role role) {
        getRoles().add(role);
        role.linkToParent(this);
    }

    void removeRole(Role role) {
        // Only drops the role from the list; the role's own link is left unchanged.
        getRoles().remove(role);
    }

    public static List<Application> getAllApplications() {
        return ApplicationRoot.get().getApplications();
    }

    @Override
    protected final void entitySaveState() {
        applicationOriginal = application;
    }

    @Override
    protected final void entityRestoreState() {
        application = applicationOriginal;
    }

    @Override
    protected final void entityRemove() {
        ApplicationRoot.get().getApplications().remove(this);
    }

    @Override
    protected final void entityLoad(EntityFields data) {
        // The persistence provider returns text as String and id as Integer, which these casts
        // rely on.
        application = (String) data.get("application");
        id = (Integer) data.get("id");
    }

    @Override
    protected final void entityCopy(Application from) {
        // Copies only the name; the id stays this entity's own.
        application = from.getDisplayName();
    }

    @Override
    protected final boolean entityDiffs(EntityFields data) {
        // Only a name that differs from the saved one is written, but true is returned either way.
        if (!application.equals(applicationOriginal)) {
            data.put("application", application);
        }
        return true;
    }

    @Override
    protected final boolean entityValues(EntityFields data) {
        // The id is left out, since insert returns the generated key.
        data.put("application", application);
        return true;
    }

    public static EM getEM() {
        return Lookup.getDefault().lookup(EM.class);
    }

    @ServiceProvider(service = EM.class)
    public static class EM extends EntityManager<Integer, Application, ApplicationRoot> {

        /**
         * Static, so temporary keys count -1, -2, and so on across every EM instance. isPersistent
         * treats only positive keys as stored.
         */
        private static int tpk = -1;

        public EM() {
            super("Application");
        }

        @Override
        protected final void link2parent(Application e, ApplicationRoot parent) {
            parent.getApplications().add(e);
        }

        @Override
        protected final Application createNewEntity() {
            return new Application(tpk--, this);
        }

        @Override
        protected final Application createNewEntity(Integer pk) {
            return new Application(pk, this);
        }

        @Override
        protected final EntityPersistenceProvider<Integer> createEntityPersistenceProvider() {
            // The database comes from the authentication.url, .user and .password properties.
            return EntityPersistenceProviderManager.getEntityPersistenceProvider("authentication", "Application");
        }

        @Override
        protected boolean isPersistent(Integer pkey) {
            return pkey > 0;
        }
    }
}
