/*
 * Loads, holds and shows a full-screen video ad from the openadsdk SDK, and turns the SDK's events
 * into calls on the inherited AdListener2. onFinish builds an AdSlot with buildAdSlot5 and starts
 * an asynchronous load. The load callback stores the returned ad in ttFullScreenAd, builds
 * interactionListener and signals onAdLoaded. showAd later reuses both fields, so it only displays
 * something after a load has succeeded. getBidToken builds its slot through the same buildAdSlot5,
 * so the token request and the load share the same slot settings.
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
 * Bidding loader for the full-screen video format; the parent class supplies the fields read here
 * (adTag, adListener, codeId, positionId, application, layoutState, adMarkup) and the hooks this
 * class fills in: slot building, loading, showing and bid tokens.
 */
public class PangleFullScreenAd extends CsjBiddingLoader{

    /**
     * Null until onFullScreenVideoAdLoad runs; showAd skips showing while it is null, and
     * createTarget reads SDK internals from it.
     */
    public TTFullScreenVideoAd ttFullScreenAd;

    /**
     * Built inside the load callback at the same moment ttFullScreenAd is set, then attached to
     * the ad again in showAd just before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to CsjBiddingLoader; codeId becomes the inherited field that
     * buildAdSlot5 puts into the slot and the logs print.
     */
    public PangleFullScreenAd(
            Context context,
            PausableTask pausableTask,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener2,
            LayoutState layoutState,
            String codeId
    ) {
        super(
                context,
                pausableTask,
                positionConfigItem,
                adListener2,
                layoutState,
                codeId
        );
    }

    /**
     * Static accessors like this one let the anonymous SDK callbacks below read inherited fields.
     * Many share a field despite different names: every AdListener2 accessor returns the same
     * adListener, so a null check through one and a call through another test and use the same
     * object.
     */
    public static String getAdTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getAdListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getAdCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCachedTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCodeId(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.codeId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static Application getAppContext(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        Application app = ad.application;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Despite its name, this returns layoutState, the same field getBidAdapter returns; onAdShow
     * uses the pair to guard against a null layoutState.
     */
    public static LayoutState getBidInfo(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        LayoutState state = ad.layoutState;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static String getShowTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoCompleteCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getBarClickTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadedCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCallbackTwo(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoCompleteListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, the same value as getCodeId and getAdUnitTag.
     */
    public static String getShowBidTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.codeId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getSkipTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowCallback(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, as do getShowSlotId and getAdSlotId.
     */
    public static String getPlacementId(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.positionId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getLoadTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTagTwo(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getClickListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the text to the inherited reportLoadError; onError builds that text from the SDK's
     * error code and message.
     */
    public static void setErrorMessage(PangleFullScreenAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.reportLoadError(message);
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowSlotId(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.positionId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Calls the inherited markLoadFailed; onError runs this before setErrorMessage, so the loader
     * is marked failed before the error is reported.
     */
    public static void resetAd(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        ad.markLoadFailed();
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LayoutState getBidAdapter(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        LayoutState state = ad.layoutState;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static String getAdSlotId(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.positionId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getAdUnitTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String id = ad.codeId;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getCloseTag(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.adTag;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCloseListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipListener(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the Application held by the loader, not an Activity; onAdShow passes it to
     * TimedSingleton.getInstance, as onVideoComplete does through getAppContext.
     */
    public static Application getActivityContext(PangleFullScreenAd ad) {
        long start = System.currentTimeMillis();
        Application app = ad.application;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Reaches into the loaded ad by reflection: it reads one field of ttFullScreenAd, then one
     * field of that value, then calls a no-argument method on the result and casts it to
     * JSONObject. Any failed lookup, or a result of another type (ClassCastException), reaches the
     * caller through throws Throwable. A null result casts and is returned as null.
     */
    @Override
    public Object createTarget() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                ttFullScreenAd
                        ).field(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ).get()
                ).field(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ).get()
        ).method(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).get();
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    /**
     * Fixed value identifying this loader's format to the shared ad code, whatever was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType res = AdSourceType.FULL_VIDEO;
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Shows the stored ad only when both a loaded ad and a non-null activity exist; otherwise it
     * does nothing and no AdListener2 callback fires. The download and interaction listeners are
     * attached again right before showing, so the ad shown carries the listener built during load.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (ttFullScreenAd != null && activity != null){
            ttFullScreenAd.setDownloadListener(new AdDownloadListener());
            ttFullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null custom scene name.
            ttFullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the load. The request is asynchronous: this method returns at once, and the result
     * arrives later through one of the listener methods below, on the error path or the load path.
     */
    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // Same slot builder as getBidToken, so a bid won with that token is loaded with matching
        // slot settings, plus adMarkup when it is set.
        AdSlot adSlot = buildAdSlot5();
        TTAdNative ttAdNative = createTTAdNative();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load failure: logs the slot id, code id, SDK error code and message, then marks the
            // loader failed and reports the code and message joined into one string.
            // ttFullScreenAd keeps whatever it held before, which is null if no earlier load
            // succeeded.
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                LogUtil.logErrorQuiet(
                        getAdTag(PangleFullScreenAd.this),
                        this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdSlotId(PangleFullScreenAd.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(PangleFullScreenAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                + s
                );
                resetAd(PangleFullScreenAd.this);
                setErrorMessage(PangleFullScreenAd.this, i  + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long timeout = System.currentTimeMillis() - start;
                if (timeout > 1709535520700L) {
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success. The order matters: the ad is stored and its extra info tracked before
            // any listener is built, and onAdLoaded fires last. A caller that reacts to onAdLoaded
            // by calling showAd therefore finds both ttFullScreenAd and interactionListener
            // already set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                LogUtil.logInfoQuiet(
                        getLoadTag(PangleFullScreenAd.this),
                                this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(PangleFullScreenAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdUnitTag(PangleFullScreenAd.this)
                );
                ttFullScreenAd = ttFullScreenVideoAd;
                // Hands the SDK's media extra info to the inherited trackAdParams as soon as the
                // ad arrives.
                trackAdParams(ttFullScreenAd.getMediaExtraInfo());
                ttFullScreenAd.setDownloadListener(new AdDownloadListener());
                // Translates SDK playback events into AdListener2 calls. Each handler logs, then
                // forwards only when adListener is non-null, so a loader built with a null
                // listener still plays the ad without throwing here.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Ad display is reported to the listener as onAdPreloaded, not as a separate
                    // show event.
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(
                                getShowTag(PangleFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getShowSlotId(PangleFullScreenAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowBidTag(PangleFullScreenAd.this)
                        );
                        if (getCloseListener(PangleFullScreenAd.this) != null){
                            getShowListener(PangleFullScreenAd.this).onAdPreloaded();
                        }
                        // Records elapsed time under the layoutState tag, or under "" when
                        // layoutState is null. Example: a null layoutState makes getBidInfo return
                        // null, so the ternary picks "" and getTag is never called on null.
                        TimedSingleton.getInstance(getActivityContext(PangleFullScreenAd.this)).logElapsed(
                                getBidInfo(PangleFullScreenAd.this) == null ? "" : getBidAdapter(PangleFullScreenAd.this).getTag()
                        );
                        long timeout = System.currentTimeMillis() - start;
                        if (timeout > 1709535520660L) {
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is forwarded as onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(
                                getBarClickTag(PangleFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getClickListener(PangleFullScreenAd.this) != null){
                            getClickCallback(PangleFullScreenAd.this).onAdClicked();
                        }
                        long timeout = System.currentTimeMillis() - start;
                        if (timeout > 1709535520660L) {
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing always sends onAdRewarded and then onAdClosed, in that order,
                    // whether or not onVideoComplete or onSkippedVideo came first, so the listener
                    // sees a reward on every close.
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(
                                getCloseTag(PangleFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCloseCallbackTwo(PangleFullScreenAd.this) != null){
                            getShowCallback(PangleFullScreenAd.this).onAdRewarded();
                            getAdCallback(PangleFullScreenAd.this).onAdClosed();
                        }
                        long timeout = System.currentTimeMillis() - start;
                        if (timeout > 1709535520660L) {
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion forwards onAdCompleted when a listener exists. reportElapsed then
                    // runs unconditionally, even with a null listener, closing the timing that
                    // onAdShow's logElapsed recorded.
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(
                                getSkipTag(PangleFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getVideoCompleteCallback(PangleFullScreenAd.this) != null){
                            getVideoCompleteListener(PangleFullScreenAd.this).onAdCompleted();
                        }
                        TimedSingleton.getInstance(getAppContext(PangleFullScreenAd.this)).reportElapsed();
                        long timeout = System.currentTimeMillis() - start;
                        if (timeout > 1709535520660L) {
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is forwarded under the same name, onSkippedVideo; no reward call is
                    // made here, since the reward is sent on close.
                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(
                                getSkipTagTwo(PangleFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getAdListener(PangleFullScreenAd.this) != null){
                            getSkipListener(PangleFullScreenAd.this).onSkippedVideo();
                        }
                        long timeout = System.currentTimeMillis() - start;
                        if (timeout > 1709535520660L) {
                            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here as well as in showAd, so the SDK has the listener even if it
                // raises events before showAd runs.
                ttFullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getLoadedCallback(PangleFullScreenAd.this) != null){
                    getLoadCallback(PangleFullScreenAd.this).onAdLoaded();
                }
                long timeout = System.currentTimeMillis() - start;
                if (timeout > 1709535520700L) {
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache notification without an ad argument: it is only logged, and no listener call
            // is made.
            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                LogUtil.logInfoQuiet(
                         getCachedTag(PangleFullScreenAd.this),
                                this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long timeout = System.currentTimeMillis() - start;
                if (timeout > 1709535520700L) {
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache notification that carries the ad: it does nothing, and ttFullScreenAd is not
            // replaced by this instance.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                long timeout = System.currentTimeMillis() - start;
                if (timeout > 1709535520700L) {
                    System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot from codeId with a 500 by 500 express size, deep links allowed and
     * vertical orientation. Bid markup is attached only when adMarkup is non-empty:
     * TextUtils.isEmpty is true for both null and "", so either one gives a plain request.
     * Example: adMarkup "abc" calls withBid("abc"), while null skips it. applyBidParams then lets
     * the parent add bidding settings before build; each call returns a new AdSlot.
     */
    public final AdSlot buildAdSlot5() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        if (!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // Runs after withBid, so the parent's bidding settings are applied on top of the markup
        // step rather than before it.
        applyBidParams(builder);

        AdSlot adSlot = builder.build();
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Asks the SDK manager for a bidding token for a freshly built slot; if adMarkup is already
     * set, that slot also carries the markup.
     */
    @Override
    public String getBidToken(){
        long start = System.currentTimeMillis();

        // 8 is the full-screen video ad type
        String bidTokenStr = TTAdSdk.getAdManager().getBiddingToken(
                    buildAdSlot5(),
                    true,
                    8
            );

        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidTokenStr;
    }

    /**
     * Always reports that bidding is supported, so the bidding path through getBidToken is open
     * for this format.
     */
    @Override
    public boolean isSupportBidding() {
        long start = System.currentTimeMillis();
        long timeout = System.currentTimeMillis() - start;
        if (timeout > 1709535520675L) {
            System.out.println(timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
