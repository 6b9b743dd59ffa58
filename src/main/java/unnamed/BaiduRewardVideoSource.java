/*
 * Adapts a Baidu rewarded-video ad to the BaseAdLoader framework. loadAd creates and configures a
 * RewardVideoAd, then starts the request, and the SDK drives every later step through the
 * anonymous RewardVideoAdListener. Each callback logs under the inherited logTag and then forwards
 * to the single inherited listener, or it records a message and reports failure through the base
 * class. The ECPM level read on load becomes the bid price; onAdShow reports a bidding win to the
 * SDK and onBidLost reports a loss. The rewardVideoAd field is shared by all paths, so loadAd must
 * run before showAd or createTarget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告源
 * 对接百度激励视频SDK，实现竞价支持和激励回调
 */
public class BaiduRewardVideoSource extends BaseAdLoader {

    /**
     * Stays null until loadAd runs, and each loadAd call replaces it with a fresh SDK object.
     * onBidLost checks it for null, but showAd and createTarget dereference it directly.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoSource(Context context, PausableTask lifeOwner, PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener2 adListener, LayoutState layoutState, String s) {
        // All arguments go to BaseAdLoader; the context, placementId, listener and logTag fields
        // used throughout this class are inherited from it.
        super(context, lifeOwner, positionConfig, adListener, layoutState, s);
    }

    @Override
    public void onBidLost(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first, so its state is updated even when no SDK object
        // exists to notify.
        super.onBidLost(loader);
        // A loss can arrive before loadAd has created the SDK object; in that case only the base
        // handling above runs.
        if (rewardVideoAd != null) {
            // The status reason comes from the base class's price bookkeeping and is passed to the
            // SDK unchanged.
            String statusReason = getPriceStatus();
            // The report map is built from the loader that won, so the SDK learns about the
            // competing result and not about this one.
            HashMap reportData = buildReportMap(loader);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString());
            // Tells the Baidu SDK that this bid lost, using the same reason and map that were
            // logged just above.
            rewardVideoAd.biddingFail(statusReason, reportData);
        }
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance reports the rewarded-video type, whatever its position config holds.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Unconditionally true, so the framework always treats this source as a bidder; this is
        // why onBidLost and the biddingSuccess call in onAdShow take part in the auction flow.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not passed to the SDK; the ad object created in loadAd shows
        // itself. Calling this before loadAd throws a NullPointerException because the field is
        // still null.
        rewardVideoAd.show();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Validity is decided entirely by the base class, with no check added here.
        boolean result = super.isValid();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds a new SDK ad for the inherited placementId. The listener is an anonymous inner
        // class, so it reaches the outer instance's protected state only through the static
        // accessors below, each called with BaiduRewardVideoSource.this.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getShowTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getShowCallback and getShowHandler both return the same inherited listener, so
                // this check guards the very object that is called next; onAdPreloaded is the
                // listener method the framework uses for a show event.
                if (BaiduRewardVideoSource.getShowCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getShowHandler(BaiduRewardVideoSource.this).onAdPreloaded();
                }
                // Re-reads the field on each callback, so this guard and the calls below act on
                // whichever ad object loadAd stored most recently.
                if (BaiduRewardVideoSource.getRewardVideoAd(BaiduRewardVideoSource.this) != null) {
                    LogUtil.logDebug(BaiduRewardVideoSource.getEcpmTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduRewardVideoSource.this.getAdInfo().getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduRewardVideoSource.getPlacementId(BaiduRewardVideoSource.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduRewardVideoSource.getRewardVideoAd(BaiduRewardVideoSource.this).getECPMLevel());
                    // A show counts as the bidding win: the SDK is told success with the same ECPM
                    // level that was logged, which is also the value onAdLoaded parsed into the
                    // price.
                    BaiduRewardVideoSource.getRewardVideoAd(BaiduRewardVideoSource.this).biddingSuccess(BaiduRewardVideoSource.getRewardVideoAd(BaiduRewardVideoSource.this).getECPMLevel());
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClick() {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getClickTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call both go through accessors that return the same
                // inherited listener, so a click is silently dropped only when no listener was
                // supplied to the constructor.
                if (BaiduRewardVideoSource.getClickCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getClickListener(BaiduRewardVideoSource.this).onAdClicked();
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));

            }

            @Override
            public void onAdClose(float progress) {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getCloseTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing always delivers the reward first and then the close, whatever playback
                // progress is passed in; listener code that depends on that order relies on this
                // sequence.
                if (BaiduRewardVideoSource.getCloseCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getCloseHandler(BaiduRewardVideoSource.this).onAdRewarded();
                    BaiduRewardVideoSource.getCloseListener(BaiduRewardVideoSource.this).onAdClosed();
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long _method_t = System.currentTimeMillis();
                LogUtil.logErrorQuiet(BaiduRewardVideoSource.getFailTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The message is stored on the base class before failure is reported, so whatever
                // reportFailure reads already holds the SDK's error text.
                BaiduRewardVideoSource.setFailMessage(BaiduRewardVideoSource.this, errorMessage);
                // notifyFailed and finishFailure both just call the base class's reportFailure, so
                // load failures and download failures end in the same place.
                BaiduRewardVideoSource.notifyFailed(BaiduRewardVideoSource.this);
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getLoadTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when isReady() is true; otherwise the load is still
                // forwarded below and the price stays as the base class left it.
                if (BaiduRewardVideoSource.this.isReady()) {
                    // The SDK's ECPM level goes through the base class's parsePrice, and the
                    // resulting double is stored by applyEcpm via setEcpmPrice, which boxes it to
                    // Double.
                    double ecpmPrice = BaiduRewardVideoSource.this.parsePrice(BaiduRewardVideoSource.getRewardVideoAd(BaiduRewardVideoSource.this).getECPMLevel());
                    BaiduRewardVideoSource.setEcpmPrice(BaiduRewardVideoSource.this, ecpmPrice);
                }
                // Load success reaches the listener even when no price was set above, so listeners
                // must not assume a price exists at this point.
                if (BaiduRewardVideoSource.getLoadCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getLoadListener(BaiduRewardVideoSource.this).onAdLoaded();
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdSkip(float progress) {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getSkipTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip triggers only onSkippedVideo; no reward or close call is made here, and
                // the progress value is ignored.
                if (BaiduRewardVideoSource.getSkipCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getSkipListener(BaiduRewardVideoSource.this).onSkippedVideo();
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void playCompletion() {
                long _method_t = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getCompletionTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback completion is reported separately from the reward, which arrives
                // through onAdClose and onRewardVerify.
                if (BaiduRewardVideoSource.getCompletionCallback(BaiduRewardVideoSource.this) != null) {
                    BaiduRewardVideoSource.getCompletionListener(BaiduRewardVideoSource.this).onAdCompleted();
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long _method_t = System.currentTimeMillis();
                // getCodeId also returns the inherited logTag, so this success is only logged
                // under the same tag as every other event, with no state change or listener call.
                LogUtil.logInfoQuiet(BaiduRewardVideoSource.getCodeId(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));

            }

            @Override
            public void onVideoDownloadFailed() {
                long _method_t = System.currentTimeMillis();
                LogUtil.logErrorQuiet(BaiduRewardVideoSource.getDownloadFailTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A video download failure records its own fixed message in place of any SDK text,
                // then takes the same reportFailure path as onAdFailed.
                BaiduRewardVideoSource.setErrorMessage(BaiduRewardVideoSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Because this reports failure through the base class, a load that succeeded can
                // still end as failed if the video download fails afterwards.
                BaiduRewardVideoSource.finishFailure(BaiduRewardVideoSource.this);
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));

            }


            @Override
            public void onRewardVerify(boolean success) {
                long _method_t = System.currentTimeMillis();
               LogUtil.logInfoQuiet(BaiduRewardVideoSource.getRewardVerifyTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
                // Both branches need a listener; with none, the verification result is only
                // logged.
                if (BaiduRewardVideoSource.getRewardCallback(BaiduRewardVideoSource.this) != null) {
                    // On success the listener gets onAdDismissed. On failure it gets onAdError
                    // with code -500, and the listener is cast to AdListener, so a listener that
                    // implements only AdListener2 raises a ClassCastException on that path.
                    if (success) {
                        LogUtil.logInfoQuiet(BaiduRewardVideoSource.getRewardTag(BaiduRewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduRewardVideoSource.getRewardListener(BaiduRewardVideoSource.this).onAdDismissed();
                    } else {
                        ((AdListener) BaiduRewardVideoSource.getRewardErrorListener(BaiduRewardVideoSource.this)).onAdError(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long _t_end = System.currentTimeMillis();
                if (_t_end - _method_t > 1709535520656L) System.out.println(_t_end - _method_t + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
        }, false);
        // All configuration is applied before load() at the end, so the request that load() sends
        // carries the SID, download policy, user id, extra info and request parameters set here.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // The policy value is passed to the SDK as a literal and is not read from the position
        // config.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id comes from the base class, so every source built on it sends the same
        // identity.
        rewardVideoAd.setUserId(getUserId());
        // The extra info and request parameters are both built by base-class helpers; build()
        // turns the builder into the object the SDK accepts.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Loading is asynchronous: results arrive later through the listener above, as onAdLoaded
        // or onAdFailed.
        rewardVideoAd.load();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of the SDK ad by reflection, then a field of that value, and
        // returns the inner object as the target. A missing field or a null rewardVideoAd makes
        // this fail, and that failure reaches the caller as declared by throws Throwable.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Gives the inner listener the current field value, which may be null before loadAd or may
        // be a newer object if loadAd ran again.
        RewardVideoAd result = source.rewardVideoAd;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getLoadCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdLoaded as the null guard; it returns the same inherited listener as
        // getLoadListener.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getLoadListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Same object as getLoadCallback, so the guard in onAdLoaded and this call always agree.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Gets the placement ID of the current ad request
     * @return the placement ID of the current ad request
     */
    public static String getPlacementId(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited placementId, the same value passed to the RewardVideoAd
        // constructor and written to the ECPM log in onAdShow.
        String result = source.placementId;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the listener for rewarded video ads
     *
     * @return the listener for rewarded video ads
     */
    public static AdListener2 getRewardCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used as the guard in onRewardVerify; like every listener accessor here it returns the
        // one inherited listener.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the callback listener for reward events
     *
     * @return the callback listener for reward events
     */
    public static AdListener2 getRewardListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Targets the success branch of onRewardVerify, which calls onAdDismissed on this same
        // listener.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Gets the AdListener instance which is used to receive callbacks for reward  events.
     * @return The AdListener instance which is used to receive callbacks for reward  events.
     */
    public static AdListener2 getRewardErrorListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // The caller casts this value to AdListener before reporting an error, so the listener
        // must implement that interface for the failure branch to work.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Gets the callback to receive events when playback is finished.
     * @return A callback to receive events when playback is finished.
     */
    public static AdListener2 getCompletionCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Guards playCompletion; a null listener means completion is only logged.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the AdListener which handles callbacks for ads.
     * @return the AdListener which handles callbacks for ads.
     */
    public static AdListener2 getCompletionListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onAdCompleted in playCompletion and is the same object returned by the guard
        // above.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the callback listener for showing events.
     * @return the callback listener for showing events.
     */
    public static AdListener2 getShowCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Guards onAdShow's listener call; the bidding-success report in that callback is not
        // affected by this check.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getShowHandler(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onAdPreloaded when the ad is shown.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the callback listener for the ad click event.
     *
     * @return The callback listener for the ad click event.
     */
    public static AdListener2 getClickCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Guards onAdClick so a missing listener does not cause a NullPointerException.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getClickListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onAdClicked; this is the same object that getClickCallback checks.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the callback used to notify the app of ad events
     *
     * @return the callback used to notify the app of ad events
     */
    public static AdListener2 getCloseCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // One guard covers both the reward and the close calls in onAdClose, so either both run or
        // neither does.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getCloseHandler(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onAdRewarded, the first of the two calls made on close.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getCloseListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onAdClosed after the reward call has returned; if onAdRewarded throws, this
        // call is not reached.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Gets the AdListener to handle the event of the ad being skipped.
     *
     * @return AdListener
     */
    public static AdListener2 getSkipCallback(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Guards onAdSkip's listener call.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static AdListener2 getSkipListener(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Receives onSkippedVideo when the user skips the video.
        AdListener2 result = source.listener;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static void finishFailure(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used only by onVideoDownloadFailed, after setErrorMessage has stored that path's
        // message.
        source.reportFailure();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void notifyFailed(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used only by onAdFailed, after setFailMessage has stored the SDK's error text.
        source.reportFailure();
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Sets the eCPM price for the ad
     *
     * @param ecpmPrice the eCPM price of the ad
     */
    public static void setEcpmPrice(BaiduRewardVideoSource source, Double ecpmPrice) {
        long startTime = System.currentTimeMillis();
        // Receives a boxed Double from onAdLoaded and passes it on to the base class's applyEcpm.
        source.applyEcpm(ecpmPrice);
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Sets the error message of the event
     *
     * @param errorMessage the error message of the event
     */
    public static void setErrorMessage(BaiduRewardVideoSource source, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Stores the download-failure message through the same applyMessage that setFailMessage
        // uses, so the last failure reported wins.
        source.applyMessage(errorMessage);
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void setFailMessage(BaiduRewardVideoSource source, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Stores the load-failure text from the SDK before notifyFailed reports it.
        source.applyMessage(errorMessage);
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String getCompletionTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // All the tag accessors from here down return the same inherited logTag, so every callback
        // in this source logs under one tag.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getCloseTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdClose.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getLoadTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdLoaded for its first log line.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Gets the tag used to log this event.
     * @return The tag used to log this event.
     */
    public static String getClickTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdClick.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns a log tag for this object.
     * <p>
     * A log tag is a tag that is attached to all log messages
     */
    public static String getShowTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdShow for its first log line; the ECPM line in that callback uses getEcpmTag.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getRewardVerifyTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used for the log line that records the raw success flag in onRewardVerify.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getRewardTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used only on the success branch of onRewardVerify, just before onAdDismissed.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the tag used for logging the event.
     *
     * @return the tag used for logging the event.
     */
    public static String getFailTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdFailed when it logs the SDK's error text at error level.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the string used for log messages.
     *
     * @return The string used for log messages.
     */
    public static String getEcpmTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used for the ECPM log line in onAdShow, which runs before the bidding-success call.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getDownloadFailTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onVideoDownloadFailed at error level.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getSkipTag(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Used by onAdSkip.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getCodeId(BaiduRewardVideoSource source) {
        long startTime = System.currentTimeMillis();
        // Despite its name it returns the log tag, not an ad or code id; only
        // onVideoDownloadSuccess calls it.
        String result = source.logTag;
        long _t_end = System.currentTimeMillis();
        if (_t_end - startTime > 1709535520645L) System.out.println(_t_end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

}
