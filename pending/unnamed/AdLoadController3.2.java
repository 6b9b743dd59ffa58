package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private static final int FLAG_16 = 16;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String slotId;
    private final AtomicBoolean loading2;
    private final AdPositionLoader beanDispatcher;
    private LayoutState adRequestFactory;
    private String adPosId;
    private int adPositionType2;
    private boolean loading;
    private AdLoaderChain adChain;
    private AdLoader currentLoader = null;
    private AdLoadListener listener;
    private AdShowCallback adListener;
    private final Handler handler;
    private String logTag;
    private boolean adLoading;
    private boolean cacheHit = false;
    public String adId;
    private long lastRequestTime;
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

}
