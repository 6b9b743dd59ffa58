/*
 * Loads a full-screen video ad through the ad SDK, keeps it and shows it on request, forwarding
 * the SDK's callbacks to the AdListener2. onFinish starts the load; a successful load stores the
 * ad in fullScreenVideoAd, builds interactionListener and only then calls onAdLoaded. showAd
 * depends on that state and does nothing before it exists. destroy clears the stored ad, and
 * createTarget reads a JSON object out of that same ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends CsjBiddingLoader {

    /**
     * Null until a load succeeds, and set back to null by destroy; showAd and createTarget both
     * read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load; showAd attaches it again so events reach this loader's
     * adListener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAd2(Context application,
                              PausableTask timeoutTask,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 adListener,
                              LayoutState adData,
                              String tag) {
        super(application, timeoutTask, positionConfigItem, adListener, adData, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    // Reads the extra info object out of the SDK ad's internal fields by reflection
    @Override
    public Object createTarget() throws Throwable {
        // Three reflective steps: read a field of the stored ad, read a field of that value, then
        // call a no-argument method on the result and cast it to JSONObject. A null ad or a
        // missing member throws, and the throws clause hands that to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad (before loading or after destroy) or no activity, the call returns
        // without showing anything or telling the listener.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows under the GAME_GIFT_BONUS scene, with null passed as the scene-name argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then the ad reference is dropped so showAd turns into a
        // no-op.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot that loading uses; true and 8 are passed through
        // to the SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public boolean isSupportBidding() {
        // Reports that this loader does not take part in bidding.
        return false;
    }

    @Override
    public void onFinish() {
        // The load is asynchronous, and its result arrives through exactly one of the callbacks
        // below.
        TTAdNative adNative = createTTAdNative();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtil.logErrorQuiet(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Failure is passed on twice: first as a load failure, then as a report built from
                // the error code and message.
                notifyLoadFailed();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtil.logInfoQuiet(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The ad is stored before anything else uses it, so the tracking and listener
                // steps below act on the new ad.
                fullScreenVideoAd = ttFullScreenVideoAd;
                trackAdParams(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            // Showing is forwarded as onAdPreloaded; the elapsed time is logged
                            // under the layoutState tag, or under an empty string when layoutState
                            // is null.
                            adListener.onAdPreloaded();
                        }

                        TimedSingleton.getInstance(application).logElapsed((layoutState != null) ? layoutState.getTag() : "");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Every close fires onAdRewarded before onAdClosed, whether the video
                            // finished or was skipped.
                            adListener.onAdRewarded();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdCompleted();
                        }
                        // Closes the timing that logElapsed opened in onAdShow.
                        TimedSingleton.getInstance(application).reportElapsed();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Attached right after loading so callbacks arrive even before showAd sets the
                // listener again.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Called last, so the listener only hears of the ad once it is stored and
                    // wired up.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged; it sends nothing to adListener.
                LogUtil.logInfoQuiet(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }
}
