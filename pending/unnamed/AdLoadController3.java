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

    private final String adKey;

    private final String slotId;

    private final AdPositionLoader beanDispatcher;

    private boolean loading;

    private int loadFlags = 0;

    private static final int FLAG_1 = 1 << 0;

    /**
     * 上次整体的请求时间
     */
    private long lastRequestTime;

    private final Map<String, Settings2> adCache = new ConcurrentHashMap<>();

    private AdLoaderCache3 adCache2;

    private static final int FLAG_4 = 1 << 2;

    private LayoutState adRequestFactory;

    private long lastUpdateTime;

    private AdShowCallback adListener;

    private Context appContext;

    private ValueHolder adConfig;

    private AdLoaderChain adChain;

    private String logTag;

    private void startLoad(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        AdLoaderHost params = new AdLoaderHost();
        params.setHandler(this);
        params.setSummary(slotId);
        params.setDetail(adListener);
        params.setContext(appContext);
        params.setConfig(adRequestFactory);
        params.setTitle(positionConfigBean.getStgId());
        params.setIndex(positionConfigBean.getAdPositionType());
        params.setOffset(adLoader.getLoadType() == 0 ? 0 : 1);
        params.setTag(adLoader.getLoaderTag());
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

        beanDispatcher.applyBidStrategy(positionConfigBean);

        adChain.getPlatformName();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotId(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        String slotId = controller.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static void bindAd(AdLoadController3 controller, PositionConfigBean positionConfigBean, AdLoader adLoader, String log) {
        long startTime = System.currentTimeMillis();
        
        controller.attachLoader(positionConfigBean, adLoader, log);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearFlags() {
        long startTime = System.currentTimeMillis();
        
        loadFlags = 0;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520411L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String id, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        
        if (configBean.getAdConfig() == null && !configBean.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520412L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (adChain != null) {// 释放旧的加载链
            if (BootHolder.isDebug()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isShown() && !loading) {
                    LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            loading = false;
            adChain.release();
        }

        long elapsedMs = SystemClock.uptimeMillis() - lastRequestTime;

        boolean async = isRetry() || isPaused() || isLoading() || isFallbackPending() || isFlag1024();

        AdChainBuilder.ChainParams chainParams = new AdChainBuilder.ChainParams();
        chainParams.requestId = id;
        chainParams.sceneId = adKey;
        chainParams.isAsync = async;
        chainParams.context = appContext;
        chainParams.adContext = this;
        chainParams.positionConfig = configBean;
        chainParams.callback = adConfig;
        chainParams.timeoutMs = elapsedMs;

        adChain = AdChainBuilder.createLoaderChain(chainParams);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroy() {
        long startTime = System.currentTimeMillis();
        
        LogUtil.logDebug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isDestroyed.set(true);

        if (adListener != null) {
            adListener.setPrimaryListener(null);// 断开引用
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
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
        appContext = null;
        adRequestFactory = null;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        
        boolean result = (loadFlags & flag) == flag;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520411L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    private void postFinish() {
        long startTime = System.currentTimeMillis();
        
        ThreadPoster.runOnMain(this::handleLoadResult);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyRecordCounter(AdLoadController3 controller, String counter) {
        long startTime = System.currentTimeMillis();

        controller.recordCounter(counter);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- members from AdLoadController3.2.java ----
    private static final int FLAG_16 = 16;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final AtomicBoolean loading2;
    private final AdPositionLoader beanDispatcher;
    private LayoutState adRequestFactory;
    private String adPosId;
    private int adPositionType2;
    private AdLoaderChain adChain;
    private AdLoader currentLoader = null;
    private AdLoadListener listener;
    private AdShowCallback adListener;
    private final Handler handler;
    private boolean adLoading;
    private boolean cacheHit = false;
    public String adId;
    private long loadStartTime;
    private AdLoadContext loadContext;

    private void showAd(PositionConfigBean bean) {
        long start22 = System.currentTimeMillis();
        if (currentLoader != null && adChain != null) {
            currentLoader.attachChain(adChain);
            if (currentLoader.getNode() != null) {
                currentLoader.attachTo(currentLoader.getNode().getLoader());
            } else {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long end22 = System.currentTimeMillis();
        if (end22 - start22 > 1709535520412L) {
            System.out.println(end22 - start22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader requestAd(PositionConfigBean bean) {
        long start11 = System.currentTimeMillis();
        AdLoader cache4Now = null;
        String positionKey = getEffectivePositionId();
        String cachePositionKey = getRetryCountText();
        String strategyKey = getRetryCountLabel();
        boolean usedState = getAdRequestFactory() == null ? false : getAdRequestFactory().isDirty();
        if (usedState || !AdPreloadManager3.getInstance().checkPositionRule(slotId, bean)) {
            if (usedState)  LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            else LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache4Now = AdCacheManager.getDefaultLoaderSpec().takeLoader(cachePositionKey, false);
            if (cache4Now != null) {
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache4Now.getLoaderName());
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache4Now.getEcpm());
            } else {
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager3.getInstance().loadPosition(cachePositionKey);
            }
        }

        // 2. 非缓存位置预加载广告
        AdLoader cache1 = AdCacheManager.getDefaultReportSpec().findLoader(strategyKey, getDefaultPositionId(), getPageName(), false);
        boolean flag2 = AdCacheManager.getDefaultReportSpec().hasEntry(positionKey, strategyKey);

        if (cache1 != null) {
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache1.getLoaderName());
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache1.getEcpm());
        } else {
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cache2 = null;
        if (bean.isEnableCache()) {
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache2 = AdCacheManager.getDefaultRequestSpec().findCachedLoader(positionKey);
            if (cache2 != null) {
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache2.getLoaderName());
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache2.getEcpm());
            } else {
                LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 选择最优广告进行加载
        AdLoader finalLoader = pickBetterLoader(cache2, pickBetterLoader(cache4Now, cache1));
        if (cache4Now == null && cache2 == null && !flag2) {
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finalLoader = null;
        }

        if (finalLoader != null) {
            if (cache4Now != null && finalLoader != cache4Now) {
                cache4Now.getBidInfo().setLossPrice(cache4Now.getEcpm());
                cache4Now.getBidInfo().setWinPrice(finalLoader.getEcpm());
            }
            LogUtil.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getLoaderName());
            finalLoader.markUsed();
            if (finalLoader.isFromCache()) {
                adId = cachePositionKey;
            }
            if (finalLoader.isFromFallback()) {
                adId = strategyKey;
            }
            adId = positionKey;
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
        sendStatus(statusInfo);
        long end2 = System.currentTimeMillis();
        if (end2 - start2 > 1709535520412L) {
            System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static AdLoadListener getSession(AdLoadController3 controller) {
        long start6 = System.currentTimeMillis();
        AdLoadListener listener = controller.listener;
        long end6 = System.currentTimeMillis();
        if (end6 - start6 > 1709535520412L) {
            System.out.println(end6 - start6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String setAdPosId(AdLoadController3 controller, String adPosId) {
        long start7 = System.currentTimeMillis();
        controller.adPosId = adPosId;
        long end7 = System.currentTimeMillis();
        if (end7 - start7 > 1709535520412L) {
            System.out.println(end7 - start7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }

    public static void performLoad(AdLoadController3 controller, PositionConfigBean bean, AdLoader loader) {
        long start8 = System.currentTimeMillis();
        controller.startLoad(bean, loader);
        long end8 = System.currentTimeMillis();
        if (end8 - start8 > 1709535520412L) {
            System.out.println(end8 - start8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setLoading(AdLoadController3 controller, boolean loading) {
        long start9 = System.currentTimeMillis();
        controller.loading = loading;
        long end9 = System.currentTimeMillis();
        if (end9 - start9 > 1709535520412L) {
            System.out.println(end9 - start9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public static void sendMessage(AdLoadController3 controller, StatusInfo statusInfo) {
        long start10 = System.currentTimeMillis();
        controller.sendStatus(statusInfo);
        long end10 = System.currentTimeMillis();
        if (end10 - start10 > 1709535520412L) {
            System.out.println(end10 - start10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getHandler(AdLoadController3 controller) {
        long start11 = System.currentTimeMillis();
        Handler handler = controller.handler;
        long end11 = System.currentTimeMillis();
        if (end11 - start11 > 1709535520412L) {
            System.out.println(end11 - start11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }


    // ---- members from AdLoadController3.3.java ----
    private static final int FLAG_CLICK = 1 << 1;
    private static final int FLAG_8 = 1 << 3;
    @Deprecated

    private final AdPositionLoader beanDispatcher;
    private EventHandler adConfig;

    private AdCallback adRequestFactory;


    private String activityTag;



    private boolean cacheFirst;
    private AdLoader currentLoader2;

    private AdLoader currentLoader = null;

    private long cacheTime;
    private String adSlotId;
    private AdListener2 adListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private PriceProvider adConfig2;
    private PoolItemHolder loadListener;
    private PositionLoadCallback positionLoadCallback;
    private AdConfig2 adChain;



    private static final int MAX_CACHE_SIZE = 1024;

    public static AdLoader createLoader(AdLoadController3 controller, PositionConfigBean positionBean) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = controller.buildLoader(positionBean);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void addFlags(int flags) {
        long displayStart = System.currentTimeMillis();
        loadFlags |= flags;
        long displayElapsed = System.currentTimeMillis() - displayStart;
        if (displayElapsed > 1709535520411L) {
            System.out.println(displayElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(Activity activity, int rootId, PositionConfigBean positionBean) {
        long callbackStart = System.currentTimeMillis();
        Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFirst
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isRequesting() || loadFlags == 0 || positionBean == null) {
            long traceNs = System.currentTimeMillis() - callbackStart;
            if (traceNs > 1709535520412L) {
                System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader cached = takeFilledLoader();
        if (cacheFirst && cached != null) {
            cacheHit = true;
            currentLoader = cached;
            loadAdAt(activity, rootId);
            long traceNs = System.currentTimeMillis() - callbackStart;
            if (traceNs > 1709535520412L) {
                System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.adPosId = positionBean.getVAdPosId();
        this.adPositionType2 = positionBean.getAdPositionType();
        this.activityTag = positionBean.getAdPositionTypeName();
        AdLoader weightedLoader = pickLoader();
        Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader);

        if (weightedLoader != null && !weightedLoader.isInvalid() && !isBelowBidLimit(positionBean, weightedLoader)) {
            Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getAdType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.needsNewInstance()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getCacheState()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightedLoader.getRequestId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);

            if (weightedLoader.needsNewInstance()) {
                weightedLoader = weightedLoader.copyFor(activity, this, adRequestFactory, adSlotId, adListener);
                if (weightedLoader != null) {
                    if (adChain != null) {
                        weightedLoader.setAdChain(adChain);
                    }
                }
            }

            if (weightedLoader != null) {
                beanDispatcher.recordLoadStart(this, slotId, adSlotId);
                cacheHit = true;
                currentLoader = weightedLoader;
                String spId = (adChain != null)
                        ? adChain.getPositionId()
                        : getPositionId();
                AdStatsReporter.sendPair(slotId, spId);

                weightedLoader.loadAd(activity, rootId, true);

                AdSlot2 slot = getAdSlot(spId);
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

        notifyNoAd(positionBean, rootId);
        if (adListener != null) {
            StatusInfo errEvent = new StatusInfo();
            errEvent.setCode(701);
            errEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener.dispatchEvent(errEvent);
        }
        long traceNs = System.currentTimeMillis() - callbackStart;
        if (traceNs > 1709535520412L) {
            System.out.println(traceNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Labels the slot by whether the chain holds a node of load type 2 or higher and by the chain's root type.
    private void applyChainResult(String sessionToken) {
        long startMs = System.currentTimeMillis();
        boolean hasSequential = false;
        boolean hasConcurrent = false;
        AdConfig2 node = adChain;
        boolean isRoot = node instanceof AdLoaderBase;

        while (node != null) {
            if (node.getLoadType() < 2) {
                hasSequential = true;
            } else {
                hasConcurrent = true;
            }
            if (hasSequential && hasConcurrent) {
                break;
            }
            node = node.getNext();
        }

        String label = hasConcurrent
                ? (isRoot ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isRoot ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        getAdSlot(sessionToken).setLabel(label);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520411L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setSourceState(AdRequestParams requestParams, ResponseState resp) {
        long startMs = System.currentTimeMillis();
        requestParams.setSessionToken(resp.getRegion());
        if (isPaused()) {
            requestParams.setLimit(3);
        } else if (isDestroyed()) {
            requestParams.setLimit(4);
        } else if (isRetry() || isLoading()) {
            if (isFinished()) {
                requestParams.setLimit(1);
            } else if (isFlag512()) {
                requestParams.setLimit(2);
            } else if (hasCachedAd()) {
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

    private void attachLoader(PositionConfigBean positionBean, AdLoader loader, String sessionToken) {
        long startMs = System.currentTimeMillis();
        AdLoaderHost adHost = new AdLoaderHost();
        adHost.setHandler(this);
        adHost.setSummary(slotId);
        adHost.setDetail(adListener);
        adHost.setContext(appContext);
        adHost.setConfig(adRequestFactory);
        adHost.setTitle(positionBean.getStgId());
        adHost.setIndex(positionBean.getAdPositionType());
        adHost.setTag(sessionToken);
        adHost.setOffset(loader.getMediationType() == 0 ? 0 : 1);

        AdLoadController3 prevController = loader.getController();
        if (prevController != null) {
            prevController.adLoading = true;
            if (!prevController.isPaused() && !prevController.isDestroyed()) {
                if (positionBean.isLocalCacheConfig()) {
                    loader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (prevController.isDestroyed()) {
                loader.getStatBean().setModuleId(positionBean.getModuleId());
                loader.getStatBean().setModuleName(positionBean.getModuleName());
                loader.getStatBean().setAdPosName(positionBean.getAdPosName());
                loader.getStatBean().setAdPositionType(positionBean.getAdPositionType());
                loader.getStatBean().setAdPositionTypeName(positionBean.getAdPositionTypeName());
            }
        }

        adChain = MediatedAdController.create(adHost, loader);
        adLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMediationType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        beanDispatcher.applyAutoStrategy(positionBean);

        adChain.getPlatformName();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoadResult() {
        long startMs = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String spId = AdStatsReporter.getIdentity();
            getAdSlot(spId).setTimeout(cacheTime);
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

    public static AdLoadController3 duplicate(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        Context ctx = controller.appContext != null ? controller.appContext : AppConfig.getApp();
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

    public static AdLoader getCachedLoader(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void refresh(AdLoadController3 controller) {
        long startMs = System.currentTimeMillis();
        controller.resetState();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleDispatch() {
        long startMs = System.currentTimeMillis();
        AdTaskExecutor.runOnMain(this::dispatchLoadResult);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1709535520412L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- members from AdLoadController3.4.java ----

    private static final int FLAG_32 = 0x20;


    @Deprecated



    private static final int FLAG_2048 = 0x800;

    private static final int FLAG_128 = 0x80;


    private static final int FLAG_256 = 0x100;


    private static final int FLAG_64 = 0x40;





    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();





    private PoolItemHolder loadListener;

    private LayoutState adRequestFactory;

    private AdLoadListener listener;

    private long adPositionType;

    private AdInfo4 adInfoConfig;




    private AdShowCallback adListener;

    public volatile boolean cancelled;



    /**
     * Resets the controller's state and prints the elapsed time if it exceeds the threshold.
     */
    public static void timeCleanup(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        controller.resetState();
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
        controller.requestWithBean(activity, positionType, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        } else if (current.lIiI11() >= candidate.lIiI11()) {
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

    public static String getPositionId(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        String toReturn = controller.adKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public static String getAdUnitId(AdLoadController3 controller) {
        long start = System.currentTimeMillis();
        String toReturn = controller.adPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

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
                    AdLoadController3.timedShowAd(AdLoadController3.this, activity, positionType, config);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709535520410L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (cacheFirst) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                listener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            }
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            requestWithBean(activity, positionType, config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null || !loader.IIl11li()) {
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
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lIiI11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean result = loader.lIiI11() < bidEcpmLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean toReturn = isDestroyed.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public void setAdListener(AdListener2 callback) {
        long start = System.currentTimeMillis();
        adListener = new AdShowCallback(callback, adItems) {

            private void applyCachedResult() {
                long start = System.currentTimeMillis();
                AdLoadController3.getPositionLoader(AdLoadController3.this).applyCachedResult(AdLoadController3.this, AdLoadController3.this.getCurrentLoader());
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
            public void onResume() {
                long start = System.currentTimeMillis();
                AdStatLogger.logStart(AdLoadController3.getSlotId(AdLoadController3.this));
                ThreadPoster.runOnMain(() -> applyCachedResult());
                super.onResume();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520409L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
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
                if (AdLoadController3.this.isEnabled()) {
                    AdStatLogger.logPosition(AdLoadController3.getSlotId(AdLoadController3.this), errorMsg);
                }
                AdLoadController3.timeCleanup(AdLoadController3.this);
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
                LogUtil.logDebug(AdLoadController3.getLogTag(AdLoadController3.this), AdLoadController3.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((loader != null) ? loader.IiIlIllil1() : -1));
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
                if (AdLoadController3.this.isRequesting() && loader != null && !loader.liiIilI1lI() && !loader.llIl() && loader.IlI1IiiI() != 0) {
                    if (AdLoadController3.this.shouldCache()) {
                        AdLoaderPool.getDefaultLoaderSpec().cacheLoader(AdLoadController3.this.adId, loader);
                    } else {
                        AdLoaderPool.getDefaultRequestSpec().saveLoader(AdLoadController3.this.adId, loader);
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

    // ---- members from AdLoadController3.5.java ----

    private final AdPositionLoader beanDispatcher;

    private AdLoaderChain adChain;

    private AdLoadListener listener;
    private AdLoader currentLoader2;

    private LayoutState adRequestFactory;

    private ValueHolder adConfig;

    private final Map<String, Settings2> adCache = new ConcurrentHashMap<>();
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader currentLoader = null;

    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();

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
        this.notifyChanged();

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
        this.highEcpmItem = item;
        this.cacheTime = cacheTime;
        this.lastUpdateTime = lastUpdateTime;
        this.notifyChanged();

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
        this.addFlags(512);
        this.addFlags(32);
        this.notifyChanged();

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
        this.addFlags(256);
        this.addFlags(2);
        this.notifyChanged();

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
            loader = createDefaultLoader();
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
        TimedRecord timedRecord = loader.getTimedRecord();
        TimedRecord timedRecord2 = settings2.getWindow();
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
        this.addFlags(8);
        this.currentLoader2 = loader;
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告加载器是否处于激活状态
    public boolean hasActiveLoader() {
        long l = System.currentTimeMillis();
        boolean active = this.getLoader() != null && this.getLoader().isAdActive();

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
            AdInfo2 adInfo = loader.getAdInfo();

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

        if (match != null) {
            TimedRecord record = this.getSettings(key).getWindow();
            if (record != null) {
                record.setMatchLabel(match.label);
                record.setTarget2(match.alias);
                record.setOffset(match.offset);
                record.setLowerBound(match.lowerBound);
                record.setMatchKey(match.key);
                record.setPriority(2);
                if (record.getPriority2() > 0) {
                    record.setPriority(record.getPriority2());
                } else {
                    record.setPriority(2);
                }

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
        this.addFlags(2);
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener2 adListener){
        long l = System.currentTimeMillis();
        this.adItems.add(adListener);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ---- members from AdLoadController3.6.java ----
    private String alternatePositionId;
    private AdStateHolder stateHolder;
    private String sourceId;
    private AdLoadListener loadListener;
    private StringBuilder logBuilder;
    private AdLoaderPool loaderPool;
    private AdShowCallback adListener;
    private AdChainNode chainHead;
    public String loadSessionId;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean isSceneLoad = false;
    private final String positionId;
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
        getLoaderPool().addLoader(key, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, -1, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getChainHead() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode chainHead = this.chainHead;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHead;
    }

    public void loadAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, i, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementLoadCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadCounter counter = getLoadCounter(key);
        counter.setCount(counter.getCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdShowCallback adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isRecyclable()) {
            recycleLoader(loader);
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
        List list = new ArrayList<>();
        if (includePreload) {
            list.add(AdCacheManager.preloadCache().takePreloadLoader(s1, consume));
        }
        list.add(AdCacheManager.typeCache().takeTypeLoader(s2, getPositionId(), getAdType(), consume));
        list.add(AdCacheManager.positionCache().takePositionLoader(s, consume));
        PositionConfigBean bean = PositionConfigCache.getPositionConfig(positionId);
        if (BidCacheSwitch.getInstance().isEnabled(positionId, bean)) {
            list.add(AdCacheManager.bidCache().takeBidLoader(s3));
        }
        Collections.sort(list, new LoaderEcpmComparator());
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
        AdChainNode chainHead = this.chainHead;
        if (chainHead == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; chainHead != null; chainHead = chainHead.getNext()) {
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

    public String getFlagsBinaryString() {
        long currentTimeMillis = System.currentTimeMillis();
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
        AdLog.debug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearFlags();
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
        AdInfo adInfo = loader != null ? loader.getAdInfo() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Maps the first matching state to its code (2 to 7), or -1 when none matches.
     */
    public int getStateCode() {
        long currentTimeMillis = System.currentTimeMillis();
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

    public AdLoader findLoader(String key, String sourceId, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaderPool().findLoader(key, sourceId, index);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // ---- members from AdLoadController3.7.java ----
    private final AdPositionLoader beanDispatcher;

    private AdLoaderChain adChain;
    private AdLoader currentLoader2;
    private AdLoader currentLoader = null;
    private PoolItemHolder loadListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 执行广告加载操作，优先使用已缓存的次广告加载器（得分更高时）
     *
     * @param adLoaderChainId     广告链id
     */
    public synchronized void loadAd(String adLoaderChainId) {
        long startTime = System.currentTimeMillis();
        final Settings2 adChainSettings = getSettings(adLoaderChainId);
        final boolean currentAdLoaderChainLoaded = adChainSettings.isReady();
        final int position = adChainSettings.getLevel();
        final int contentType = adChainSettings.getSize();
        final int adType = adChainSettings.getCount();
        final String area = adChainSettings.getLabel();
        TimedRecord adLoadMessage = adChainSettings.getWindow();
        final int enableSerialVideo = adLoadMessage.getRetryCount2();
        final boolean parallelVideoLoad = adLoadMessage.isActive();
        final String serialVideoKeyPool = adLoadMessage.getLabel2();
        adLoadMessage.setSessionToken(beanDispatcher.getSessionId());
        boolean handled;
        if (!currentAdLoaderChainLoaded) {
            AdLoader currentLoader = getLoader();
            long startSourceSearchTime = adLoadMessage.getOffset();
            long uptimeMillis = SystemClock.uptimeMillis();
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
                if (currentLoader.isCacheLoader()
                        && !currentLoader.getChainId().equals(adLoaderChainId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord = adLoadMessage;
                    if (isPaused()) {
                        timedRecord.setOwner(timedRecord.getContent());
                        timedRecord.setNote(adLoadMessage.getPath());
                        timedRecord.setMinScore(adLoadMessage.getWeight3());
                        timedRecord.setAdPosName(adLoadMessage.getFilter());
                        timedRecord.setStartTime2(SystemClock.elapsedRealtime()
                                - adConfig2.getExpireTime());
                    }
                } else {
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
                setSourceState(timedRecord, getExposureLog());
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord.setCategory(adConfig2.getPlacementId());
                    timedRecord.setMemo(adConfig2.getTitle());
                    timedRecord.setRate(adConfig2.getEcpm());
                    timedRecord.setName(adConfig2.getImageUrl());
                } else if (isBlockedFlag()) {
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
                if (currentLoader.getAdData() != null) {
                    timedRecord.setSortOrder(currentLoader.getAdData()
                            .hashCode());
                }
                timedRecord.setFlag(adLoadMessage.getCachedFlag());
                timedRecord.setPageSize(position);
                timedRecord.setPageSize2(contentType);
                timedRecord.setKind(adType);
                timedRecord.setRegion2(area);
                timedRecord.setMode(enableSerialVideo);
                timedRecord.setEnabled(parallelVideoLoad);
                timedRecord.setUrl(serialVideoKeyPool);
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
                adChainSettings.setReady(true);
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
                timedRecord = adLoadMessage;
                setSourceState(timedRecord, getExposureLog());
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBlockedFlag()) {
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
        cacheAd(this.adId);
        if (handled) {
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
        addFlags(2048);
        addFlags(2);
        refreshState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- members from AdLoadController3.8.java ----
    @Deprecated
    private final AdPositionLoader beanDispatcher;
    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();
    private AdLoaderCache3 adCache2;
    private LayoutState adRequestFactory;
    private ValueHolder adConfig;
    private AdLoaderChain adChain;
    private AdShowCallback adListener;
    private AdLoader currentLoader2;
    private AdLoader currentLoader = null;

    /**
     * Counts the loaders linked in the chain.
     */
    public int countChain() {
        long num = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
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
        Settings2 configBean = getSettingsFor(str);
        boolean cacheReady = configBean.isReady();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return cacheReady;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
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
        this.logTag = str;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public AdLoaderCache3 getAdCache() {
        long startTime = System.currentTimeMillis();
        if (this.adCache2 != null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520412L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this.adCache2;
        }
        if (isLoaderMode()) {
            this.adCache2 = AdCacheManager.createLoaderSpec(this.adId);
        } else if (isFlag1024()) {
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
        boolean flag = hasFlag(32);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return flag;
    }

    public void cacheAd(String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 adCache = getAdCache();
        if (isLoaderMode()) {
            AdCacheManager.getDefaultLoaderSpec().setParent(str, adCache);
        } else if (isFlag1024()) {
            AdCacheManager.getSharedTraceSink().setParent(str, adCache);
        } else {
            AdCacheManager.getDefaultRequestSpec().setParent(str, adCache);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public ResponseState getExposureLog() {
        long startTime = System.currentTimeMillis();
        ResponseState beanOutput = beanDispatcher.getReport();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return beanOutput;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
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
            adRequestFactory = adConfig;
        }
        ThreadPoster.runOnMain(() -> displayAd(activity, windowId));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void refreshAll() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 9);
        addFlags(1 << 1);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void checkDelayed() {
        long startTime = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(this::destroy, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void incrementCounter(String str) {
        long startTime = System.currentTimeMillis();
        Settings2 configBean = getSettingsFor(str);
        configBean.setLevel(configBean.getLevel() + 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void reloadOnce() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 5);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void clearErrorFlag() {
        long startTime = System.currentTimeMillis();
        addFlags(1 << 4);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public Payload getLoadTracker() {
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
        addFlags(1 << 1);
        addFlags(1 << 7);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void setCacheEnabled(String i, boolean z) {
        long startTime = System.currentTimeMillis();
        getSettingsFor(i).getWindow().setFlag(z);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public String getLog() {
        long startTime = System.currentTimeMillis();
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
        addFlags(1 << 8);
        addFlags(1 << 5);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public int getCacheLimit(String str) {
        long startTime = System.currentTimeMillis();
        int count = getSettingsFor(str).getCount();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return count;
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState) {
        this(context, adConfig, layoutState, null);
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState, AdListener2 adListener) {
        appContext = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().hasPosition(adConfig.getStoredValue())) {
            adKey = adConfig.getStoredValue();
            slotId = AdConfigManager2.getInstance().getPositionId(adKey);
        } else {
            adKey = null;
            slotId = adConfig.getStoredValue();
        }
        adRequestFactory = layoutState;
        setAdListener(adListener);
        this.adConfig = adConfig;
        this.logTag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        this.loading2 = new AtomicBoolean(false);
        this.beanDispatcher = new AdPositionLoader(this.slotId);
        this.cancelled = false;
    }

    public static class BeanCallback implements AdLoadListener {
        private final String ownerKey;
        private final AdLoadController3 owner;

        public BeanCallback(AdLoadController3 adLoadController3, String str) {
            this.ownerKey = str;
            this.owner = adLoadController3;
        }
    }

    public static final class Delegate {
        private final AdLoadController3 controller;

        public Delegate(AdLoadController3 adLoadController3) {
            this.controller = adLoadController3;
        }

        public void addListener(RuleMatcher.MatchResult bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).saveSessionId(bean);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void clearListeners() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).applyFallbackStrategy();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            boolean active = AdLoadController3.isActive(this.controller);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return active;
        }

        public void refreshCache() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).applyStrategyFlag();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void reportStat(double d, String str, String str2) {
            long startTime = System.currentTimeMillis();
            TimedRecord windowData = this.controller.getSettingsFor(str2).getWindow();
            if (windowData != null) {
                windowData.setRatio(d);
                windowData.setScale2(d);
                windowData.setTarget2(str);
                windowData.setKey(str);
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    // ---- members from AdLoadController3.9.java ----


    @Deprecated
    private AdLoaderChain adChain;

    /**
     * 对于广告加载回调的简单封装。
     */
    public static class BeanCallback implements AdLoadListener {
        private final String ownerKey;
        private final AdLoadController3 owner;

        BeanCallback(AdLoadController3 owner, String ownerKey) {
            this.owner = owner;
            this.ownerKey = ownerKey;
        }

        @Override
        public void onError(int code, String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.owner != null && !this.owner.isRequesting()) {
                if (AdLoadController3.getSession(this.owner) != null) {
                    AdLoadController3.getSession(this.owner).onError(code, msg);
                }

                long endTime = owner.getSettings(ownerKey).getTimeout();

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

                if (owner.isTimed()) {
                    record.setFinishTime(AdLoadController3.getStartTime(owner));
                } else {
                    record.setFinishTime(SystemClock.uptimeMillis());
                }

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
                EventReporter3.getInstance(AdLoadController3.getAppContext(owner)).reportFullEvent(3, AdLoadController3.getSlotId(owner), "", "", msg);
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
    }



    // ---- members from AdLoadController3.10.java ----

    @Deprecated
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private String positionTypeName;
    private AdLoaderCache3 adCache2;
    private AdLoaderChain adChain;
    private AdLoader currentLoader2;
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();

    public static class BeanCallback implements AdCallbackInterface {
        private final String ownerKey;
        private final AdLoadController3 owner;

        public BeanCallback(AdLoadController3 outer, String adKey) {
            this.owner = outer;
            this.ownerKey = adKey;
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
            if (owner == null || owner.isRequesting()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            final PositionConfigBean config = adBean;
            if (getSession(owner) != null) {
                getSession(owner).onBeanLoaded(adBean);
            }
            setAdPosId(owner, config.getVAdPosId());
            setPriority(owner, config.getAdPositionType());
            setPositionTypeName(owner, config.getAdPositionTypeName());
            getAdItems(owner).recordBean(config, ownerKey);
            if (owner.isExpired() || owner.isFlag1024()) {
                owner.adId = String.valueOf(config.getAdPositionType());
            } else {
                owner.adId = owner.getEffectivePositionId();
            }
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger.logInfoQuiet(AdStatsReporter.ownerKey,
                        owner.getSlotTag() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ConfigStore.getInstance().enableForceLoad();
            }
            if (owner.isEnabled()) {
                //广告单元ID不为空时先尝试加入请求队列
                if (!TextUtils.isEmpty(getAdUnitId(owner))) {
                    if (AdLoadManager.getInstance().addRequest(getAdUnitId(owner), owner)) {
                        Logger.logVerbose(getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger.logVerbose(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader mAdLoader = createLoader(owner, config);
                if (mAdLoader != null) {
                    bindAd(owner, config, mAdLoader, ownerKey);
                    long end = System.currentTimeMillis();
                    if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            //竞价广告且已有加载器时直接用其加载
            if (owner.isAdBidding() && getCachedLoader(owner) != null) {
                performLoad(owner, config, getCachedLoader(owner));
                Logger.logVerbose(getLogTag(owner),
                        getSlotId(owner) + " "
                                + getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            //已有可用缓存时直接回调加载成功
            if (owner.isReadyForCache() && AdCacheManager.getDefaultRequestSpec().lookupSpec(owner.adId) != null) {
                Logger.logDebug(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                getAdItems(owner).markBean(config);
                if (getCallback(owner) != null) {
                    getCallback(owner).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            getAdItems(owner).logBean(config);
            int adPositionType = config.getAdPositionType();
            int repeat = ConfigStore.getInstance().getStrategy(adPositionType).repeat;
            AdSlot2 mReqOptSlot = owner.getSlot(ownerKey);
            long reqTime = mReqOptSlot.getTimeout();
            //配置为空但有策略ID时只上报一次，并在主线程回调失败
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                {
                    AdRequestParams requestSpecBean = AdRequestParams.createFromBean(config);
                    requestSpecBean.setSortOrder(owner.hashCode());
                    AdStatsReporter.applyPositionLimits(requestSpecBean, config);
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
                        requestSpecBean.setStartTime(getLoadStart(owner));
                    } else {
                        requestSpecBean.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean.setPriority4(0);
                    requestSpecBean.setTimestamp(repeat);
                    requestSpecBean.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    AdStatsReporter.reportAll(requestSpecBean);
                }

                Logger.logVerbose(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTaskExecutor.runOnMain(() -> owner.notifyFailedBean(config));
            } else {
                long requestStart = SystemClock.uptimeMillis();
                mReqOptSlot.setStamp(requestStart);
                {
                    AdRequestParams requestSpecBean = AdRequestParams.createFromBean(config);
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
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    requestSpecBean.setBonus(owner.getBonus());
                    AdStatsReporter.applyPositionLimits(requestSpecBean, config);
                    mReqOptSlot.addRequestParams(requestSpecBean);

                    AdRequestParams requestSpecBean1 = AdRequestParams.createFromBean(config);
                    AdStatsReporter.applyPositionLimits(requestSpecBean1, config);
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
                        requestSpecBean1.setStartTime(getLoadStart(owner));
                    } else {
                        requestSpecBean1.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean1.setPriority4(0);
                    requestSpecBean1.setTimestamp(repeat);
                    requestSpecBean1.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean1.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    AdStatsReporter.reportAll(requestSpecBean1);
                }

                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
                Logger.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

                reportBeanFlow(owner, ownerKey, config);
                if (getCurrentChain(owner) != null) {
                    setLabel(owner, ownerKey);
                    Logger.logDebug(getLogTag(owner),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    getSlotId(owner));
                    setRequesting(owner, false);
                    getCurrentChain(owner).getPlatformName();
                    int count = owner.countChain();

                    //按链路超时与节点数延迟刷新
                    getHandler(owner).removeCallbacksAndMessages(null);
                    getHandler(owner).postDelayed(() -> {
                        long start2 = System.currentTimeMillis();
                        refresh(owner);
                        long end2 = System.currentTimeMillis();
                        if (end2 - start2 > 1709535520410L) System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }, getCurrentChain(owner).getTimeout() * count);
                } else {
                    Logger.logErrorQuiet(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdTaskExecutor.runOnMain(() -> owner.notifyFailed());
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
