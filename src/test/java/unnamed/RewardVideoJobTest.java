package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad provider makes the reward-video component (AdRewardController) for a component request; its load goes
 * through AdController / AdLoadController3 and the component hands the outcome to the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobTest {

    @Test
    public void rewardVideoOfPositionWithoutSourcesFailsOnce() throws Exception {
        // Start tasks run out first, so none of them clears the position config written below.
        StartTasks.awaitIdle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the statistics session filter that the position's load report goes through
        NotificationTracker.getInstance(activity.getApplication()).flushToDatabase();
        PositionConfigBean config = new PositionConfigBean();
        // An empty bid list leaves the position with no ad sources, so the load has nothing to
        // fill from.
        config.setBidConfigs(new ArrayList<>());
        // The config is stored under the same position id the request asks for.
        AdConfigCache.savePositionConfig("8001", config);
        List<String> events = new ArrayList<>();
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setPositionId("8001");
        AdComponent component = ComponentManager.getInstance().getAdProvider().createAd(request, new AdInstanceListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });
        component.load();
        // The load finishes asynchronously, so the looper is idled up to 300 times, 10 ms apart,
        // until an outcome arrives.
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Exactly one callback arrives, the failure, and no ad info is kept.
        assertEquals(Collections.singletonList("failed"), events);
        assertNull(component.getAdInfo());
    }
}
