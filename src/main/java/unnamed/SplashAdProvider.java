/*
 * Loads a splash-screen ad through the KsAdSDK load manager and shows it inside the container held
 * by the inherited LayoutState. Control starts at onFinish, which defers requestSplashAd until the
 * SDK is ready. A successful load stores the ad in splashAd, passes its media extra info to
 * handleCallbackData and tells the listener it loaded, while an error or a null ad reports failure
 * and records an error message. showAd must come after that load: it adds the ad's view to the
 * container and forwards show, click, skip and end events to the listener. createTarget reads the
 * first AdInfo out of the loaded ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Context, positionId, listener, containerHolder and the load and failure helpers all come from
 * KsBiddingAdLoader; the only splash-specific state is the splashAd field.
 */
public class SplashAdProvider extends KsBiddingAdLoader {

    /**
     * Null until onSplashScreenAdLoad receives a non-null ad. showAd checks it, but createTarget
     * dereferences it directly, so createTarget only gives a result after a successful load.
     */
    private KsSplashScreenAd splashAd;

    public SplashAdProvider(Context context, PausableTask cacheControl, PositionConfigBean.PositionConfigItem config,
                            AdListener2 adListener, LayoutState containerHolder, String tag) {
        // Everything is passed to the superclass unchanged; no ad request starts until onFinish
        // runs.
        super(context, cacheControl, config, adListener, containerHolder, tag);
    }

    @Override
    public Object createTarget() throws Throwable {
        // Most methods bracket their body with this wall-clock timing; the print runs only when
        // the elapsed milliseconds exceed the constant, and it never changes what the method
        // returns.
        long startTime = System.currentTimeMillis();
        // Reads the SDK's private ad template to reach the first ad info
        Field mAdTemplate = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before get, or get would
        // throw IllegalAccessException.
        mAdTemplate.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplate.get(splashAd);

        AdInfo adInfo = null;
        // A null template leaves adInfo null, and so does an empty list; with several entries only
        // index 0 is used, so a list of three AdInfo items returns the first.
        if (adTemplate != null) {
            List<AdInfo> adInfoList = adTemplate.adInfoList;
            if (adInfoList.size() > 0) {
                adInfo = adInfoList.get(0);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whether or not splashAd has loaded; showAd does its own null checks
        // instead.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three must be present. If the ad has not loaded or the holder has no container,
        // nothing is shown and no listener callback fires.
        if (splashAd != null && containerHolder != null && containerHolder.getContainer() != null) {
            doShowSplashAd(activity, containerHolder.getContainer());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void doShowSplashAd(Activity activity, ViewGroup splashAdContainer) {
        long startTime = System.currentTimeMillis();
        // getView builds the ad view bound to this listener, and the SDK then reports display
        // events through these callbacks.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Show start reaches the listener as onAdPreloaded; onAdLoaded was already sent by
                // requestSplashAd at load time.
                if (listener != null) {
                    listener.onAdPreloaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Show errors are only logged, with the code and message joined. The listener is
                // not told, so this path gives it no close event.
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdShowEnd and onSkippedAd both map to onAdClosed, so the listener sees the
                // same close whether the ad ran to its end or the user skipped it.
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The three download-tips dialog callbacks only run the timing block and notify no
            // one.
            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view is simply not added, and nothing else signals that the ad could not be
        // shown.
        if (view != null) {
            splashAdContainer.addView(view);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The request goes through runWhenSdkReady instead of being made here, so loading waits
        // for the SDK; the method reference keeps this provider as the target.
        runWhenSdkReady(this::requestSplashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestSplashAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder, so the position config given to
        // the constructor decides what is requested.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtil.logErrorQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Failure is signalled before the message is stored. The message is the code, a
                // separator and the SDK's text, so code 40003 with msg m gives "40003" + separator
                // + m.
                notifyLoadFailed();
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519992L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int code) {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519992L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                // The SDK may deliver null here, and that case is handled like onError but with a
                // fixed message, while splashAd keeps its previous value.
                if (ad == null) {
                    notifyLoadFailed();
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535519992L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // splashAd is assigned before handleCallbackData and onAdLoaded run, so a listener
                // that calls showAd from onAdLoaded finds the ad ready.
                splashAd = ad;
                handleCallbackData(splashAd.getMediaExtraInfo());

                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535519992L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
