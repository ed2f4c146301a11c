package red.jackf.storagesacks;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the loader once per test run; the test classes then load through it, as mixed-in game and mod code sees them.
 */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Setting the context class loader makes the classes loaded afterwards come through
            // the started loader.
            Thread.currentThread().setContextClassLoader(Knot.launch(null));
        } catch (Exception e) {
            // Failing here stops the whole run, because no test can load without the loader.
            throw new IllegalStateException("The loader did not start", e);
        }
    }
}
