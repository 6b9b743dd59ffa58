package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.StandIn;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The CSJ factory's splash loader loads through the SDK and shows the splash in the position's container; a no-fill or a failed bid fails the load. */
@RunWith(RobolectricTestRunner.class)
public class CsjSplashJobTest {

    @After
    public void fill() {
        StandIn.setFillMode(StandIn.FILL);
    }

    /**
     * Shared by all three tests: ad type 1 and the container in the layout state select the splash
     * loader, which the next test confirms is SplashAd3.
     */
    private AdLoader splashLoader(Activity activity, FrameLayout container, AdListener listener) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-splash-1");
        item.setAdType(1);
        LayoutState state = new LayoutState();
        state.setContainer(container);
        return new AdLoaderFactoryImpl().createLoader(activity, new AdSdkManager(), item, listener, state, "splash");
    }

    @Test
    public void splashLoadsAndIsShownInTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container becomes the activity's content, so the splash is shown into an attached
        // view.
        activity.setContentView(container);
        final boolean[] loaded = {false};
        AdLoader loader = splashLoader(activity, container, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        });
        assertTrue(loader instanceof SplashAd3);

        loader.load();
        ShadowLooper.idleMainLooper();
        assertTrue(loaded[0]);
        loader.showAd(activity);
        // Showing adds the splash as the container's only child.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void noFillFailsTheLoad() {
        StandIn.setFillMode(StandIn.NO_FILL);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] failed = {false};
        final boolean[] loaded = {false};
        AdLoader loader = splashLoader(activity, new FrameLayout(activity), new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }

            @Override
            public void onAdFailed(String message) {
                failed[0] = true;
            }
        });
        loader.load();
        ShadowLooper.idleMainLooper();
        assertTrue(failed[0]);
        assertFalse(loaded[0]);
        // The loader records its own failed state as well as telling the listener.
        assertTrue(loader.isFailed());
    }

    @Test
    public void failedBidFailsTheLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] failed = {false};
        AdLoader loader = splashLoader(activity, new FrameLayout(activity), new AdListener() {
            @Override
            public void onAdFailed(String message) {
                failed[0] = true;
            }
        });
        // a bid price makes the load ask for a bid first; the bid request (its URL made of hidden strings) fails on Volley's thread
        loader.setBidPrice(1.0);
        loader.load();
        // The failure comes from another thread, so this polls the main looper up to 300 times, 10
        // ms apart, about three seconds in all.
        for (int i = 0; i < 300 && !failed[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(failed[0]);
        // A failed bid marks the loader failed just as a no-fill does.
        assertTrue(loader.isFailed());
    }
}
