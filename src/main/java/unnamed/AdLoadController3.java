/*
 * Loads and shows ads for one ad position, identified by the slot id the constructor resolves from
 * its ValueHolder. Mode setters such as initialize, setAdConfig, setHighEcpmItem, setCurrentLoader
 * and initWithListener clear the bit field loadFlags, set their own bits and call refreshState.
 * refreshState's runLoad picks a path from those bits: a pooled or high-eCPM result handed to
 * ThreadPoster.runOnMain, a cached loader wrapped in a new chain, a handed-in loader, or a
 * position-config request answered by BeanCallback. BeanCallback reuses a loader or builds a
 * waterfall chain with requestAd(String, PositionConfigBean), and the display entry points pass
 * through displayAd to adChain.showAd.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import android.widget.Toast;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import androidx.annotation.NonNull;


public class  AdLoadController3 {

    public static long defaultTimeoutMs = 5000;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 是否销毁
     */
    private final AtomicBoolean isDestroyed = new AtomicBoolean();

    /**
     * Configured position key, or null. The constructor keeps the ValueHolder's stored value here
     * only when AdConfigManager2 knows it as a position; getAdPlacement and the static
     * getPositionId return it, and findBestLoader skips its own pool while it is null.
     */
    private final String adKey;

    /**
     * Position id used for config lookups, logging, reports and the close list. It comes from
     * AdConfigManager2.getPositionId(adKey) when adKey is set, otherwise it is the stored value
     * itself; positionId holds the same value.
     */
    private final String slotId;

    /**
     * Per-position AdPositionLoader built on slotId in the constructor. It receives the strategy
     * calls (bid, auto, fallback), the load-start records, session and ad ids and the report
     * calls. The field dispatcher refers to the same object.
     */
    private final AdPositionLoader beanDispatcher;

    /**
     * Set true by the wrapped listener's onAdClosed through setLoading. requestAd(String,
     * PositionConfigBean) reads it in its debug check and sets it false before releasing the old
     * chain.
     */
    private boolean loading;

    /**
     * Bit set naming the current load mode. The mode setters replace it wholesale, for example
     * refreshAll gives 512 | 2 = 514, which getFlagsBinaryString prints as "1000000010". Zero
     * means no mode is set, and the display paths requestAd(Activity, int) and requestAd(Activity,
     * int, PositionConfigBean) then return at once.
     */
    private int loadFlags = 0;

    /**
     * Has the same value as the literal 1 that isEnabled tests and initialize sets; the other
     * methods use literals rather than these constants.
     */
    private static final int FLAG_1 = 1 << 0;

    /**
     * 上次整体的请求时间
     */
    private long lastRequestTime;

    /**
     * Per-key Settings2 entries, keyed by request id, session token, chain id or placement id.
     * getSettings creates entries on first use, and abortWithTag removes one. The
     * ConcurrentHashMap lets the thread-pool paths and the main-thread callbacks read it at the
     * same time.
     */
    private final Map<String, Settings2> adCache = new ConcurrentHashMap<>();

    /**
     * This position's own loader pool, created once by getAdCache. Which AdCacheManager factory
     * built it depends on the flags and adId at that first call.
     */
    private AdLoaderCache3 adCache2;

    private static final int FLAG_4 = 1 << 2;

    /**
     * LayoutState handed to the constructor or to loadAd. Its title is saved as the ad id and sent
     * with reportPosition, its extras go into every report, and its isDirty state bars the preload
     * pool in requestAd(PositionConfigBean). destroy sets it to null.
     */
    private LayoutState adRequestFactory;

    /**
     * Written only by setHighEcpmItem and read back through getLastUpdateTime.
     */
    private long lastUpdateTime;

    /**
     * The AdShowCallback wrapper that setAdListener builds around the caller's listener and
     * adItems. Every load outcome of this controller is sent through it; destroy unhooks its
     * primary listener.
     */
    private AdShowCallback adListener;

    /**
     * Context given to the constructor; destroy sets it to null, and duplicate then falls back to
     * AppBootstrap.getApp().
     */
    private Context appContext;

    /**
     * ValueHolder from the constructor. Its stored value decides adKey and slotId, and
     * requestAd(String, PositionConfigBean) passes it to AdChainBuilder as the chain's callback.
     */
    private ValueHolder adConfig;

    /**
     * Current loader chain. startLoad, attachLoader and requestAd(String, PositionConfigBean) each
     * replace it, and only the last of these releases the chain it replaces. Display, getLoader,
     * containsLoader, countChain and applyChainResult all read it.
     */
    private AdLoaderChain adChain;

    /**
     * Log tag built from a decoded prefix plus slotId in the constructor; setStatPrefix replaces
     * it.
     */
    private String logTag;

    /**
     * Wraps a loader handed in by setCurrentLoader (flag 8) in a MediatedAdController chain. It
     * builds the chain's Profile from this controller's slot, listener, context and layout plus
     * the config's strategy id and position type, then applies the bid strategy. Unlike
     * attachLoader, it uses the loader's own tag, does not touch the loader's previous controller
     * and does not set adLoading.
     */
    private void startLoad(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        Profile params = new Profile();
        params.setHandler(this);
        params.setSummary(slotId);
        params.setDetail(adListener);
        params.setContext(appContext);
        params.setConfig(adRequestFactory);
        params.setTitle(positionConfigBean.getStgId());
        params.setIndex(positionConfigBean.getAdPositionType());
        // Any load type other than 0 maps to offset 1, so types 1 and 2 both give 1.
        params.setOffset(adLoader.getLoadType() == 0 ? 0 : 1);
        params.setTag(adLoader.getLoaderTag());
        // The previous chain is overwritten here without being released.
        adChain = MediatedAdController.create(params, adLoader);

        // 输出加载信息
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getLoadState());

        // The handed-in loader path applies the bid strategy, while attachLoader applies the auto
        // strategy.
        beanDispatcher.applyBidStrategy(positionConfigBean);

        adChain.getPlatformName();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous listener and BeanCallback read the
     * controller's private state through a plain call.
     */
    public static String getSlotId(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        String slotId = controller.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Goes through attachLoader; the log argument becomes the chain's session tag.
     */
    public static void bindAd(AdLoadController3 controller, PositionConfigBean positionConfigBean, AdLoader adLoader, String log) {
        long startTime = System.currentTimeMillis();
        
        controller.attachLoader(positionConfigBean, adLoader, log);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every mode setter calls this first, so bits from an earlier mode never combine with the new
     * one. timeCleanup and refresh call it alone, which leaves loadFlags at zero.
     */
    private void clearFlags() {
        long startTime = System.currentTimeMillis();
        
        loadFlags = 0;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520411L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the waterfall chain for a fresh position request, which BeanCallback.onAdLoaded2
     * reaches through requestAdFor. It returns without touching the current chain when the config
     * has no ad config and is not a bid strategy. The new chain's async flag and timeout come from
     * the current flags and lastRequestTime.
     */
    private void requestAd(String id, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        
        // A config with neither an ad config nor a bid strategy has nothing to build a chain from;
        // the caller then sees a null or stale chain through getChain.
        if (configBean.getAdConfig() == null && !configBean.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520412L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The previous chain is released before it is replaced.
        if (adChain != null) {// 释放旧的加载链
            // Debug-only check: it warns and shows a toast when the loader being replaced was
            // never shown and loading is still false, that is, no close callback came before the
            // new request.
            if (AppBootstrap.isDebug()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isShown() && !loading) {
                    LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Reset before release so the flag does not carry over to the new chain.
            loading = false;
            adChain.release();
        }

        // Time since runLoad stamped lastRequestTime, handed to the chain as timeoutMs; for
        // example, a stamp of 10000 and an uptime of 10350 give 350.
        long elapsedMs = SystemClock.uptimeMillis() - lastRequestTime;

        // The chain loads asynchronously when any of bits 2, 4, 32, 8 or 1024 is set. refreshAll's
        // 514 contains bit 2, so it is async; initialize's 1 contains none of them, so it is not.
        boolean async = isRetry() || isPaused() || isLoading() || isFallbackPending() || isFlag1024Set();

        AdChainBuilder.ChainParams chainParams = new AdChainBuilder.ChainParams();
        chainParams.requestId = id;
        chainParams.sceneId = adKey;
        chainParams.isAsync = async;
        chainParams.context = appContext;
        chainParams.adContext = this;
        chainParams.positionConfig = configBean;
        chainParams.callback = adConfig;
        chainParams.timeoutMs = elapsedMs;

        // From here on getChain returns the new chain, which BeanCallback uses to label the slot
        // and to time the delayed refresh.
        adChain = AdChainBuilder.createLoaderChain(chainParams);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears the controller down. checkDelayed reaches it through ThreadPoster.runOnMainOrPost. It
     * marks the controller destroyed, unhooks the wrapped listener's primary listener and drops
     * the context and layout. The current loader is cancelled and destroyed only when AdLoadCache
     * still reports this controller's ad as valid and that loader has been shown.
     */
    private void destroy() {
        long startTime = System.currentTimeMillis();
        
        LogUtil.logDebug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From now on isRequesting() and isDestroyed() return true, and runLoad, both display
        // paths and both BeanCallback entry points return without doing anything.
        isDestroyed.set(true);

        if (adListener != null) {
            // Clears the reference the wrapper holds to the caller's listener, so no outcome
            // reaches it after destroy.
            adListener.setPrimaryListener(null);// 断开引用
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            // When the cached ad is not valid, the loader is left alone and only a debug line is
            // logged.
            if (AdLoadCache.getInstance().isAdValid(this)) {
                if (loader.isShown()) {
                    LogUtil.logDebug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            } else {
                LogUtil.logDebug(logTag, this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        // Later calls that need a context, such as ConfigLoader.getInstance in runLoad, receive
        // null; duplicate substitutes the application context.
        appContext = null;
        adRequestFactory = null;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every bit of the mask is set. For the single-bit masks used here this is a
     * plain bit test; a mask of 0 would always be true.
     */
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        
        // For example, loadFlags 514 and flag 512 give 514 & 512 = 512, which equals 512, so the
        // result is true; flag 32 gives 0, so it is false.
        boolean result = (loadFlags & flag) == flag;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520411L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * runLoad submits this to ThreadPoolManager for flag 1024, and it passes handleLoadResult on
     * to ThreadPoster.runOnMain.
     */
    private void postFinish() {
        long startTime = System.currentTimeMillis();
        
        ThreadPoster.runOnMain(this::handleLoadResult);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one to the count of the Settings2 entry for the counter key.
     */
    public static void applyRecordCounter(AdLoadController3 controller, String counter) {
        long startTime = System.currentTimeMillis();

        controller.incrementLoadCount(counter);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_16 = 16;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Marks a position request as in flight. runLoad's primary path sets it with
     * compareAndSet(false, true), so a second run while it is set returns at once.
     * setRequesting(false) in BeanCallback, cancelLoad and resetLoading clear it, and
     * dispatchDestroy reads it.
     */
    private final AtomicBoolean loading2;
    /**
     * The config's VAdPosId. It is the key under which runLoad and BeanCallback queue this
     * controller in AdLoadCache.addRequest, and getPageName and getAdUnitId return it.
     */
    private String adPosId;
    /**
     * Position type from the latest config, written by runLoad, requestAd(Activity, int,
     * PositionConfigBean) and setPriority, and returned by getAdPositionType.
     */
    private int adPositionType2;
    /**
     * Loader chosen for display by the cache-first or weighted path. showAd links it to the chain,
     * getLoader falls back to it on a cache hit, and onAdClosed, destroy and the state checks act
     * on it.
     */
    private AdLoader currentLoader = null;
    /**
     * Listener set by requestAd(Activity, int) when no cached config exists. BeanCallback forwards
     * errors and config arrivals to it through getSession.
     */
    private AdLoadListener listener;
    /**
     * Handler on the main looper. BeanCallback posts the delayed refresh on it and clears
     * everything pending on it first; resetLoading also clears it.
     */
    private final Handler handler;
    /**
     * Set true by attachLoader, both on this controller and on the loader's previous controller;
     * only isAdLoading reads it.
     */
    private boolean adLoading;
    /**
     * True once a display path used a cached or weighted loader. runLoad resets it at each start,
     * getLoader falls back to currentLoader while it is set, and isCached, isCacheHit and
     * isFinishedFlag all return it.
     */
    private boolean cacheHit = false;
    /**
     * Cache key that a loaded loader is stored and parented under. It is set from the pool the
     * loader came from in requestAd(PositionConfigBean), from the position id or type in
     * BeanCallback and runLoad, and read by cacheAd, getAdCache and the wrapped onAdLoaded.
     */
    public String adId;
    private long loadStartTime;

    /**
     * Links the chosen currentLoader to the current chain and attaches it to the loader of its
     * node. Both must be set; otherwise only a debug line naming the missing one is logged. The
     * bean argument is not read.
     */
    private void showAd(PositionConfigBean bean) {
        long start22 = System.currentTimeMillis();
        if (currentLoader != null && adChain != null) {
            currentLoader.setChain(adChain);
            if (currentLoader.getNode() != null) {
                // attachTo receives the node's own loader, so the chosen loader is tied to the
                // node it replaces in the chain.
                currentLoader.attachTo(currentLoader.getNode().getLoader());
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long end22 = System.currentTimeMillis();
        if (end22 - start22 > 1709535520412L) {
            System.out.println(end22 - start22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a ready loader in three pools and returns the one with the highest eCPM. The pools
     * are the preload pool (AdCacheManager.getDefaultLoaderSpec), the type pool
     * (getDefaultReportSpec) and the request pool (getDefaultRequestSpec). The winner is marked
     * used and adId is set to the key of its pool. Returns null when nothing qualifies; runLoad
     * then falls through to a network config request.
     */
    private AdLoader requestAd(PositionConfigBean bean) {
        long start11 = System.currentTimeMillis();
        AdLoader cache4Now = null;
        // Request-pool key, the alternate position id when set, otherwise positionId.
        String positionKey = getEffectivePositionId();
        // Preload-pool key and type-pool key. Both are String.valueOf(adPositionType), so they are
        // the same string.
        String cachePositionKey = getRetryCountText();
        String strategyKey = getRetryCountLabel();
        // A dirty layout state bars the preload pool for this request; a missing layout counts as
        // clean.
        boolean usedState = getAdRequestFactory() == null ? false : getAdRequestFactory().isDirty();
        // The preload pool is consulted only when the layout is clean and AdPreloadManager3
        // accepts this slot's config.
        if (usedState || !AdPreloadManager3.getInstance().checkPositionRule(slotId, bean)) {
            if (usedState)  LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            else LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache4Now = AdCacheManager.getDefaultLoaderSpec().getLoaderOrNull(cachePositionKey, false);
            if (cache4Now != null) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache4Now.getLoaderName());
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache4Now.getEcpm());
            } else {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On a preload miss, AdPreloadManager3 is asked to load that key; this call still
                // goes on without a preload loader.
                AdPreloadManager3.getInstance().loadPosition(cachePositionKey);
            }
        }

        // 2. 非缓存位置预加载广告
        AdLoader cache1 = AdCacheManager.getDefaultReportSpec().getOrCreateAdLoader(strategyKey, getDefaultPositionId(), getPageName(), false);
        // Whether the report spec regards a loader as available for this position and type. This
        // alone decides whether a type-pool loader may win without a preload or request-pool
        // loader.
        boolean flag2 = AdCacheManager.getDefaultReportSpec().isAdLoaderAvailable(positionKey, strategyKey);

        if (cache1 != null) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache1.getLoaderName());
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache1.getEcpm());
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cache2 = null;
        // The request pool is used only when the position's config enables caching.
        if (bean.isEnableCache()) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache2 = AdCacheManager.getDefaultRequestSpec().getLoader(positionKey);
            if (cache2 != null) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache2.getLoaderName());
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache2.getEcpm());
            } else {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 选择最优广告进行加载
        AdLoader finalLoader = pickBetterLoader(cache2, pickBetterLoader(cache4Now, cache1));
        // Without a preload or request-pool loader, a type-pool loader is kept only when the
        // report spec listed it as available.
        if (cache4Now == null && cache2 == null && !flag2) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finalLoader = null;
        }

        if (finalLoader != null) {
            // A preload loader that lost records the bid outcome: its own eCPM as the loss price
            // and the winner's eCPM as the win price.
            if (cache4Now != null && finalLoader != cache4Now) {
                cache4Now.getBidInfo().setLossPrice(cache4Now.getEcpm());
                cache4Now.getBidInfo().setWinPrice(finalLoader.getEcpm());
            }
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getLoaderName());
            // Marks the winner used before it is returned, so later lookups in its pool can tell
            // it has been taken.
            finalLoader.markUsed();
            // adId names the pool the winner came from, so the wrapped onAdLoaded and cacheAd put
            // the loader back under that key. The type-pool check runs last, but its key equals
            // the preload key anyway.
            adId = positionKey;
            if (finalLoader == cache4Now) {
                adId = cachePositionKey;
            }
            if (finalLoader == cache1) {
                adId = strategyKey;
            }
            long end112 = System.currentTimeMillis();
            if (end112 - start11 > 1709535520412L) {
                System.out.println(end112 - start11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 最终返回最优的广告加载器
            return finalLoader;
        }
        long end11 = System.currentTimeMillis();
        if (end11 - start11 > 1709535520412L) {
            System.out.println(end11 - start11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 没有获取到可用的广告
        return null;
    }

    /**
     * Cancels the loader, then destroys it; a null loader is ignored. destroyLoader, by contrast,
     * destroys without cancelling.
     */
    private void releaseLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709535520412L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.cancel();
        loader.destroy();
        long end = System.currentTimeMillis();
        if (end - start > 1709535520412L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after loadAd. It shows the current chain's ad in the given
     * container, but only when the controller is not destroyed and a chain exists. It first
     * records the load start and sends the slot and placement pair to EventReporter2.
     */
    private void displayAd(final Activity host, int containerViewId) {
        long start = System.currentTimeMillis();
        if (!isRequesting()) {
            if (adChain != null) {
                beanDispatcher.recordLoadStart(this, slotId, adChain.getPlacementId());
                EventReporter2.sendPair(slotId, adChain.getPlacementId());
                adChain.showAd(host, containerViewId);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520412L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands this controller to beanDispatcher.loadAd and, while a position request is in flight,
     * posts a status with code 500 through postStatus. The loader argument is not read.
     */
    private void dispatchDestroy(AdLoader loader) {
        long start2 = System.currentTimeMillis();
        beanDispatcher.loadAd(this);
        if (!loading2.get()) {
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1709535520412L) {
                System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StatusInfo statusInfo = new StatusInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        postStatus(statusInfo);
        long end2 = System.currentTimeMillis();
        if (end2 - start2 > 1709535520412L) {
            System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the position type and returns it; BeanCallback uses this when the config arrives.
     */
    public static int setPriority(AdLoadController3 controller, int value) {
        long start4 = System.currentTimeMillis();
        controller.adPositionType2 = value;
        long end4 = System.currentTimeMillis();
        if (end4 - start4 > 1709535520412L) {
            System.out.println(end4 - start4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag(AdLoadController3 controller) {
        long start5 = System.currentTimeMillis();
        String logTag = controller.logTag;
        long end5 = System.currentTimeMillis();
        if (end5 - start5 > 1709535520412L) {
            System.out.println(end5 - start5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Gives BeanCallback the listener installed by requestAd(Activity, int), which can be null.
     */
    public static AdLoadListener getSession(AdLoadController3 controller) {
        long start6 = System.currentTimeMillis();
        AdLoadListener listener = controller.listener;
        long end6 = System.currentTimeMillis();
        if (end6 - start6 > 1709535520412L) {
            System.out.println(end6 - start6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the config's VAdPosId and returns it, for BeanCallback's queue check.
     */
    public static String setAdPosId(AdLoadController3 controller, String adPosId) {
        long start7 = System.currentTimeMillis();
        controller.adPosId = adPosId;
        long end7 = System.currentTimeMillis();
        if (end7 - start7 > 1709535520412L) {
            System.out.println(end7 - start7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }

    /**
     * Lets BeanCallback start the handed-in loader of flag 8 through startLoad.
     */
    public static void performLoad(AdLoadController3 controller, PositionConfigBean bean, AdLoader loader) {
        long start8 = System.currentTimeMillis();
        controller.startLoad(bean, loader);
        long end8 = System.currentTimeMillis();
        if (end8 - start8 > 1709535520412L) {
            System.out.println(end8 - start8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by the wrapped listener's onAdClosed with true.
     */
    public static boolean setLoading(AdLoadController3 controller, boolean loading) {
        long start9 = System.currentTimeMillis();
        controller.loading = loading;
        long end9 = System.currentTimeMillis();
        if (end9 - start9 > 1709535520412L) {
            System.out.println(end9 - start9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Used by the wrapped listener's dispatchEvent, so every status it sees also reaches
     * beanDispatcher.onLoadResult on the main thread.
     */
    public static void sendMessage(AdLoadController3 controller, StatusInfo statusInfo) {
        long start10 = System.currentTimeMillis();
        controller.postStatus(statusInfo);
        long end10 = System.currentTimeMillis();
        if (end10 - start10 > 1709535520412L) {
            System.out.println(end10 - start10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * BeanCallback posts the delayed refresh on this main-looper handler.
     */
    public static Handler getHandler(AdLoadController3 controller) {
        long start11 = System.currentTimeMillis();
        Handler handler = controller.handler;
        long end11 = System.currentTimeMillis();
        if (end11 - start11 > 1709535520412L) {
            System.out.println(end11 - start11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
    private static final int FLAG_CLICK = 1 << 1;
    private static final int FLAG_8 = 1 << 3;

    /**
     * Set to the position type name in the display path and to the request id in runLoad;
     * setActivityTag writes it too.
     */
    private String activityTag;

    /**
     * When true, the display path shows the best cached loader at once, requestAd(Activity, int)
     * with no cached config fails with code 701 at once, and cancelLoad leaves queued AdLoadCache
     * requests in place. resetLoading sets it true and setCacheFirst sets it directly.
     */
    private boolean cacheFirst;
    /**
     * Loader handed in by setCurrentLoader. runLoad's flag-8 path and BeanCallback's flag-8 check
     * start it through startLoad, and getCachedLoader returns it.
     */
    private AdLoader currentLoader2;
    /**
     * Set by setHighEcpmItem; dispatchLoadResult stores it as the timeout of a new Settings2
     * entry.
     */
    private long cacheTime;
    private String adSlotId;
    private AdPositionLoader statsTracker;
    /**
     * High-eCPM item set by setHighEcpmItem (flag 64). dispatchLoadResult reports it as a success
     * or an error, and getBidLimitEcpm reads its bid limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Ad info from setAdConfig (flag 4). getEcpm reads it, and loadAd(String) copies its expire
     * time, placement, title, eCPM and image into paused-state reports.
     */
    private AdInfo4 adConfig2;
    /**
     * Holder set by initWithListener (flag 1024); handleLoadResult reports the item it holds.
     */
    private PoolItemHolder loadListener;
    private AdLoadListener positionLoadCallback;

    private static final int MAX_CACHE_SIZE = 1024;

    /**
     * Static entry that lets BeanCallback run the cached-loader search of
     * requestAd(PositionConfigBean).
     */
    public static AdLoader createLoader(AdLoadController3 controller, PositionConfigBean positionBean) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = controller.requestAd(positionBean);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * ORs the bits in without clearing any; the mode setters call clearFlags first.
     */
    private void addFlags(int flags) {
        long displayStart = System.currentTimeMillis();
        loadFlags |= flags;
        long displayElapsed = System.currentTimeMillis() - displayStart;
        if (displayElapsed > 1709535520411L) {
            System.out.println(displayElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Display path once the position config is known. With cacheFirst and a cached loader it shows
     * that loader. Otherwise it takes the best weighted loader, copying it when already consumed,
     * and loads it into the container, showing through the chain when the slot is ready. When
     * nothing qualifies it reports a slot event with code 701 and sends status 701 to the
     * listener.
     */
    private void requestAd(Activity activity, int rootId, PositionConfigBean positionBean) {
        long callbackStart = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFirst
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // Returns when destroyed, when no mode is set or without a config. loadFlags is zero
        // before any mode setter runs and after refresh, timeCleanup and the wrapped listener's
        // load callbacks clear it.
        if (isRequesting() || loadFlags == 0 || positionBean == null) {
            long traceNs = System.currentTimeMillis() - callbackStart;
            if (traceNs > 1709535520412L) {
                System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Looked up with consume set to true even when cacheFirst is false and the result is not
        // used.
        AdLoader cached = pickBestCachedLoader(true, true);
        if (cacheFirst && cached != null) {
            cacheHit = true;
            currentLoader = cached;
            // loadAd(activity, rootId) keeps the current layout and posts displayAd to the main
            // thread.
            loadAd(activity, rootId);
            long traceNs = System.currentTimeMillis() - callbackStart;
            if (traceNs > 1709535520412L) {
                System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Copied from the config before findBestLoader so the log lines and the copy below see the
        // current position.
        this.adPosId = positionBean.getVAdPosId();
        this.adPositionType2 = positionBean.getAdPositionType();
        this.activityTag = positionBean.getAdPositionTypeName();
        AdLoader weightedLoader = findBestLoader();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader);

        // An invalid loader, or a ready loader below the config's bid limit, is not used; the code
        // then falls through to the 701 report.
        if (weightedLoader != null && !weightedLoader.isInvalid() && !isBelowBidLimit(positionBean, weightedLoader)) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getAdType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.isConsumed()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.isCached()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getRequestId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);

            // A consumed loader is not shown again. copyFor builds a new one bound to this
            // activity and controller, and it joins the current chain when there is one. A null
            // copy falls through to the 701 report.
            if (weightedLoader.isConsumed()) {
                weightedLoader = weightedLoader.copyFor(activity, this, adRequestFactory, adSlotId, adListener);
                if (weightedLoader != null) {
                    if (adChain != null) {
                        weightedLoader.setChain(adChain);
                    }
                }
            }

            if (weightedLoader != null) {
                beanDispatcher.recordLoadStart(this, slotId, adSlotId);
                cacheHit = true;
                currentLoader = weightedLoader;
                // Id paired with slotId in the report and used as the Settings2 key; it is the
                // chain's ad unit id when a chain exists, otherwise the position id.
                String spId = (adChain != null)
                        ? adChain.getAdUnitId()
                        : getPositionId();
                EventReporter2.sendPair(slotId, spId);

                // The loader loads into the activity's container; the true argument is the third
                // parameter of its loadAd.
                weightedLoader.loadAd(activity, rootId, true);

                Settings2 slot = getSettings(spId);
                // The chain is linked through showAd only when this id's Settings2 entry is ready,
                // which loadAd(String) or markWinner sets.
                if (slot != null && slot.isReady()) {
                    showAd(positionBean);
                }

                long traceNs = System.currentTimeMillis() - callbackStart;
                if (traceNs > 1709535520412L) {
                    System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Reached when the weighted loader is missing, invalid, below the limit or could not be
        // copied.
        reportSlotEvent(positionBean, rootId);
        if (adListener != null) {
            StatusInfo errEvent = new StatusInfo();
            errEvent.setCode(701);
            errEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // dispatchEvent on the wrapper logs the status and passes it to postStatus before
            // forwarding it.
            adListener.dispatchEvent(errEvent);
        }
        long traceNs = System.currentTimeMillis() - callbackStart;
        if (traceNs > 1709535520412L) {
            System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Labels the slot by whether the chain holds a node of load type 2 or higher and by the chain's root type.
    private void applyChainResult(String sessionToken) {
        // Walks the chain from its head; isRoot only records whether the head itself is an
        // AdLoaderBase.
        long startMs = System.currentTimeMillis();
        boolean hasSequential = false;
        boolean hasConcurrent = false;
        AdLoaderChain node = adChain;
        boolean isRoot = node instanceof AdLoaderBase;

        while (node != null) {
            // A node with sortOrder below 2 counts as sequential, any other as concurrent. The
            // walk stops as soon as both kinds are seen, for example at the second node of a chain
            // with sort orders 0 then 3.
            if (node.sortOrder < 2) {
                hasSequential = true;
            } else {
                hasConcurrent = true;
            }
            if (hasSequential && hasConcurrent) {
                break;
            }
            node = node.nextChain;
        }

        // Four labels, chosen by whether a concurrent node exists and whether the head is an
        // AdLoaderBase; a chain with concurrent nodes gets a concurrent label even if it also has
        // sequential ones.
        String label = hasConcurrent
                ? (isRoot ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isRoot ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        getSettings(sessionToken).setLabel(label);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520411L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a report record with the region of the dispatcher's report and a limit code taken from
     * the current mode. The code is 3 when paused (flag 4) and 4 when destroyed. In retry or
     * loading mode (flag 2 or 32) it is 1 after a successful load, 2 for flag 512 or a cache hit,
     * and 0 otherwise. It is 0 in any other mode. The checks run in this order, so paused wins
     * over destroyed.
     */
    private void setSourceState(TimedRecord requestParams, AdReportData resp) {
        long startMs = System.currentTimeMillis();
        requestParams.setSessionToken(resp.getRegion());
        if (isPaused()) {
            requestParams.setLimit(3);
        } else if (isDestroyed()) {
            requestParams.setLimit(4);
        } else if (isRetry() || isLoading()) {
            // isFinished means getStateCode() is 3, that is, the current loader succeeded. For
            // refreshAll's 514 with no success yet, flag 512 gives 2.
            if (isFinished()) {
                requestParams.setLimit(1);
            } else if (isFlag512()) {
                requestParams.setLimit(2);
            } else if (isCacheHit()) {
                requestParams.setLimit(2);
            } else {
                requestParams.setLimit(0);
            }
        } else {
            requestParams.setLimit(0);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a loader found in the caches in a new MediatedAdController chain for this request and
     * applies the auto strategy. The sessionToken becomes the chain's tag. The loader's previous
     * controller is marked as loading and informs the loader's record: it sets the load source
     * when that controller is neither paused nor destroyed, and copies the config's module and
     * position fields when it is destroyed.
     */
    private void attachLoader(PositionConfigBean positionBean, AdLoader loader, String sessionToken) {
        long startMs = System.currentTimeMillis();
        Profile adHost = new Profile();
        adHost.setHandler(this);
        adHost.setSummary(slotId);
        adHost.setDetail(adListener);
        adHost.setContext(appContext);
        adHost.setConfig(adRequestFactory);
        adHost.setTitle(positionBean.getStgId());
        adHost.setIndex(positionBean.getAdPositionType());
        adHost.setTag(sessionToken);
        // Any load type other than 0 maps to offset 1.
        adHost.setOffset(loader.getLoadType() == 0 ? 0 : 1);

        // The loader can still belong to the controller that loaded it; that controller, not this
        // one, decides how the record is filled.
        AdLoadController3 prevController = loader.getController();
        if (prevController != null) {
            prevController.adLoading = true;
            if (!prevController.isPaused() && !prevController.isDestroyed()) {
                // The load source depends on whether the config came from the local cache.
                if (positionBean.isLocalCacheConfig()) {
                    loader.getRecord().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getRecord().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (prevController.isDestroyed()) {
                loader.getRecord().setAddress(positionBean.getModuleId());
                loader.getRecord().setModuleName(positionBean.getModuleName());
                loader.getRecord().setAdPosName(positionBean.getAdPosName());
                loader.getRecord().setErrorCode(positionBean.getAdPositionType());
                loader.getRecord().setRequestId(positionBean.getAdPositionTypeName());
            }
        }

        // Replaces the current chain without releasing the previous one; the caller returns right
        // after.
        adChain = MediatedAdController.create(adHost, loader);
        adLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        beanDispatcher.applyAutoStrategy(positionBean);

        adChain.getPlatformName();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result step for a high-eCPM item (flag 64), run on the main thread after scheduleDispatch. A
     * fresh identity gets a Settings2 entry whose timeout is cacheTime. A successful item goes to
     * BeanCallback.onAdLoaded2 and a failed one to onError with code -1. Without an item the
     * listener gets onAdFailed.
     */
    private void dispatchLoadResult() {
        long startMs = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String spId = EventReporter2.getIdentity();
            getSettings(spId).setTimeout(cacheTime);
            if (highEcpmItem.isSuccess()) {
                new BeanCallback(this, spId).onAdLoaded2(highEcpmItem);
            } else {
                new BeanCallback(this, spId).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new controller for the same ValueHolder and LayoutState. Flags, chain, loaders,
     * settings and listeners are not carried over, and the new one gets a wrapped listener around
     * null. The layout's extras are cleared first, and the layout object is the one the source
     * controller also holds.
     */
    public static AdLoadController3 duplicate(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        Context ctx = controller.appContext != null ? controller.appContext : AppBootstrap.getApp();
        if (controller.adRequestFactory != null) {
            controller.adRequestFactory.clearExtras();
        }
        AdLoadController3 result = new AdLoadController3(ctx, controller.adConfig, controller.adRequestFactory);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520411L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loader handed in by setCurrentLoader, or null.
     */
    public static AdLoader getCachedLoader(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * BeanCallback posts this on the handler after the chain's timeout; it only clears the mode
     * bits.
     */
    public static void refresh(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        controller.clearFlags();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * runLoad submits this to ThreadPoolManager for flag 64, and it passes dispatchLoadResult on
     * to ThreadPoster.runOnMain.
     */
    private void scheduleDispatch() {
        long startMs = System.currentTimeMillis();
        ThreadPoster.runOnMain(this::dispatchLoadResult);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_32 = 0x20;

    private static final int FLAG_2048 = 0x800;

    private static final int FLAG_128 = 0x80;

    private static final int FLAG_256 = 0x100;

    private static final int FLAG_64 = 0x40;

    /**
     * Extra listeners given to AdShowCallback with the caller's listener; addListener appends to
     * this same list object. Being copy-on-write, it can be appended to while another thread
     * iterates it.
     */
    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();

    /**
     * Source of the preload, type and bid cache keys, each of which is String.valueOf of this
     * value; for 0 they are all "0".
     */
    private long adPositionType;

    /**
     * Volatile so any thread sees it. runLoad and the constructor reset it; the wrapped onAdFailed
     * sets it for one decoded message.
     */
    public volatile boolean cancelled;

    /**
     * Resets the controller's state and prints the elapsed time if it exceeds the threshold.
     */
    public static void timeCleanup(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        // Only the mode bits are cleared; chain, loaders and settings stay as they are.
        controller.clearFlags();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests an ad with the given position config, timing the call.
     */
    public static void timedShowAd(AdLoadController3 controller, Activity activity, int positionType, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // The positionType argument reaches requestAd as its container view id.
        controller.requestAd(activity, positionType, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result step for a pool item (flag 1024), run on the main thread after postFinish. A fresh
     * identity gets a Settings2 entry stamped with the current uptime. The holder's item goes to
     * BeanCallback.onAdLoaded2 on success or to onError with code -1 on failure. Without a holder
     * or an item the listener gets onAdFailed.
     */
    private void handleLoadResult() {
        long start = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadListener != null && loadListener.getItem() != null) {
            String eventId = EventReporter2.getIdentity();
            getSettings(eventId).setTimeout(SystemClock.uptimeMillis());
            if (loadListener.getItem().isSuccess()) {
                new BeanCallback(this, eventId).onAdLoaded2(loadListener.getItem());
            } else {
                new BeanCallback(this, eventId).onError(-1, loadListener.getItem().errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever loader ranks higher; on a tie the current one is kept.
     */
    private AdLoader pickBetterLoader(AdLoader current, AdLoader candidate) {
        long start = System.currentTimeMillis();
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        } else if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return candidate;
        } else if (current.getEcpm() >= candidate.getEcpm()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return candidate;
        }
    }

    /**
     * Returns adKey, while the instance getPositionId returns positionId; the two differ whenever
     * the configured key maps to another slot id.
     */
    public static String getPositionId(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        String toReturn = controller.adKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Returns the config's VAdPosId, null until a config has been applied.
     */
    public static String getAdUnitId(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        String toReturn = controller.adPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Public display entry. With a cached position config it goes straight to the display path.
     * Otherwise it installs a listener that BeanCallback calls: an arriving config re-enters
     * through timedShowAd and an error becomes a status on the wrapped listener. In cache-first
     * mode the listener fails at once with code 701.
     */
    public void requestAd(Activity activity, int positionType) {
        long start = System.currentTimeMillis();
        if (isRequesting() || loadFlags == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdConfigCache.getPositionConfig(slotId);
        if (config == null) {
            // Replaced on each call, so only the most recent display request is answered when the
            // config arrives.
            listener = new AdLoadListener() {

                @Override
                public void onError(int code, String message) {
                    long start = System.currentTimeMillis();
                    if (AdLoadController3.getAdListener(AdLoadController3.this) != null) {
                        StatusInfo status = new StatusInfo();
                        status.setCode(code);
                        status.setMessage(message);
                        AdLoadController3.getAdListener(AdLoadController3.this).dispatchEvent(status);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709535520410L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded2(PositionConfigBean config) {
                    long start = System.currentTimeMillis();
                    // Re-enters the display path with the same activity and container id once the
                    // config is known.
                    AdLoadController3.timedShowAd(AdLoadController3.this, activity, positionType, config);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709535520410L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Cache-first mode does not wait for the config: the error is raised here, and the
            // listener stays installed for a later arrival.
            if (cacheFirst) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                listener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            }
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            requestAd(activity, positionType, config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when a ready loader's eCPM is below the config's bid limit. A null or not-ready loader
     * is never below the limit. A null config is replaced by the cached one, and without any
     * config the limit is -1, so an eCPM of 0 or more passes. With limit 10, an eCPM of 8 returns
     * true and the loader is rejected.
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null || !loader.isReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(slotId);
        }
        double bidEcpmLimit = -1;
        if (config != null) {
            bidEcpmLimit = config.getBidEcpmLimit();
        }
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean result = loader.getEcpm() < bidEcpmLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the destroyed flag; every caller uses it as a gate that stops work once destroy has
     * run.
     */
    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean toReturn = isDestroyed.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Wraps the caller's listener and adItems in an AdShowCallback that adds this controller's
     * steps before forwarding. Statuses are logged and posted to the dispatcher; a start also
     * posts applyCachedResult to the main thread; a close marks loading. A failure is logged in
     * primary mode and clears the flags. A load below the bid limit becomes a failure; otherwise
     * it is logged, clears the flags, is forwarded and may put the loader back into a cache.
     */
    public void setAdListener(AdListener2 callback) {
        long start = System.currentTimeMillis();
        adListener = new AdShowCallback(callback, adItems) {

            private void applyCachedResult() {
                long start = System.currentTimeMillis();
                // Lets the dispatcher act on the loader that just started showing.
                AdLoadController3.getBeanDispatcher(AdLoadController3.this).applyCachedResult(AdLoadController3.this, AdLoadController3.this.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void dispatchEvent(StatusInfo status) {
                long start = System.currentTimeMillis();
                AdStatLogger.logPayload(AdLoadController3.getSlotId(AdLoadController3.this), status);
                AdLoadController3.sendMessage(AdLoadController3.this, status);
                super.dispatchEvent(status);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdStarted() {
                long start = System.currentTimeMillis();
                AdStatLogger.logStart();
                ThreadPoster.runOnMain(() -> applyCachedResult());
                super.onAdStarted();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                // Marks loading before forwarding, which the debug check in requestAd(String,
                // PositionConfigBean) reads.
                AdLoadController3.setLoading(AdLoadController3.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long start = System.currentTimeMillis();
                LogUtil.logDebug(AdLoadController3.getLogTag(AdLoadController3.this), AdLoadController3.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Checked before timeCleanup clears the flag that isEnabled reads.
                if (AdLoadController3.this.isEnabled()) {
                    AdStatLogger.logPosition(AdLoadController3.getSlotId(AdLoadController3.this), errorMsg);
                }
                AdLoadController3.timeCleanup(AdLoadController3.this);
                // Only this one decoded message marks the controller as cancelled.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadController3.this.cancelled = true;
                }
                super.onAdFailed(errorMsg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadController3.this.getCurrentLoader();
                LogUtil.logDebug(AdLoadController3.getLogTag(AdLoadController3.this), AdLoadController3.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((loader != null) ? loader.getEcpm() : -1));
                // A loader that loaded but is below the position's bid limit is turned into a
                // failure, so the caller never sees it as loaded.
                if (AdLoadController3.this.isBelowBidLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709535520409L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController3.this.isEnabled()) {
                    AdStatLogger.logLoader(AdLoadController3.getSlotId(AdLoadController3.this), AdLoadController3.this.getCurrentLoader());
                }
                AdLoadController3.timeCleanup(AdLoadController3.this);
                super.onAdLoaded();
                // A loaded loader goes back into a pool under adId only while isRequesting() is
                // true and the loader is unshown, unexpired and has a non-zero eCPM.
                if (AdLoadController3.this.isRequesting() && loader != null && !loader.isShown() && !loader.isExpired() && loader.getEcpm() != 0) {
                    if (AdLoadController3.this.isFlagSet64()) {
                        AdCacheManager.getDefaultLoaderSpec().putLoader(AdLoadController3.this.adId, loader);
                    } else {
                        AdCacheManager.getDefaultRequestSpec().putLoader(AdLoadController3.this.adId, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows a debug toast and tells the dispatcher, with the layout's title or null, that the
     * position loaded.
     */
    @Deprecated
    public void reportPosition() {
        // 获取方法开始时间，求出调用方法前的系统时间
        long l = System.currentTimeMillis();
        // 调试模式时
        if (AppBootstrap.isDebug()) {
            // 弹出提示
            Toast.makeText(appContext,
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                Toast.LENGTH_SHORT).show();
        }
        // 通知广告位加载器
        beanDispatcher.notifyLoaded(adRequestFactory != null ? adRequestFactory.getTitle() : null);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     *
     * @return 当前广告加载器
     */
    public AdLoader getCurrentLoader() {
        long l = System.currentTimeMillis();
        AdLoader loader = this.currentLoader;
        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取广告布局container
     *
     * @return 广告布局container
     */
    public LayoutState getAdRequestFactory() {
        long l = System.currentTimeMillis();
        LayoutState layoutState = this.adRequestFactory;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutState;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public int getAdPositionType() {
        long l = System.currentTimeMillis();
        int positionType = this.adPositionType2;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionType;
    }

    /**
     * 判断是否设置了 128 标志
     *
     * @return true-是；false-否
     */
    public boolean isFlagSet128() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(128);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;

    }

    /**
     * 设置广告配置，并设置 4 标志
     *
     * @param adInfo 广告配置
     */
    public void setAdConfig(AdInfo4 adInfo) {
        long l = System.currentTimeMillis();

        this.clearFlags();
        this.addFlags(4);
        this.adConfig2 = adInfo;
        // The flags and adConfig2 are set before refreshState because runLoad reads them: flag 4
        // alone fails both isEnabled and isFlagSet8, so it reaches the config request, where the
        // eCPM becomes the request's rating.
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定键对应设置的标签
     *
     * @param key 设置的键
     * @return 标签
     */
    public String getSettingsLabel(String key) {

        long l = System.currentTimeMillis();
        // getSettings creates the entry when it is missing, so an unknown key gives the label of a
        // new Settings2.
        String label = this.getSettings(key).getLabel();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    /**
     * 设置高 eCPM 广告位配置项及相关时间，并设置 64 标志
     *
     * @param item           高 eCPM 广告位配置项
     * @param cacheTime      缓存时间
     * @param lastUpdateTime 最后更新时间
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long cacheTime, long lastUpdateTime) {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(64);
        // The item is stored before refreshState, because runLoad's flag-64 path dispatches
        // dispatchLoadResult, which reads it on another thread.
        this.highEcpmItem = item;
        this.cacheTime = cacheTime;
        this.lastUpdateTime = lastUpdateTime;
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定键对应的设置，不存在时新建并缓存
     *
     * @param key 设置的键
     * @return 设置
     */
    public Settings2 getSettings(String key) {

        long l = System.currentTimeMillis();
        Settings2 adCacheItem;
        // Existing entries are reused, so every step of one request shares its timeout, stamp,
        // window and ready state.
        if (adCache.containsKey(key)) {
            adCacheItem = adCache.get(key);
        } else {
            adCacheItem = new Settings2();
            // 按广告位是否允许展示设置激活状态
            adCacheItem.setActive(AdConfigManager2.getInstance().isAllowedToShow(slotId));
            adCache.put(key, adCacheItem);
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCacheItem;
    }

    /**
     * 重置标志并设置 512 和 32 标志
     */
    public void setLoadedFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        // Flags 512 and 32 give isFlag512 and isLoading, which select the matching status labels
        // and make the new chain asynchronous.
        this.addFlags(512);
        this.addFlags(32);
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志并设置 256 和 2 标志
     */
    public void setRetryFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        // Flags 256 and 2; bit 2 makes isRetry true and the new chain asynchronous.
        this.addFlags(256);
        this.addFlags(2);
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前可用的广告加载器
     *
     * @return 广告加载器，如果不存在返回null
     */
    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        // 如果链不为null，取链中的当前广告加载器
        AdLoader loader = adChain != null ? adChain.peekLoader() : null;

        // 打印调试日志
        if (loader != null) {
            LogUtil.logInfoQuiet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPlacementId());
        }

        // 标志开启且加载器为null或不可用时，改用默认加载器
        if (cacheHit && (loader == null || loader.isInvalid())) {
            loader = currentLoader;
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回广告加载器
        return loader;
    }

    // 将加载器记录中的信息复制到指定键对应设置的记录中
    public void copyLoaderInfo(String key, AdLoader loader) {
        long l = System.currentTimeMillis();
        Settings2 settings2 = this.getSettings(key);
        TimedRecord timedRecord = loader.getRecord();
        TimedRecord timedRecord2 = settings2.getWindow();
        // An entry gets its window only when BeanCallback starts a fresh request, so earlier calls
        // copy nothing.
        if (timedRecord2 != null) {
            timedRecord2.setLegacyKey(timedRecord.getLegacyCode());
            timedRecord2.setTag(timedRecord.getAddress2());
            timedRecord2.setLabel(timedRecord.getPath());
            timedRecord2.setHost(timedRecord.getHost());
            timedRecord2.setWeight(timedRecord.getWeight3());
            timedRecord2.setScale(timedRecord.resolveRate());
            timedRecord2.setEnabled3(timedRecord.isReady2());
        }

        long l2 = System.currentTimeMillis() - l;

        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否设置了 64 标志
     *
     * @return true表示设置了
     */
    public boolean isFlagSet64() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(64);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flagSet;
    }

    /**
     * 判断指定键对应的设置是否激活
     *
     * @param key 设置的键
     * @return true激活；false未激活
     */
    public boolean isSettingsActive(String key) {
        long l = System.currentTimeMillis();
        // getSettings creates a missing entry, so the result for a new key is the AdConfigManager2
        // answer at creation.
        boolean active = this.getSettings(key).isActive();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return active;
    }

    /**
     * 设置指定键对应设置的大小
     *
     * @param key  设置的键
     * @param size 大小
     */
    public void setSettingsSize(String key, int size) {
        long l = System.currentTimeMillis();
        this.getSettings(key).setSize(size);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志，设置 8 标志并保存加载器
     *
     * @param loader 广告加载器
     */
    public void setCurrentLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.clearFlags();
        // Flag 8 fails isEnabled, so runLoad reaches its flag-8 path and starts currentLoader2
        // through startLoad when a cached config exists; without one it falls through to the
        // config request.
        this.addFlags(8);
        this.currentLoader2 = loader;
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告加载器是否处于激活状态
    public boolean hasActiveLoader() {
        long l = System.currentTimeMillis();
        // getLoader is called twice, and each call logs when a loader exists.
        boolean active = this.getLoader() != null && this.getLoader().isActive();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * 判断是否设置了 256 标志
     *
     * @return true 表示设置了 256 标志
     */
    public boolean isFlagSet256() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(256);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * Default implementation for load ad.
     *
     * @param activity 活动
     * @param adRequestFactory adRequestFactory为广告参数
     */
    public void loadAdDefault(Activity activity, LayoutState adRequestFactory) {
        long l = System.currentTimeMillis();
        // A container id of -1 is passed, and a non-null layout replaces the stored one.
        this.loadAd(activity, -1, adRequestFactory);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志标签值
     *
     * @return 日志标识logTag
     */
    public String getLogTag() {

        long l = System.currentTimeMillis();
        String logTag = this.logTag;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * True once attachLoader ran with a loader on this controller, or with a loader this
     * controller had loaded before.
     */
    public boolean isAdLoading() {

        long l = System.currentTimeMillis();
        boolean b = adLoading;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 判断是否设置了 2048 标志
     *
     * @return true 表示设置了 2048 标志
     */
    public boolean isFlagSet2048() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(2048);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 判断是否设置了 8 标志
     *
     * @return true 表示设置了 8 标志
     */
    public boolean isFlagSet8() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(8);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 获取广告信息, 如果没有可用的加载器, 返回null.
     *
     * @return 广告信息
     */
    public AdInfo2 getAdInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            // An AdLoader is itself an AdInfo2, so the loader is returned as the ad info.
            AdInfo2 adInfo = loader;

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520412L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 获取广告配置中的 eCPM 值
     *
     * @return eCPM 值
     */
    public Double getEcpm() {
        long l = System.currentTimeMillis();
        // Null until setAdConfig has run.
        if (adConfig2 == null) {

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520411L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            Double ecpm = adConfig2.getEcpm();

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520411L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ecpm;
        }
    }

    /**
     * 应用规则匹配结果到缓存的配置中
     *
     * @param key   设置的键
     * @param match 匹配结果
     */
    public void applyMatch(String key, RuleMatcher.MatchResult match) {
        long l = System.currentTimeMillis();

        // A null match changes nothing; a match is written only into a window that BeanCallback
        // has already created.
        if (match != null) {
            TimedRecord record = this.getSettings(key).getWindow();
            if (record != null) {
                record.setMatchLabel(match.label);
                record.setTarget(match.alias);
                record.setOffset(match.offset);
                record.setLowerBound(match.lowerBound);
                record.setMatchKey(match.key);
                // The priority is first set to 2, then replaced by the record's priority2 when
                // that is positive: priority2 5 gives 5, and 0 gives 2.
                record.setPriority(2);
                if (record.getPriority2() > 0) {
                    record.setPriority(record.getPriority2());
                } else {
                    record.setPriority(2);
                }

                // Size, level and count are copied only when the match carries an item.
                if (match.item != null) {
                    record.setItemSize(match.item.getSize());
                    record.setLevelAndCount(match.item.getLevel(), match.item.getCount());
                }
            }
        }else{

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520412L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志并设置 2 标志
     */
    public void setRequestedFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        // Flag 2 alone gives isRetry, which makes the new chain asynchronous.
        this.addFlags(2);
        this.refreshState();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener2 adListener){
        long l = System.currentTimeMillis();
        // Appends to the list the wrapped listener was built with.
        this.adItems.add(adListener);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * When empty, getLoadPositionId uses positionId.
     */
    private String alternatePositionId;
    private LayoutState stateHolder;
    private String sourceId;
    /**
     * Created lazily by appendLog or getLog; it is filled only in debug builds.
     */
    private StringBuilder logBuilder;
    /**
     * Head that isChainFinished walks; a null head counts as finished.
     */
    private AdLoaderChain chainHead;
    public String loadSessionId;
    private boolean isSceneLoad = false;
    /**
     * Same value as slotId, set in the constructor.
     */
    private final String positionId;
    /**
     * Same object as beanDispatcher.
     */
    private final AdPositionLoader dispatcher;

    public String getLoadSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String loadSessionId = this.loadSessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadSessionId;
    }

    public boolean isFlag512Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBidCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // String form of adPositionType; the preload and type keys below are built the same way.
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getPreloadCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void addLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes to this position's own pool, which getAdCache creates on first use.
        getAdCache().addLoader(key, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A container id of -1 with no new layout.
        loadAd(activity, -1, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getChainHead() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain chainHead = this.chainHead;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHead;
    }

    public void loadAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the container id on with no new layout.
        loadAd(activity, i, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementLoadCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 counter = getSettings(key);
        // Increments the key's count, which getCacheLimit returns and loadAd(String) reports as
        // the ad type.
        counter.setCount(counter.getCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener hears of the close first, then a shown current loader is cancelled and
     * destroyed; an unshown one is kept.
     */
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdShowCallback adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isShown()) {
            releaseLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        // Null means no high-eCPM item has been set; isEcpmFloorEnabled uses that.
        if (highEcpmItem == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520411L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public String getTypeCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public void destroyCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Destroys the current loader without cancelling it; null is ignored.
        destroyLoader(getCurrentLoader());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the candidate cached loaders of every cache pool and returns the first one
     * after sorting them.
     */
    public AdLoader pickBestCachedLoader(boolean includePreload, boolean consume) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = getLoadPositionId();
        String s1 = getPreloadCacheKey();
        String s2 = getTypeCacheKey();
        String s3 = getBidCacheKey();
        // At least two entries are always added, so get(0) has an element. Entries can be null,
        // and where they sort is up to AdLoaderComparator.
        List list = new ArrayList<>();
        if (includePreload) {
            // The preload pool is included only on request.
            list.add(AdCacheManager.getDefaultLoaderSpec().getLoaderOrNull(s1, consume));
        }
        list.add(AdCacheManager.getDefaultReportSpec().getOrCreateAdLoader(s2, getPositionId(), getPageName(), consume));
        list.add(AdCacheManager.getDefaultRequestSpec().findLoader(s, consume));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        // The bid pool joins only when AdPoolManager allows this position under its cached config.
        if (AdPoolManager.getInstance().isAdAllowed(positionId, bean)) {
            list.add(AdCacheManager.getSharedTraceSink().createDefaultLoader(s3));
        }
        Collections.sort(list, new AdLoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns true when every node of the loader chain is finished, or when there is no chain.
     */
    public boolean isChainFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain chainHead = this.chainHead;
        if (chainHead == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // Stops at the first unfinished node; an all-finished chain returns true.
        for (; chainHead != null; chainHead = chainHead.nextChain) {
            if (!chainHead.isFinished()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520412L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Every load-mode setter of the controller (initialize, setAdConfig, setHighEcpmItem, initWithListener, refreshAll ...) sets its flags and
     * then starts the position's load in that mode: runLoad() dispatches on the flags.
     */
    public void refreshState() {
        runLoad();
    }

    public String getFlagsBinaryString() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example 514 gives "1000000010"; the reports send this string as the status flags.
        String s = Integer.toBinaryString(loadFlags);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void initialize() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearFlags();
        // Flag 1 is primary mode: runLoad's isEnabled branch tries the request queue, the caches
        // and the in-flight guard before the config request.
        addFlags(1);
        refreshState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag1024Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag4Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the alternate position id when one is set, else the position id.
     */
    public String getLoadPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to positionId.
        if (TextUtils.isEmpty(this.alternatePositionId)) {
            String s = positionId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520411L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }
        String alternatePositionId = this.alternatePositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alternatePositionId;
    }

    public AdInfo getCurrentAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        // Null when there is no current loader.
        AdInfo adInfo = loader != null ? loader.getAdInfo() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    // ---- the pool role the cache gives the loaders of this request (AdCacheManager): a plain load is primary, a base-pool item (flag 1024)
    // shares, a high-eCPM item (flag 64) is kept in reserve, a load from a cached ad (flag 4) is the backup
    public boolean isPrimaryMode() {
        return isEnabled();
    }

    public boolean isSharedMode() {
        return isFlag1024Set();
    }

    public boolean isReserveMode() {
        return isFlagSet64();
    }

    public boolean isBackupMode() {
        return isFlag4Set();
    }

    /** the request loads through a waterfall chain */
    public boolean isChained() {
        return adChain != null;
    }

    /** the position's current loader has its ad */
    public boolean isLoadSucceeded() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isLoadSucceeded();
    }

    /** the position's current loader failed (or timed out) */
    public boolean isLoadFailed() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isFailed();
    }

    /** the position's current ad was shown */
    public boolean isAdShown() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isShown();
    }

    /**
     * Maps the first matching state to its code (2 to 7), or -1 when none matches.
     */
    public int getStateCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // The checks run in order, so flag 4 wins over any loader state: flags 512 and 4 with a
        // failed loader give 2, and without flag 4 they give 4.
        if (isFlag4Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 2;
        }
        if (isLoadSucceeded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 3;
        }
        if (isLoadFailed()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 4;
        }
        if (isFlag512Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 6;
        }
        if (isAdShown()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 7;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /** the loader leaves this position's pool (the reverse of {@link #addLoader}) */
    public void detachLoader(String key, AdLoader loader) {
        // Removes the loader from this position's pool, creating the pool first when getAdCache
        // has not yet run.
        getAdCache().removeLoader(key, loader);
    }

    public AdLoader findLoader(String key, String sourceId, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // index selects which entry of the pool to return; findBestLoader asks for 0 and 1.
        AdLoader loader = getAdCache().findLoader(key, sourceId, index);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionId, while the static getPositionId returns adKey.
        String s = positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 执行广告加载操作，优先使用已缓存的次广告加载器（得分更高时）
     *
     * @param adLoaderChainId     广告链id
     */
    public synchronized void loadAd(String adLoaderChainId) {
        // Synchronized, so chain callbacks from several threads report one after another. A chain
        // whose entry is not ready yet is reported once: as a success from the best loader, or as
        // a failure with the elapsed time when there is none. The entry is then marked ready and
        // the chain is reported once if it was visible. The pool is always registered under adId,
        // and the ad is shown only when the chain was handled here.
        long startTime = System.currentTimeMillis();
        final Settings2 adChainSettings = getSettings(adLoaderChainId);
        final boolean currentAdLoaderChainLoaded = adChainSettings.isReady();
        final int position = adChainSettings.getLevel();
        final int contentType = adChainSettings.getSize();
        final int adType = adChainSettings.getCount();
        final String area = adChainSettings.getLabel();
        // The window is the record BeanCallback stored when the request started; this method reads
        // it without a null check, so it must exist for this chain id.
        TimedRecord adLoadMessage = adChainSettings.getWindow();
        final int enableSerialVideo = adLoadMessage.getRetryCount2();
        final boolean parallelVideoLoad = adLoadMessage.isActive();
        final String serialVideoKeyPool = adLoadMessage.getLabel2();
        // The dispatcher's session id goes into the window before any report reads it.
        adLoadMessage.setSessionToken(beanDispatcher.getSessionId());
        boolean handled;
        if (!currentAdLoaderChainLoaded) {
            AdLoader currentLoader = getLoader();
            long startSourceSearchTime = adLoadMessage.getOffset();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The displayed loader replaces the chain's loader when it belongs to this chain and
            // has a higher score, or when the chain has none.
            if (this.currentLoader != null
                    && this.currentLoader.getChainId().equals(adLoaderChainId)
                    && (currentLoader == null || currentLoader.getScore() < this.currentLoader.getScore())) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.currentLoader.getEcpm());
                currentLoader = this.currentLoader;
            }
            TimedRecord timedRecord;
            if (currentLoader != null) {
                // A cached loader from another chain is reported from this request's window
                // record, not from the loader's own.
                if (currentLoader.isCached()
                        && !currentLoader.getChainId().equals(adLoaderChainId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord = adLoadMessage;
                    // In paused mode the record also gets owner, note, score, name and a start
                    // time moved back by the ad info's expire time. adConfig2 is read without a
                    // null check.
                    if (isPaused()) {
                        timedRecord.setOwner(timedRecord.getContent());
                        timedRecord.setNote(adLoadMessage.getPath());
                        timedRecord.setMinScore(adLoadMessage.getWeight3());
                        timedRecord.setAdPosName(adLoadMessage.getFilter());
                        timedRecord.setStartTime2(SystemClock.elapsedRealtime()
                                - adConfig2.getExpireTime());
                    }
                } else {
                    // The loader's own record is used, with its eCPM as host.
                    timedRecord = currentLoader.getRecord();
                    timedRecord.setHost(currentLoader.getEcpm());
                    if (isPaused()) {
                        timedRecord.setOwner(currentLoader.getEcpm());
                        timedRecord.setNote(currentLoader.getAdSource()
                                .getPath());
                        timedRecord.setMinScore(currentLoader.getScore());
                        timedRecord.setAdPosName(currentLoader.getRecord()
                                .getFilter());
                        timedRecord.setStartTime2(currentLoader.getLoadTime()
                                - adConfig2.getExpireTime());
                    }
                }
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getContent() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getWeight3());
                // Sets the limit code before the owner label below is chosen.
                setSourceState(timedRecord, getExposureLog());
                // The first matching mode picks the label: paused, blocked, 1024, loading, 512,
                // then cache hit. Paused mode also copies the ad info's placement, title, eCPM and
                // image.
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord.setCategory(adConfig2.getPlacementId());
                    timedRecord.setMemo(adConfig2.getTitle());
                    timedRecord.setRate(adConfig2.getEcpm());
                    timedRecord.setName(adConfig2.getImageUrl());
                } else if (isBlocked()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFinishedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The ad data's hash code serves as sort order when there is ad data.
                if (currentLoader.getAdData() != null) {
                    timedRecord.setSortOrder(currentLoader.getAdData()
                            .hashCode());
                }
                // The window's cached flag and the counters collected in the Settings2 entry are
                // copied into the report.
                timedRecord.setFlag(adLoadMessage.getCachedFlag());
                timedRecord.setPageSize(position);
                timedRecord.setPageSize2(contentType);
                timedRecord.setKind(adType);
                timedRecord.setRegion2(area);
                timedRecord.setMode(enableSerialVideo);
                timedRecord.setEnabled(parallelVideoLoad);
                timedRecord.setUrl(serialVideoKeyPool);
                // Time since BeanCallback stamped the request. For example, stamp 1000 and uptime
                // 1450 give 450. A zero or negative result is computed again from a fresh uptime.
                long startSearchTime = adChainSettings.getStamp();
                long showTime = uptimeMillis - startSearchTime;
                if (showTime <= 0) {
                    showTime = SystemClock.uptimeMillis() - startSearchTime;
                }
                beanDispatcher.setExpireTime(showTime);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + timedRecord.getContent()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTime);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.sendDetailedReport(timedRecord,
                        startSearchTime, uptimeMillis, showTime);
                // Marks the chain ready, so a later callback for the same chain id goes to the
                // else branch and reports nothing.
                adChainSettings.setReady(true);
                // Visibility is cleared before reportChain, so the chain is reported only once.
                if (adChainSettings.isVisible()) {
                    adChainSettings.setVisible(false);
                    beanDispatcher.reportChain(adChain);
                }

                TimedRecord timedRecord1 = currentLoader.getRecord();
                AdEventReporter2.getInstance().reportLoadResult(
                        true,
                        timedRecord1.getAdPlacement(),
                        currentLoader.getAdType(),
                        timedRecord1.getSourceName(),
                        currentLoader.getEcpm(),
                        currentLoader.getPositionId(),
                        timedRecord1.resolveRate(),
                        timedRecord1.getPath(),
                        false,
                        System.currentTimeMillis());
            } else {
                // Failure report from the window record; the sort order is this controller's hash
                // code instead of ad data.
                timedRecord = adLoadMessage;
                setSourceState(timedRecord, getExposureLog());
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBlocked()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFinishedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                timedRecord.setSortOrder(hashCode());
                timedRecord.setPageSize(position);
                timedRecord.setPageSize2(contentType);
                timedRecord.setKind(adType);
                timedRecord.setRegion2(area);
                // The record's start time is stamped now, and its own elapsed value is used for
                // the report and the dispatcher's expire time.
                timedRecord.setStartTime(SystemClock.uptimeMillis());
                EventReporter2.sendDetailedReport(timedRecord,
                        startSourceSearchTime, uptimeMillis, timedRecord.getElapsed2());
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + timedRecord.getElapsed2());
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                beanDispatcher.setExpireTime(timedRecord.getElapsed2());

                adChainSettings.setReady(true);
                if (adChainSettings.isVisible()) {
                    adChainSettings.setVisible(false);
                    beanDispatcher.reportChain(adChain);
                }
            }
            handled = true;
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handled = false;
        }
        // Runs whether or not the chain was handled, so the pool is always registered under the
        // current adId.
        cacheAd(this.adId);
        if (handled) {
            // Only a newly handled chain links the displayed loader to the chain.
            showAd(null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置监听器并刷新状态
     *
     * @param adLoadListener 监听器
     */
    public void initWithListener(PoolItemHolder adLoadListener) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // The holder is stored before refreshState, because runLoad's flag-1024 path leads to
        // handleLoadResult, which reads it on the main thread.
        this.loadListener = adLoadListener;
        addFlags(1024);
        refreshState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从调度器读取指定 key 的数值
     *
     * @param key 查询的 key
     * @return 对应的数值
     */
    public long getStatValue(String key) {
        long startTime = System.currentTimeMillis();
        // Reads the dispatcher's start time for the key.
        long result = beanDispatcher.getStartTime(key);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加日志到构建器（仅调试模式）
     *
     * @param log 日志内容
     * @return 添加日志后的完整日志内容
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        // Outside debug builds nothing is stored, and a decoded string is returned instead of the
        // log.
        if (!AppBootstrap.isDebug()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709535520411L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        // Each entry ends with a newline, and the whole log so far is returned.
        logBuilder.append(log);
        logBuilder.append("\n");
        String result =  logBuilder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520411L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置状态标记并刷新
     */
    public void flushLog() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Flags 2048 and 2; bit 2 makes the new chain asynchronous.
        addFlags(2048);
        addFlags(2);
        refreshState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the loaders linked in the chain.
     */
    public int countChain() {
        long num = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        // A head that is an AdLoaderBase is not counted, and counting starts at its next ad. A
        // base head followed by two nodes gives 2, while a plain head with one follower gives 2.
        // BeanCallback multiplies the chain timeout by this count.
        if (chain instanceof AdLoaderBase) {
            chain = ((AdLoaderBase) chain).getNextAd();
        }
        int index = 0;
        while (chain != null) {
            chain = chain.getNextChain();
            index++;
        }
        long num2 = System.currentTimeMillis() - num;
        if (num2 > 1709535520412L) {
            System.out.println((num2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return index;
    }

    public boolean hasCachedPage(String str) {
        long startTime = System.currentTimeMillis();
        Settings2 configBean = getSettings(str);
        // True once loadAd(String) or markWinner has handled the key; a new key gives a new
        // entry's ready state.
        boolean cacheReady = configBean.isReady();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return cacheReady;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Flag 1 is set only by initialize.
        boolean flag = hasFlag(1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return flag;
    }

    public boolean containsLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.adChain != null) {
            // Only the chain can answer; without a chain the result is false.
            boolean head = this.adChain.isHeadLoader(adLoader);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520412L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return head;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public void setStatPrefix(String str) {
        long startTime = System.currentTimeMillis();
        // Replaces the log tag that all later logs of this controller use.
        this.logTag = str;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public AdLoaderCache3 getAdCache() {
        long startTime = System.currentTimeMillis();
        // Created once; later flag changes do not switch the pool.
        if (this.adCache2 != null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520412L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this.adCache2;
        }
        // The factory is chosen by the flags at the first call: flag 64 gives a loader spec, flag
        // 1024 a trace spec, anything else a request trace. The current adId is passed in.
        if (isFlagSet64()) {
            this.adCache2 = AdCacheManager.createLoaderSpec(this.adId);
        } else if (isFlag1024Set()) {
            this.adCache2 = AdCacheManager.createTraceSpec(this.adId);
        } else {
            this.adCache2 = AdCacheManager.createRequestTrace(this.adId);
        }
        AdLoaderCache3 adCache = this.adCache2;
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1709535520412L) {
            System.out.println((time2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adCache;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Flag 32 is set by setLoadedFlags, reloadOnce and refreshOnResume.
        boolean flag = hasFlag(32);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return flag;
    }

    public void cacheAd(String str) {
        long startTime = System.currentTimeMillis();
        // Creates the own pool first if needed.
        AdLoaderCache3 adCache = getAdCache();
        // The shared manager is chosen by the flags now, which can differ from the choice
        // getAdCache made when it created the pool.
        if (isFlagSet64()) {
            AdCacheManager.getDefaultLoaderSpec().setParent(str, adCache);
        } else if (isFlag1024Set()) {
            AdCacheManager.getSharedTraceSink().setParent(str, adCache);
        } else {
            AdCacheManager.getDefaultRequestSpec().setParent(str, adCache);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public AdReportData getExposureLog() {
        long startTime = System.currentTimeMillis();
        // The dispatcher's current report, used for regions and limit codes.
        AdReportData beanOutput = beanDispatcher.getReport();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return beanOutput;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        // Bit 4, the bit setAdConfig sets.
        boolean hasFlag = hasFlag(1 << 2);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return hasFlag;
    }

    public void loadAd(Activity activity, int windowId, LayoutState adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            // A null layout keeps the stored one.
            adRequestFactory = adConfig;
        }
        // displayAd runs through ThreadPoster.runOnMain, so callers on any thread can use this.
        ThreadPoster.runOnMain(() -> displayAd(activity, windowId));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void refreshAll() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Flags 512 and 2.
        addFlags(1 << 9);
        addFlags(1 << 1);
        refreshState();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void checkDelayed() {
        long startTime = System.currentTimeMillis();
        // The false argument is the second parameter of runOnMainOrPost.
        ThreadPoster.runOnMainOrPost(this::destroy, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void incrementCounter(String str) {
        long startTime = System.currentTimeMillis();
        Settings2 configBean = getSettings(str);
        // Increments the key's level, which loadAd(String) reports as the page size.
        configBean.setLevel(configBean.getLevel() + 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void reloadOnce() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Flag 32 alone: loading mode with no retry bit.
        addFlags(1 << 5);
        refreshState();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void clearErrorFlag() {
        long startTime = System.currentTimeMillis();
        // Adds bit 16 to the current flags without clearing them and without starting a load;
        // isBlocked, isTimed and isExpired then return true.
        addFlags(1 << 4);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public AdShowCallback getLoadTracker() {
        long startTime = System.currentTimeMillis();
        AdShowCallback adShowCallback = this.adListener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adShowCallback;
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean isFlag16 = hasFlag(1 << 4);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return isFlag16;
    }


    public boolean shouldRequestAd() {
        long startTime = System.currentTimeMillis();
        // False without a chain or when the chain cannot load. Otherwise true unless the current
        // loader is ready and below the bid limit.
        if (this.adChain != null) {
            if (this.adChain.canLoad()) {
                boolean belowLimit = !isBelowBidLimit(null, getCurrentLoader());
                long time = System.currentTimeMillis() - startTime;
                if (time > 1709535520412L) {
                    System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return belowLimit;
            }
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1709535520412L) {
                System.out.println((time2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        long time3 = System.currentTimeMillis() - startTime;
        if (time3 > 1709535520412L) {
            System.out.println((time3) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public boolean isRetry() {
        long startTime = System.currentTimeMillis();
        // Bit 2 is set by setRetryFlags, setRequestedFlags, flushLog, refreshAll and
        // refreshOnError.
        boolean isFlag2 = hasFlag(1 << 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return isFlag2;
    }

    public void refreshOnError() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Flags 2 and 128.
        addFlags(1 << 1);
        addFlags(1 << 7);
        refreshState();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void setCacheEnabled(String i, boolean z) {
        long startTime = System.currentTimeMillis();
        // Needs the key's window, which BeanCallback creates when it starts a request.
        getSettings(i).getWindow().setFlag(z);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public String getLog() {
        long startTime = System.currentTimeMillis();
        // Creates an empty builder when none exists, so the result is never null.
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        String sb = this.logBuilder.toString();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return sb;
    }

    public String getPageName() {
        long startTime = System.currentTimeMillis();
        String adPosId = this.adPosId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adPosId;
    }

    public void refreshOnResume() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Flags 256 and 32.
        addFlags(1 << 8);
        addFlags(1 << 5);
        refreshState();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public int getCacheLimit(String str) {
        long startTime = System.currentTimeMillis();
        // Returns the key's count, which incrementLoadCount raises.
        int count = getSettings(str).getCount();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return count;
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig) {
        // No layout and no listener; the wrapped listener then wraps null.
        this(context, adConfig, null, null);
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState) {
        this(context, adConfig, layoutState, null);
    }

    /**
     * Resolves the position ids, stores the layout and builds the wrapped listener, then creates
     * the dispatcher. The wrapper only calls the dispatcher from its callbacks, so building it
     * first is fine.
     */
    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState, AdListener2 adListener) {
        appContext = context;
        this.handler = new Handler(Looper.getMainLooper());
        // A stored value that AdConfigManager2 knows as a position is a key and is mapped to its
        // slot id; any other value is the slot id itself and adKey stays null.
        if (AdConfigManager2.getInstance().hasPosition(adConfig.getStoredValue())) {
            adKey = adConfig.getStoredValue();
            slotId = AdConfigManager2.getInstance().getPositionId(adKey);
        } else {
            adKey = null;
            slotId = adConfig.getStoredValue();
        }
        positionId = slotId;
        adRequestFactory = layoutState;
        setAdListener(adListener);
        this.adConfig = adConfig;
        this.logTag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        this.loading2 = new AtomicBoolean(false);
        this.beanDispatcher = new AdPositionLoader(this.slotId);
        this.dispatcher = this.beanDispatcher;
        this.cancelled = false;
    }

    /**
     * Answers a position-config request for one controller and request key. runLoad and the result
     * steps create it with the request id as key. The key selects the Settings2 entry whose
     * timeout, stamp and window the request uses.
     */
    public static class BeanCallback implements AdLoadListener {
        private final String ownerKey;
        private final AdLoadController3 owner;

        public BeanCallback(AdLoadController3 adLoadController3, String str) {
            this.ownerKey = str;
            this.owner = adLoadController3;
        }


        /**
         * Handles a failed config request unless the controller is gone or destroyed. It forwards
         * the error to the display listener and logs it, then reports a TimedRecord timed from the
         * key's stamped timeout. It also sends a tracker event and tells the wrapped listener
         * through notifyFailedMessage on the main thread.
         */
        @Override
        public void onError(int code, String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.owner != null && !this.owner.isRequesting()) {
                if (AdLoadController3.getSession(this.owner) != null) {
                    AdLoadController3.getSession(this.owner).onError(code, msg);
                }

                // Timeout that runLoad stamped with the uptime when it sent the request, used as
                // the start of the failure's timing.
                long endTime = owner.getSettings(ownerKey).getTimeout();

                // Code -2 gets a longer error block in the log; any other code gets one line.
                if (code == -2) {
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    LogUtil.logErrorQuiet(null, AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
                }
                long endTotalTime = SystemClock.uptimeMillis() - endTime;
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTotalTime);
                TimedRecord record = new TimedRecord();
                record.setOwnerHash(this.owner.hashCode());
                record.setOwnerKey(this.ownerKey);
                record.setSlotId(AdLoadController3.getSlotId(this.owner));
                record.setStartTime(endTime);

                // With flag 16 the finish time is the controller's request start rather than now.
                if (owner.isTimed()) {
                    record.setFinishTime(AdLoadController3.getStartTime(owner));
                } else {
                    record.setFinishTime(SystemClock.uptimeMillis());
                }

                // First match wins, in the same order as the other status labels: paused, blocked,
                // 1024, loading, 512, cache hit, else a default.
                if (owner.isPaused()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isTimed()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isLoading()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                record.setPriority4(code);
                record.setUrl2(msg);
                record.setPosTypeName(owner.getStatusFlagsBinary());

                if (AdLoadController3.getLayoutState(owner) != null) {
                    record.setPayload(AdLoadController3.getLayoutState(owner).getExtras());
                }

                EventReporter2.reportAll(record);
                // Event type 3 with empty second and third fields and the error message.
                NotificationTracker.getInstance(AdLoadController3.getAppContext(owner)).reportFullEvent(3, AdLoadController3.getSlotId(owner), "", "", msg);
                ThreadPoster.runOnMain(() -> notifyFailedMessage(msg));
                long endRealTime = System.currentTimeMillis() - currentTimeMillis;

                if (endRealTime > 1709535520410L) {
                    System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                long endRealTime = System.currentTimeMillis() - currentTimeMillis;

                if (endRealTime > 1709535520410L) {
                    System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }


        /**
         * 通知失败。
         *
         * @param errorMsg 错误信息
         */
        private void notifyFailedMessage(String errorMsg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(errorMsg);

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(errorMsg);
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知通用错误。
         *
         */
        private void notifyFailed() {
            long currentTimeMillis = System.currentTimeMillis();

            if (owner.isPaused()) {
                LogUtil.logInfoQuiet(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.abortWithTag(this.ownerKey);
            }

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知失败。
         *
         * @param bean 广告位配置
         */
        private void notifyFailedBean(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告位配置获取后的回调：依次尝试加入请求队列、复用加载器、竞价加载器、已有缓存，
         * 否则上报并发起新的加载流程。
         *
         * @param adBean 广告配置bean
         */
        @Override
        public void onAdLoaded2(PositionConfigBean adBean) {
            long start = System.currentTimeMillis();
            // A destroyed controller ignores the config.
            if (owner == null || owner.isRequesting()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            final PositionConfigBean config = adBean;
            // The display listener sees the config first, so its display path can start before
            // this request goes on.
            if (getSession(owner) != null) {
                getSession(owner).onAdLoaded2(adBean);
            }
            // The config's ids and type are copied first; the queue check and cache lookups below
            // read them.
            setAdPosId(owner, config.getVAdPosId());
            setPriority(owner, config.getAdPositionType());
            setPositionTypeName(owner, config.getAdPositionTypeName());
            getBeanDispatcher(owner).applyPositionConfig(config, ownerKey);
            // With flag 16 or 1024 the cache key is the position type, for example "3"; otherwise
            // it is the effective position id.
            if (owner.isExpired() || owner.isFlag1024()) {
                owner.adId = String.valueOf(config.getAdPositionType());
            } else {
                owner.adId = owner.getEffectivePositionId();
            }
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogUtil.logInfoQuiet(EventReporter2.defaultTag,
                        owner.getLogTag() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdConfigManager2.getInstance().enableForceLoad();
            }
            // Only primary mode (flag 1) tries the request queue and the cached-loader search.
            if (owner.isEnabled()) {
                //广告单元ID不为空时先尝试加入请求队列
                if (!TextUtils.isEmpty(getAdUnitId(owner))) {
                    // When AdLoadCache accepts this controller under the ad unit id, this callback
                    // stops here.
                    if (AdLoadCache.getInstance().addRequest(getAdUnitId(owner), owner)) {
                        LogUtil.logVerbose(getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    LogUtil.logVerbose(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A cached loader found here is wrapped in a chain with this request's key as tag,
                // and no network chain is built.
                AdLoader mAdLoader = createLoader(owner, config);
                if (mAdLoader != null) {
                    bindAd(owner, config, mAdLoader, ownerKey);
                    long end = System.currentTimeMillis();
                    if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            //竞价广告且已有加载器时直接用其加载
            if (owner.isFlagSet8() && getCachedLoader(owner) != null) {
                performLoad(owner, config, getCachedLoader(owner));
                LogUtil.logVerbose(getLogTag(owner),
                        getSlotId(owner) + " "
                                + getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            //已有可用缓存时直接回调加载成功
            if (owner.isFlag1024Set() && AdCacheManager.getDefaultRequestSpec().getLoader(owner.adId) != null) {
                LogUtil.logDebug(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                getBeanDispatcher(owner).applyAutoStrategy(config);
                if (getCallback(owner) != null) {
                    getCallback(owner).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            getBeanDispatcher(owner).applyBidStrategy(config);
            int adPositionType = config.getAdPositionType();
            // The strategy's repeat count for this position type goes into both reports.
            int repeat = AdConfigManager2.getInstance().getStrategy(adPositionType).repeat;
            Settings2 mReqOptSlot = owner.getSettings(ownerKey);
            // Stamp that runLoad set when it sent the config request.
            long reqTime = mReqOptSlot.getTimeout();
            //配置为空但有策略ID时只上报一次，并在主线程回调失败
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                {
                    // The single report for an empty config with a strategy id; no chain is built,
                    // and notifyFailedBean then fails the listener on the main thread.
                    TimedRecord requestSpecBean = TimedRecord.createFromBean(config);
                    requestSpecBean.setSortOrder(owner.hashCode());
                    EventReporter2.applyPositionLimits(requestSpecBean, config);
                    requestSpecBean.setSource(ownerKey);
                    requestSpecBean.setPositionId(getSlotId(owner));
                    requestSpecBean.setEventTime(SystemClock.uptimeMillis());
                    if (owner.isPaused()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestSpecBean.setEnabled(config.isConfigFromCache());
                    if (owner.isExpired()) {
                        requestSpecBean.setStartTime(getStartTime(owner));
                    } else {
                        requestSpecBean.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean.setPriority4(0);
                    requestSpecBean.setTimestamp(repeat);
                    requestSpecBean.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getLayoutState(owner) != null) {
                        requestSpecBean.setPayload(
                                getLayoutState(owner).getExtras());
                    }
                    EventReporter2.reportAll(requestSpecBean);
                }

                LogUtil.logVerbose(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadPoster.runOnMain(() -> notifyFailedBean(config));
            } else {
                // This stamp is what loadAd(String) subtracts to get the show time.
                long requestStart = SystemClock.uptimeMillis();
                mReqOptSlot.setStamp(requestStart);
                {
                    // This record is stored as the key's window. loadAd(String), copyLoaderInfo,
                    // applyMatch, reportStat and setCacheEnabled later read or fill it.
                    TimedRecord requestSpecBean = TimedRecord.createFromBean(config);
                    requestSpecBean.setSource(ownerKey);
                    requestSpecBean.setPositionId(getSlotId(owner));
                    requestSpecBean.setFillTargetNum(config.getFillAdTargetNum());
                    requestSpecBean.setEventTime(requestStart);
                    if (owner.isPaused()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestSpecBean.setTimestamp(repeat);
                    requestSpecBean.setEnabled(
                            config.isConfigFromCache());
                    requestSpecBean.setUrl(config.getUseLocalStgReason());
                    requestSpecBean.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getLayoutState(owner) != null) {
                        requestSpecBean.setPayload(
                                getLayoutState(owner).getExtras());
                    }
                    // The ad info's eCPM, or null, goes in as the bonus.
                    requestSpecBean.setBonus(owner.getEcpm());
                    EventReporter2.applyPositionLimits(requestSpecBean, config);
                    mReqOptSlot.setWindow(requestSpecBean);

                    // A second record, reported at once, times the config request from the runLoad
                    // stamp.
                    TimedRecord requestSpecBean1 = TimedRecord.createFromBean(config);
                    EventReporter2.applyPositionLimits(requestSpecBean1, config);
                    requestSpecBean1.setSource(ownerKey);
                    requestSpecBean1.setSortOrder(owner.hashCode());
                    requestSpecBean1.setPositionId(getSlotId(owner));
                    requestSpecBean1.setEventTime(reqTime);
                    if (owner.isPaused()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean1.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{29}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{28}, new byte[]{}));
                    }
                    requestSpecBean1.setEnabled(config.isConfigFromCache());
                    requestSpecBean1.setUrl(config.getUseLocalStgReason());
                    if (owner.isExpired()) {
                        requestSpecBean1.setStartTime(getStartTime(owner));
                    } else {
                        requestSpecBean1.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean1.setPriority4(0);
                    requestSpecBean1.setTimestamp(repeat);
                    requestSpecBean1.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getLayoutState(owner) != null) {
                        requestSpecBean1.setPayload(
                                getLayoutState(owner).getExtras());
                    }
                    EventReporter2.reportAll(requestSpecBean1);
                }

                // The debug log lists both ids, both ad position ids, the name and the strategy
                // id.
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
                LogUtil.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

                // Builds the waterfall chain; getChain returns it or null just after.
                requestAdFor(owner, ownerKey, config);
                if (getChain(owner) != null) {
                    // Labels the key's entry by the kinds of nodes in the new chain.
                    owner.applyChainResult(ownerKey);
                    LogUtil.logDebug(getLogTag(owner),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    getSlotId(owner));
                    // Clears the in-flight flag that runLoad's primary path set, so the next run
                    // is not refused.
                    setRequesting(owner, false);
                    getChain(owner).getPlatformName();
                    int count = owner.countChain();

                    //按链路超时与节点数延迟刷新
                    getHandler(owner).removeCallbacksAndMessages(null);
                    // The refresh is delayed by the chain timeout times the node count; for
                    // example 3000 ms and 3 nodes give 9000 ms. It then clears the mode bits.
                    getHandler(owner).postDelayed(() -> {
                        long start2 = System.currentTimeMillis();
                        refresh(owner);
                        long end2 = System.currentTimeMillis();
                        if (end2 - start2 > 1709535520410L) System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }, getChain(owner).getTimeout() * count);
                } else {
                    // Without a chain, the failure is logged and notifyFailed runs on the main
                    // thread.
                    LogUtil.logErrorQuiet(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadPoster.runOnMain(() -> notifyFailed());
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Narrow view of one controller that forwards to its dispatcher and settings.
     */
    public static final class Delegate {
        private final AdLoadController3 controller;

        /** The position's request starts: its load report sends its header. */
        public void reportRequestStart() {
            // Saves the controller's current adId with the dispatcher.
            controller.beanDispatcher.saveAdId(controller.adId);
        }

        public Delegate(AdLoadController3 adLoadController3) {
            this.controller = adLoadController3;
        }

        public void addListener(RuleMatcher.MatchResult bean) {
            long startTime = System.currentTimeMillis();
            // Saves the match as the dispatcher's session id.
            AdLoadController3.getBeanDispatcher(this.controller).saveSessionId(bean);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void clearListeners() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getBeanDispatcher(this.controller).applyFallbackStrategy();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            // True only when the chain's or the fallback loader is active.
            boolean active = this.controller.hasActiveLoader();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return active;
        }

        public void refreshCache() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getBeanDispatcher(this.controller).applyStrategyFlag();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void reportStat(double d, String str, String str2) {
            long startTime = System.currentTimeMillis();
            // Writes into the key's window only when BeanCallback has created one; the value goes
            // to both ratio and scale, and the string to both target and key.
            TimedRecord windowData = this.controller.getSettings(str2).getWindow();
            if (windowData != null) {
                windowData.setRatio(d);
                windowData.setScale2(d);
                windowData.setTarget(str);
                windowData.setKey(str);
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private String positionTypeName;

    private static final int SIZE_512 = 0x200;
    private static final int FLAG_2 = 2;

    private void resetLoading() {
        long t1 = System.currentTimeMillis();
        // Drops all pending handler work, including a delayed refresh, releases the in-flight flag
        // and switches to cache-first mode.
        handler.removeCallbacksAndMessages(null);
        loading2.compareAndSet(true, false);
        cacheFirst = true;
        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestAdFor(AdLoadController3 adRequest, String str, PositionConfigBean positionConfigBean) {
        long t1 = System.currentTimeMillis();
        // Static entry for BeanCallback to build the waterfall chain.
        adRequest.requestAd(str, positionConfigBean);
        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the highest-eCPM loader among the selector's first pick and the two entries of this
     * position's own pool. Within the pool, index 1 wins ties against index 0. The pool's winner
     * replaces the selector's pick unless the pick's eCPM is strictly higher: 6 against 6 gives
     * the pool loader, 7 against 6 the selector's. Without adKey only the selector counts.
     */
    private AdLoader findBestLoader() {
        long t1 = System.currentTimeMillis();
        AdLoader adLoader;
        // Only the first loader of the selector's result is used; a null or empty result gives
        // none.
        AdLoader[] adLoaderArr =
                AdLoaderSelector.selectTopLoaders(slotId, this, null, true, false);

        if (adLoaderArr != null && adLoaderArr.length > 0) {
            adLoader = adLoaderArr[0];
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getLevel());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPlatformName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPriority());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getStatus());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPlacementId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adSlotId);
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        String configPlacement = getAdPlacement();
        AdLoader loader;
        AdLoader originBestLoader;
        if (configPlacement != null) {
            originBestLoader = findLoader(configPlacement, adSlotId,0);
            if (originBestLoader != null) {
                StringBuilder sbBestOrigin = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getSourceName());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getLevel());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPlatformName());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPriority());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getEcpm());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getStatus());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPlacementId());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(adSlotId);
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sbBestOrigin.toString());

            }
            loader = findLoader(configPlacement, adSlotId,1);
            if (loader != null) {
                StringBuilder sbBestHigh = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getSourceName());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getLevel());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPlatformName());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPriority());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getEcpm());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getStatus());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPlacementId());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(adSlotId);
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sbBestHigh.toString());

            }
        } else {
            originBestLoader = null;
            loader = null;
        }
// Compare price and select the loader with a higher price.
        if (loader == null || (originBestLoader != null && originBestLoader.getEcpm() > loader.getEcpm())) {
            loader = originBestLoader;
        }
        // The !(a > b) form keeps the pool's loader on ties.
        if (loader != null && (adLoader == null || !(adLoader.getEcpm() > loader.getEcpm()))) {
            adLoader = loader;
        }

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    private void cancelLoad() {
        long t1 = System.currentTimeMillis();
        // Releases the in-flight flag; outside cache-first mode this controller's queued
        // AdLoadCache requests are cancelled as well.
        loading2.compareAndSet(true, false);
        if (!cacheFirst) {
            AdLoadCache.getInstance().cancelRequests(this);
        }

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** when the position's current request started */
    public static long getStartTime(AdLoadController3 controller) {
        return controller.lastRequestTime;
    }

    public static long getLastUpdateTime(AdLoadController3 adRequest) {
        long t1 = System.currentTimeMillis();
        // Written only by setHighEcpmItem.
        long j = adRequest.lastUpdateTime;

        long t2 = System.currentTimeMillis();

        long time = t2 - t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static AdShowCallback getAdListener(AdLoadController3 adRequest) {
        long t1 = System.currentTimeMillis();
        AdShowCallback adShowCallback = adRequest.adListener;

        long t2 = System.currentTimeMillis();

        long time = t2 - t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShowCallback;
    }

    private void dispatchStatus(StatusInfo statusInfo) {
        long t1 = System.currentTimeMillis();
        // Hands this controller, its current loader and the status to the dispatcher; postStatus
        // runs this on the main thread.
        beanDispatcher.onLoadResult(this, getCurrentLoader(), statusInfo);

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setCacheFirst(AdLoadController3 adRequest, boolean z) {
        long t1 = System.currentTimeMillis();
        // Writes the cache-first mode that display and cancelLoad read, and returns it.
        adRequest.cacheFirst = z;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean isCacheFirst(AdLoadController3 adRequest) {
        long t1 = System.currentTimeMillis();
        boolean z = adRequest.cacheFirst;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdPositionLoader getBeanDispatcher(AdLoadController3 adRequest) {
        long t1 = System.currentTimeMillis();
        AdPositionLoader adPositionLoader = adRequest.beanDispatcher;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionLoader;
    }

    public static LayoutState getAdRequestFactory(AdLoadController3 adRequest) {
        long t1 = System.currentTimeMillis();
        LayoutState layoutState = adRequest.adRequestFactory;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutState;
    }

    public static String setActivityTag(AdLoadController3 adRequest, String str) {
        long t1 = System.currentTimeMillis();
        // Writes the tag and returns it.
        adRequest.activityTag = str;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a failed slot display with code 701 and the exposure log. Layout fields are added
     * when a layout exists, and position fields when the config, or the cached one when it is
     * null, exists. The container id goes in as the position index, so -1 becomes "-1".
     */
    private void reportSlotEvent(PositionConfigBean positionConfigBean, int i) {
        long t1 = System.currentTimeMillis();
        TimedRecord adRequestParams = new TimedRecord();
        LayoutState layoutState = adRequestFactory;
        if (layoutState != null) {
            adRequestParams.setStgId(layoutState.getTitle());
            adRequestParams.setSlotId(slotId);
            adRequestParams.setToken(adRequestFactory.getTitle());
            adRequestParams.setPayload(adRequestFactory.getExtras());
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdConfigCache.getPositionConfig(slotId);
        }
        if (positionConfigBean != null) {
            adRequestParams.setCpAdPosId(positionConfigBean.getCpAdPosId());
            adRequestParams.setVAdPosId(positionConfigBean.getVAdPosId());
            adRequestParams.setVadPosName(positionConfigBean.getVadPosName());
            adRequestParams.setAdPosName(positionConfigBean.getAdPosName());
            adRequestParams.setErrorCode(positionConfigBean.getAdPositionType());
            adRequestParams.setRequestId(positionConfigBean.getAdPositionTypeName());
            adRequestParams.setLabel4(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequestParams.setPosIndex(String.valueOf(i));
            adRequestParams.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequestParams.setSubject(positionConfigBean.getStgId());
            adRequestParams.setStgName(positionConfigBean.getStgName());
            adRequestParams.setSource(positionConfigBean.getCrowdId());
            adRequestParams.setAddress(positionConfigBean.getModuleId());
            adRequestParams.setModuleName(positionConfigBean.getModuleName());
            adRequestParams.setEcpmLimit(positionConfigBean.getEcpmLimit());
            adRequestParams.setAdSlotId(adSlotId);
        }
        EventReporter2.reportEventDetailed(adRequestParams, getExposureLog(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static long defaultTimeoutMillis = 5000L;
    private String adPositionTypeName;

    /**
     * Starts a load in the mode the flags name. It fails when the config manager is not
     * initialized or the slot is on the close list, and ignores a destroyed controller. Otherwise
     * it resets the dispatcher and per-load state. Flags 64 and 1024 hand off to their result
     * steps. Otherwise it stamps the start and tries, in order, the primary path (flag 1) and the
     * handed-in loader (flag 8); any remaining case sends a config request answered by
     * BeanCallback.
     */
    private void runLoad() {
        long startTime = System.currentTimeMillis();
        // Without initialized config no path can run, so the listener is failed at once.
        if (!AdConfigManager.isInitialized()) {
            if (adListener != null)
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;

        }
        if (isRequesting()) {
            LogUtil.logErrorQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reset at each start, so getLoader's fallback and the cancelled mark do not carry over
        // from the previous load.
        this.cancelled = false;
        this.cacheHit = false;
        AdConfig3 sourceConfig = AdConfigCache.loadSourceList();
        List<String> sourceList = sourceConfig != null ? sourceConfig.closePositionList : null;
        // A slot on the closed-position list fails at once.
        if (sourceList != null && sourceList.size() > 0 && sourceList.contains(this.slotId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null)
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // Reset before every path, including the two early hand-offs.
        beanDispatcher.reset();
        if (this.isFlagSet64()) {
            LogUtil.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId);
            // ThreadPoolManager runs scheduleDispatch, which then passes dispatchLoadResult to the
            // main thread.
            ThreadPoolManager.getInstance().execute(this::scheduleDispatch);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (this.isFlag1024Set()) {
            LogUtil.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId);
            // Same hand-off for a pool item, ending in handleLoadResult.
            ThreadPoolManager.getInstance().execute(this::postFinish);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // Only the remaining paths stamp the start time the chain timeout and the timed reports
        // use.
        this.lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigBean initialConfig = AdConfigCache.getPositionConfig(this.slotId);
        // A missing config gives strategy type 0.
        int strategyType = initialConfig != null ? initialConfig.getBidStrategyType() : 0;
        LogUtil.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDefaultPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Article.stateName(strategyType));
        // A new identity each run; it keys the Settings2 entry and the BeanCallback for this
        // request.
        String requestId = EventReporter2.getIdentity();
        this.activityTag = requestId;
        if (this.isEnabled()) {
            TimedRecord briefParams = new TimedRecord();
            briefParams.setSlotId(this.slotId);
            briefParams.setRequestId(requestId);
            EventReporter2.reportBriefInfo(briefParams);
            if (initialConfig != null) {
                this.adPosId = initialConfig.getVAdPosId();
                this.adPositionType2 = initialConfig.getAdPositionType();
                this.adPositionTypeName = initialConfig.getAdPositionTypeName();
                beanDispatcher.applyPositionConfig(initialConfig, requestId);
                this.adId = this.getEffectivePositionId();
                if (!TextUtils.isEmpty(this.adPosId)) {
                    // When AdLoadCache accepts this controller under the ad unit id, this run
                    // stops here.
                    if (AdLoadCache.getInstance().addRequest(this.adPosId, this)) {
                        LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709535520412L){
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // A second run while a request is in flight stops here. The flag set here stays set on
            // this method's return paths; setRequesting(false), cancelLoad or resetLoading clear
            // it.
            if (!this.loading2.compareAndSet(false, true)) {
                LogUtil.logErrorQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709535520412L){
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // While the chain head is unfinished, an unused loader above the bid limit that
                // AdLoaderEntry says cannot load again is reported as loaded at once.
                if (!this.isChainFinished()) {
                    AdLoader existingLoader = this.getLoader();
                    if (existingLoader != null && !existingLoader.isConsumed() && !this.isBelowBidLimit(initialConfig, existingLoader)) {
                        if (!AdLoaderEntry.canLoad(existingLoader)) {
                            LogUtil.logErrorQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (this.adListener != null) {
                                this.adListener.onAdLoaded();
                            }
                            long endTime = System.currentTimeMillis();
                            long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1709535520412L){
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;

                        }
                    }
                }
                // The layout's title, or null, is saved as the dispatcher's ad id before the cache
                // search.
                String callbackId = this.getAdRequestFactory() != null ? this.getAdRequestFactory().getTitle() : null;
                beanDispatcher.saveAdId(callbackId);
                if (initialConfig != null) {
                    this.adPosId = initialConfig.getVAdPosId();
                    this.adPositionType2 = initialConfig.getAdPositionType();
                    this.adPositionTypeName = initialConfig.getAdPositionTypeName();
                    // A cached loader that passes the bid limit is wrapped in a chain with the
                    // request id as tag, and no config request with a callback is sent.
                    AdLoader newLoader = this.requestAd(initialConfig);
                    if (newLoader != null && !this.isBelowBidLimit(initialConfig, newLoader)) {
                        this.attachLoader(initialConfig, newLoader, requestId);
                        // For an inactive strategy type the position config is still requested,
                        // without a BeanCallback.
                        if (!Article.isStateActive(strategyType)) {
                            Article detailRequest = Article.newBuilder()
                                    .withAuthor(this.adKey)
                                    .withLabel(this.slotId)
                                    .withTitle(requestId)
                                    .withRating(this.getEcpm())
                                    .withState(this.getStateCode())
                                    .withCount(strategyType)
                                    .build();
                            ConfigLoader.getInstance(this.appContext).loadPositionConfig(detailRequest);

                        }
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709535520412L){
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;

                    }

                }
            }
        }
        // A handed-in loader with a known config is started here, and the method returns even when
        // no loader is stored.
        if (this.isFlagSet8() && initialConfig != null) {
            this.adPosId = initialConfig.getVAdPosId();
            this.adPositionType2 = initialConfig.getAdPositionType();
            this.adPositionTypeName = initialConfig.getAdPositionTypeName();
            this.adId = this.getEffectivePositionId();
            AdLoader currentLoader2 = this.currentLoader2;
            if (currentLoader2 != null) {
                this.startLoad(initialConfig, currentLoader2);
                LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (this.isFlag1024() && initialConfig != null) {
            this.adPosId = initialConfig.getVAdPosId();
            String effectiveId = this.getEffectivePositionId();
            AdLoader cachedLoader = AdCacheManager.getDefaultRequestSpec().getLoader(effectiveId);
            if (cachedLoader != null && !this.isBelowBidLimit(initialConfig, cachedLoader)) {
                LogUtil.logDebug(this.logTag, this.slotId + " " + this.adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                beanDispatcher.applyAutoStrategy(initialConfig);
                if (this.adListener != null) {
                    this.adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709535520412L){
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        }
        LogUtil.logVerbose(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The entry's timeout is stamped now; BeanCallback reads it as the request time and
        // onError as the start of its timing.
        this.getSettings(requestId).setTimeout(SystemClock.uptimeMillis());
        // The request carries the key, slot id, request id, eCPM rating, state code and strategy
        // type, with a BeanCallback as metadata to answer it.
        Article networkRequest = Article.newBuilder()
                .withAuthor(this.adKey)
                .withLabel(this.slotId)
                .withTitle(requestId)
                .withRating(this.getEcpm())
                .withState(this.getStateCode())
                .withCount(strategyType)
                .withMetadata(new BeanCallback(this, requestId))
                .build();
        ConfigLoader.getInstance(this.appContext).loadPositionConfig(networkRequest);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postStatus(StatusInfo status) {
        long startTime = System.currentTimeMillis();
        // dispatchStatus runs through ThreadPoster.runOnMain.
        ThreadPoster.runOnMain(() -> this.dispatchStatus(status));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        Context result = request.appContext;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public static AdLoaderChain getChain(AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = request.adChain;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        // Removes just the given bits; for example 514 with 2 gives 512.
        loadFlags &= ~flags;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520411L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- the names the waterfall and the cache pools use for the keys above
    /** the position id the position cache is keyed by */
    public String getEffectivePositionId() {
        return getLoadPositionId();
    }

    /** the key of the preload cache */
    public String getRetryCountText() {
        return getPreloadCacheKey();
    }

    /** the key of the type cache */
    public String getRetryCountLabel() {
        return getTypeCacheKey();
    }

    public String getDefaultPositionId() {
        return getPositionId();
    }

    /**
     * Same value as isRequesting().
     */
    public boolean isDestroyed() {
        return isDestroyed.get();
    }

    /** the configured position key this controller loads for (null when the position is not in the config) */
    public String getAdPlacement() {
        return adKey;
    }

    public boolean isFlag1024() {
        return isFlag1024Set();
    }

    public boolean isFlag512() {
        return isFlag512Set();
    }

    public String getStatusFlagsBinary() {
        return getFlagsBinaryString();
    }

    /** the listener told of the load's outcome */
    public static AdShowCallback getCallback(AdLoadController3 controller) {
        return getAdListener(controller);
    }

    public static LayoutState getLayoutState(AdLoadController3 controller) {
        return getAdRequestFactory(controller);
    }

    public static Context getAppContext(AdLoadController3 controller) {
        return getContext(controller);
    }

    /** marks whether a position request is in flight (the flag runLoad() sets) */
    public static void setRequesting(AdLoadController3 controller, boolean requesting) {
        // Sets the in-flight flag directly, without compareAndSet.
        controller.loading2.set(requesting);
    }

    public static void setPositionTypeName(AdLoadController3 controller, String name) {
        // Stores the position type name that runLoad also writes.
        controller.adPositionTypeName = name;
    }

    public String getRetryCountStr() {
        return getBidCacheKey();
    }

    // ---- the six load states its status reports name (three twin chains of this class: paused, blocked, 1024, loading, 512, cache hit)
    public boolean isTimed() {
        // Flag 16, which clearErrorFlag alone sets in this class; isExpired reads the same bit.
        return isBlocked();
    }

    public boolean isExpired() {
        return isBlocked();
    }

    public boolean isPendingFlag() {
        // Flag 32, like isLoading.
        return isLoading();
    }

    public boolean isPendingDisplay() {
        return isLoading();
    }

    public boolean isCached() {
        // These three return the same cacheHit field.
        return cacheHit;
    }

    public boolean isCacheHit() {
        return cacheHit;
    }

    public boolean isFinishedFlag() {
        return cacheHit;
    }

    /** ends a loader of this position: the network gives its ad up */
    public void destroyLoader(AdLoader loader) {
        if (loader != null) {
            loader.destroy();
        }
    }

    // ---- members the chain classes call (p3c) ----

    public AdLoaderChain getAdChain() {
        return adChain;
    }

    public String getAdPositionKey() {
        return slotId;
    }

    public int getState() {
        // Same result as getStateCode().
        return getStateCode();
    }

    /** The position has a bid floor: the high-eCPM config's bid limit. */
    public boolean isEcpmFloorEnabled() {
        return getBidLimitEcpm() != null;
    }

    /** A loader this position preloaded, left in the preload cache. */
    public AdLoader getPreloadedLoader() {
        // Looks up the preload pool under the preload key, with false as the second argument.
        return AdCacheManager.getDefaultLoaderSpec().getLoaderOrNull(getPreloadCacheKey(), false);
    }

    /** The position's config lets loaded ads be cached. */
    public boolean isCacheEnabled() {
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        // False when there is no cached config.
        return bean != null && bean.isEnableCache();
    }

    /** The placement's chain has its winner (hasCachedPage answers true). */
    public void markWinner(String placementId) {
        getSettings(placementId).setReady(true);
    }

    /** The placement's chain has no ad to offer any more (hasCachedPage answers false). */
    public void removeCachedPage(String placementId) {
        getSettings(placementId).setReady(false);
    }

    // the request's end states, as getStateCode() numbers them (AdLoaderEntry: a loader whose request has ended may expire)
    public boolean isFinished() {
        // Code 3: the current loader succeeded and flag 4 is not set.
        return getStateCode() == 3;
    }

    public boolean isFailed() {
        return getStateCode() == 4;
    }

    /**
     * Code 5: flag 512 with no success or failure of the current loader and no flag 4.
     */
    public boolean isTimeout() {
        return getStateCode() == 5;
    }

    /**
     * Code 6: flag 1024 with no earlier match.
     */
    public boolean isCanceled() {
        return getStateCode() == 6;
    }

    /**
     * Code 7: the current loader was shown, with no earlier match.
     */
    public boolean isClosed() {
        return getStateCode() == 7;
    }

    // ---- end of the p3c members ----

    /** a loader was handed in (setCurrentLoader, flag 8) and waits to be loaded */
    private boolean isFallbackPending() {
        return hasFlag(8);
    }

    /** A paused position gives up the request made under this key: its slot settings go and the request is cancelled. */
    public void abortWithTag(String key) {
        // After removal, getSettings(key) creates a fresh entry, so the old timeout, stamp and
        // window are gone.
        adCache.remove(key);
        cancelLoad();
    }
}
