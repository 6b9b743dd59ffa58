/*
 * Drives a full-screen video ad from AdLoaderFactoryImpl through its lifecycle. A config item of
 * type 12 makes createLoader return a FullScreenVideoAd2. load must then reach onAdLoaded, and
 * showAd must reach both onAdPreloaded and onAdClosed on the same listener.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The CSJ factory's template full-screen loader loads the video and, shown, reports the show and the close. */
@RunWith(RobolectricTestRunner.class)
public class CsjFullScreenJobTest {

    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-fs-1");
        item.setAdType(12);
        LayoutState state = new LayoutState();
        state.setContainer(new FrameLayout(activity));
        // Flags for loaded, preloaded (the show) and closed, set by the listener and read after
        // each looper drain.
        final boolean[] events = new boolean[3];
        AdLoader loader = new AdLoaderFactoryImpl().createLoader(activity, new AdSdkManager(), item, new AdListener() {
            @Override
            public void onAdLoaded() {
                events[0] = true;
            }

            @Override
            public void onAdPreloaded() {
                events[1] = true;
            }

            @Override
            public void onAdClosed() {
                events[2] = true;
            }
        }, state, "fullscreen");
        assertTrue(loader instanceof FullScreenVideoAd2);

        loader.load();
        // The main looper is drained before each check, so callbacks posted to the main thread
        // have run by then.
        ShadowLooper.idleMainLooper();
        assertTrue(events[0]);
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(events[1]);
        assertTrue(events[2]);
    }
}
