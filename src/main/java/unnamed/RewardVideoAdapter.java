/*
 * Loads and shows a rewarded video through the TTAdNative SDK as a bidding-capable loader built on
 * CsjBiddingLoader. onFinish requests the ad. Its load callback stores the TTRewardVideoAd,
 * records its media extra info and builds the interaction listener that passes show, click, close,
 * completion, error, skip and reward events on to the inherited adListener, tracker and
 * TimedSingleton. showAd needs a successful load first: it attaches that listener again, registers
 * placementKey with ActivityAdWrapper and starts playback, and the onAdShow and onVideoError
 * handlers later consume that same key. The many static accessors only hand inherited fields to
 * the anonymous callbacks, and callbackFired limits the reward path to one listener notification
 * per instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告实现
 */
public class RewardVideoAdapter extends CsjBiddingLoader {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad. While it is null, showAd does nothing
     * and onVideoError treats the ad as not expired.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the load callback and set on the ad both there and again in showAd, so playback
     * events reach this adapter even if the ad's listener was replaced in between.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * 广告位标识：前缀 + 广告位类型 + hashCode
     */
    public String placementKey;
    /**
     * Holds the single tag added in the constructor and goes with placementKey to
     * ActivityAdWrapper.setRules in showAd.
     */
    public ArrayList<String> placementTags;

    /**
     * 保证奖励回调只触发一次
     */
    public final AtomicBoolean callbackFired = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to CsjBiddingLoader, then builds this instance's placement
     * identity. Appending hashCode() keeps the keys of two adapters of the same position type
     * apart as long as their hash codes differ.
     */
    public RewardVideoAdapter(Context context, PausableTask adPositionConfigItem, PositionConfigBean.PositionConfigItem seqItem, AdListener2 listener, LayoutState layoutState, String def) {
        super(context, adPositionConfigItem, seqItem, listener, layoutState, def);

        placementKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + seqItem.getAdPositionType() + hashCode();
        placementTags = new ArrayList<>();
        placementTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each static accessor from here on returns one inherited field (logTag, positionId,
     * callbackTag, adListener, tracker, application or layoutState) or forwards to one inherited
     * method. Several return the same field under different names: getShowTracker,
     * getCloseReportTracker and getShowStateTracker, for example, all yield the same tracker
     * object.
     */
    public static String getVideoCompleteSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getRewardSuccessSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Forwards to markLoadFailed. The load error handler calls it last, with the text "code +
     * separator + message".
     */
    public static void setStatusMessage(RewardVideoAdapter adapter, String message) {
        adapter.markLoadFailed(message);
    }

    public static LayoutState getShowHolder(RewardVideoAdapter adapter) {
        return adapter.layoutState;
    }

    public static String getPlacementOnLoad(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener2 getAdShowCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCloseCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getCallbackTagOnError(RewardVideoAdapter adapter) {
        return adapter.callbackTag;
    }

    public static AdListener2 getLoadedCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getRewardFailSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getLoadSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static Application getVideoCompleteApplication(RewardVideoAdapter adapter) {
        return adapter.application;
    }

    public static String getCloseSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Forwards to markShowFailed. In this class only onVideoError calls it.
     */
    public static void setErrorMessage(RewardVideoAdapter adapter, String message) {
        adapter.markShowFailed(message);
    }

    public static AdListener2 getSkipCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getRewardFailCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static TimedRecord getShowTracker(RewardVideoAdapter adapter) {
        return adapter.tracker;
    }

    public static AdListener2 getShowNotifyCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getPlacementOnShow(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static TimedRecord getBarClickTracker(RewardVideoAdapter adapter) {
        return adapter.tracker;
    }

    public static Application getShowApplication(RewardVideoAdapter adapter) {
        return adapter.application;
    }

    public static String getErrorSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getArrivedSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static TimedRecord getCloseReportTracker(RewardVideoAdapter adapter) {
        return adapter.tracker;
    }

    public static String getPlacementOnError(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getPlacementOnLoadError(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    /**
     * Picks the richer callback when it can. An AdListener gets onAdShowError with a StatusInfo
     * holding both code and message, any other AdListener2 gets only the message through
     * onAdFailed, and a null adListener gets nothing.
     */
    public static void notifyRewardFailure(RewardVideoAdapter adapter, int code, String message) {
        AdListener2 listener = adapter.adListener;
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdShowError(new StatusInfo(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
    }

    public static String getCallbackTagOnShow(RewardVideoAdapter adapter) {
        return adapter.callbackTag;
    }

    public static TimedRecord getCloseStateTracker(RewardVideoAdapter adapter) {
        return adapter.tracker;
    }

    public static AdListener2 getCloseTrackCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static Application getBarClickApplication(RewardVideoAdapter adapter) {
        return adapter.application;
    }

    public static AdListener2 getRewardResultCheckCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getLoadedCheckCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getRewardSuccessNotifyCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getCompleteCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getVideoErrorSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getBarClickSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener2 getRewardFailNotifyCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getRewardResultCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getBarClickCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getVerifySlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static TimedRecord getShowStateTracker(RewardVideoAdapter adapter) {
        return adapter.tracker;
    }

    public static AdListener2 getCompleteNotifyCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getClosedCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getClickedCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getCallbackTagOnLoaded(RewardVideoAdapter adapter) {
        return adapter.callbackTag;
    }

    public static String getCallbackTagOnVideoError(RewardVideoAdapter adapter) {
        return adapter.callbackTag;
    }

    public static LayoutState getShowCheckHolder(RewardVideoAdapter adapter) {
        return adapter.layoutState;
    }

    public static AdListener2 getRewardSuccessCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Forwards to notifyLoadFailed. The load error handler calls it before setStatusMessage
     * records the failure text.
     */
    public static void resetAdState(RewardVideoAdapter adapter) {
        adapter.notifyLoadFailed();
    }

    public static AdListener2 getSkipCheckCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getShowSlotId(RewardVideoAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Reaches into the loaded ad by reflection: it reads a field of rewardVideoAd, reads a field
     * of that object, then invokes a no-argument method on the result and returns the JSONObject
     * it yields. The result only means something after a load has set rewardVideoAd, and a missing
     * field or method shows up as the Throwable declared here.
     */
    @Override
    public Object createTarget() throws Throwable {
        Object mediaExtra = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adLoadInfoList = ReflectUtils.reflect(mediaExtra).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject loadInfo = ReflectUtils.reflect(adLoadInfoList).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        return loadInfo;
    }

    /**
     * Shows the ad held from the last successful load on the given activity.
     */
    @Override
    public void showAd(Activity context) {
        // When no ad has loaded yet or no activity is given, it returns without showing anything
        // or notifying anyone.
        if (rewardVideoAd == null || context == null) {
            return;
        }

        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        // The rules are registered before playback starts, so the consumeKey calls in onAdShow and
        // onVideoError for the same placementKey come after this registration.
        ActivityAdWrapper.getInstance().setRules(placementKey, placementTags);
        rewardVideoAd.showRewardVideoAd(context);
    }

    /**
     * Starts the network load. Results arrive asynchronously on the RewardVideoAdListener, which
     * either records the failure or stores the ad and wires its callbacks. Each call builds a
     * fresh TTAdNative and AdSlot.
     */
    @Override
    public void onFinish() {
        TTAdNative adNative = createTTAdNative();
        AdSlot adSlot = buildAdSlot();

        // Either onError or onRewardVideoAdLoad decides the outcome; the two cache callbacks below
        // do nothing.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error log carries the class name, position id, callback tag, SDK code and
                // message, so one line identifies which adapter failed and why.
                LogUtil.logErrorQuiet(
                        getErrorSlotId(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.getClass().getSimpleName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getPlacementOnLoadError(RewardVideoAdapter.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getCallbackTagOnError(RewardVideoAdapter.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message
                );
                // notifyLoadFailed runs first, then markLoadFailed stores the combined code and
                // message text.
                resetAdState(RewardVideoAdapter.this);
                setStatusMessage(RewardVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // The success log carries the class name, position id and callback tag.
                LogUtil.logInfoQuiet(
                        getLoadSlotId(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.getClass().getSimpleName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getPlacementOnLoad(RewardVideoAdapter.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getCallbackTagOnLoaded(RewardVideoAdapter.this)
                );
                // The ad is stored before anything else uses it, so trackAdParams, showAd,
                // createTarget and the expiry check in onVideoError all see this ad.
                rewardVideoAd = ad;

                // trackAdParams gets the ad's media extra info right after load, before any
                // playback event can happen.
                trackAdParams(rewardVideoAd.getMediaExtraInfo());

                ad.setDownloadListener(new AdDownloadListener());
                // A new listener is created for each successful load. Every handler reads adapter
                // state through the static accessors, and each handler that notifies adListener
                // first checks it for null or tests it with instanceof.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.logInfoQuiet(
                                getShowSlotId(RewardVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPlacementOnShow(RewardVideoAdapter.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getCallbackTagOnShow(RewardVideoAdapter.this)
                        );

                        // Consumes the key that showAd registered. The boolean result becomes the
                        // tracker's strict flag.
                        boolean isStrict = ActivityAdWrapper.getInstance().consumeKey(placementKey);
                        getShowTracker(RewardVideoAdapter.this)
                                .setStrict(isStrict);
                        // The duplicate check takes the tracker's legacy code, and its result is
                        // stored as the crowd flag on that same tracker.
                        boolean isDup = ActivityAdWrapper.getInstance().checkDuplicate(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                getCloseReportTracker(RewardVideoAdapter.this).getLegacyCode()
                        );
                        getShowStateTracker(RewardVideoAdapter.this)
                                .setCrowdFlag(isDup);

                        // onAdPreloaded is sent only when a listener exists. The elapsed-time log
                        // below runs either way.
                        if (getAdShowCallback(RewardVideoAdapter.this) != null) {
                            getShowNotifyCallback(RewardVideoAdapter.this).onAdPreloaded();
                        }

                        // Logs the elapsed time under the layout state's tag, or under an empty
                        // tag when layoutState is null.
                        TimedSingleton.getInstance(getShowApplication(RewardVideoAdapter.this))
                                .logElapsed(getShowCheckHolder(RewardVideoAdapter.this) != null
                                        ? getShowHolder(RewardVideoAdapter.this).getTag() : "");
                    }

                    @Override
                    public void onAdClose() {
                        //激励视频广告被关闭
                        LogUtil.logInfoQuiet(
                                getCloseSlotId(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        // Both listener calls and the flag update happen only with a non-null
                        // listener. The tracker's enabled flag is set from
                        // ActivityAdWrapper.isRefreshed() between the two calls, so it is already
                        // set when onAdClosed runs.
                        if (getAdCloseCallback(RewardVideoAdapter.this) != null) {
                            getCloseTrackCallback(RewardVideoAdapter.this).onAdRewarded();
                            getCloseStateTracker(RewardVideoAdapter.this).setEnabledFlag(
                                    ActivityAdWrapper.getInstance().isRefreshed()
                            );
                            getClosedCallback(RewardVideoAdapter.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logInfoQuiet(
                                getBarClickSlotId(RewardVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        // This uses the same isRefreshed-based flag update as the close handler,
                        // done before onAdClicked is delivered.
                        if (getBarClickCallback(RewardVideoAdapter.this) != null) {
                            getBarClickTracker(RewardVideoAdapter.this).setEnabledFlag(
                                    ActivityAdWrapper.getInstance().isRefreshed()
                            );
                            getClickedCallback(RewardVideoAdapter.this).onAdClicked();
                        }
                    }

                    // Deprecated SDK callback that only logs the verify result; rewards are
                    // handled in onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.logDebug(
                                getVerifySlotId(RewardVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardVerify
                        );
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfoQuiet(
                                getVideoCompleteSlotId(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        // onAdCompleted goes out before reportElapsed, and the timing report runs
                        // even when there is no listener.
                        if (getCompleteCallback(RewardVideoAdapter.this) != null) {
                            getCompleteNotifyCallback(RewardVideoAdapter.this).onAdCompleted();
                        }
                        TimedSingleton.getInstance(getVideoCompleteApplication(RewardVideoAdapter.this))
                                .reportElapsed();
                    }

                    @Override
                    public void onVideoError() {
                        // Consumes the placement key registered by showAd. Unlike onAdShow, it
                        // ignores the result.
                        ActivityAdWrapper.getInstance().consumeKey(placementKey);

                        LogUtil.logInfoQuiet(
                                getVideoErrorSlotId(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPlacementOnError(RewardVideoAdapter.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getCallbackTagOnVideoError(RewardVideoAdapter.this)
                        );

                        // Reports elapsed time before the failure is recorded, so the timing is
                        // reported even when playback errors out.
                        TimedSingleton.getInstance(getBarClickApplication(RewardVideoAdapter.this))
                                .reportElapsed();

                        // The ad counts as expired only when one is held and the current
                        // wall-clock time is past its expiration timestamp. For example, an
                        // expiration of 1000 ms and a current time of 1500 ms give true, and the
                        // extra suffix is added to the show-failure text.
                        boolean isExpired = rewardVideoAd != null
                                && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        setErrorMessage(RewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));

                        // 视频播放异常，通知展示失败
                        notifyRewardFailure(RewardVideoAdapter.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Android Bundle reads return 0 for missing int and float keys and null
                        // for missing string keys, so the log and StatusInfo may carry 0 or null
                        // values.
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMessage = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardNameField = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardRatio = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        LogUtil.logInfoQuiet(
                                getArrivedSlotId(RewardVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + isRewardValid
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardNameField
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardAmount
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardRatio
                        );

                        // 奖励回调
                        if (!isRewardValid) {
                            LogUtil.logWarn(
                                    getRewardFailSlotId(RewardVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + errorCode
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + errorMessage
                            );

                            // Only an AdListener receives onRewardFailed. A plain AdListener2 gets
                            // no notification for an invalid reward, and a null listener fails the
                            // instanceof test.
                            if (getRewardResultCheckCallback(RewardVideoAdapter.this) instanceof AdListener) {
                                AdListener listener = (AdListener) getRewardResultCallback(RewardVideoAdapter.this);
                                listener.onRewardFailed(new StatusInfo(errorCode, errorMessage));
                            }
                        } else {
                            // Type 0 gets its own branch, which logs the reward name and amount at
                            // debug level. Both branches deliver onAdDismissed behind the same
                            // callbackFired guard.
                            if (rewardType == 0) {

                                LogUtil.logDebug(
                                        getRewardSuccessSlotId(RewardVideoAdapter.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + rewardNameField
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + rewardAmount
                                );

                                if (getRewardSuccessCallback(RewardVideoAdapter.this) != null) {
                                    // 防重入
                                    if (callbackFired.compareAndSet(false, true)) {
                                        // Nothing in this class resets callbackFired. After the
                                        // first successful compareAndSet, later reward arrivals on
                                        // this instance notify nobody, whichever branch they take.
                                        getRewardSuccessNotifyCallback(RewardVideoAdapter.this).onAdDismissed();
                                    }
                                }
                            } else {
                                // Non-zero reward types also need a non-null listener before the
                                // guarded call.
                                if (getRewardFailCallback(RewardVideoAdapter.this) != null) {
                                    // 防重入
                                    if (callbackFired.compareAndSet(false, true)) {
                                        getRewardFailNotifyCallback(RewardVideoAdapter.this).onAdDismissed();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 视频跳过回调
                        if (getSkipCheckCallback(RewardVideoAdapter.this) != null) {
                            // The skip is passed on only when adListener is non-null; nothing is
                            // logged or tracked here.
                            getSkipCallback(RewardVideoAdapter.this).onSkippedVideo();
                        }
                    }
                };
                // The listener is attached right away, so the ad already has this listener before
                // showAd attaches it again.
                ad.setRewardAdInteractionListener(rewardInteractionListener);

                // onAdLoaded is sent only after the ad, its tracked params and its interaction
                // listener are all in place.
                if (getLoadedCheckCallback(RewardVideoAdapter.this) != null) {
                    getLoadedCallback(RewardVideoAdapter.this).onAdLoaded();
                }
            }

            // Cache notifications are ignored; readiness is reported from onRewardVideoAdLoad
            // instead.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    @Override
    public String getBidToken() {
        // Builds the same AdSlot a load would use and asks the SDK's ad manager for a bidding
        // token for it. The boolean and the 7 go to the SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isSupportBidding() {
        // Reports bidding support whether or not an ad has loaded.
        return true;
    }
}
