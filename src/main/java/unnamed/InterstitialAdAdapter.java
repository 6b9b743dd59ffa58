/*
 * Adapts the ad SDK's UnifiedInterstitialAD full-screen interstitial to the AbstractRewardVideoAd
 * contract used by the other ad classes. onFinish builds an SDK listener, creates the ad object
 * against the current activity and starts a full-screen load. The SDK callbacks then record price
 * and extra info, set loaded, and forward load, exposure, click, completion, reward and close
 * events to the AdListener2. The interstitialAd field is the shared state: showAd, the bid
 * notifications and destroy null-check it, while extractJsonObject assumes onFinish has already
 * created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends AbstractRewardVideoAd {
    /**
     * Assigned only in onFinish, so it stays null until a load has been started.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter(Context context, PausableTask task,
                                     PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, LayoutState layoutState, String tag) {
        super(context, task, positionConfigItem, listener, layoutState, tag);
    }

    @Override
    public void onFinish() {
        // The SDK ad needs an Activity, so without one the load stops here. It logs, releases,
        // marks the load failed and, in debug builds only, shows a toast naming adName and the
        // message.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtil.logInfoQuiet(logTag, errorMsg);

            release();

            markFailed(errorMsg);

            if (AppBootstrap.getAppConfig().isDebug()){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + errorMsg, Toast.LENGTH_SHORT)
                        .show();
            }
            return;
        }

        // onADReceive attaches the media listener only after a load succeeds, so video events are
        // observed only for an ad that actually loaded.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                // 插屏广告加载成功
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Price and extra info are captured before loaded flips to true and before the
                // listener hears of the load.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                storeExtraConfig(interstitialAd.getExtraInfo());

                // This is the only place loaded is set; a failed load goes through onNoAD instead.
                loaded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }

                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        //视频素材初始化完成
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        //视频素材正在缓冲
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        //视频素材缓冲成功
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        //视频素材开始播放
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        //视频素材暂停
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频素材播放完毕
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event forwarded to the listener, as
                        // onAdCompleted; the others are only logged.
                        if (listener != null) {
                            listener.onAdCompleted();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        //视频素材出现错误
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        //视频播放页展示
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        //视频播放页关闭
                        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Exposure of the ad is reported to the listener as onAdPreloaded rather than as a
                // separate shown event.
                if (listener != null) {
                    listener.onAdPreloaded();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed() {
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing the ad fires onAdRewarded and then onAdClosed, in that order, whether or
                // not onVideoComplete was seen before.
                if (listener != null) {
                    listener.onAdRewarded();
                    listener.onAdClosed();
                }
            }

            // 广告数据拉取失败
            @Override
            public void onNoAD(AdError adError) {
                // On failure a tracking request with an empty string, 0 and 3 goes out first; the
                // code then logs, releases and marks the load failed with the error code joined to
                // the error message.
                sendTrackingRequest("", 0, 3);
                // 加载广告失败的回调
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                release();
                markFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
                // 模版插屏广告渲染成功
            }

            @Override
            public void onRenderFail() {
                // 模版插屏广告渲染失败
            }

            @Override
            public void onVideoCached() {
                // 视频素材缓存成功
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        // With no slotId the three-argument constructor is used; otherwise the five-argument one
        // passes null as its fourth argument and slotId last.
        if (TextUtils.isEmpty(slotId)){
            interstitialAd = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity,  posId, adListener, null, slotId);
        }
        // This call only starts the request; success or failure arrives later through adListener.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean isAvailable() {
        // Both this method and hasActivity return true unconditionally, whatever state the load is
        // in.
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if onFinish has not yet created the ad.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void onBidFailed() {
        // Passes the inherited bidPrice field to sendWinNotification, and only once the ad object
        // exists.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void onBidSuccess(String msg, int bidPrice) {
        // Logs the source key, posId, msg and price, then calls sendLossNotification with the
        // bidPrice argument, 1 and msg.
        if (interstitialAd != null) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            interstitialAd.sendLossNotification(bidPrice, 1, msg);
        }
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the SDK object is destroyed if it exists. The field
        // is not cleared afterwards, so it still points at the destroyed ad.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        // Delegates to extractJsonObject, so any reflection failure propagates to the caller as a
        // Throwable.
        return extractJsonObject();
    }

    // Walks the SDK's internal object chain by reflection to reach the ad info JSON
    public JSONObject extractJsonObject() throws Throwable {
        // Each step reads one named field by reflection. The first is read from the grandparent
        // class of interstitialAd, the next three from each object's runtime class, and the last
        // from the superclass of the fourth object, then cast to JSONObject. A missing field, or a
        // null at any step, including a null interstitialAd, ends the walk with an exception.
        Object baseObject1 = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object baseObject2 = ReflectionUtils.getFieldValue(baseObject1, baseObject1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseObject3 = ReflectionUtils.getFieldValue(baseObject2, baseObject2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object baseObject4 = ReflectionUtils.getFieldValue(baseObject3, baseObject3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adInfoJson = (JSONObject) ReflectionUtils.getFieldValue(baseObject4, baseObject4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adInfoJson;
    }
}
