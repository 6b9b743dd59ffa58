/*
 * Loads and shows a Kuaishou rewarded video ad as one bidding source, reporting its lifecycle to a
 * shared listener. onFinish requests the ad, keeps the first usable result in rewardVideoAd and
 * tells the listener it loaded. showAd must follow a successful load: it maps SDK playback
 * callbacks to the listener, registers positionKey and tags with the ActivityAdWrapper singleton,
 * then starts playback. The play-start and play-error callbacks consume that same key, so this
 * singleton state links a show call to its callbacks. createTarget also reads rewardVideoAd and so
 * needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告加载类
 */
public class AdTypeOneLoader extends KsBiddingAdLoader {
    /**
     * Stays null until a load returns a usable ad, and showAd does nothing while it is null.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built from the position type plus this object's hash code, so loader instances for the same
     * position type get separate keys unless their hash codes collide.
     */
    private String positionKey;
    /**
     * Single-entry list handed to setRules together with positionKey on each show.
     */
    private ArrayList<String> tags;

    public AdTypeOneLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, LayoutState layoutState, String adsId) {
        super(context, task, configItem, adListener, layoutState, adsId);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFinish() {
        // Defers the request through runWhenSdkReady from the base class instead of calling the
        // load manager directly.
        runWhenSdkReady(this::loadRewardVideo);
    }

    @Override
    public boolean isValid() {
        // Always true here, so readiness to show is checked in showAd instead.
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    private void loadRewardVideo() {
        // The request scene comes from buildSceneBuilder in the base class, and results arrive
        // through this anonymous listener.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorInt, String returnMsg) {
                LogUtil.logErrorQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + returnMsg);
                // A load error goes to the listener through notifyLoadFailed and is also reported
                // with the code and message joined into one string.
                notifyLoadFailed();
                reportLoadError(errorInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + returnMsg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtil.logErrorQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first entry is used; a null list, an empty list or a null first entry
                // takes the same failure path as onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // The ad's extra info is passed to handleCallbackData before the listener
                    // hears of the load, so it has been handled by the time onAdLoaded runs.
                    handleCallbackData(rewardVideoAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    notifyLoadFailed();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ads delivered here are ignored; only onRewardVideoAdLoad stores one.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Shows only with a loaded ad the SDK reports enabled and a non-null activity; otherwise
        // the call does nothing.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            //视频广告展示相关的回调
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // Closing the page reports a reward and then a close whether or not
                        // onRewardVerify fired, after setting the tracker flag from isRefreshed.
                        tracker.setEnabledFlag(ActivityAdWrapper.getInstance().isRefreshed());
                        listener.onAdRewarded();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Consumes the key registered in showAd, as onVideoPlayStart does when
                    // playback starts.
                    ActivityAdWrapper.getInstance().consumeKey(positionKey);
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    recordShowFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The result of consumeKey becomes the tracker's strict flag and the
                    // checkDuplicate result its crowd flag, both set before the listener gets
                    // onAdPreloaded.
                    boolean strict = ActivityAdWrapper.getInstance().consumeKey(positionKey);
                    tracker.setStrict(strict);
                    boolean duplicate = ActivityAdWrapper.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), tracker.getAddress2());
                    tracker.setCrowdFlag(duplicate);
                    if (listener != null) {
                        listener.onAdPreloaded();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdCompleted();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 reaches the listener, and only when it is an
                    // AdListener; other types are logged as warnings.
                    if (extraRewardType == 1) {
                        if (listener != null && listener instanceof AdListener) {
                            ((AdListener) listener).onExtraReward(new PlaceholderHolder());
                        }
                    } else {
                        LogUtil.logWarn(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step verification is ignored.
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStep) {

                }

                @Override
                public void onAdClicked() {
                    LogUtil.logInfoQuiet(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        tracker.setEnabledFlag(ActivityAdWrapper.getInstance().isRefreshed());
                        listener.onAdClicked();
                    }
                }
            });
            // Playback is fixed to portrait by showLandscape(false).
            KsVideoPlayConfig playConfig= new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 keeps the SDK default, 1 mutes the video, anything else enables sound
            int sound = soundSetting;
            if (sound != 0) {
                playConfig.setVideoSoundEnable(sound != 1);
            }
            // Rules are registered before showRewardVideoAd so they exist when the play-start or
            // play-error callback consumes positionKey.
            ActivityAdWrapper.getInstance().setRules(positionKey, tags);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }

    /**
     * An AdListener gets onAdError with code and message in a StatusInfo; any other listener gets
     * onAdFailed with the message only, losing the code; a null listener gets nothing.
     */
    public void notifyError(int code, String msg) {
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdError(new StatusInfo(code, msg));
            } else {
                listener.onAdFailed(msg);
            }
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        // getDeclaredField looks only at the ad's concrete class, not its superclasses, and throws
        // NoSuchFieldException if the field is absent; a null rewardVideoAd throws
        // NullPointerException, and a field of another type fails the cast, all propagating
        // through throws Throwable.
        Field adInfoField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(rewardVideoAd);
    }
}
