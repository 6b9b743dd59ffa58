/*
 * Checks the handler that CrashReportConfig.init installs. It becomes the default
 * uncaught-exception handler, writes one report file, passes the throwable on to the handler it
 * replaced, and puts that handler back once the reporting preference turns false. The @After
 * method stops it and restores the JVM-wide default, so later tests don't inherit it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** The app's crash-report writer as CrashReportInitializer (from AppBootstrap2.initUmeng) starts it. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Captured when the test instance is built, before any handler swap, so restore() can put the
     * process-wide default back.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        NativeAdReporter.getInstance().stop();
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsWrittenAndHandedOnUntilReportingIsSwitchedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (t, e) -> handedOn.set(e);
        // The handler is stopped first so that init, below, chains to previous rather than to the
        // handler installed earlier.
        NativeAdReporter.getInstance().stop(); // the app's start installed it already
        Thread.setDefaultUncaughtExceptionHandler(previous);

        CrashReportConfig config = new CrashReportConfig();
        config.init(app);

        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(NativeAdReporter.getInstance(), installed);
        RuntimeException crash = new RuntimeException("boom");
        installed.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn.get());
        File[] reports = new File(app.getFilesDir(), "crash-reports").listFiles();
        assertNotNull(reports);
        assertEquals(1, reports.length);

        // the switch is the preference under CrashReportConfig's (hidden, so empty) key
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
        // The check follows the commit directly with no looper idle, so the preference change must
        // restore previous at once.
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(reports[0].length() > 0);
        java.lang.ref.Reference.reachabilityFence(config); // the settings hold their listeners weakly
    }
}
