/*
 * Checks that a banner of ad type 10 from AdLoaderFactory4 becomes a GdtBannerAdapter. With
 * StandIn set to give no fill, load must end in onAdFailed alone, with no onAdLoaded.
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The GDT factory's banner (type 10) that the network does not fill reports the failure to its listener. */
@RunWith(RobolectricTestRunner.class)
public class GdtBannerJobTest {

    /**
     * StandIn's fill mode outlives a test, so it is set back to FILL after each one to keep later
     * tests from getting no fill.
     */
    @After
    public void fill() {
        StandIn.setFillMode(StandIn.FILL);
    }

    @Test
    public void bannerNoFillReachesTheListener() {
        StandIn.setFillMode(StandIn.NO_FILL);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("gdt-banner-1");
        item.setAdType(10);
        final List<String> events = new ArrayList<>();
        AdLoader loader = new AdLoaderFactory4().createLoader(activity, new GdtInitHelper(), item, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                events.add("failed");
            }
        }, new LayoutState(), "banner");
        assertTrue(loader instanceof GdtBannerAdapter);

        loader.load();
        ShadowLooper.idleMainLooper();
        // Exactly one "failed" entry is expected once the main looper has been drained.
        assertEquals(Collections.singletonList("failed"), events);
    }
}
