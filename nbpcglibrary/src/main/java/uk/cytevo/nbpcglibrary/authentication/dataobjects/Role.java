/*
 * Represents one role belonging to an Application, validates its name and loads and writes its
 * fields through a persistence provider. The role name and the parent reference are snapshotted by
 * entitySaveState, then compared in entityDiffs and rolled back in entityRestoreState. The nested
 * EM is registered as a Lookup service and builds instances, giving each new one a temporary
 * negative id. Name and title listeners fire whenever the role text or the parent link changes.
 * The display title also changes when the referenced application's title changes.
 */
package uk.cytevo.nbpcglibrary.authentication.dataobjects;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import uk.cytevo.nbpcglibrary.api.BadFormatException;
import uk.cytevo.nbpcglibrary.api.EntityFields;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;
import uk.cytevo.nbpcglibrary.api.EntityPersistenceProviderManager;
import uk.cytevo.nbpcglibrary.api.LogicException;
import uk.cytevo.nbpcglibrary.api.Timestamp;
import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.common.LogBuilder;
import uk.cytevo.nbpcglibrary.common.Rule;
import uk.cytevo.nbpcglibrary.common.Rules;
import uk.cytevo.nbpcglibrary.common.SimpleEventParams;
import uk.cytevo.nbpcglibrary.common.StringX;
import uk.cytevo.nbpcglibrary.data.entity.Entity;
import uk.cytevo.nbpcglibrary.data.entity.EntityManager;
import uk.cytevo.nbpcglibrary.data.entityreferences.EntityReference;

/**
 * Role uses an Integer key and an Application parent, and reports changes to its two editable
 * fields through RoleField values.
 */
public class Role extends Entity<Integer, Role, Application, Role.RoleField> {

    public static enum RoleField {

        ROLE, APPLICATION
    }
    
    /**
     * Entity Rules
     */
    private final Rules entityRules = new Rules();
    /**
     * Property: role
     */
    private String role = "";
    /**
     * Snapshot of role taken by entitySaveState, restored by entityRestoreState and used by
     * entityDiffs to decide whether "role" is written; it stays null until the first save of
     * state.
     */
    private String roleOriginal;
    private final Rules roleRules = new Rules();
    /**
     * Property: application - reference to the parent Application
     */
    private final EntityReference<Integer, Application, ApplicationRoot> application;
    /**
     * Rules applicable to application
     */
    private final Rules applicationRules = new Rules();
    /**
     * Property: id
     */
    private int id = 0;
    /**
     * Property: createdby
     */
    private String createdby = "";
    /**
     * Property: createdon
     */
    private final Timestamp createdon = new Timestamp();
    /**
     * Property: updatedby
     */
    private String updatedby = "";
    /**
     * Property: updatedon
     */
    private final Timestamp updatedon = new Timestamp();

    /**
     * Create a new instance of Entity object Role.
     *
     * @param id [int] the internal identifier for this Role (<0 if none
     * allocated)
     * @param em [EM] the Extended EntityManager to manage this entity.
     */
    public Role(int id, EM em) {
        // The entity name embeds the id, so a freshly created entity with temporary key -3 is
        // named "Role[-3]".
        super("Role[" + Integer.toString(id) + "]", "key", em);
        this.id = id;
        // The listener re-fires this Role's title listeners when invoked, because the display
        // title includes the application's display name.
        this.application = new EntityReference("Role>Application", Application.getEM(),
                new ReferencedEntityTitleChangeListener("Role>Application"));
        /*
         * Set up rules
         */
        addRule(applicationRules, application.getDefinedRule());
        // Together with RoleMaxRule, this requires the role text to have between 1 and 100
        // characters, so the initial empty string fails until it is set.
        addRule(roleRules, new RoleMinRule());
        addRule(roleRules, new RoleMaxRule());
        checkRulesAtLoad(new StringBuilder());
    }

    public boolean isPersistent() {
        // New entities get negative ids from EM.tpk and loaded ones get their stored key, so only
        // a positive id counts as persistent; zero does not.
        return id > 0;
    }

    @Override
    public final Integer getPK() {
        return getId();
    }

    public final Rules getEntityRules() {
        return entityRules;
    }

    public final String instanceDescription() {
        // With id 5, an empty role gives a description built from "5", and role "admin" gives one
        // built from "5-admin".
        return "".equals(role)
                ? LogBuilder.instanceDescription(this, Integer.toString(getId()))
                : LogBuilder.instanceDescription(this, Integer.toString(getId()) + "-" + role);
    }

    private class RoleMinRule extends Rule {

        public RoleMinRule() {
            super("Too short");
        }

        public boolean ruleCheck() {
            return Role.this.role.length() >= 1;
        }
    }

    private class RoleMaxRule extends Rule {

        public RoleMaxRule() {
            super("Too long");
        }

        public boolean ruleCheck() {
            return Role.this.role.length() <= 100;
        }
    }

    public Rules getRoleRules() {
        return roleRules;
    }

    public final String getRole() {
        return role;
    }

    public void setRole(String role) {
        // Assigning an equal value does nothing, so it neither starts editing nor fires events.
        if (!this.role.equals(role)) {
            this.ensureEditing();
            this.role = role;
            this.fireFieldChange(RoleField.ROLE);
            // Both listeners fire because the role text appears in the display name and in the
            // display title.
            fireNameAndOrTitleChangeOnRole();
        }
    }

    private void fireNameAndOrTitleChangeOnRole() {
        this.nameListenerFire();
        this.titleListenerFire();
    }

    public Rules getApplicationRules() {
        return applicationRules;
    }

    public Application getParent() {
        return application.get();
    }

    protected void linkToParent(Application e) {
        ensureEditing();
        // Editing is entered before the change, but field and title events fire only when set
        // reports that the reference actually changed.
        if (application.set(e)) {
            this.fireFieldChange(RoleField.APPLICATION);
            fireNameAndOrTitleChangeOnApplication();
        }
    }

    protected void unlinkFromParent() {
        ensureEditing();
        if (application.set()) {
            this.fireFieldChange(RoleField.APPLICATION);
            fireNameAndOrTitleChangeOnApplication();
        }
    }

    private void fireNameAndOrTitleChangeOnApplication() {
        // Only the title is fired because getDisplayName uses the role text alone, not the
        // application.
        this.titleListenerFire();
    }

    /**
     * Getter: the internal key for this Role.
     *
     * @return [int] the internal key for this Role.
     */
    public final int getId() {
        return id;
    }

    /**
     * Getter: the creation user id, in string format
     *
     * @return [String] user id string of the user who created the record.
     */
    public final String getCreatedby() {
        return createdby;
    }

    /**
     * Getter: the creation date, as timestamp.
     *
     * @return [Timestamp] the creation date.
     */
    public final Timestamp getCreatedon() {
        return createdon;
    }

    /**
     * Getter: the last update user id, in string format.
     *
     * @return [String] user id string of the user who updated the record.
     */
    public final String getUpdatedby() {
        return updatedby;
    }

    /**
     * Getter: the last update date, as timestamp.
     *
     * @return [Timestamp] the update date.
     */
    public final Timestamp getUpdatedon() {
        return updatedon;
    }

    protected final void entitySaveState() {
        this.roleOriginal = role;
        application.saveState();
    }

    protected final void entityRestoreState() {
        role = roleOriginal;
        application.restoreState();
    }

    protected final void entityRemove() {
        Userrole.EM em = Userrole.getEM();
        // Every Userrole whose "role" field matches this key is looked up and removed before this
        // Role detaches itself from its parent application.
        em.getEntityPersistenceProvider().find("role", getPK()).stream()
                .forEach(pk -> em.get(pk).remove());
        getParent().removeRole(this);
    }

    protected final void entityLoad(EntityFields data) {
        // The keys read here, "role" and "application", are the same ones written by entityDiffs
        // and entityValues.
        role = (String) data.get("role");
        application.set((Integer) data.get("application"));
        id = (Integer) data.get("id");
        createdby = (String) data.get("createdby");
        try {
            // Timestamps arrive as SQL-format strings, and a parse failure is rethrown as a
            // LogicException rather than returned to the caller.
            createdon.setDateUsingSQLString((String) data.get("createdon"));
        } catch (BadFormatException ex) {
            throw new LogicException("Load reported bad Timestamp format - should never happen!!");
        }
        updatedby = (String) data.get("updatedby");
        try {
            updatedon.setDateUsingSQLString((String) data.get("updatedon"));
        } catch (BadFormatException ex) {
            throw new LogicException("Load reported bad Timestamp format - should never happen!!");
        }
    }

    @Override
    protected final void entityCopy(Role from) {
        // Only the role text is copied; the parent link, id and audit fields keep their own
        // values.
        role = from.getRole();
    }

    protected final boolean entityDiffs(EntityFields data) {
        // Only fields that changed since the last entitySaveState go into data; the application is
        // included only when its reference is dirty.
        if (!role.equals(roleOriginal)) {
            data.put("role", role);
        }
        if (application.isDirty()) {
            int idrefApplication = application.getPK();
            // A negative key means the referenced application has not been stored yet. It is saved
            // first so that a real key can be written, and false is returned if it still has no
            // positive key.
            if (idrefApplication < 0) {
                application.get().save(new StringBuilder());
                idrefApplication = application.get().getPK();
                if (idrefApplication < 0) {
                    return false;
                }
            }
            data.put("application", idrefApplication);
        }
        return true;
    }

    protected final boolean entityValues(EntityFields data) {
        // Unlike entityDiffs, this writes every field whether or not it has changed.
        data.put("role", role);
        int idrefApplication = application.getPK();
        if (idrefApplication < 0) {
            application.get().save(new StringBuilder());
            idrefApplication = application.get().getPK();
            if (idrefApplication < 0) {
                return false;
            }
        }
        data.put("application", idrefApplication);
        return true;
    }

    public static EM getEM() {
        // This resolves the EM instance that the @ServiceProvider annotation below registers.
        return Lookup.getDefault().lookup(EM.class);
    }

    @ServiceProvider(service = EM.class)
    public static class EM extends EntityManager<Integer, Role, Application> {

        /**
         * The counter is shared by all EM instances and counts down from -1, so new entities get
         * -1, -2, -3 and so on, and a key is not reused while the class stays loaded.
         */
        private static int tpk = -1;

        public EM() {
            super("Role");
        }

        @Override
        protected final void link2parent(Role e, Application parent) {
            // Linking goes through the parent, which records the role via addRole.
            parent.addRole(e);
        }

        @Override
        protected final Role createNewEntity() {
            // Entities created here are not yet persistent, because their key is negative.
            return new Role(tpk--, this);
        }

        @Override
        protected final Role createNewEntity(Integer pk) {
            return new Role(pk, this);
        }

        protected final EntityPersistenceProvider createEntityPersistenceProvider() {
            return EntityPersistenceProviderManager.getEntityPersistenceProvider("authentication", "Role");
        }

        @Override
        protected boolean isPersistent(Integer pkey) {
            // This matches Role.isPersistent: only a positive key refers to a stored record.
            return pkey > 0;
        }
    }

    public static List<Role> getAllRoles() {
        List<Role> list = new ArrayList<>();
        // Roles are gathered parent by parent, so the list follows application order, then each
        // application's own role order.
        Application.getAllApplications().stream()
                .forEach(parent -> list.addAll(parent.getRoles()));
        return list;
    }

    public String getDisplayName() {
        return MessageFormat.format("{0}", formatRole());
    }

    public String getDisplayTitle() {
        // For role "admin" under an application displayed as "Payroll" this gives "admin for
        // Payroll", and "admin for undefined" when there is no parent.
        return MessageFormat.format("{0} for {1}", formatRole(), formatApplication());
    }

    public String getSortKey() {
        // Sorting therefore orders first by role text and then by application display name,
        // because both make up the title.
        return getDisplayTitle();
    }

    public String formatRole() {
        return getRole();
    }

    public String formatApplication() {
        return getParent() != null ? getParent().getDisplayName() : "undefined";
    }

    public String formatId() {
        return Integer.toString(getId());
    }

    public String formatCreatedby() {
        return getCreatedby();
    }

    public String formatCreatedon() {
        return getCreatedon().toString();
    }

    public String formatUpdatedby() {
        return getUpdatedby();
    }

    public String formatUpdatedon() {
        return getUpdatedon().toString();
    }

    public String formatRole(int minChars) {
        return StringX.padLeftIfInt(formatRole(), minChars, '0');
    }

    public String formatId(int minDigits) {
        // The id text is left-padded with '0', so id 7 with minDigits 3 becomes "007".
        return StringX.padLeft(formatId(), minDigits, '0');
    }

    public String formatCreatedby(int minChars) {
        return StringX.padLeftIfInt(formatCreatedby(), minChars, '0');
    }

    public String formatUpdatedby(int minChars) {
        return StringX.padLeftIfInt(formatUpdatedby(), minChars, '0');
    }

    private class ReferencedEntityTitleChangeListener extends Listener<SimpleEventParams> {

        public ReferencedEntityTitleChangeListener(String name) {
            super(name);
        }

        @Override
        public void action(SimpleEventParams p) {
            // Refiring only the title matches fireNameAndOrTitleChangeOnApplication, since the
            // application affects the title but not the display name.
            Role.this.titleListenerFire();
        }
    }
}
