// Stand-in for KsSplashScreenAd of the Kuaishou ad SDK: a splash ad carrying its request's ids; its view is a solid
// placeholder that reports the show start once on screen, and the show end when its countdown (3 s) runs out.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class KsSplashScreenAd {
    public static final long COUNTDOWN_MS = 3000;
    final KsScene scene;
    final String requestId;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
        this.requestId = StandIn.nextRequestId(scene.getPosId());
    }

    public int getECPM() {
        return StandIn.ECPM;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(scene, requestId);
    }

    /**
     * Never calls onSkippedAd, unlike the Kuaishou splash, whose skip button reports it.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = StandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).postDelayed(listener::onAdShowEnd, COUNTDOWN_MS);
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        default void onAdClicked() {
        }

        default void onAdShowError(int code, String msg) {
        }

        default void onAdShowEnd() {
        }

        default void onAdShowStart() {
        }

        default void onSkippedAd() {
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }

        default void onDownloadTipsDialogCancel() {
        }
    }
}
