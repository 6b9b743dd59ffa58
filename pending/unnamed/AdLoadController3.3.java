package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 {
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_CLICK = 1 << 1;
    private static final int FLAG_8 = 1 << 3;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMs = 5000L;
    private final String adKey;

    private final AdPositionLoader beanDispatcher;
    private EventHandler adConfig;

    private AdCallback adRequestFactory;
    private String adPosId;

    private int adPositionType2;

    private String activityTag;


    private int loadFlags = 0;

    private boolean cacheFirst;
    private boolean cacheHit = false;
    private AdLoader currentLoader2;

    private AdLoader currentLoader = null;

    private boolean adLoading;
    private final String slotId;
    private long cacheTime;
    private String adSlotId;
    private AdListener2 adListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private PriceProvider adConfig2;
    private PoolItemHolder loadListener;
    private PositionLoadCallback positionLoadCallback;
    private AdConfig2 adChain;
    private Context appContext;

    private String logTag;

    private long lastUpdateTime;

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
}
