package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A position loads through AdController / AdLoadController3 and its waterfall; the listener hears how it ended. */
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

    /** One GDT reward-video waterfall source of a registered network: refresh loads it, show plays it; a no-fill is heard once. */
    @Test
    public void registeredWaterfallSourceFillsOrFailsOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        // refresh: the config request fails, the cached config builds the chain, its walk loads
        Map<String, String> positions = registerGdt();
        List<String> events = new ArrayList<>();
        for (int mode : new int[]{com.qq.e.comm.StandIn.FILL, com.qq.e.comm.StandIn.NO_FILL}) {
            com.qq.e.comm.StandIn.setFillMode(mode);
            cacheGdtPosition(positions, "waterfall-" + mode, "710" + mode, "gdt-1", 6);
            AdController controller = new AdController(activity, new ValueHolder("waterfall-" + mode), new LayoutState(), new AdListener() {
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
                    events.add("shown");
                }

                @Override
                public void onAdRewarded() {
                    events.add("rewarded");
                }

                @Override
                public void onAdClosed() {
                    events.add("closed");
                }
            });
            controller.refresh();
            for (int i = 0; i < 300 && events.size() < (mode == com.qq.e.comm.StandIn.FILL ? 1 : 5); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // show: the filled loader plays its video (shown, then rewarded and closed on close); a no-fill has nothing to show
            controller.show(activity);
            for (int i = 0; i < 50 && (mode == com.qq.e.comm.StandIn.NO_FILL || events.size() < 4); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }
        com.qq.e.comm.StandIn.setFillMode(com.qq.e.comm.StandIn.FILL);
        assertEquals(Arrays.asList("loaded", "shown", "rewarded", "closed", "failed"), events);
    }

    /** Loaded GDT positions shown in a page: splash (no view factory), banner and feed fill the container; the interstitial opens. */
    @Test
    public void loadedPositionsShowInTheirContainerOrDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        Map<String, String> positions = registerGdt();
        for (int type : new int[]{8, 10, 11, 9}) {
            cacheGdtPosition(positions, "show-" + type, "720" + type, "gdt-" + type, type);
            FrameLayout container = new FrameLayout(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
            LayoutState state = new LayoutState();
            state.setContainer(container);
            if (type == 11) {
                state.setCallback((style, context, parent, ad) -> new NativeAdLayout2(context, parent));
            }
            boolean[] loaded = {false};
            AdController controller = new AdController(activity, new ValueHolder("show-" + type), state, new AdListener() {
                @Override
                public void onAdLoaded() {
                    loaded[0] = true;
                }
            });
            controller.refresh();
            for (int i = 0; i < 300 && !loaded[0]; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            controller.show(activity);
            ShadowLooper.idleMainLooper();
            if (type == 9) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            } else {
                assertTrue("type " + type, container.getChildCount() > 0);
            }
        }
    }

    /** What a host sets: GDT's module entry, the server's app id for it; gives the product-to-position map (the app's own names are hidden). */
    private static Map<String, String> registerGdt() {
        AdSourceEntry entry = new AdSourceEntry();
        entry.methodName = "GDT";
        entry.declaringClass = AdLoaderFactory4.class;
        entry.returnType = GdtInitHelper.class;
        entry.modifiers = 30002;
        AdPlatformRegistry.registerConfig(entry);
        AdSourceConfigManager.getInstance().getActionView().put("GDT", new AdSourceIDConfig("GDT", "1", null, null));
        AdPlatformRegistry.requireInstance().registerAllConfigs();
        return AdConfigManager2.getProductToPosition(AdConfigManager2.getInstance());
    }

    /** A cached position config with one GDT source, and the product key mapped to it. */
    private static void cacheGdtPosition(Map<String, String> positions, String productKey, String positionId, String adId, int type) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("GDT");
        item.setAdId(adId);
        item.setAdType(type);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(item)));
        AdConfigCache.savePositionConfig(positionId, config);
        positions.put(productKey, positionId);
    }

    /** The first source of a waterfall is still loading when two later ones fill: the dearer is kept and handed out when the first fails. */
    @Test
    public void dearerOfTwoLaterFillsIsHandedOutWhenTheFirstSourceFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        Map<String, String> positions = registerGdt();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (String adId : new String[]{"gdt-first", "gdt-dear", "gdt-cheap"}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform("GDT");
            item.setAdId(adId);
            item.setAdType(6);
            items.add(item);
        }
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        AdConfigCache.savePositionConfig("7300", config);
        positions.put("waterfall-price", "7300");
        boolean[] loaded = {false};
        AdLoadController3 owner = new AdLoadController3(activity, new ValueHolder("waterfall-price"), new LayoutState(), new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        });
        // refresh: the config request fails, the cached config builds the chain and its walk asks all three sources;
        // stop there, before the networks answer
        owner.initialize();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && (owner.getAdChain() == null || owner.getAdChain().tail == null || !owner.getAdChain().tail.isLoading()); i++) {
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        AdLoader first = owner.getAdChain().head;
        AdLoader dear = first.getNext();
        AdLoader cheap = dear.getNext();
        // they answer out of order: the second fills at 50, the third at 10, then the first fails
        dear.applyPrice(50);
        dear.finishLoad();
        cheap.applyPrice(10);
        cheap.finishLoad();
        first.handleLoadFailure("no fill");
        main.runToEndOfTasks();
        assertTrue(loaded[0]);
        assertSame(dear, owner.getAdChain().head);
    }

    /** An ad taken from the position's preload cache keeps that cache's key: its next loaded ad is cached and found there. */
    @Test
    public void adFromThePreloadCacheKeepsThePreloadCacheKey() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoadController3 controller = new AdLoadController3(app, new ValueHolder("7301"), new LayoutState(), null);
        AdLoader preloaded = new AdLoader(app, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        preloaded.loadSucceeded = true;
        AdCacheManager.getDefaultLoaderSpec().putLoader(controller.getPreloadCacheKey(), preloaded);

        assertSame(preloaded, AdLoadController3.createLoader(controller, new PositionConfigBean()));
        assertEquals(controller.getPreloadCacheKey(), controller.adId);
    }

    /** A load asked for while a round runs (here: the ad closed) is not lost: another round follows the running one. */
    @Test
    public void loadAskedForWhileARoundRunsStartsAnotherRound() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger rounds = new AtomicInteger();
        AdLoadDispatcher dispatcher = new AdLoadDispatcher(null) {
            @Override
            public int[] computeRange() {
                rounds.incrementAndGet();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return new int[]{0, 0};
            }
        };
        dispatcher.loaders = new ArrayList<>();
        dispatcher.requestLoad(null, -1);
        dispatcher.onAdClosed();
        release.countDown();
        for (int i = 0; i < 300 && rounds.get() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(2, rounds.get());
    }

    /** A loader of a bid chain answers while the chain holds no spent loader: the chain tells its strategy the round is over. */
    @Test
    public void bidChainTellsItsStrategyWhenALoaderAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        Profile profile = new Profile();
        profile.setHandler(new AdLoadController3(app, new ValueHolder("7303"), new LayoutState(), null));
        profile.setContext(app);
        WaterfallAdLoader chain = new WaterfallAdLoader(profile);
        List<String> told = new ArrayList<>();
        chain.setConfig(new AdCallback() {
            @Override
            public void onAdClick() {
                told.add("click");
            }

            @Override
            public void onAdExposed() {
                told.add("exposed");
            }

            @Override
            public void onAdClose() {
                told.add("close");
            }

            @Override
            public void onAdLoaded() {
                told.add("loaded");
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public Runnable getRetryTask() {
                return () -> { };
            }
        });
        // what a bid or auto-strategy position config turns on for its chains (AdConfigManager2.enableForceLoad)
        chain.logEnabled = true;
        AdLoader loader = new AdLoader(app, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        chain.appendLoader(loader);

        chain.processLoader(loader);
        assertEquals(Collections.singletonList("close"), told);
    }

    /** Sources of a position sort by price, highest first, and keep their config order at one price. */
    @Test
    public void sourcesSortByPriceAndKeepTheirOrderAtOnePrice() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>());
        List<String> expected = new ArrayList<>();
        List<String> cheaper = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("source-" + i);
            item.setEcpmPrice(i % 2 == 0 ? 10.0 : 20.0);
            config.getAdConfig().add(item);
            (i % 2 == 0 ? cheaper : expected).add("source-" + i);
        }
        expected.addAll(cheaper);
        AdPositionLoader2 store = new AdPositionLoader2(null, config, null, false);

        List<String> sorted = new ArrayList<>();
        for (AdPositionState state : store.sortAds(store.getAdItemList(), null)) {
            sorted.add(state.positionItem.getAdId());
        }
        assertEquals(expected, sorted);
    }

    /** At one price, a ready cached ad is picked over the position's current loader that has not loaded. */
    @Test
    public void readyCachedAdWinsAPriceTieOverAnUnloadedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true);
        AdConfigCache.savePositionConfig("7301", config);
        AdLoadController3 controller = new AdLoadController3(activity, new ValueHolder("7301"));
        AdLoader cached = new AdLoader(activity, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        cached.ecpm = 50.0;
        cached.finishLoad();
        AdCacheManager.getDefaultRequestSpec().putLoader("7301", cached);
        AdLoader current = new AdLoader(activity, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        current.ecpm = 50.0;

        AdLoader[] picked = AdLoaderSelector.selectTopLoaders("7301", controller, current, false, true);

        assertSame(cached, picked[0]);
    }

    /** A load that succeeded, with no error info, is reported. */
    @Test
    public void successfulLoadWithoutErrorInfoIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        AdLoadController3 controller = new AdLoadController3(activity, new ValueHolder("7302"));
        AdPositionLoader positionLoader = new AdPositionLoader("7302");
        AdLoader loader = new AdLoader(activity, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        loader.finishLoad();
        // the server's log switches turn the load statistics on
        AdConfig4 started = AppBootstrap.getAppConfig();
        StartupHelper startup = AppBootstrap.getInitParams();
        AppBootstrap.init(activity.getApplication(), AdConfig4.builder().setContext(activity)
                .setLogConfigs(new LogConfigE[]{LogConfigE.AD_STAT_UPLOAD_TAG}).build(), startup);
        try {
            // the report's header goes out first and opens the report
            positionLoader.saveAdId("7302");

            positionLoader.onLoadResult(controller, loader, null);

            // reported: the position has no chain, so no filled index
            assertEquals(-1, positionLoader.getReport().getAttempts());
        } finally {
            AppBootstrap.init(activity.getApplication(), started, startup);
        }
    }

    /** The preload cache loads five at once and queues the rest: a queued request already cached is passed over, not left blocking the queue. */
    @Test
    public void preloadQueuePassesOverRequestsAlreadyCached() throws Exception {
        // what ComponentManager's start does (the start here stops before it): the top page is tracked
        AppActivityManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsThread.awaitEnd();
        StartTasks.awaitIdle();
        Map<String, String> positions = registerGdt();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            cacheGdtPosition(positions, "preload-" + i, "740" + i, "gdt-preload-" + i, 6);
            keys.add("preload-" + i);
        }
        AdCacheManager2 cache = AdCacheManager2.getInstance();
        // five load; the next five are queued, asked for twice, and the last behind them
        cache.preloadAll(activity, keys.subList(0, 5));
        cache.preloadAll(activity, keys.subList(5, 10));
        cache.preloadAll(activity, keys.subList(5, 11));
        for (int i = 0; i < 500 && cache.getLoader("preload-10") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(cache.getLoader("preload-9"));
        assertNotNull(cache.getLoader("preload-10"));
    }

    /** A request that only waits on another request's load is cancelled: the load and its other waiters go on. */
    @Test
    public void cancelledWaiterLeavesTheOtherRequestsOfItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();
        AdLoadController3 loading = new AdLoadController3(app, new ValueHolder("7304"), new LayoutState(), null);
        AdLoadController3 cancelled = new AdLoadController3(app, new ValueHolder("7304"), new LayoutState(), null);
        AdLoadController3 waiting = new AdLoadController3(app, new ValueHolder("7304"), new LayoutState(), new AdListener() {
            @Override
            public void onAdFailed(String errorMessage) {
                failures.add(errorMessage);
            }
        });
        AdLoadCache cache = AdLoadCache.getInstance();
        for (AdLoadController3 request : new AdLoadController3[]{loading, cancelled, waiting}) {
            AdLoadController3.setAdPosId(request, "page-7304");
            cache.addRequest("page-7304", request);
        }

        cache.cancelRequests(cancelled);

        assertTrue(failures.isEmpty());
        assertEquals(2, ((List<?>) AdLoadCache.getPendingRequests(cache).get("page-7304")).size());
    }

    /** A cached loader of another chain becomes this chain's head: it leaves the other chain and belongs to this one. */
    @Test
    public void loaderMadeHeadLeavesItsOtherChain() {
        Application app = RuntimeEnvironment.getApplication();
        WaterfallAdLoader[] chains = new WaterfallAdLoader[2];
        for (int i = 0; i < 2; i++) {
            Profile profile = new Profile();
            profile.setHandler(new AdLoadController3(app, new ValueHolder("730" + (5 + i)), new LayoutState(), null));
            profile.setContext(app);
            chains[i] = new WaterfallAdLoader(profile);
        }
        AdLoader cached = new AdLoader(app, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        AdLoader next = new AdLoader(app, null, new PositionConfigBean.PositionConfigItem(), null, null, "") { };
        chains[1].appendLoader(cached);
        chains[1].appendLoader(next);

        chains[0].resetHead(cached);

        assertSame(chains[0], cached.getChain());
        assertEquals(null, cached.getNext());
        assertSame(next, chains[1].head);
    }
}
