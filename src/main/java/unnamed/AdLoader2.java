/*
 * Abstract ad loader that holds back the first load of a priority-1 slot until a strategy catalog
 * is available. tryStartLoad either runs the finish callback at once, when a cached catalog exists
 * or the StrategyManager is ready, or registers a TimedCallback with the StrategyManager and
 * unregisters it in an after task. onLoadFinished then records whether RuleMatcher finds a match,
 * pushes that into the ad config, applies zero bids for every configured platform and sets loaded.
 * shouldSkipLoad uses tryStartLoad to publish a placeholder match in adResult, which reportState
 * later hands to the ad config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoader2 extends AdController2 {

    /**
     * Same config object given to the superclass; createPlatformPrices reads its ad config items
     * to build the bid map.
     */
    public final PositionConfigBean positionConfig;
    /**
     * Stays null until shouldSkipLoad sees a deferred load start; reportState passes it to
     * applyMatch either way.
     */
    public RuleMatcher.MatchResult adResult; // 公布给 listener
    /**
     * Set true only when onLoadFinished completes without throwing; while false, a priority-1
     * loader keeps taking the deferred path in tryStartLoad.
     */
    public boolean loaded;
    /**
     * Field initializers run after the superclass constructor, so this joins a decoded prefix with
     * the sourceName that constructor left; getTag returns it.
     */
    public final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName;

    public AdLoader2(Profile slotId, PositionConfigBean config) {
        super(slotId, config);
        // positionId is replaced after super returns, and the report below must follow so it sends
        // the new value.
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionConfig = config;
        adManager.onReport(tagPrefix, logTag, positionId);
        cacheStore = new TimedWaterfallLoader(this, config, slotId, canLoadMore());
    }

    /**
     * The flag passed in is not read; the outcome comes from RuleMatcher.isMatched over priority,
     * sourceKey and getMaxCount. If dispatchState or applyBids throws, loaded stays false and a
     * later tryStartLoad may run this path again.
     */
    private void onLoadFinished(Boolean finished) {
        long enterTime = System.currentTimeMillis();
        try {
            boolean hasCachedAd = RuleMatcher.isMatched(priority, sourceKey, getMaxCount());
            dispatchState(hasCachedAd);
            applyBids(createPlatformPrices(), this);
            loaded = true;
        } finally {
            // The finally block runs on return or exception; it prints the elapsed milliseconds
            // plus a decoded suffix only when they exceed this threshold. Every method in this
            // file uses the same pattern.
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Builds a map from each item's ad platform to 0.0, giving an empty map when the config or its
     * item list is null. Duplicate platforms collapse to one key, so items A, B, A give {A=0.0,
     * B=0.0}.
     */
    private Map<String, Double> createPlatformPrices() {
        long enterTime = System.currentTimeMillis();
        try {
            Map<String, Double> prices = new HashMap<>();
            if (positionConfig != null && positionConfig.getAdConfig() != null) {
                for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                    prices.put(item.getAdPlatform(), 0D);
                }
            }
            return prices;
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Forwards the flag to the callback first, so onLoadFinished has run before getPlatformName is
     * called.
     */
    private void loadWithCallback(ValueCallback2<Boolean> callback, Boolean flag) {
        long enterTime = System.currentTimeMillis();
        try {
            callback.accept(flag);
            getPlatformName();
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Does nothing when getAdConfig returns null; otherwise stores per placementId whether a match
     * was found.
     */
    private void dispatchState(boolean hasCachedAd) {
        long enterTime = System.currentTimeMillis();
        try {
            if (getAdConfig() != null) {
                getAdConfig().setCacheEnabled(placementId, hasCachedAd);
            }
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns true only when it has registered a listener and the load is deferred. It returns
     * false when the loader is closed, priority is not 1, loading already finished, or the finish
     * callback ran at once.
     */
    public boolean tryStartLoad() {
        long enterTime = System.currentTimeMillis();
        try {
            if (isClosed()) {
                return false;
            }

            if (priority == 1 && !loaded) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ValueCallback2<Boolean> callback = (f) -> onLoadFinished(f);

                // 从缓存中尝试读取
                Catalog cachedCatalog = AdConfigCache.loadStrategyConfig();
                // A ready StrategyManager with no cached catalog still takes this branch, passing
                // false to the callback; onLoadFinished runs synchronously and the caller sees
                // false.
                if (cachedCatalog != null || StrategyManager.getInstance().isReady()) {
                    callback.accept(cachedCatalog != null); // 如果读到了，则视为策略拉取成功
                    return false;
                }

                // Routing through loadWithCallback makes getPlatformName run after onLoadFinished
                // when the strategy arrives.
                ValueCallback2<Boolean> loadCallback = (f) -> loadWithCallback(callback, f);
                AdTaskWrapper taskWrapper = new AdTaskWrapper<>(loadCallback);
                TimedCallback timedCallback = new TimedCallback<>(taskWrapper, 60, false);
                // The after task removes timedCallback from the StrategyManager, pairing with the
                // addListener below.
                timedCallback.setAfterTask(() -> {
                    long methodStart = System.currentTimeMillis();
                    try {
                        StrategyManager.getInstance().removeListener(timedCallback);
                    } finally {
                        long methodThreshold = 1709535520345L;
                        long methodElapsed = System.currentTimeMillis() - methodStart;
                        if (methodElapsed > methodThreshold) {
                            System.out.println(
                                    methodElapsed +
                                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    }
                });

                // 等待策略加载完成后再进行加载动作
                StrategyManager.getInstance().addListener(timedCallback);
                // Tells shouldSkipLoad that a deferred load is pending.
                return true;
            }
            return false;
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * When tryStartLoad defers, stores a placeholder MatchResult built from sourceKey, two 0.0
     * values and a decoded string, then skips. Otherwise the superclass decides, even after
     * tryStartLoad has already run onLoadFinished synchronously.
     */
    @Override
    public boolean shouldSkipLoad() {
        long enterTime = System.currentTimeMillis();
        try {
            if (tryStartLoad()) {
                adResult = RuleMatcher.MatchResult.create(sourceKey, 0.0, 0.0,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return super.shouldSkipLoad();
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    @Override
    public String getTag() {
        long enterTime = System.currentTimeMillis();
        try {
            return key;
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    @Override
    public void release() {
        long enterTime = System.currentTimeMillis();
        try {
            super.release();
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Passes adResult, possibly null, to applyMatch for placementId; skipped when getAdConfig
     * returns null.
     */
    @Override
    public void reportState() {
        long enterTime = System.currentTimeMillis();
        try {
            if (getAdConfig() != null) {
                getAdConfig().applyMatch(placementId, adResult != null ? adResult : null);
            }
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Delegates to the superclass; loadWithCallback calls it after the finish callback.
     */
    @Override
    public void getPlatformName() {
        long enterTime = System.currentTimeMillis();
        try {
            super.getPlatformName();
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns true when bidResults is null, empty, or holds only null values, and false once any
     * value is non-null. Only the all-null case logs a warning: {a=null, b=null} gives true with a
     * warning, while {a=null, b=r} gives false.
     */
    @Override
    public boolean isPreloading() {
        long enterTime = System.currentTimeMillis();
        try {
            if (bidResults == null || bidResults.size() == 0) {
                return true;
            }
            boolean hasResult = false;
            for (RuleMatcher.MatchResult result : bidResults.values()) {
                if (result != null) {
                    hasResult = true;
                    break;
                }
            }
            boolean isEmpty = !hasResult;
            if (isEmpty) {
                LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEmpty;
        } finally {
            long threshold = 1709535520345L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }


}
