package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: channel read from the installed APK (ApkChannelReader → ChannelReader → signing block). The host's APK has
 * no signing block with a channel, so the read gives no channel, the same on every call.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobTest {

    @Test
    public void channelReadWithoutSigningBlockGivesNoChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", ApkChannelReader.getChannel(app));
        assertEquals("", ApkChannelReader.getChannel(app));
    }
}
