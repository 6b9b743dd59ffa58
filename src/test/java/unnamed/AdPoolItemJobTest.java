/*
 * Drives one bottom-pool item marked failed through AdLoadController3 and checks that the listener
 * hears only that item's own error message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AdPoolManager loads a bottom-pool item through AdLoadController3.initWithListener (pool mode, flag 1024); an item
 * the config server marked failed ends the load with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolItemJobTest {

    @Test
    public void failedPoolItemEndsWithItsErrorMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the statistics session filter that the failure report goes through
        NotificationTracker.getInstance(app).flushToDatabase();
        // Waiting for the statistics thread to end and the start tasks to go idle first keeps the
        // failure report from racing them, so the result does not depend on timing.
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = new BottomAdPoolConfig.ErrorPositionConfigItem();
        item.errorMsg = "pool 9 has no config";
        List<String> events = new ArrayList<>();
        // The listener records both outcomes, so an unexpected load would show up in the final
        // list.
        AdLoadController3 controller = new AdLoadController3(app, new ValueHolder("9"), new LayoutState(), new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                events.add(errorMessage);
            }
        });
        controller.initWithListener(new PoolItemHolder(item));
        // Polls for up to about five seconds (500 rounds of 10 ms), running main-looper tasks each
        // round, and stops at the first event.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList("pool 9 has no config"), events);
    }
}
