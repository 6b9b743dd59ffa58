/*
 * Loads one unified native ad through the Tencent GDT SDK and exposes it to the surrounding
 * reward-video ad framework. onFinish builds a listener and requests a single ad. On success the
 * listener stores the first returned ad data in nativeAd, reports its eCPM, wraps it in a
 * UnifiedNativeAdItem as currentAd, sets loaded and notifies the listener. Later lifecycle calls,
 * bid notices and app-info filling act on that shared nativeAd and are skipped while it is null.
 * readAdJson has no such check and needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdLoader extends AbstractRewardVideoAd {
    /**
     * Set only by onADLoaded; stays null until a load returns at least one ad.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, LayoutState state, String tag) {
        super(context, task, positionConfigItem, listener, state, tag);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad data is released if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onBidFailed() {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(this.bidPrice);
        }
    }

    @Override
    public void onBidSuccess(String winnerAdnId, int winnerPrice) {
        if (nativeAd != null) {
            // The log line carries the ad source key, position id, winner id and winner price.
            LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            //win_price是竞胜方出价，lossReason是广告竞败的原因
            nativeAd.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
    }

    /**
     * Copies the app version, author, privacy agreement and permissions link from the SDK's app
     * info into the style 29 view, and does nothing when there is no ad or no app info.
     */
    public void fillAppInfo(NativeAdStyle29 style29) {
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            style29.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            style29.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            style29.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            style29.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public NativeAdLayout3 wrapCallback(NativeAdLayout3 adLayoutView) {
        // Only style 29 layouts get app info filled, but every layout still goes through the base
        // wrapCallback.
        if (adLayoutView instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) adLayoutView);
        }
        return super.wrapCallback(adLayoutView);
    }

    @Override
    public Object createTarget() throws Throwable {

        return readAdJson();
    }

    // 通过反射从SDK内部字段中读取广告原始JSON
    public JSONObject readAdJson() throws Throwable{
        // Walks three levels of fields: a field of the ad data object, a field of that value, then
        // a field looked up on that value's superclass, cast to JSONObject. A null nativeAd or
        // null intermediate value throws from getClass, and the Throwable reaches createTarget's
        // caller.
        Object adDataField1 = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataField1_1 = ReflectionUtils.getFieldValue(adDataField1, adDataField1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object jsonObject = ReflectionUtils.getFieldValue(adDataField1_1, adDataField1_1.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        return (JSONObject) jsonObject;
    }

    @Override
    public void showAd(Activity activity) {

        if (currentAd != null) {
            // The callback only defers to AdShowCallback's onAdStarted and is attached before
            // showInternal runs.
            currentAd.setAdCallback(new AdShowCallback(listener, null) {
                @Override
                public void onAdStarted() {
                    super.onAdStarted();

                }
            });
        }
        showInternal();
    }

    @Override
    public void onFinish() {

        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                // A null or empty list only marks the load finished; handleLoadFailure is not
                // called on this path.
                if (list == null || list.isEmpty()) {
                    markLoadFinished();
                    return;
                }
                // Only the first entry is used, matching the single ad requested by loadData(1).
                GdtNativeAdLoader.this.nativeAd = list.get(0);
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                storeExtraConfig(nativeAd.getExtraInfo());
                currentAd = new UnifiedNativeAdItem(nativeAd, getRequestId(), getAdSource().getKey(), posId, GdtNativeAdLoader.this.listener);
                loaded = true;
                if (GdtNativeAdLoader.this.listener != null) {
                    GdtNativeAdLoader.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                // Sends a tracking request with an empty string, 0 and 3, logs the SDK error code
                // and message, marks the load finished and passes code and message to
                // handleLoadFailure.
                sendTrackingRequest("", 0, 3);
                String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                LogUtil.logErrorQuiet(tag, errorInfo);
                markLoadFinished();
                handleLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // An empty or null slotId selects the three-argument constructor; otherwise slotId is
        // passed as the fourth argument.
        if (TextUtils.isEmpty(this.slotId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener, slotId);
        }
        nativeUnifiedAD.loadData(1);
    }
}
