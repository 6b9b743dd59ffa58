/*
 * Checks that DeviceIdLoader reports a timeout failure when no id arrives. init starts the
 * request, and the test advances the paused main looper's clock in two steps around the deadline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Device id (OAID) through the Shuzilm SDK stand-in, which has no id for this device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdJobTest {

    @Test
    public void reportsTimeoutWhenTheSdkGivesNoId() {
        List<String> results = new ArrayList<>();
        new DeviceIdLoader(new DeviceIdLoader.ResultCallback() {
            @Override
            public void onSuccess(@NonNull String id) {
                results.add("id " + id);
            }

            @Override
            public void onFailure(int errorCode) {
                results.add("failure " + errorCode);
            }
        }).init(RuntimeEnvironment.getApplication(), "app");

        // At 2.9 s nothing may be reported yet. Another 0.2 s (3.1 s in all) must bring exactly
        // one onFailure with CODE_TIMEOUT, so the deadline falls after 2.9 s and no later than 3.1
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[failure " + DeviceIdLoader.CODE_TIMEOUT + "]", results.toString());
    }
}
