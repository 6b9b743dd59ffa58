package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Application's AppInitializer3 built the ad SDK parameters through the ad component (AppBootstrap holds them,
 * the startup phase is tracked) and put the crash-restart handler in place.
 */
@RunWith(RobolectricTestRunner.class)
public class AdComponentInitJobTest {

    @Test
    public void adComponentIsInitialisedAndCrashRestartInstalled() {
        // Nothing is set up here: the checks rely on the test Application's start-up having run
        // before each Robolectric test.
        assertTrue(AppBootstrap.isInitialized());
        assertNotNull(AppBootstrap.getAppConfig());
        assertTrue(AppBootstrap.getInitParams().isEnabled());
        // startsWith also accepts nested or anonymous classes of the handler, whose names begin
        // with the outer class name.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName()
                .startsWith(CrashRestartHandler.class.getName()));
    }
}
