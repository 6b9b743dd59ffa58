package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 32: a push message's routing block sets the channel; no handler of the chain matches, so nothing is launched. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {

    @Test
    public void routingBlockSetsChannelAndNothingIsLaunched() {
        PushMessageHelper.handleMessage(RuntimeEnvironment.getApplication(), "{\"\":{\"\":\"push-channel\"}}");
        assertEquals("push-channel", AppBootstrap.getChannel());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
