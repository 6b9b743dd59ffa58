/*
 * Drives ad loaders of three networks through their factories and checks what reaches the
 * position's listener. Each network's fill is set through its StandIn.setFillMode, and the After
 * step resets all three to fill. Every loader shares one AdListener that records loaded or failed
 * into events; after each load the main looper is idled so posted callbacks run before the
 * asserts. AdLoaderProvider with AdSdkInitializer, AdLoaderFactory4 with GdtInitHelper, and
 * AdLoaderFactoryImpl with AdSdkManager each pick a loader class from the item's ad type. The show
 * tests hand the loader a FrameLayout through a LayoutState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.StandIn;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The network's loader factory (the class its androidx.startup Initializer registers) picks the loader of the
 * position's ad type; the load hands the loaded ad to the core through the position's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkLoadJobTest {
    /**
     * The application context serves as the config's context and as the loaders' context where no
     * activity is needed.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the listener and returned by load, so each assert sees every callback of the test
     * so far.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void adComponentStarted() {
        // Runs before each test, so the ad core is set up before any loader is created.
        AppBootstrap.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().setContext(context).build(), null);
    }

    @After
    public void fill() {
        // The fill mode is set through static calls, so each test ends by restoring fill for all
        // three networks; otherwise a no-fill test would carry over into the next.
        StandIn.setFillMode(StandIn.FILL);
        com.qq.e.comm.StandIn.setFillMode(StandIn.FILL);
        com.bytedance.sdk.openadsdk.StandIn.setFillMode(StandIn.FILL);
    }

    private PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        // Every item uses the same ad id; only the ad type varies between tests.
        item.setAdId("7001");
        return item;
    }

    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String errorMessage) {
            events.add("failed");
        }
    };

    private AdLoader baidu(int adType) {
        // A fresh LayoutState with no container is enough for tests that only load.
        return new AdLoaderProvider().createLoader(context, new AdSdkInitializer(), item(adType), listener, new LayoutState(), "job");
    }

    private List<String> load(AdLoader loader) {
        loader.load();
        // Load callbacks are posted to the main looper; idling it runs them, so events is complete
        // when returned.
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void splash() {
        AdLoader loader = baidu(2);
        assertTrue(loader instanceof BaiduSplashAdLoader);
        assertEquals(Collections.singletonList("loaded"), load(loader));
    }

    @Test
    public void rewardVideo() {
        AdLoader loader = baidu(6);
        assertTrue(loader instanceof BaiduRewardVideoSource);
        assertEquals(Collections.singletonList("loaded"), load(loader));
    }

    @Test
    public void fullScreenVideo() {
        AdLoader loader = baidu(14);
        assertTrue(loader instanceof BaiduFullScreenVideoAdapter);
        assertEquals(Collections.singletonList("loaded"), load(loader));
    }


    @Test
    public void feed() {
        AdLoader loader = baidu(4);
        assertTrue(loader instanceof BaiduFeedAdLoader);
        assertEquals(Collections.singletonList("loaded"), load(loader));
        // A feed load must also keep the ad it received as currentAd.
        assertNotNull(loader.currentAd);
    }

    private int shownInContainer(AdLoaderFactory5 factory, PausableTask task, int adType) {
        // A set-up activity gives the loader a live activity to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        LayoutState state = new LayoutState();
        state.setContainer(container);
        // The callback builds the layout the native ad is drawn into, from the context and parent
        // it is given.
        state.setCallback((type, ctx, parent, ad) -> new NativeAdLayout2(ctx, parent));
        AdLoader loader = factory.createLoader(activity, task, item(adType), listener, state, "job");
        load(loader);
        // showAd comes only after the load's callbacks have run, so the loader has an ad to place.
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // One child means the ad view went into the container.
        return container.getChildCount();
    }

    @Test
    public void feedShowsInThePositionContainer() {
        assertEquals(1, shownInContainer(new AdLoaderProvider(), new AdSdkInitializer(), 4));
        // Baidu feed type 12 (BaiduFeedAd4) and CSJ feed type 4 (FeedAdLoader) put their ad in the container too
        assertEquals(1, shownInContainer(new AdLoaderProvider(), new AdSdkInitializer(), 12));
        assertEquals(1, shownInContainer(new AdLoaderFactoryImpl(), new AdSdkManager(), 4));
    }

    @Test
    public void feedNoFillReachesTheListener() {
        // With no fill the feed request fails, and the listener gets failed instead of loaded.
        StandIn.setFillMode(StandIn.NO_FILL);
        assertEquals(Collections.singletonList("failed"), load(baidu(4)));
    }

    @Test
    public void banner() {
        AdLoader loader = baidu(7);
        assertTrue(loader instanceof BaiduExpressAd);
        assertEquals(Collections.singletonList("loaded"), load(loader));
        // isReady holds once the load has succeeded.
        assertTrue(loader.isReady());
    }

    /** GDT interstitial (type 12) and CSJ express banner (type 16): a fill is ready and told once; a no-fill fails. */
    @Test
    public void gdtInterstitialAndCsjBannerFillIsReadyAndNoFillFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each round sets both networks to the same mode; events builds up across rounds, giving
        // the four expected entries.
        for (int mode : new int[]{StandIn.FILL, StandIn.NO_FILL}) {
            com.qq.e.comm.StandIn.setFillMode(mode);
            com.bytedance.sdk.openadsdk.StandIn.setFillMode(mode);
            AdLoader gdt = new AdLoaderFactory4().createLoader(activity, new GdtInitHelper(), item(12), listener, new LayoutState(), "job");
            AdLoader csj = new AdLoaderFactoryImpl().createLoader(activity, new AdSdkManager(), item(16), listener, new LayoutState(), "job");
            load(gdt);
            load(csj);
            // On fill both loaders must be ready; on no-fill at least one must not be.
            assertEquals(mode == StandIn.FILL, gdt.isReady() && csj.isReady());
            // the waterfall tells an S2S bid's winner: the GDT win notice carries the hashed session token
            gdt.setBiddingResult("token", 1.0, "http://127.0.0.1:1/win", null);
            gdt.onSelected();
        }
        assertEquals(Arrays.asList("loaded", "loaded", "failed", "failed"), events);
    }

    /** A GDT template feed (type 3) loaded with no activity at hand asks the network with the app context. */
    @Test
    public void gdtNativeExpressWithoutActivityLoads() {
        // The application context is passed where the other tests pass an activity.
        AdLoader gdt = new AdLoaderFactory4().createLoader(context, new GdtInitHelper(), item(3), listener, new LayoutState(), "job");
        assertTrue(gdt instanceof NativeExpressAdHolder);
        assertEquals(Collections.singletonList("loaded"), load(gdt));
    }

    /** A CSJ express banner shown in its container is marked exposed once the SDK reports the show. */
    @Test
    public void csjBannerShownIsExposed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is set as content so it is attached to the window when the ad shows.
        activity.setContentView(container);
        LayoutState state = new LayoutState();
        state.setContainer(container);
        AdLoader csj = new AdLoaderFactoryImpl().createLoader(activity, new AdSdkManager(), item(16), listener, state, "job");
        load(csj);
        csj.showAd(activity);
        ShadowLooper.idleMainLooper();
        // exposed is the loader's field that turns true once the show is reported.
        assertTrue(csj.exposed);
    }

    /** The load timed out (the dispatcher's timeout step) before the network answered: the late fill is not told as loaded. */
    @Test
    public void fillAfterTimeoutIsNotToldAsLoaded() {
        AdLoader loader = baidu(6);
        // The timeout is marked before the looper is idled, so the network's answer can only
        // arrive after it.
        loader.load();
        loader.markLoadTimeout();
        ShadowLooper.idleMainLooper();
        // The timeout reported failed, and the later fill added nothing.
        assertEquals(Collections.singletonList("failed"), events);
    }


}
