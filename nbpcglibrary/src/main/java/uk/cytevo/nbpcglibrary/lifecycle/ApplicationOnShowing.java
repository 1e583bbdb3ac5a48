package uk.cytevo.nbpcglibrary.lifecycle;

import org.openide.windows.OnShowing;
import org.openide.windows.WindowManager;

/**
 * Application/Module Initializer, called when the main window is shown on screen.
 *
 */
@OnShowing
public class ApplicationOnShowing implements Runnable {

    /**
     * Code executed when the main window is shown on screen to set the title.
     *
     */
    @Override
    public void run() {
        // Returns null until ApplicationProperties.set has run, so set must come before this call.
        // Missing keys give "", so the title can end up as a lone space.
        ApplicationProperties props = ApplicationProperties.get();
        WindowManager.getDefault().
                getMainWindow().
                setTitle(props.get("application.title") + " " + props.get("application.version")); //NOI18N
    }

}
