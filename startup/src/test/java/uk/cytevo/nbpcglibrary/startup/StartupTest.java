/*
 * Running the startup hook loads application.properties from the startup package, checked by its
 * title and version.
 */
package uk.cytevo.nbpcglibrary.startup;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

import uk.cytevo.nbpcglibrary.lifecycle.ApplicationProperties;

public class StartupTest {

    @Test
    public void loadsTheApplicationProperties() {
        new Startup().run();
        assertEquals("nbpcglibrary", ApplicationProperties.get().get("application.title"));
        assertEquals("1.0", ApplicationProperties.get().get("application.version"));
    }
}
