/*
 * Checks BlackBoxManager's hand-off of the device risk token. After initialize, the token the SDK
 * gives is passed to a later requester and also returned by getBlackBox. A request made before any
 * result waits and is served once onBlackBoxResult arrives and the main looper runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.mobrisk.TDRisk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Device risk token: BlackBoxManager starts the TongDun SDK in the background and hands its black box to requesters. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxJobTest {
    private final List<String> got = new ArrayList<>();

    /**
     * The result fields are static and so shared across tests; clearing them keeps an earlier
     * test's token from answering this one.
     */
    @Before
    public void forgetEarlierResults() {
        BlackBoxManager.callbackResult = null;
        BlackBoxManager.sdkResult = null;
    }

    @Test
    public void theSdkTokenIsHandedToTheRequester() throws Exception {
        BlackBoxManager.initialize(RuntimeEnvironment.getApplication());
        // Polls up to 500 times at 10 ms, about 5 seconds, for the background start to store a
        // result.
        for (int i = 0; i < 500 && BlackBoxManager.sdkResult == null; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        BlackBoxManager.requestBlackBox(got::add);
        assertEquals(Collections.singletonList(TDRisk.getBlackBox()), got);
        assertFalse(got.get(0).isEmpty());
        assertEquals(got.get(0), BlackBoxManager.getBlackBox());
    }

    @Test
    public void aWaitingRequestGetsTheTokenAsSoonAsTheSdkAnswers() {
        BlackBoxManager.saveTimestamp(60_000L);
        // Nothing is delivered yet, so the request must stay pending and got stays empty.
        BlackBoxManager.requestBlackBox(got::add);
        assertTrue(got.isEmpty());
        BlackBoxManager.onBlackBoxResult("bb-1", BlackBoxManager.SOURCE_CALLBACK, 0L);
        // Delivery to the waiting requester happens through the main looper, so it is idled before
        // the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("bb-1"), got);
    }
}
