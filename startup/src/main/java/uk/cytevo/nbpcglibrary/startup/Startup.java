package uk.cytevo.nbpcglibrary.startup;

import java.io.IOException;
import java.io.InputStream;

import org.openide.modules.OnStart;
import org.openide.util.Exceptions;

import uk.cytevo.nbpcglibrary.lifecycle.ApplicationProperties;

/**
 * Loads the application properties when the application starts, before the main window is shown.
 */
@OnStart
public class Startup implements Runnable {

    @Override
    public void run() {
        try (InputStream in = Startup.class.getResourceAsStream("application.properties")) {
            ApplicationProperties.set(in);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
