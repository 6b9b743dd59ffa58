package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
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
        StartTasks.awaitIdle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the statistics session filter that the position's load report goes through
        NotificationTracker.getInstance(activity.getApplication()).flushToDatabase();
        PositionConfigBean config = new PositionConfigBean();
        config.setBidConfigs(new ArrayList<>());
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
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList("failed"), events);
        assertNull(component.getAdInfo());
    }

    /** A loaded GDT reward video whose show fails: a listener without the status callbacks hears the failure. */
    @Test
    public void showFailureOfLoadedRewardVideoReachesAPlainListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("gdt-reward-1");
        item.setAdType(6);
        List<String> events = new ArrayList<>();
        AdListener2 plain = new AdListener2() {
            @Override public void onAdFailed(String errorMessage) { events.add("failed"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdPreloaded() { events.add("shown"); }
            @Override public void onAdClicked() { }
            @Override public void onAdStarted() { events.add("started"); }
            @Override public void onAdCompleted() { }
            @Override public void onAdClosed() { }
            @Override public void onAdDismissed() { }
            @Override public void onAdRewarded() { }
            @Override public void onSkippedVideo() { }
        };
        AdLoader loader = new AdLoaderFactory4().createLoader(activity, new GdtInitHelper(), item, plain, new LayoutState(), "reward");
        loader.load();
        ShadowLooper.idleMainLooper();
        // the network's error after the load (e.g. the video cannot play)
        ((AbstractRewardVideoAd) loader).reportFailure(6000, "request error");
        assertEquals(Arrays.asList("loaded", "failed"), events);
    }

    /** A page's component (ComponentLoader) shown with a task to run after it: the task runs when the ad is closed. */
    @Test
    public void taskQueuedToRunAfterAComponentShowRunsWhenItCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentLoader loader = new ComponentLoader(activity);
        JSONObject config = new JSONObject().put("", "8003"); // the config's key name is hidden: ""
        AdComponent component = loader.getOrCreateComponent(config, value -> { });
        List<String> events = new ArrayList<>();
        loader.runAfterShow(config, () -> events.add("after"));
        ShadowLooper.idleMainLooper();
        component.getAdRequest().getListener().onAdClosed();
        assertEquals(Collections.singletonList("after"), events);
    }

    /** A CSJ template reward video whose reward arrives invalid: a listener without the status callbacks is not cast. */
    @Test
    public void invalidRewardWithAPlainListenerDoesNotCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-reward-1");
        item.setAdType(17);
        List<String> events = new ArrayList<>();
        AdListener2 plain = new AdListener2() {
            @Override public void onAdFailed(String errorMessage) { events.add("failed"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdPreloaded() { }
            @Override public void onAdClicked() { }
            @Override public void onAdStarted() { }
            @Override public void onAdCompleted() { }
            @Override public void onAdClosed() { }
            @Override public void onAdDismissed() { }
            @Override public void onAdRewarded() { }
            @Override public void onSkippedVideo() { }
        };
        AdLoader loader = new AdLoaderFactoryImpl().createLoader(activity, new AdSdkManager(), item, plain, new LayoutState(), "reward");
        loader.load();
        ShadowLooper.idleMainLooper();
        // the network's reward callback: the reward did not pass its check
        ((RewardVideoAdapter) loader).rewardInteractionListener.onRewardArrived(false, 0, new Bundle());
        assertEquals(Collections.singletonList("loaded"), events);
    }
}
