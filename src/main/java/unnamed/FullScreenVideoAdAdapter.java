/*
 * Loads one full-screen video ad from the Kwai ad SDK and shows it, passing SDK events on to the
 * ad listener inherited from KsBiddingAdLoader. onFinish hands requestAd to runWhenSdkReady. A
 * successful load stores the first returned ad, records its price and calls onAdLoaded. showAd and
 * createTarget both work on that stored ad, so they depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdAdapter extends KsBiddingAdLoader {

    /**
     * Holds the first ad from a successful load and stays null until one succeeds; showAd returns
     * early while it is null, and createTarget dereferences it without a check.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdAdapter(Context context, PausableTask task, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, LayoutState hostState, String positionId) {
        super(context, task, item, adListener, hostState, positionId);
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        KsScene scene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(final int code, final String msg) {
                LogUtil.logErrorQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Error failures are both signalled to the loader and reported with the SDK code
                // and message joined into one string.
                notifyLoadFailed();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable final List<KsFullScreenVideoAd> list) {
                LogUtil.logErrorQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first entry is
                // treated as a load failure, handled the same way as onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    handleCallbackData(fullScreenVideoAd.getMediaExtraInfo());
                    // A price of zero or less leaves the ecpm unset; otherwise it is divided by
                    // 100, so an SDK value of 1250 is stored as 12.5.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        setEcpm(fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // The listener is notified only after the ad and its price are stored, so it
                    // can read both at once.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    notifyLoadFailed();
                    reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void onFinish() {
        // The request is not issued directly but passed to runWhenSdkReady.
        runWhenSdkReady(this::requestAd);
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has been loaded.
        return true;
    }

    @Override
    public Object createTarget() throws Throwable {
        // The lookup uses the concrete runtime class of the loaded ad, and getDeclaredField
        // searches only that class, not its superclasses, so the method throws
        // NoSuchFieldException if the field is declared elsewhere.
        Class<?> clazz = fullScreenVideoAd.getClass();
        Field mAdInfoField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts Java access checks so the field can be read even if it is not public.
        mAdInfoField.setAccessible(true);
        return (AdInfo) mAdInfoField.get(fullScreenVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is skipped with no listener callback when nothing is loaded, the SDK reports the
        // ad as not enabled, or no activity is given.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }

        // The listener is attached before playback starts so that every playback event reaches it.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                // On dismiss, the listener gets onAdRewarded and then onAdClosed, in that order.
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdRewarded();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdCompleted();
                }
            }

            @Override
            public void onVideoPlayError(final int code, final int extra) {
                // Playback errors are only logged and are not forwarded to the listener.
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdPreloaded();
                }
            }
        });
        // Builds the play configuration with landscape display switched off.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false).build();
        // 0 keeps the SDK default, 1 mutes the video, any other value turns sound on
        if (openVideoSound != 0) {
            // Sound is enabled for any value other than 1, so a value of 2 gives true and 1 gives
            // false.
            playConfig.setVideoSoundEnable(openVideoSound != 1);
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
    }
}
