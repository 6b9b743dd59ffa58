/*
 * Adapts an SDK unified interstitial ad to the app's reward-video ad contract built on
 * AbstractRewardVideoAd. onFinish creates the SDK ad with an anonymous listener and starts a
 * full-screen load, and that listener relays SDK events to the single AdListener2 held in the
 * inherited listener field. The interstitialAd field stays null until onFinish builds it, so every
 * method that uses it checks for null first, except getResponseJson, which assumes a loaded ad.
 * Bidding results are reported back to the SDK through onBidSuccess and onBidFailed.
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
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通 插屏广告
 */
public class GdtInterstitialAdapter extends AbstractRewardVideoAd {


    /**
     * 对应平台广告
     */
    private UnifiedInterstitialAD interstitialAd;


    /**
     * Every argument passes straight to the parent constructor, and interstitialAd is not created
     * here but in onFinish.
     */
    public GdtInterstitialAdapter(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, LayoutState layerStateChecker, String tag) {
        super(context, task, positionConfig, listener, layerStateChecker, tag);
    }

    /**
     * 监听
     */
    protected AdListener2 getClickListener() {
        // Each listener getter returns the same inherited listener, so one null check on any
        // getter covers calls made through the others.
        return listener;
    }


    /**
     * 监听
     */
    protected AdListener2 getCloseListener() {
        return listener;
    }


    /**
     * 监听
     */
    protected AdListener2 getCloseCallback() {
        return listener;
    }

    /**
     * 监听
     */
    protected AdListener2 getVideoListener() {
        return listener;
    }


    /**
     * 监听
     */
    protected AdListener2 getExposureListener() {
        return listener;
    }


    /**
     * 对应平台广告
     */
    protected UnifiedInterstitialAD getInterstitialAd() {
        return interstitialAd;
    }


    /**
     * 设置是否加载成功
     */
    protected boolean setLoaded(boolean isLoaded) {
        // Returns the value just assigned, so a caller can test and set the inherited loaded flag
        // in one expression.
        return this.loaded = isLoaded;
    }

    /**
     * 监听
     */
    protected AdListener2 getLoadListener() {
        return listener;
    }

    /**
     * 设置加载相关配置
     */
    private void applyVideoOptions() {
        // The ad must be constructed before options can be set, so a call made before onFinish
        // builds it does nothing.
        if (interstitialAd == null) {
            return;
        }
        // 为 0 时不设置视频选项，为 1 时静音播放
        if (videoMuteMode == 0) {
            return;
        }
        // Any mode other than 0 or 1, for example 2, makes both mute flags false, so the video
        // plays with sound both inline and on the detail page.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(videoMuteMode == 1)
                .setDetailPageMuted(videoMuteMode == 1)
                .build();
        interstitialAd.setVideoOption(option);
    }


    /**
     * 记录加载错误
     */
    protected void notifyError(String info) {
        // Only stores the message through setErrorMessage, and callers pair it with
        // notifyLoadFailed so the failure state and its reason are set together.
        setErrorMessage(info);
    }

    /**
     * 加载失败
     */
    public void notifyLoadFailed() {
        markFailed();
    }


    @Override
    public void onBidFailed() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isValid() {

        return true;
    }


    @Override
    public void onBidSuccess(String winnerSource, int winnerPrice) {
        // Reports a lost auction to the SDK, passing the winner's price, the fixed reason code 1
        // and the winning source's name, after logging those values with this ad's source key and
        // position id.
        if (interstitialAd != null) {
            LogUtil.logDebug(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winnerSource + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerSource);
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        // The bidding target is the raw response JSON read out of the SDK object by
        // getResponseJson.
        return getResponseJson();
    }


    /**
     * 通过反射读取广告源 json
     */
    public JSONObject getResponseJson() throws Throwable {
        // Needs a non-null interstitialAd, normally one that has already loaded, because the first
        // getClass call dereferences it.
        LiteAbstractAD liteAbstractAD = interstitialAd;

        // The first private field is looked up on the grandparent of the runtime class, so a
        // change in the SDK's class hierarchy breaks this chain.
        Class superclass = liteAbstractAD.getClass().getSuperclass().getSuperclass();
        Object o = ReflectionUtils.getFieldValue(liteAbstractAD, superclass, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Each step reads one named private field from the previous object's own class, and a
        // missing field or null value surfaces as a Throwable to the caller.
        Object o1 = ReflectionUtils.getFieldValue(o, o.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object o2 = ReflectionUtils.getFieldValue(o1, o1.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object o3 = ReflectionUtils.getFieldValue(o2, o2.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The final field is declared on the superclass of o3's class and is cast to JSONObject,
        // so a value of another type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(o3, o3.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // Before onFinish has created the ad, or after it bailed out for lack of an activity, this
        // call shows nothing.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isAvailable() {

        return true;
    }


    @Override
    public void destroy() {
        // The parent's cleanup runs first, then the SDK ad is released if one was ever created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    @Override
    public void onFinish() {
        // The SDK constructor needs an Activity, so without one the load is marked failed, the
        // reason is recorded and the method returns with interstitialAd still null.
        if (getActivity() == null) {
            String errorMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(tag, errorMsg);
            notifyLoadFailed();
            notifyError(errorMsg);

            // The toast appears only in debug builds, naming the source and the failure reason.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + sourceName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The listener is built first because both SDK constructors below take it as an argument.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // Price and extra info are stored before the loaded flag is set and onAdLoaded
                // fires, so anything the load callback triggers can already see bidding data.
                reportPrice(getInterstitialAd().getECPM(), getInterstitialAd().getECPMLevel());

                storeExtraConfig(getInterstitialAd().getExtraInfo());
                setLoaded(true);
                if (getLoadListener() != null) {
                    getLoadListener().onAdLoaded();
                }


                // The media listener is attached only after a successful receive, so video events
                // before that point are not observed.
                getInterstitialAd().setMediaListener(new UnifiedInterstitialMediaListener() {
                    /**
                     * 视频进入播放时回调
                     */
                    @Override
                    public void onVideoStart() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放被用户暂停时的回调
                     */
                    @Override
                    public void onVideoPause() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放结束时回调
                     */
                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event forwarded to the listener; the
                        // others are just logged.
                        if (getVideoListener() != null) {
                            getVideoListener().onAdCompleted();
                        }
                    }

                    /**
                     * 视频出错时回调此方法
                     */
                    @Override
                    public void onVideoError(AdError error) {
                        // Guards against a null error so the log line drops the message and code
                        // instead of throwing.
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + (error != null ? StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }


                    /**
                     * 视频详情页关闭时回调该方法
                     */
                    @Override
                    public void onVideoPageClose() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频详情页打开时回调该方法
                     */
                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + videoDuration);
                    }


                });
            }

            /**
             * 广告展示
             */
            @Override
            public void onADExposure() {
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getExposureListener() != null) {
                    getExposureListener().onAdPreloaded();
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onADClosed() {
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // The close callback reports a reward and then the close, in that order, and both
                // calls depend on this one null check.
                if (getCloseListener() != null) {
                    getCloseListener().onAdRewarded();
                    getCloseCallback().onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getClickListener() != null) {
                    getClickListener().onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }


            @Override
            public void onADOpened() {


                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onNoAD(AdError error) {
                // Sends a tracking request with an empty first value, 0 and 3 before the failure
                // is recorded.
                sendTrackingRequest("", 0, 3);
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                notifyLoadFailed();
                // The recorded reason joins the SDK error code and message, while the log line
                // above holds only the message.
                notifyError(error.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            /**
             * 视频素材缓存成功
             */
            @Override
            public void onVideoCached() {
                LogUtil.logInfoQuiet(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        };


        Activity activity = getActivity();
        // A null or empty extraInfo picks the three-argument constructor; otherwise the
        // five-argument form passes null fourth and extraInfo last.
        if (TextUtils.isEmpty(extraInfo)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener, null, extraInfo);
        }
        // Must follow the assignment above, because applyVideoOptions returns early while
        // interstitialAd is null.
        applyVideoOptions();
        // The load is asynchronous: the outcome arrives later through onADReceive or onNoAD on the
        // listener.
        interstitialAd.loadFullScreenAD();
    }
}
