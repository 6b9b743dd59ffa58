/*
 * Tests DualAdLoader's listener outcome for a pair of ad positions. When both positions have empty
 * bid configs, the page hears exactly one fallback and no load. When the primary reports loaded
 * first, a later secondary failure adds nothing. The first test drives the loader through the main
 * looper and polls until an event arrives; the second calls each ad request's listener directly. A
 * third test checks that an integer written to the MMKV store is returned by CacheSettings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** DualAdLoader: with a second position, the page falls back only when both ads failed. */
@RunWith(RobolectricTestRunner.class)
public class DualAdFallbackTest {

    @Test
    public void fallsBackOnceWhenBothPositionsFail() throws Exception {
        // Waits for start-up tasks before the test touches shared singletons, so their later work
        // does not race the config writes below.
        StartTasks.awaitIdle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gets the NotificationTracker singleton for this application and flushes it before any ad
        // load begins.
        NotificationTracker.getInstance(activity.getApplication()).flushToDatabase();
        // Both positions get a config with an empty bid list, so neither has a source to load; the
        // fallback is expected only once both have failed.
        for (String id : new String[]{"8101", "8102"}) {
            PositionConfigBean config = new PositionConfigBean();
            config.setBidConfigs(new ArrayList<>());
            AdConfigCache.savePositionConfig(id, config);
        }
        // Callbacks are recorded in order and the assertion compares the whole list, so an extra
        // "loaded" or a second "fallback" fails the test.
        List<String> events = new ArrayList<>();
        DualAdLoader loader = new DualAdLoader();
        loader.setListener(new DualAdLoader.AdStateListener() {
            @Override
            public void onAdPrepare() {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFallback() {
                events.add("fallback");
            }

            @Override
            public void onAdVisibilityChanged(boolean visible) {
            }
        });
        // 8101 is passed as the primary and 8102 as the secondary position; the FrameLayout is a
        // container not attached to any window.
        loader.loadAds(activity, "8101", "8102", new FrameLayout(activity));
        // Polls up to 300 times with a 10 ms sleep, about 3 s in all, idling the main looper each
        // round and stopping as soon as the first event arrives.
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle after the loop lets any queued second callback run, so a duplicate
        // fallback would show in the list.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("fallback"), events);
    }

    /** The primary ad loaded and the page heard it: the second position's failure afterwards is no second load. */
    @Test
    public void secondaryFailureAfterThePrimaryLoadedIsNotASecondLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        DualAdLoader loader = new DualAdLoader();
        loader.setListener(new DualAdLoader.AdStateListener() {
            @Override public void onAdPrepare() { }
            @Override public void onAdDismiss() { }
            @Override public void onAdShown() { }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFallback() { events.add("fallback"); }
            @Override public void onAdVisibilityChanged(boolean visible) { }
        });
        // No looper idling follows: the outcomes below are injected by calling each ad's request
        // listener directly, primary loaded first, then secondary failed.
        loader.loadAds(activity, "8111", "8112", new FrameLayout(activity));
        DualAdLoader.getPrimaryAd(loader).getAdRequest().getListener().onAdLoaded();
        DualAdLoader.getSecondaryAd(loader).getAdRequest().getListener().onAdFailed("no fill");
        assertEquals(Collections.singletonList("loaded"), events);
    }

    /** The shown ad's time limit (seconds) that an earlier run stored is read on a new start (store, key hidden: ""). */
    @Test
    public void storedTimerIsReadAfterARestart() {
        // Writes 5 through MMKV and expects CacheSettings to return it, as a fresh read would
        // after the app starts again.
        MmkvStore.getInstance().getMmkv("").encode("", 5);
        assertEquals(5, CacheSettings.getInstance().getStoredValue());
    }
}
