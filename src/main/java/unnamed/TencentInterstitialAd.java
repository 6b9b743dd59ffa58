/*
 * Adapts the Tencent SDK's unified interstitial ad to the shared ad base class. onFinish builds
 * the SDK ad with an anonymous listener and starts the load. The listener reports price, extra
 * info, readiness, exposure, clicks and closing back through the inherited adListener. showAd,
 * destroy and the bid callbacks act on the ad only after onFinish has created it; extractAdJson
 * needs it too. The static accessors near the middle exist so the listener can reach this object's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as posId, placementId, slotId, muteMode, bidPrice,
 * ready and adListener, come from the base class.
 */
public class TencentInterstitialAd extends AbstractRewardVideoAd {

    /**
     * Stays null until onFinish has an Activity and builds the ad, so every method except
     * extractAdJson checks it first.
     */
    private UnifiedInterstitialAD interstitialAD;

    public TencentInterstitialAd(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, LayoutState layoutState, String str) {
        super(context, pausableTask, positionConfigItem, adListener, layoutState, str);
    }

    // Any non-zero mute mode sets the video option; only mode 1 mutes
    private void applyVideoOption() {
        // Runs both before loadAD and again in showAd, so a muteMode changed between load and show
        // still takes effect.
        if (this.interstitialAD != null) {
            int i = this.muteMode;
            if (i != 0) {
                // Example: muteMode 1 gives both flags true, 2 gives both false, and 0 skips this
                // line and leaves the SDK's own default.
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(this.muteMode == 1).setDetailPageMuted(this.muteMode == 1).build());
            }
        }
    }

    @Override
    public void onBidSuccess(String str, int i) {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            LogUtil.logDebug(this.posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Passes the price i and the string str from the caller to the SDK's loss
            // notification, with the literal 1 as the middle argument.
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void onBidFailed() {
        // The ad is held as its SDK base type here; only the inherited notification method is
        // needed.
        LiteAbstractAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            // Reports the stored bidPrice rather than any value passed in.
            unifiedInterstitialAD.sendWinNotification(this.bidPrice);
        }
    }

    // Reads the ad's raw JSON through the SDK's internal fields
    public JSONObject extractAdJson() throws Throwable {
        // Each read starts from the object the previous read returned, so the steps must stay in
        // this order. The first read looks in the ad's grandparent class, where that field is
        // declared.
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        Object fieldValue = ReflectionUtils.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two reads look in the parent class of their object, not in the object's own
        // class.
        Object fieldValue7 = ReflectionUtils.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static helpers let the anonymous listener in onFinish reach this object. Several
     * return the same field under different names, so the listener or posId getters are
     * interchangeable.
     */
    public static void markLoadFailed(TencentInterstitialAd tencentInterstitialAd) {
        tencentInterstitialAd.handleLoadFailure();
    }

    public static String getPosIdForError(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.posId;
    }

    public static void reportError(TencentInterstitialAd tencentInterstitialAd, String str) {
        tencentInterstitialAd.notifyLoadError(str);
    }

    public static AdListener2 getListenerForExposure(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static AdListener2 getExposureListener(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static String getPosIdForExposure(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.posId;
    }

    public static AdListener2 getListenerForClick(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static AdListener2 getClickListener(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static String getPosIdForClick(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.posId;
    }

    public static AdListener2 getCloseListener(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static AdListener2 getListenerForClose(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static AdListener2 getListenerForLoad(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static AdListener2 getLoadListener(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.adListener;
    }

    public static String getPosId(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.posId;
    }

    /**
     * Returns the value it was given, so a caller can use the assignment inline.
     */
    public static boolean setReady(TencentInterstitialAd tencentInterstitialAd, boolean z) {
        tencentInterstitialAd.ready = z;
        return z;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if onFinish never created the ad, for example when no Activity was present.
        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is released; the field keeps its reference
        // afterwards.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    @Override
    public void onFinish() {
        // Without an Activity the SDK ad cannot be built, so the load is failed at once with the
        // same message that is logged.
        if (getActivity() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(this.posId, str);
            handleLoadFailure();
            notifyLoadError(str);
            // The toast adds the ad name and is shown only in debug mode; both branches return
            // before any ad is created.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + str, 0).show();
                return;
            }
            return;
        }
        // The SDK calls these methods during load, show and close; empty methods are events this
        // adapter ignores.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADOpened() {
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfoQuiet(TencentInterstitialAd.getPosIdForError(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Sends a tracking request with an empty string, 0 and 3 before the failure is
                // recorded.
                TencentInterstitialAd.this.sendTrackingRequest("", 0, 3);
                TencentInterstitialAd.markLoadFailed(TencentInterstitialAd.this);
                // The error text is the SDK error code followed by its message, joined by a
                // separator string.
                TencentInterstitialAd.reportError(TencentInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                LogUtil.logInfoQuiet(TencentInterstitialAd.getPosId(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                TencentInterstitialAd tencentInterstitialAd = TencentInterstitialAd.this;
                // Price and price level are read from the loaded ad before it is marked ready.
                tencentInterstitialAd.reportPrice(TencentInterstitialAd.getInterstitialAD(tencentInterstitialAd).getECPM(), TencentInterstitialAd.getInterstitialAD(TencentInterstitialAd.this).getECPMLevel());
                TencentInterstitialAd tencentInterstitialAd2 = TencentInterstitialAd.this;
                tencentInterstitialAd2.storeExtraConfig(TencentInterstitialAd.getInterstitialAD(tencentInterstitialAd2).getExtraInfo());
                // ready is set before onAdLoaded so a listener that checks readiness there already
                // sees true.
                TencentInterstitialAd.setReady(TencentInterstitialAd.this, true);
                if (TencentInterstitialAd.getListenerForLoad(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getLoadListener(TencentInterstitialAd.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfoQuiet(TencentInterstitialAd.getPosIdForExposure(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForExposure(TencentInterstitialAd.this) != null) {
                    // An exposure is forwarded as onAdPreloaded.
                    TencentInterstitialAd.getExposureListener(TencentInterstitialAd.this).onAdPreloaded();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfoQuiet(TencentInterstitialAd.getPosIdForClick(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForClick(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getClickListener(TencentInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Logs with a null position id, unlike the other callbacks.
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForClose(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getCloseListener(TencentInterstitialAd.this).onAdClosed();
                }
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so either case uses the three-argument
        // constructor.
        if (TextUtils.isEmpty(this.slotId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener);
        } else {
            // When a slot id is present, it goes to the five-argument constructor with null as the
            // fourth argument.
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener, null, this.slotId);
        }
        // Video options are set before loadAD so they apply to the loaded ad.
        applyVideoOption();
        this.interstitialAD.loadAD();
    }

    @Override
    public Object createTarget() throws Throwable {
        // Any exception from the reflective reads propagates to the caller.
        return extractAdJson();
    }

    @Override
    public boolean isAvailable() {
        // Reports availability regardless of the ready flag or whether the ad was ever built.
        return true;
    }

    /**
     * Used by the listener to read ECPM, level and extra info from the ad that has just loaded.
     */
    public static UnifiedInterstitialAD getInterstitialAD(TencentInterstitialAd tencentInterstitialAd) {
        return tencentInterstitialAd.interstitialAD;
    }
}
