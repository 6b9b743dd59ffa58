package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ad load controller for a single ad position.
 */
public class AdLoadController3 {

    private static final int FLAG_32 = 0x20;

    private static final int MAX_CACHE_SIZE = 1024;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 0x01;

    private static final int FLAG_CLICK = 0x02;

    private static final int FLAG_2048 = 0x800;

    private static final int FLAG_128 = 0x80;

    private static final int FLAG_8 = 0x08;

    private static final int FLAG_256 = 0x100;

    private static final int FLAG_4 = 0x04;

    private static final int FLAG_64 = 0x40;

    private final String slotId;

    private final AtomicBoolean isDestroyed = new AtomicBoolean();

    private final String adKey;

    private final AtomicBoolean loading2;

    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();

    private String adSlotId;

    private String activityTag;

    public String adId;

    private int loadFlags = 0;

    private PoolItemHolder loadListener;

    private LayoutState adRequestFactory;

    private AdLoadListener listener;

    private long adPositionType;

    private AdInfo4 adConfig2;

    private int adPositionType2;

    private Context appContext;

    private String logTag;

    private AdShowCallback adListener;

    public volatile boolean cancelled;

    private String adPosId;

    private boolean cacheFirst;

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
}
