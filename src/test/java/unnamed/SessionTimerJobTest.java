package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SessionTimer adds the foreground time between resume and pause to the stored total. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimerJobTest {

    @Test
    public void pauseAddsElapsedTimeToStoredTotal() throws Exception {
        // Start tasks settle first, so none of them changes the stored total while the test
        // measures it.
        StartTasks.awaitIdle();
        SessionTimer timer = SessionTimer.getInstance();
        long before = timer.getTotalTime();

        timer.resume();
        // The shadow clock moves exactly ten seconds, so the total must grow by exactly 10 000 ms.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10));
        timer.pause();

        long after = timer.getTotalTime();
        assertEquals(before + 10_000L, after);
        // paused: the total no longer grows
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        assertTrue(timer.getTotalTime() == after);
    }
}
