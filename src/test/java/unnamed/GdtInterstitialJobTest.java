/*
 * Covers the interstitial that AdLoaderFactory4 builds for ad type 9. interstitial() creates a
 * TencentInterstitialAd whose listener records each callback as a word in the events list, and the
 * tests compare that list after each looper drain. One test loads, shows and dismisses the dialog
 * and expects loaded, shown, closed in that order. The other sets no fill and expects only failed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.comm.StandIn;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The GDT factory's interstitial (type 9) loads in the activity, shows as a dialog and reports the show and the close. */
@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialJobTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list whose
     * order is the order of the callbacks.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void fill() {
        StandIn.setFillMode(StandIn.FILL);
    }

    private AdLoader interstitial(Activity activity) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("gdt-int-1");
        item.setAdType(9);
        return new AdLoaderFactory4().createLoader(activity, new GdtInitHelper(), item, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                events.add("failed");
            }

            @Override
            public void onAdPreloaded() {
                // Recorded as "shown" because this is the callback expected after showAd.
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        }, new LayoutState(), "interstitial");
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = interstitial(activity);
        assertTrue(loader instanceof TencentInterstitialAd);

        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);

        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // Dismissing the latest dialog acts as the user closing the ad, which must lead to
        // onAdClosed once the looper runs.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void noFillReachesTheListener() {
        StandIn.setFillMode(StandIn.NO_FILL);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = interstitial(activity);
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("failed"), events);
    }
}
