package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {
    private static final int MAX_RETRY_COUNT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean adDisplayed;
    public boolean adsExhausted;
    public boolean autoFallback;
    public boolean allowReplace;
    public boolean debugMode;

    private boolean initialized;
    private boolean chainMode;
    public AdLoaderChain adPlatform;
    private AdLoader adLoader;
    private AdLoader pendingLoader; // 待展示的广告
    public AdLoader currentLoader;

    /**
     * 选择并展示广告
     *
     * 功能：
     * 1. 校验是否允许展示
     * 2. 选择最优 loader
     * 3. 处理底价过滤逻辑
     * 4. 处理 fallback 逻辑
     * 5. 链式广告处理
     * 6. 分发 loader
     * 7. 加载下一个或补位
     */
    private void selectAndShowAd() {
        long startTime = System.currentTimeMillis();

        if (adDisplayed) {
            if (currentLoader != null) {
                AdLoader loader = peekLoader();
                if (loader != null && loader == currentLoader) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520341L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    if (currentLoader.getOwnerChain() != null) {
                        currentLoader.getOwnerChain().cacheLoader(cacheKey, currentLoader);
                        if (currentLoader.getAdConfig() != null) {
                            currentLoader.getAdConfig().cacheAd(cacheKey);
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adsExhausted || debugMode || isChainValid()) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = null;
        AdLoader fallbackLoader = null;
        if (!initialized) {
            loader = findBestLoader();
        }
        if (loader == null) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        boolean useFallback = false;
        if (!allowReplace) {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (loader != null && this.adPlatform != null) {
                AdLoaderPair pair = adPlatform.getRequestInfo();
                AdLoader primaryLoader = pair.fallbackLoader;
                AdLoader tierLoader = pair.primaryLoader;
                double score = loader.getBiddingEcpm();
                if (primaryLoader != null) {
                    double fallbackScore = primaryLoader.getBiddingEcpm();
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                    if (score >= fallbackScore) {
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        useFallback = true;
                    } else if (!primaryLoader.loadSucceeded) {
                        if (tierLoader == null) {
                            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            primaryLoader = null;
                            useFallback = true;
                        } else {
                            fallbackScore = tierLoader.getBiddingEcpm();
                            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tierLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                            if (score >= fallbackScore) {
                                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                primaryLoader = tierLoader;
                                useFallback = true;
                            } else {
                                primaryLoader = null;
                                useFallback = false;
                            }
                        }
                    } else {
                        primaryLoader = null;
                        useFallback = false;
                    }
                    fallbackLoader = primaryLoader;
                } else if (tierLoader != null) {
                    primaryLoader = tierLoader;
                    double fallbackScore = primaryLoader.getBiddingEcpm();
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                    if (score >= fallbackScore) {
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        useFallback = true;
                    } else {
                        useFallback = false;
                    }
                    fallbackLoader = primaryLoader;
                }
            }
            if (useFallback == false) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (loader != null) {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            boolean allow = !adConfig.isFloorPriceEnabled();
            boolean floorEnabled = adConfig.isFloorPriceEnabled();
            Double floorPrice = adConfig.getFloorPrice();
            if (floorEnabled) {
                if (floorPrice != null && loader.getEcpm() < floorPrice) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader pending = loader;
                    while (pending != null) {
                        if (pending.isBidding()) {
                            if (pending.isChained()) {
                                pending.onBidLost(loader);
                            } else if (pending.loadFinished) {
                                if (pending.loadSucceeded) {
                                    pending.onBidLost(loader);
                                }
                            }
                        }
                        pending = pending.nextInChain();
                    }
                    clearLoaders(false);
                    filled = true;
                    this.chainMode = false;
                    if (currentLoader != null) {
                        AdLoaderChain loader_Cacher = currentLoader.getOwnerChain();
                        if (loader_Cacher != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader_Cacher.dropLoader(currentLoader, false);
                        }
                        this.addFirstLoader(currentLoader);
                    }
                } else {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getFloorPrice(), sorted);
                    allow = true;
                }
            }
            if (allow) {
                if (useFallback == false && (!allowReplace || !autoFallback)) {
                    LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), sorted);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        AdLoader nextBestLoader = findBestFallback(loader);
                        loader.setFallbackLoader(nextBestLoader == null || !(nextBestLoader.getEcpm() > currentLoader.getEcpm()) ? currentLoader : nextBestLoader);
                        if (loader.isBidding() && loader.isChained()) {
                            this.chainMode = true;
                        }
                        this.addFirstLoader(loader);
                    } else {
                        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        filled = true;
                        if (adConfig.isFloorPriceEnabled()) {
                            if (adConfig.getFloorPrice() != null && loader.getBiddingEcpm() >= adConfig.getFloorPrice()) {
                                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getFloorPrice(), sorted);
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                dropLoader(loader, false);
                                loader.setFallbackLoader(null);
                                // 如果是链式
                                if (loader.isChained()) {
                                    if (!loader.loadSucceeded) {
                                        this.adDisplayed = true;
                                        pendingLoader = loader;
                                        final AdLoader finalLoader = loader;
                                        mainHandler.postDelayed(() -> startLoad(finalLoader), timeout);
                                        ((BiddingAdLoader) loader).reportAndFinish();
                                    }
                                } else { // 如果非链式
                                    if (loader.loadSucceeded) {
                                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                                        cacheLoader(cacheKey, loader);
                                        addToCache(loader);
                                    }
                                }
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain cacher = currentLoader.getOwnerChain();
                            if (cacher != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                cacher.dropLoader(currentLoader, false);
                            }
                        }
                        this.addFirstLoader(currentLoader);
                    }
                } else {
                    if (useFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    }
                    if (allowReplace && autoFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    }
                    AdLoader nextFallbackLoader = findBestFallback(loader);
                    loader.setFallbackLoader(fallbackLoader == null || !fallbackLoader.loadFinished || !fallbackLoader.loadSucceeded
                            || nextFallbackLoader != null && !(fallbackLoader.getEcpm() > nextFallbackLoader.getEcpm()) ? nextFallbackLoader : fallbackLoader);
                    if (loader.isBidding() && loader.isChained()) {
                        this.chainMode = true;
                    }
                    this.addFirstLoader(loader);
                }
            }
        } else { // 如果loader为空
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (this.autoFallback) {
                loadAd();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, sorted);
            filled = true;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getOwnerChain();
                if (chain != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.dropLoader(currentLoader, false);
                }
            }
            this.addFirstLoader(currentLoader);
        }
        dispatchToLoaders();
        if (chainMode) { // 如果需要链式走下一个
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            AdLoader next = getNextLoader();
            if (next != null) {
                next.onSelected();
            } else if (!filled) {
                LogUtil.logWarn(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 如果是链式热竞价
            if (next instanceof BiddingAdLoader && next.isBidding() && next.isChained() && !next.loadSucceeded) {
                LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                this.adLoader = next;
                this.adDisplayed = true;
                mainHandler.postDelayed(() -> startRequest(), this.timeout);
                ((BiddingAdLoader) adLoader).reportAndFinish();
                adLoader.stats.setBidStartTime(SystemClock.uptimeMillis());
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader show_loader = peekLoader();
        if (show_loader != null) {
            if (show_loader.isBidding() || show_loader.isPreloaded()) {
                swapLoaders(show_loader, currentLoader);
            }
            show_loader.onSelected();
        }
        doLoadNext();

        {
            String nextLoaderText = show_loader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderText, sorted);
        }
        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        tryFillLoader(show_loader);
        {
            AdLoader nextLoader = peekLoader();
            String nextLoaderText = nextLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderText, sorted);
        }
        ThreadPoster.runOnMain(() -> notifyLoaded());
        this.adDisplayed = true;
        if (adConfig != null) {
            adConfig.cacheAd(cacheKey);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
