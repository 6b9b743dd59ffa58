/*
 * Loads, shows and bids one Baidu express interstitial ad for the configured position, acting as
 * an ad loader on top of BaseAdLoader. loadAd creates the SDK ad object, attaches a listener that
 * turns SDK events into adListener calls or into the base loader's error and failure paths, and
 * then starts the request. The interstitialAd field links the methods: showAd, onBidLost and
 * createTarget all work on the object created by the most recent loadAd, so loadAd must run first.
 * A successful load is reported from onVideoDownloadSuccess, which also records the eCPM price
 * used in bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaseSplashAdapter extends BaseAdLoader {
    /**
     * Stays null until loadAd runs. showAd and onBidLost check for null, and createTarget expects
     * loadAd to have run already.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes all arguments to BaseAdLoader unchanged and creates no ad until loadAd is called.
     */
    public BaseSplashAdapter(Context context, PausableTask task, PositionConfigBean.PositionConfigItem item, AdListener2 listener, LayoutState state, String s) {
        super(context, task, item, listener, state, s);
    }

    @Override
    public void loadAd() {
        // Each method records its start time here, and at the end prints the elapsed time only if
        // it exceeds a fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new ad object and replaces the previous one, so later show and bid
        // calls act on the latest request only.
        interstitialAd = new ExpressInterstitialAd(context, positionId);
        interstitialAd.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // Close and click events reach the app only when a listener was supplied;
                // otherwise they are just logged.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Exposure is passed to the listener as onAdPreloaded; there is no separate
                    // exposure callback.
                    adListener.onAdPreloaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Failure to expose goes through reportError with code -100, the same code showAd
                // uses when the ad is not ready.
                reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // The message is the SDK code, a fixed separator and the SDK text; for example,
                // code 102 with text "no fill" gives "102", the separator, then "no fill".
                // notifyLoadFailed then runs the base loader's failure handling.
                setErrorMessage(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // A no-fill result is handled exactly like onAdFailed: same message format, then
                // the load-failure path.
                setErrorMessage(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The price is recorded only when the loader reports ready. The SDK's eCPM level
                // string goes through parsePrice, and setEcpm stores the result for bidding.
                if (isReady()) {
                    double price = parsePrice(interstitialAd.getECPMLevel());
                    setEcpm(price);
                }
                // onAdLoaded fires whenever a listener exists, even if the readiness check above
                // failed and no price was stored.
                if (adListener != null) {
                    LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520648L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Parameters from buildRequestParameters must be attached before load() so they apply to
        // this request.
        RequestParameters.Builder builder = buildRequestParameters();
        interstitialAd.setRequestParameters(builder.build());
        interstitialAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the SDK ad object by reflection, then a private field of that
        // result, with both field names coming from StringCipher. Any reflection failure
        // propagates as the declared Throwable, and interstitialAd must already exist.
        Object targetWrapper = ReflectUtils.reflect(interstitialAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object target = ReflectUtils.reflect(targetWrapper).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public void onBidLost(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the lost bid first. The SDK is told about the loss only if an ad
        // was created.
        super.onBidLost(adLoader);
        if (null != interstitialAd) {
            // The same price status and report map are logged and then passed to biddingFail, so
            // the log shows exactly what the SDK received.
            String priceStatus = getPriceStatus();
            HashMap<String, Object> reportMap = buildReportMap(adLoader);
            LogUtil.logDebug(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + priceStatus
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            interstitialAd.biddingFail(priceStatus, reportMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reported as INTERACTION no matter what state the loader is in.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad is shown only if it exists and the SDK says it is ready. Otherwise nothing is
        // shown and reportError is called with -100.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Enablement is decided entirely by the base class.
        boolean enabled = super.isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520646L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
