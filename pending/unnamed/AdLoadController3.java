package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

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
}
