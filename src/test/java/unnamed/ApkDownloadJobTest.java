package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The system download service is looked up under a hidden name (""), so enqueueing fails and a toast names the file. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadJobTest {

    @Test
    public void failedEnqueueShowsToastWithFileName() throws Exception {
        DownloadTaskManager.getInstance(RuntimeEnvironment.getApplication())
                .downloadAsync("game", "http://127.0.0.1:1/game.apk", "com.example.game", true);
        // The toast may be posted back from another thread: sleep, then drain the main looper, for
        // up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The toast text is the first argument to downloadAsync.
        assertEquals("game", ShadowToast.getTextOfLatestToast());
    }
}
