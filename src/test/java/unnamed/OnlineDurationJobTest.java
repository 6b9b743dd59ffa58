package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** OnlineDurationTimer adds the foreground time once a minute while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDurationJobTest {

    @Test
    public void keepsCountingAfterALateTick() throws Exception {
        StartTasks.awaitIdle();
        OnlineDurationTimer timer = OnlineDurationTimer.getInstance();
        timer.start();
        // the device sleeps: the next tick comes more than 300 s after the last start and restarts the timing
        ShadowSystemClock.advanceBy(Duration.ofSeconds(400));
        ShadowLooper.idleMainLooper();
        long before = totalSeconds(timer);

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(before + 60, totalSeconds(timer));
    }

    private static long totalSeconds(OnlineDurationTimer timer) throws Exception {
        Field field = OnlineDurationTimer.class.getDeclaredField("totalSeconds");
        field.setAccessible(true);
        return field.getLong(timer);
    }
}
