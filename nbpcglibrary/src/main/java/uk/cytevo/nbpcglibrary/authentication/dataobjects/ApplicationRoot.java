/*
 * Single shared parent of every application, holding a list that is loaded from the Application
 * table on first use and then kept in memory.
 */
package uk.cytevo.nbpcglibrary.authentication.dataobjects;

import java.util.ArrayList;
import java.util.List;

/**
 * The one parent of all applications.
 */
public class ApplicationRoot {

    private static final ApplicationRoot ROOT = new ApplicationRoot();
    /**
     * All applications, loaded on first use
     */
    private List<Application> applications;

    public static ApplicationRoot get() {
        return ROOT;
    }

    public List<Application> getApplications() {
        // Later calls return this same list, which entities add to and remove from.
        if (applications == null) {
            applications = new ArrayList<>();
            Application.EM em = Application.getEM();
            em.getEntityPersistenceProvider().find().stream()
                    .forEach(pk -> applications.add(em.get(pk)));
        }
        return applications;
    }

    private ApplicationRoot() {
    }
}
