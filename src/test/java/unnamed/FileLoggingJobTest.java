/*
 * Covers three logging paths. AsyncLogger's handler writes numbered CSV files with a per-file size
 * limit. The Logger and Logger2 facades print through a LogDelegate adapter into ShadowLog.
 * LogUtil appends enabled, unmuted tags to a file. Logger2's adapter list outlives a test, so the
 * @After method clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** Logging, to logcat through Logger2 and to rolling files through AsyncLogger. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggingJobTest {

    @After
    public void removeAdapters() {
        Logger2.clearLogs();
    }

    @Test
    public void asyncLoggerStartsANewFileWhenTheLastOneIsFull() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        // The handler runs on the main looper with a 10-byte limit. "first line\n" is 11 bytes and
        // already exceeds it, so the second write starts logs_1.csv.
        AsyncLogger logger = new AsyncLogger(new AsyncLogger.LogHandler(Looper.getMainLooper(), dir.getPath(), 10));

        logger.onResult(Log.INFO, "T", "first line\n");
        logger.onResult(Log.INFO, "T", "second line\n");
        // The writes are handled by the main looper, so it is drained before the files are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("first line\n", read(new File(dir, "logs_0.csv")));
        assertEquals("second line\n", read(new File(dir, "logs_1.csv")));
    }

    @Test
    public void loggerFacadePrintsThroughTheAdapterTheAppInstalls() {
        // as AppBootstrap2.initLogger sets it up
        LoggerFactory factory = LoggerFactory.newBuilder().setShowThread(false).setMethodCount(0).setLevel(7)
                .setTag("APP").build();
        Logger2.clearLogs(); // the adapter AppBootstrap2 installed at start (its tag is hidden) goes
        Logger2.addAdapter(new LogDelegate(factory));

        Logger.debug("boom");
        Logger2.withTag("net").warn("retry %d", 2);
        Logger2.error(new IllegalStateException("bad state"), "failed");

        List<String> lines = ShadowLog.getLogs().stream()
                .filter(l -> "APP".equals(l.tag) || "net".equals(l.tag))
                .map(l -> l.type + " " + l.tag + " " + l.msg).collect(Collectors.toList());
        assertEquals(Log.ERROR + " APP boom", lines.get(0));
        assertEquals(Log.WARN + " net retry 2", lines.get(1));
        // The throwable's toString follows " : ", and startsWith accepts whatever comes after it.
        assertTrue(lines.get(2).startsWith(Log.ERROR + " APP failed : java.lang.IllegalStateException: bad state"));
    }

    @Test
    public void logUtilWritesEnabledUnmutedTagsToTheLogFile() throws Exception {
        File logFile = new File(ConstantHolder.StoragePaths.packageDataPath);
        logFile.delete();
        LogUtil.setEnabled(true);
        // Muting "quiet" keeps the first call below out of the file, and setEnabled(false) keeps
        // out the "after" line, so only the ad line remains.
        LogFilter.getInstance().mute("quiet");

        LogUtil.logInfo("quiet", "hidden", true);
        LogUtil.logInfo("ad", "loaded", true);
        LogUtil.setEnabled(false);
        LogUtil.logInfo("ad", "after", true);

        // the line's prefix and separator are hidden strings ("")
        assertEquals("adloaded\r\n", read(logFile));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
