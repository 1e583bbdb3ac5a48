/*
 * Tests that ApplicationProperties loads a stream and answers keys with and without defaults, that
 * an unreadable stream fails, that the main window takes the title and version on showing, and
 * that the lifecycle bundle holds its texts. The helper feeds text as ISO-8859-1 bytes.
 */
package uk.cytevo.nbpcglibrary.lifecycle;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import org.junit.Test;
import org.openide.windows.WindowManager;

public class ApplicationPropertiesTest {

    private static ApplicationProperties set(String text) throws ApplicationPropertiesException {
        return ApplicationProperties.set(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void answersKeysOfTheLoadedStream() throws Exception {
        ApplicationProperties props = set("application.title=Demo\n");
        // The loaded values are also seen through the static get.
        assertEquals("Demo", ApplicationProperties.get().get("application.title"));
        // A missing key gives an empty string rather than null.
        assertEquals("", props.get("application.version"));
        assertEquals("1.0", props.get("application.version", "1.0"));
        // An IOException from the stream surfaces as ApplicationPropertiesException.
        assertThrows(ApplicationPropertiesException.class, () -> ApplicationProperties.set(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        }));
    }

    @Test
    public void mainWindowShowsTitleAndVersion() throws Exception {
        set("application.title=Demo\napplication.version=2.1\n");
        new ApplicationOnShowing().run();
        // The title is the title and the version joined by a space.
        assertEquals("Demo 2.1", ((Frame) WindowManager.getDefault().getMainWindow()).getTitle());
    }

    @Test
    public void bundleHoldsTheLifecycleTexts() {
        assertEquals("Mark Log", Bundle.CTL_MarkLog());
        assertEquals("Log Control", Bundle.CTL_LogControl());
        assertEquals("Needs Registration", Bundle.CTL_NeedsRegistrationAction());
    }
}
