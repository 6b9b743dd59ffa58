/*
 * Loads a single native unified ad through the GDT SDK when onFinish runs, keeps the first
 * returned ad, reports its price and extra info, and wraps it in a UnifiedNativeAdItem that showAd
 * later displays. The nativeAd field is shared state: it is set only by the load callback, and
 * destroy, resume, the bid hooks and extractJsonObject act on it afterwards. Load results reach
 * adListener2 only on success; failures go through handleLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeFeedAd extends AbstractRewardVideoAd {

    private NativeUnifiedADData nativeAd;

    public GdtNativeFeedAd(
        Context context,
        PausableTask pausableTask,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener2 adListener2,
        LayoutState layoutState,
        String str
    ) {
        super(context, pausableTask, positionConfigItem, adListener2, layoutState, str);
    }

    @Override
    public void onFinish() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // A null or empty list ends loading without setting ready, notifying the listener
                // or calling handleLoadFailure.
                if (adList == null || adList.isEmpty()) {
                    markLoadFinished();
                    return;
                }
                // loadData(1) asks for one ad, so only the first element is used.
                nativeAd = adList.get(0);
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                storeExtraConfig(nativeAd.getExtraInfo());
                VideoOption videoOption = null;
                // A muteMode of 0 leaves videoOption null so SDK defaults apply; 1 mutes both
                // autoplay and the detail page, and any other value, for example 2, unmutes both.
                if (muteMode != 0) {
                    boolean mute = muteMode == 1;
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
                }
                currentAd = new UnifiedNativeAdItem(nativeAd, videoOption, adCode, getAdSource().getSourceName(), posId, adListener2);
                // ready is set before onAdLoaded so the listener already sees the ad as loaded.
                ready = true;
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                sendTrackingRequest("", 0, 3);
                LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorCode()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                // Loading is marked finished before the failure is handed on, with the error code
                // and message joined into one string.
                markLoadFinished();
                handleLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // An empty slotId selects the constructor without it; otherwise slotId is passed as a
        // fourth argument.
        if (TextUtils.isEmpty(slotId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener, slotId);
        }
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The show callback is attached only when an ad was wrapped, but performShow runs in
        // either case.
        if (currentAd != null) {
            currentAd.setAdCallback(new AdShowCallback(adListener2, null) {

                @Override
                public void onAdStarted() {
                    super.onAdStarted();
                }
            });
        }
        performShow(activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        // nativeAd is not cleared after destroy, so later resume or bid calls still reach the
        // destroyed object.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onBidFailed() {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        return extractJsonObject();
    }

    public JSONObject extractJsonObject() throws Throwable {
        Object fieldValue;
        Object fieldValue2;
        JSONObject jsonObject;
        // Reads a private field of nativeAd, then a field of that value, then a field declared on
        // the superclass of the second value, and casts it to JSONObject. If nativeAd or the first
        // value is null, the getClass calls throw, and a non-JSONObject value fails the cast.
        fieldValue2 = ReflectionUtils.getFieldValue(
            fieldValue = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {})),
            fieldValue.getClass(),
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        jsonObject = (JSONObject) ReflectionUtils.getFieldValue(
            fieldValue2,
            fieldValue2.getClass().getSuperclass(),
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        return jsonObject;
    }

    @Override
    public void resume() {
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void onBidSuccess(String bidderId, int price) {
        // Nothing is logged or sent before an ad has loaded.
        if (nativeAd != null) {
            LogUtil.logDebug(
                logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + posId + StringDecoder.decode(new byte[] {}, new byte[] {}) + bidderId + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + price
            );
            nativeAd.sendLossNotification(price, 1, bidderId);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

}
