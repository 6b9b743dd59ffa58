package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Job 6: a position loads through AdController / AdLoadController3 and its waterfall; the listener hears how it ended. */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallJobTest {

    @Test
    public void positionWithoutAdSourcesEndsIn701AndItsConfigRequestFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the start attached the statistics session filter that the load reports go through; the statistics thread ends
        // on its hidden SQL: wait for that, so the load meets it ended whatever the timing
        StatsThread.awaitEnd();
        // the start's settings writers share the hidden "" keys: let them run out before the config is saved
        StartTasks.awaitIdle();
        AdConfigCache.savePositionConfig("7001", new PositionConfigBean());
        List<String> events = new ArrayList<>();
        AdController controller = new AdController(activity, new ValueHolder("7001"), new LayoutState(), new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                events.add("failed");
            }

            @Override
            public void dispatchEvent(StatusInfo event) {
                events.add("status " + event.getCode());
            }
        });
        controller.refresh();
        controller.load(activity);
        // load: no ad source in the position config, so no loader: the slot report goes to the statistics and the
        // listener hears 701; refresh: the position-config request (URL hidden: "") fails on Volley's thread, then onAdFailed
        for (int i = 0; i < 1000 && events.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(new HashSet<>(Arrays.asList("status 701", "failed")), new HashSet<>(events));
        assertEquals(2, events.size());
    }

    @Test
    public void cachedConfigWithoutBidListIsLoadedWhenItsConfigRequestFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        // a cached position config with one waterfall source and no bid list
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(new PositionConfigBean.PositionConfigItem())));
        AdConfigCache.savePositionConfig("7002", config);
        List<String> failures = new ArrayList<>();
        AdController controller = new AdController(activity, new ValueHolder("7002"), new LayoutState(), new AdListener() {
            @Override
            public void onAdFailed(String errorMessage) {
                failures.add(errorMessage);
            }
        });
        // the config request (URL hidden: "") fails on Volley's thread; its fallback builds the chain from the cached
        // config; the source's network is not registered (its app id is hidden), so the chain, not the request, fails
        controller.refresh();
        for (int i = 0; i < 1000 && failures.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, failures.size());
        assertFalse(failures.get(0), failures.get(0).startsWith("VolleyError"));
    }
}
