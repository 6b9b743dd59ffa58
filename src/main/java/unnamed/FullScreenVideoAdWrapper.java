/*
 * Wraps a Ks SDK full-screen video ad in the KsBiddingAdLoader flow, loading one ad and replaying
 * its playback events to an AdListener2. Loading starts in onFinish, which defers loadFullScreenAd
 * through runWhenSdkReady. The load callback stores the first returned ad in fullScreenVideoAd and
 * reports onAdLoaded, or marks the load failed with an error message. showAd and createTarget both
 * read that stored ad, so they depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdWrapper extends KsBiddingAdLoader {

    /**
     * Set only by a successful load callback and replaced by each later one. It stays null until
     * then, which showAd checks for and createTarget does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWrapper(Context context, PausableTask mWaitForTimeUp, PositionConfigBean.PositionConfigItem itemConfig, AdListener2 adListener, LayoutState layoutState, String viewPositionId) {
        super(context, mWaitForTimeUp, itemConfig, adListener, layoutState, viewPositionId);
    }

    /**
     * Returns true unconditionally, so availability does not depend on whether fullScreenVideoAd
     * has been loaded.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Also returns true regardless of load state; showAd performs its own null and isAdEnable
     * checks before playing.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the ad's AdInfo from a non-public field of the loaded SDK object so the bidding layer
     * can inspect it. It throws NullPointerException if no ad has loaded yet. getDeclaredField
     * searches only fields declared on the runtime class itself, not inherited ones, and throws
     * NoSuchFieldException if the decoded name is absent. The value is cast straight to AdInfo, so
     * a field of another type raises ClassCastException.
     */
    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取AdInfo字段
        Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Required before get, because the field is not public and reflection would otherwise
        // throw IllegalAccessException.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Plays the stored ad only when it exists, the SDK still reports it enabled and an Activity
     * was given. Otherwise the method returns without playing and without notifying adListener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false) // 竖屏播放
                    .build();
            // A fresh listener is attached on every show call, replacing any earlier one. It
            // translates SDK events into AdListener2 calls, and each call is guarded against a
            // null adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Every dismissal reports onAdRewarded before onAdClosed, even after a skip.
                // Listeners therefore get a reward callback whether or not onVideoPlayEnd fired
                // first.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdRewarded();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdCompleted();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged with both codes, for example what=1 and
                // extra=-38. No adListener method is called, so callers learn of the failure only
                // if a dismissal follows.
                @Override
                public void onVideoPlayError(int what, int extra) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The start of playback is reported to the listener as onAdPreloaded, not as a
                // separate start event.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdPreloaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Must run after the listener is attached so that the first playback events are not
            // missed.
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for loading. The request is queued until the SDK is initialised instead of
     * calling loadFullScreenAd directly.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::loadFullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one asynchronous request using the scene built by the base class. All results arrive
     * through the anonymous listener, and this method returns before any of its callbacks run.
     */
    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message, then passes the same pair to
                // setErrorMessage after notifyLoadFailed.
                LogUtil.logErrorQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadFailed();
                // The stored message concatenates the numeric code, a decoded separator and the
                // SDK message text, so code 40003 with message "no fill" begins with "40003".
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No action is taken here, because results are handled only in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.logErrorQuiet(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list or a null first entry
                // all count as a failed load.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);
                    // Passes the ad's media extra info to the base class before onAdLoaded fires.
                    // Any bidding data is therefore in place by the time the listener reacts.
                    handleCallbackData(fullScreenVideoAd.getMediaExtraInfo());

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Empty results follow the same failure path as onError, with a fixed decoded
                    // message instead of a code.
                    notifyLoadFailed();
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
