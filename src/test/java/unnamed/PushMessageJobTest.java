package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A push message's routing block sets the channel; no handler of the chain matches, so nothing is launched. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {

    @Test
    public void routingBlockSetsChannelAndNothingIsLaunched() throws Exception {
        // the statistics thread, once made, ends on its hidden SQL and the crash handler asks ProcessPhoenix for a restart
        StatsThread.awaitEnd();
        // The channel sits inside the routing block's object, one level below the message root.
        PushMessageHelper.handleMessage(RuntimeEnvironment.getApplication(), "{\"\":{\"\":\"push-channel\"}}");
        assertEquals("push-channel", AppBootstrap.getChannel());
        Intent next;
        // Restarts the crash handler asks of ProcessPhoenix are skipped; any other started
        // activity would mean a push handler launched something.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && ProcessPhoenix.class.getName().equals(next.getComponent().getClassName()));
        assertNull(next);
    }
}
