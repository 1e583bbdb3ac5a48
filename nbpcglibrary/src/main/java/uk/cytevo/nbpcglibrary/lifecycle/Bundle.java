/*
 * Looks up localized label text for this package through the NetBeans NbBundle, with one static
 * method per resource key.
 */
package uk.cytevo.nbpcglibrary.lifecycle;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_MarkLog() {
        return NbBundle.getMessage(Bundle.class, "CTL_MarkLog");
    }

    static String CTL_LogControl() {
        return NbBundle.getMessage(Bundle.class, "CTL_LogControl");
    }

    static String CTL_NeedsRegistrationAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_NeedsRegistrationAction");
    }

    /**
     * Private, so the class is used only through its static lookups.
     */
    private Bundle() {
    }
}
