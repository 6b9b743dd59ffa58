/*
 * Loads, holds and shows one full-screen video ad from the ByteDance open ad SDK (TTAdSdk), as a
 * bidding loader for a reward-video slot. onFinish builds an AdSlot with createAdSlot and starts
 * an asynchronous load; on success the SDK callback stores the ad and a new interaction listener
 * in the two public fields, and showAd later reuses both to display the ad in an Activity. SDK
 * events are forwarded to the base class's shared AdListener2, each behind a null check, while a
 * load error releases the loader and reports the failure. The static helpers below each read one
 * inherited field of the instance passed in, and every method times its own body and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 激励视频
 */
public class RewardVideoAd2 extends CsjBiddingLoader {

    /**
     * Null until onFullScreenVideoAdLoad assigns it. showAd does nothing while it is null, and
     * createTarget reads its internals, so both depend on a successful load having happened first.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load inside onFullScreenVideoAdLoad and attached there. showAd
     * attaches it again before each show, so the same callbacks stay in effect on the ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base loader and sets no state of its own, so both ad
     * fields start as null.
     */
    public RewardVideoAd2(Context activity, PausableTask task, PositionConfigBean.PositionConfigItem item, AdListener2 callback, LayoutState layoutState, String prefix) {
        super(activity, task, item, callback, layoutState, prefix);
    }

    /**
     * Starts the load and returns as soon as the request is issued. The result arrives later
     * through the anonymous listener, so the timing at the end covers only building the slot and
     * issuing the request, not the load itself.
     */
    @Override
    public void onFinish() {
        long shouldBegin = System.currentTimeMillis();
        // Builds the slot from the base class's codeId, adMarkup and bid parameters. getBidToken
        // builds its slot the same way, so the token and the load use matching settings.
        AdSlot adSlot = createAdSlot();
        final TTAdNative mTTAdNative = createTTAdNative();
        // The anonymous listener reaches this loader through RewardVideoAd2.this. Inside it, a
        // bare toString() calls the listener's own toString, not the loader's.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Failure path: logs the failure, releases the loader and then reports the error.
            // Release runs first, so whatever onLoadError sets off sees the loader already
            // released, and fullScreenVideoAd stays as it was before the call.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The log line joins the listener's toString, the mediaId, the codeId, the SDK
                // error code and its message, with decoded strings between them.
                LogUtil.logErrorQuiet(getAdName(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAd(RewardVideoAd2.this);
                // The reported message is the numeric code and the SDK message, with a decoded
                // string between them. For code 40001 and message m, it is "40001", then that
                // string, then m.
                reportError(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long shouldEnd = System.currentTimeMillis();
                // Only an elapsed time above this fixed threshold is printed. Each timing block in
                // the file follows the same pattern, with its own constant.
                boolean isSlow = shouldEnd - startTime > 1709535520677L;
                if (isSlow) {
                    long elapsed = shouldEnd - startTime;
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only writes an info log under adName. It neither
            // stores the ad nor notifies adListener.
            @Override
            public void onFullScreenVideoCached() {
                long shouldBegin = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getAdTag(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long shouldEnd = System.currentTimeMillis();
                boolean isSlow = shouldEnd - shouldBegin > 1709535520677L;
                if (isSlow) {
                    long elapsed = shouldEnd - shouldBegin;
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cache callback that receives the ad does nothing beyond timing. The ad is kept
            // only in onFullScreenVideoAdLoad, so a show can start from the load callback without
            // waiting for caching.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long shouldBegin = System.currentTimeMillis();
                long shouldEnd = System.currentTimeMillis();
                boolean isSlow = shouldEnd - shouldBegin > 1709535520677L;
                if (isSlow) {
                    long elapsed = shouldEnd - shouldBegin;
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. It stores the ad, passes its media extra info to the base class,
            // attaches a download listener, builds and attaches the interaction listener, and only
            // then tells adListener that the ad loaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getAdType(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMediaId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeKey(RewardVideoAd2.this));
                // Keeps the ad for showAd and createTarget. A later successful load overwrites it.
                fullScreenVideoAd = ad;
                // Passes the SDK's media extra info from the freshly loaded ad to the base
                // loader's trackAdParams.
                trackAdParams(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // A new interaction listener is created for each load. Each callback checks
                // adListener for null first, so events are dropped quietly when no listener was
                // supplied.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long shouldBegin = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(getAdKey(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidKey(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotCodeId(RewardVideoAd2.this));
                        if (getShowListener(RewardVideoAd2.this) != null) {
                            getShowCallbackOwner(RewardVideoAd2.this).onAdPreloaded();
                        }
                        // getExtraInfo and getExtraData both read extraData, so the null test
                        // guards the getTag call. With no extraData, an empty tag is logged
                        // instead.
                        TimedSingleton.getInstance(getAppContext(RewardVideoAd2.this)).logElapsed(getExtraInfo(RewardVideoAd2.this) != null ? getExtraData(RewardVideoAd2.this).getTag() : "");
                        long shouldEnd = System.currentTimeMillis();
                        boolean isSlow = shouldEnd - shouldBegin > 1709535520699L;
                        if (isSlow) {
                            long elapsed = shouldEnd - shouldBegin;
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long shouldBegin = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(getAdId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(RewardVideoAd2.this) != null) {
                            getClickCallback(RewardVideoAd2.this).onAdClicked();
                        }
                        long shouldEnd = System.currentTimeMillis();
                        boolean isSlow = shouldEnd - shouldBegin > 1709535520699L;
                        if (isSlow) {
                            long elapsed = shouldEnd - shouldBegin;
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(getCloseTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListener(RewardVideoAd2.this) != null) {
                            getSkipCallback(RewardVideoAd2.this).onAdRewarded();
                            getCloseCallback(RewardVideoAd2.this).onAdClosed();
                        }
                        long shouldEnd = System.currentTimeMillis();
                        boolean isSlow = shouldEnd - startTime > 1709535520699L;
                        if (isSlow) {
                            long elapsed = shouldEnd - startTime;
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long shouldBegin = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(getAdTitle(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCallback(RewardVideoAd2.this) != null) {
                            getCompleteCallback(RewardVideoAd2.this).onAdCompleted();
                        }
                        TimedSingleton.getInstance(getApplication(RewardVideoAd2.this)).reportElapsed();
                        long shouldEnd = System.currentTimeMillis();
                        boolean isSlow = shouldEnd - shouldBegin > 1709535520699L;
                        if (isSlow) {
                            long elapsed = shouldEnd - shouldBegin;
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long shouldBegin = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(getSkipTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipVideoListener(RewardVideoAd2.this) != null) {
                            getSkipListener(RewardVideoAd2.this).onSkippedVideo();
                        }
                        long shouldEnd = System.currentTimeMillis();
                        boolean isSlow = shouldEnd - shouldBegin > 1709535520699L;
                        if (isSlow) {
                            long elapsed = shouldEnd - shouldBegin;
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Both fields are set before onAdLoaded fires below. A caller that calls showAd
                // from inside onAdLoaded therefore finds a non-null ad and listener.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // The loaded callback goes out last, so listeners never hear of a load whose ad
                // and callbacks are not yet in place.
                if (getLoadCallback(RewardVideoAd2.this) != null) {
                    getAdLoadedCallback(RewardVideoAd2.this).onAdLoaded();
                }
                long shouldEnd = System.currentTimeMillis();
                boolean isSlow = shouldEnd - startTime > 1709535520677L;
                if (isSlow) {
                    long elapsed = shouldEnd - startTime;
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the synchronous part of onFinish. The SDK callbacks time themselves.
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow2 = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow2) {
            long elapsed2 = shouldEnd - shouldBegin;
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new slot on each call from codeId, a 500 by 500 express size, deep-link support
     * and a fixed orientation. Both onFinish and getBidToken call it.
     */
    public final AdSlot createAdSlot() {
        long shouldBegin = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId);
        builder.setExpressViewAcceptedSize(500, 500);
        builder.setSupportDeepLink(true);
        builder.setOrientation(1);

        // A bid markup is attached only when adMarkup is non-null and non-empty. Otherwise the
        // slot is built without one, as a plain non-bid load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Applied after the fields above, so bid parameters from the base class are added to the
        // same builder before build().
        applyBidParams(builder);

        AdSlot adSlot = builder.build();
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Always reports that this loader supports bidding. The value is boxed into an Object and cast
     * back to boolean on return.
     */
    @Override
    public boolean isSupportBidding() {
        long shouldBegin = System.currentTimeMillis();
        Object result = true;
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (boolean) result;
    }

    /**
     * Shows the stored ad in the given Activity under the GAME_GIFT_BONUS scene, with a null third
     * argument. With no loaded ad or a null activity, the call does nothing and no callback fires.
     */
    @Override
    public void showAd(Activity activity) {
        long shouldBegin = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are attached again just
            // before each show. This keeps the callbacks from the most recent load in effect.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports REWARD_VIDEO as the source type, even though the loaded object is a
     * TTFullScreenVideoAd.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long shouldBegin = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows a chain: a named field of the loaded ad, then a named field of that object, then a
     * no-argument method on the result, which is cast to JSONObject. Any missing member, a null
     * link or a result of another type ends in a thrown exception, which the throws Throwable
     * clause passes to the caller.
     */
    @Override
    public Object createTarget() throws Throwable {
        long shouldBegin = System.currentTimeMillis();
        // Reads the extra info through two internal fields of the loaded ad and a method on the last one
        JSONObject mediaExtraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The object returned is whatever the reflected method produced, typed as Object for the
        // base class.
        return mediaExtraInfo;
    }

    /**
     * Returns adName. It is used as the log tag in onAdClose.
     */
    public static String getCloseTag(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long end = System.currentTimeMillis();
        String result = adName;
        if (end - begin > 1709535520691L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns extraData, which may be null. onAdShow uses it only for the null test before reading
     * the tag.
     */
    public static LayoutState getExtraInfo(RewardVideoAd2 rewardVideoAd2) {
        long startTimeMillis = System.currentTimeMillis();
        LayoutState extraData = rewardVideoAd2.extraData;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1709535520691L) {
            long timeCost = endTimeMillis - startTimeMillis;
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }

    /**
     * Returns adName, not a separate key. It is used as the log tag in onAdShow.
     */
    public static String getAdKey(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String positionConfigItemKey = rewardVideoAd2.adName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520691L) {
            long diff = endTime - startTime;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = positionConfigItemKey;
        return result;
    }

    /**
     * Returns the stored Application. onVideoComplete uses it to get the TimedSingleton.
     */
    public static Application getApplication(RewardVideoAd2 rewardVideoAd2) {
        long shouldBegin = System.currentTimeMillis();
        Application application = rewardVideoAd2.application;
        long shouldEnd = System.currentTimeMillis();
        if (shouldEnd - shouldBegin > 1709535520691L) {
            long diff = shouldEnd - shouldBegin;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adName. It is used as the log tag for bar clicks.
     */
    public static String getAdId(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long end = System.currentTimeMillis();
        boolean isSlow = end - begin > 1709535520691L;
        if (isSlow)
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adName;
    }

    /**
     * Returns mediaId. It appears in the load-success log line.
     */
    public static String getMediaId(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAd2.mediaId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520691L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns mediaId, the same value as getMediaId. It is logged in onAdShow.
     */
    public static String getBidKey(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAd2.mediaId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520691L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns codeId. It appears in the load-success log line.
     */
    public static String getCodeKey(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String positionId = rewardVideoAd2.codeId;
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - startTime > 1709535520691L;
        if (isSlow)
            System.out.println((shouldEnd - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    /**
     * Returns mediaId. It appears in the load-error log line.
     */
    public static String getSlotKey(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAd2.mediaId;
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1709535520691L) {
            long duration = endTime - beginTime;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adName. It is the log tag for the no-argument cache callback.
     */
    public static String getAdTag(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long end = System.currentTimeMillis();
        String result = adName;
        if (end - begin > 1709535520691L) {
            long duration = end - begin;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adName. It is the log tag for load errors.
     */
    public static String getAdName(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long endTime = System.currentTimeMillis();
        String result = adName;
        if (endTime - startTime > 1709535520691L) {
            long elapsed = endTime - startTime;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns codeId, the same value as getCodeKey. It appears in the load-error log line.
     */
    public static String getCodeId(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        String codeId = rewardVideoAd2.codeId;
        long finishTime = System.currentTimeMillis();
        if (finishTime - beginTime > 1709535520691L) {
            long duration = finishTime - beginTime;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the same Application as getApplication. onAdShow uses it to get the TimedSingleton.
     */
    public static Application getAppContext(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        Application application = rewardVideoAd2.application;
        long endTime = System.currentTimeMillis();
        long duration = endTime - beginTime;
        if (duration > 1709535520691L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener. It serves as the null check before onAdLoaded.
     */
    public static AdListener2 getLoadCallback(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        boolean isSlow = endTime - startTime > 1709535520691L;
        if (isSlow)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns adListener. It serves as the null check before onAdCompleted.
     */
    public static AdListener2 getVideoCallback(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 cb = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean over = end - begin > 1709535520691L;
        if (over) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }

    /**
     * Returns adListener, the same object getLoadCallback checked. onAdLoaded is called on it.
     */
    public static AdListener2 getAdLoadedCallback(RewardVideoAd2 rewardVideoAd2) {
        long shouldBegin = System.currentTimeMillis();
        AdListener2 adListener = rewardVideoAd2.adListener;
        long shouldEnd = System.currentTimeMillis();
        boolean isSlow = shouldEnd - shouldBegin > 1709535520691L;
        if (isSlow) {
            long elapsed = shouldEnd - shouldBegin;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdClicked is called on it after getClickListener's null check.
     */
    public static AdListener2 getClickCallback(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1709535520691L) System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdListener2 result = listener;
        return result;
    }

    /**
     * Returns adName. It is the log tag for onVideoComplete.
     */
    public static String getAdTitle(RewardVideoAd2 rewardVideoAd2) {
        long shouldBegin = System.currentTimeMillis();
        String result = rewardVideoAd2.adName;
        long shouldEnd = System.currentTimeMillis();
        if (shouldEnd - shouldBegin > 1709535520691L) {
            System.out.println((shouldEnd - shouldBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener. onAdCompleted is called on it after getVideoCallback's null check.
     */
    public static AdListener2 getCompleteCallback(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean isOver = end - begin > 1709535520691L;
        if (isOver) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener. It serves as the null check before onAdClicked.
     */
    public static AdListener2 getClickListener(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAd2.adListener;
        long finishTime = System.currentTimeMillis();
        if (finishTime - beginTime > 1709535520691L) {
            System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adName. It is the log tag for onSkippedVideo.
     */
    public static String getSkipTag(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long completeTime = System.currentTimeMillis();
        if (completeTime - beginTime > 1709535520691L) {
            System.out.println((completeTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns extraData, the same value as getExtraInfo. onAdShow calls getTag on it only after
     * that null test.
     */
    public static LayoutState getExtraData(RewardVideoAd2 rewardVideoAd2) {
        long beginTime = System.currentTimeMillis();
        LayoutState result = rewardVideoAd2.extraData;
        long finishTime = System.currentTimeMillis();
        boolean isOver = finishTime - beginTime > 1709535520691L;
        if (isOver) {
            System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adName. It is the log tag for a successful load.
     */
    public static String getAdType(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String adName = rewardVideoAd2.adName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520691L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adListener. It serves as the null check before onAdPreloaded.
     */
    public static AdListener2 getShowListener(RewardVideoAd2 rewardVideoAd2) {
        final long begin = System.currentTimeMillis();
        final AdListener2 listener = rewardVideoAd2.adListener;
        final long end = System.currentTimeMillis();
        final boolean isSlow = end - begin > 1709535520691L;
        if (isSlow) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener. onAdPreloaded is called on it after getShowListener's check.
     */
    public static AdListener2 getShowCallbackOwner(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 adListener = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean isSlow = end - begin > 1709535520691L;
        if (isSlow) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdRewarded is called on it in onAdClose.
     */
    public static AdListener2 getSkipCallback(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 adListener = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean isSlow = end - begin > 1709535520691L;
        if (isSlow) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. It serves as the single null check guarding both onAdRewarded and
     * onAdClosed.
     */
    public static AdListener2 getCloseListener(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 adListener = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean isSlow = end - begin > 1709535520691L;
        if (isSlow) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdClosed is called on it right after the reward callback.
     */
    public static AdListener2 getCloseCallback(RewardVideoAd2 rewardVideoAd2) {
        long begin = System.currentTimeMillis();
        AdListener2 adListener = rewardVideoAd2.adListener;
        long end = System.currentTimeMillis();
        boolean isSlow = end - begin > 1709535520691L;
        if (isSlow) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId. It is logged in onAdShow.
     */
    public static String getSlotCodeId(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        boolean exceedsThreshold = elapsed > 1709535520691L;
        if (exceedsThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener. It serves as the null check before onSkippedVideo.
     */
    public static AdListener2 getSkipVideoListener(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520691L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener. onSkippedVideo is forwarded to it.
     */
    public static AdListener2 getSkipListener(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520691L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the instance's release. The load-error path uses it before reporting.
     */
    public static void releaseAd(RewardVideoAd2 rewardVideoAd2) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd2.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the message to the instance's onLoadError. The load-error path uses it once the loader
     * is released.
     */
    public static void reportError(RewardVideoAd2 rewardVideoAd2, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd2.onLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK's ad manager for a bidding token for a newly built slot, passing true and 8 as
     * the fixed further arguments. The slot carries adMarkup when one is set, just as the load
     * request does, and the SDK's result is returned unchanged.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), true, 8);
        long end = System.currentTimeMillis();
        boolean isSlow = end - start > 1709535520691L;
        if (isSlow) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
