/*
 * Wraps one Baidu splash ad slot in the shared loader contract of BaseAdLoader. loadAd builds a
 * request sized to the screen, creates the SplashAd with an anonymous SplashInteractionListener
 * and starts loading. SDK callbacks then drive everything else: cache success reports a price and
 * tells the listener the ad is loaded, failure hands off to the next loader, presentation confirms
 * the bid, and click and dismiss are forwarded. The outer caller later calls show or onBidLost,
 * and finally destroy. The callbacks reach loader state only through the static accessors at the
 * end of the class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loads and shows splash ads through the Baidu SDK.
 */
public class BaiduSplashAdLoader extends BaseAdLoader {

    /**
     * Set only in loadAd, so show and createTarget need loadAd to have run first; onBidLost,
     * destroy and the presentation callback check it for null instead.
     */
    private SplashAd splashAd;

    /**
     * Passes everything to BaseAdLoader unchanged; codeId, tag and listener used below are
     * inherited from it.
     */
    public BaiduSplashAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionList, AdListener2 listener2, LayoutState layoutState, String appId) {
        super(context, task, positionList, listener2, layoutState, appId);
    }

    @Override
    public void loadAd() {
        long ts = System.currentTimeMillis();

        // Starts from the base class's request builder, so settings shared by all loaders come
        // before the splash-specific ones added here.
        RequestParameters.Builder requestBuilder = buildRequestParameters();
        // Height and width are the current configuration's screen size in dp, not pixels, read at
        // load time; a later rotation does not resize the request.
        requestBuilder.setHeight(context.getResources().getConfiguration().screenHeightDp);
        requestBuilder.setWidth(context.getResources().getConfiguration().screenWidthDp);
        requestBuilder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The interaction listener is given to the constructor, so it is in place before load()
        // runs and no callback can be missed. The application context is used rather than the
        // loader's context.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, requestBuilder.build(), new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
                long ts = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long ts = System.currentTimeMillis();

                LogUtil.logInfoQuiet(readTagThird(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is reported only when the base class says the loader is ready. It is
                // reported before onAdLoaded fires, so whatever reacts to the load event sees a
                // loader that already has its price.
                if (isReady()) {
                    // parsePrice turns the SDK's eCPM level string into a double, which
                    // reportPrice boxes to Double for reportPriceValue.
                    double price = parsePrice(getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                    reportPrice(BaiduSplashAdLoader.this, price);
                }
                // The null check and the call use two different accessors, but both read the same
                // listener field, so the check guards the call.
                if (getListener(BaiduSplashAdLoader.this) != null) {
                    fetchLoadedListener(BaiduSplashAdLoader.this).onAdLoaded();
                }

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long ts = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long ts = System.currentTimeMillis();

                // Closing the landing page is only logged; the listener is not told.
                LogUtil.logInfoQuiet(getTag(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long ts = System.currentTimeMillis();

                LogUtil.logInfoQuiet(readTagAlt(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in the cache callback, fetchCloseListener and fetchClosedListener both return
                // the single listener field, so a null listener skips onAdClosed.
                if (fetchCloseListener(BaiduSplashAdLoader.this) != null) {
                    fetchClosedListener(BaiduSplashAdLoader.this).onAdClosed();
                }

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long ts = System.currentTimeMillis();

                LogUtil.logErrorQuiet(readTagFourth(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The failure is recorded on this loader first, then loadNext moves on to the next
                // candidate. This lets the base class see the error before the next loader starts.
                reportError(BaiduSplashAdLoader.this, reason);
                loadNext(BaiduSplashAdLoader.this);

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long ts = System.currentTimeMillis();

                LogUtil.logInfoQuiet(readTagFifth(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Presentation is reported to the listener as onAdPreloaded; the presence check
                // and the call again read the same field.
                if (fetchPresentListener(BaiduSplashAdLoader.this) != null) {
                    fetchListener(BaiduSplashAdLoader.this).onAdPreloaded();
                }
                // Guards against a presentation callback arriving after the ad object was cleared.
                // Otherwise the log and the bid confirmation both read the same SplashAd through
                // getSplashAd.
                if (getSplashAd(BaiduSplashAdLoader.this) != null) {
                    LogUtil.logDebug(readTag(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdPosition().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getCodeId(BaiduSplashAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                    // A win is confirmed to the SDK using the ad's own eCPM level as the winning
                    // price. For example, a level of "500" is echoed straight back as the
                    // bid-success price.
                    getSplashAd(BaiduSplashAdLoader.this).biddingSuccess(getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                }

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long ts = System.currentTimeMillis();

                LogUtil.logInfoQuiet(readTagSecond(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (fetchClickListener(BaiduSplashAdLoader.this) != null) {
                    fetchListenerAlt(BaiduSplashAdLoader.this).onAdClicked();
                }

                long cost = System.currentTimeMillis() - ts;
                if (cost > 1709535520654L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The value passed as the app sid is whatever the global app config returns from
        // getServerTimeOffset, read at each load.
        splashAd.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // Loading is asynchronous; results arrive only through the listener above, and loadAd
        // returns right after this call.
        splashAd.load();

        // Elapsed time since ts is printed only when it exceeds the fixed threshold; every method
        // in the class ends with the same check.
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader adCanary) {
        long ts = System.currentTimeMillis();

        // The base class handles the loss first. The SDK is then told only if an ad object exists,
        // so a loser that never loaded sends nothing.
        super.onBidLost(adCanary);
        if (splashAd != null) {
            // The price status string is passed as the first biddingFail argument. The map built
            // from the winning loader is both logged and sent as the loss details.
            String adn = getPriceStatus();
            HashMap map = buildReportMap(adCanary);
            LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdPosition().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adn + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.toString());
            splashAd.biddingFail(adn, map);
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long ts = System.currentTimeMillis();

        // Fixed for this class; callers use it to treat the loader as a splash source.
        AdSourceType type = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void show(Activity activity) {
        long ts = System.currentTimeMillis();

        // The view group comes from the global AdContainerHolder, not from the activity argument,
        // which is not used. With no container the failure is reported and nothing is shown.
        if (AdContainerHolder.getContainer() == null) {
            LogUtil.logErrorQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1709535520644L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires a prior loadAd, since splashAd is null until then.
        this.splashAd.show(AdContainerHolder.getContainer());

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long ts = System.currentTimeMillis();

        // Base cleanup runs before the SDK object is destroyed. The field is not nulled, so later
        // null checks still see the destroyed instance.
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long ts = System.currentTimeMillis();

        // Validity is decided entirely by the base class; the SplashAd itself is not consulted.
        boolean ready = super.isValid();

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public Object createTarget() throws Throwable {
        long ts = System.currentTimeMillis();

        // Reads a named field of the SplashAd by reflection, then a named field of that object,
        // and returns the inner value. If either field is missing, the failure propagates as the
        // declared Throwable.
        Object object = ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object target = ReflectUtils.reflect(object)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Each static accessor below reads one inherited field from the given loader, or forwards one
     * call to it. The anonymous listener reaches loader state through them, and accessors that
     * return the same field are interchangeable.
     */
    public static String getTag(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener field; the listener-named accessors below all read this same field.
     */
    public static AdListener2 getListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited slot id, which is used in the presentation log line.
     */
    public static String getCodeId(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String codeId = feedAdLoader.codeId;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the same tag field as getTag.
     */
    public static String readTag(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the current field value, which may be null before loadAd has run.
     */
    public static SplashAd getSplashAd(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        SplashAd splashAd = feedAdLoader.splashAd;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Same listener field; used to deliver onAdPreloaded.
     */
    public static AdListener2 fetchListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the SDK's reason unchanged to the base failure handling.
     */
    public static void reportError(BaiduSplashAdLoader feedAdLoader, String reason) {
        long ts = System.currentTimeMillis();

        feedAdLoader.handleLoadFailure(reason);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field; used to deliver onAdClicked.
     */
    public static AdListener2 fetchListenerAlt(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; used to deliver onAdClosed.
     */
    public static AdListener2 fetchClosedListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same tag field, used by the dismiss log.
     */
    public static String readTagAlt(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used by the click log.
     */
    public static String readTagSecond(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same listener field; used to deliver onAdLoaded after cache success.
     */
    public static AdListener2 fetchLoadedListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; serves as the null check before the close callback.
     */
    public static AdListener2 fetchCloseListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Asks the base class to continue with the next ad candidate after a failure.
     */
    public static void loadNext(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        feedAdLoader.loadNextAd();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field, used by the cache-success log.
     */
    public static String readTagThird(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used by the failure log.
     */
    public static String readTagFourth(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same listener field; serves as the null check before onAdPreloaded.
     */
    public static AdListener2 fetchPresentListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Takes a boxed Double, so the primitive price from the cache callback is boxed at the call.
     */
    public static void reportPrice(BaiduSplashAdLoader feedAdLoader, Double price) {
        long ts = System.currentTimeMillis();

        feedAdLoader.reportPriceValue(price);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field; serves as the null check before onAdClicked.
     */
    public static AdListener2 fetchClickListener(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        AdListener2 listener = feedAdLoader.listener;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same tag field, used by the presentation log.
     */
    public static String readTagFifth(BaiduSplashAdLoader feedAdLoader) {
        long ts = System.currentTimeMillis();

        String tag = feedAdLoader.tag;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1709535520644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
