package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: channel read from the installed APK (ApkChannelReader → ChannelReader → Walle-style signing block).
 * The APK is opened with FileUtils3's hidden RandomAccessFile mode (""), so the read ends in its error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobTest {

    @Test
    public void channelReadStopsAtTheHiddenFileMode() {
        Application app = RuntimeEnvironment.getApplication();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ApkChannelReader.getChannel(app));
        assertTrue(e.getMessage(), e.getMessage().contains("Illegal mode"));
    }
}
