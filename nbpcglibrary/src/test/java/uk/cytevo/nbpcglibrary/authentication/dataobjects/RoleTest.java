/*
 * Runs Role entities against an in-memory H2 database, set up by the authentication SQL script
 * named in the properties URL. Helpers build applications and roles through the managers' getNew
 * and set their names. The tests check the edit and save cycle, listener events, copying, title
 * updates from the parent application, removal together with its Userrole rows, failing rules, and
 * saving a role whose application is not stored yet.
 */
package uk.cytevo.nbpcglibrary.authentication.dataobjects;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import org.junit.BeforeClass;
import org.junit.Test;

import uk.cytevo.nbpcglibrary.api.EntityPersistenceProvider;
import uk.cytevo.nbpcglibrary.common.Listener;
import uk.cytevo.nbpcglibrary.common.SimpleEventParams;
import uk.cytevo.nbpcglibrary.lifecycle.ApplicationProperties;

public class RoleTest {

    private static EntityPersistenceProvider<Integer> roles;

    @BeforeClass
    public static void database() throws Exception {
        // INIT runs the schema script when the in-memory database named roletest is opened.
        ApplicationProperties.set(new ByteArrayInputStream(("authentication.url=jdbc:h2:mem:roletest;"
                + "INIT=RUNSCRIPT FROM 'classpath:uk/cytevo/nbpcglibrary/authentication/authentication.sql'")
                .getBytes(StandardCharsets.ISO_8859_1)));
        // The raw provider reads rows directly, past the managers' caches, to see what is stored.
        roles = Role.getEM().getEntityPersistenceProvider();
    }

    private static Application application(String name) {
        Application application = Application.getEM().getNew(ApplicationRoot.get());
        application.setApplication(name);
        return application;
    }

    private static Role role(Application application, String name) {
        Role role = Role.getEM().getNew(application);
        role.setRole(name);
        return role;
    }

    @Test
    public void roleLifeCycle() {
        StringBuilder messages = new StringBuilder();
        Application payroll = application("Payroll");
        Role admin = role(payroll, "admin");
        Role clerk = role(payroll, "clerk");
        // && stops at the first failed save, and messages records why.
        assertTrue(payroll.save(messages) && admin.save(messages) && clerk.save(messages));
        // Save rekeyed the manager to the real id, so get returns the same instance rather than
        // loading a new one.
        assertSame(admin, Role.getEM().get(admin.getId()));
        assertEquals(System.getProperty("user.name"), admin.getCreatedby());

        List<Object> events = new ArrayList<>();
        admin.addFieldListener(new Listener<Role.RoleField>("field") {
            @Override
            public void action(Role.RoleField field) {
                events.add(field);
            }
        });
        admin.addNameListener(new Listener<SimpleEventParams>("name") {
            @Override
            public void action(SimpleEventParams params) {
                events.add(admin.getDisplayName());
            }
        });
        // One setRole fires the field event ROLE and then the name event, whose listener already
        // sees "boss".
        admin.setRole("boss");
        assertEquals(List.of(Role.RoleField.ROLE, "boss"), events);
        // The cancel restores the state saved at the first change, so "admin" comes back.
        admin.cancelEdit();
        assertEquals("admin", admin.getRole());
        admin.setRole("chief");
        assertTrue(admin.save(messages));
        // A fresh Role.EM has an empty map, so get reads the row back from the database.
        Role stored = new Role.EM().get(admin.getId());
        assertEquals("chief", stored.getRole());
        // The stored application key resolves through Application's shared manager to the same
        // payroll instance.
        assertSame(payroll, stored.getParent());

        clerk.copy(admin);
        assertTrue(clerk.save(messages));
        assertEquals("chief", new Role.EM().get(clerk.getId()).getRole());
        assertTrue(Role.getAllRoles().containsAll(List.of(admin, clerk)));

        List<String> titles = new ArrayList<>();
        for (Role role : List.of(admin, clerk)) {
            role.addTitleListener(new Listener<SimpleEventParams>("title") {
                @Override
                public void action(SimpleEventParams params) {
                    titles.add(role.getDisplayTitle());
                }
            });
        }
        // Renaming the parent fires each role's title listener once, giving "chief for Pay" twice.
        payroll.setApplication("Pay");
        assertTrue(payroll.save(messages));
        assertEquals(List.of("chief for Pay", "chief for Pay"), titles);

        Userrole userrole = Userrole.getEM().getNew(clerk);
        assertTrue(userrole.save(messages));
        // The id is read before remove, which drops clerk from its manager.
        int clerkId = clerk.getId();
        clerk.remove();
        // No Userrole row still refers to the removed role's key.
        assertEquals(List.of(), Userrole.getEM().getEntityPersistenceProvider().find("role", clerkId));
        assertNull(roles.get(clerkId));
        assertEquals(List.of(admin), payroll.getRoles());
        assertEquals("", messages.toString());
    }

    @Test
    public void rulesStopTheSave() {
        Application application = application("Rules");
        assertTrue(application.save(new StringBuilder()));
        // The row count taken first shows that the failed saves below insert nothing.
        int rows = roles.find().size();
        StringBuilder messages = new StringBuilder();
        assertFalse(role(application, "").save(messages));
        assertFalse(role(application, "x".repeat(101)).save(messages));
        // Built directly with no parent link, so only the application reference rule fails; the
        // key -1000 marks it as new.
        Role orphan = new Role(-1000, Role.getEM());
        orphan.setRole("orphan");
        assertFalse(orphan.save(messages));
        // Each failing rule appends its message and a newline, in the order of the saves.
        assertEquals("Too short\nToo long\nRole>Application is undefined\n", messages.toString());
        assertEquals(rows, roles.find().size());
    }

    @Test
    public void newApplicationIsStoredFirst() {
        Application application = application("New");
        Role role = role(application, "user");
        // Saving the role first stores its new application, whose positive key the role's row then
        // holds.
        assertTrue(role.save(new StringBuilder()));
        assertTrue(application.getPK() > 0);
        assertEquals(application.getPK(), roles.get(role.getId()).get("application"));
        assertSame(application, Application.getEM().get(application.getPK()));
    }
}
