// Stand-in for KsFullScreenVideoAd of the Kuaishou ad SDK: a loaded full-screen video carrying its request's ids;
// showing it covers the activity with a placeholder, then reports start, end and dismissal.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/**
 * showFullScreenVideoAd marks the ad shown, turning isAdEnable false, then StandIn.playFullScreen
 * calls onVideoPlayStart, onVideoPlayEnd and onPageDismiss in successive main-looper posts.
 */
public class KsFullScreenVideoAd {
    final KsScene scene;
    final String requestId;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(KsScene scene) {
        this.scene = scene;
        this.requestId = StandIn.nextRequestId(scene.getPosId());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public int getECPM() {
        return StandIn.ECPM;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(scene, requestId);
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        StandIn.playFullScreen(activity, () -> {
            if (listener != null) listener.onVideoPlayStart();
        }, () -> {
            if (listener != null) listener.onVideoPlayEnd();
        }, () -> {
            if (listener != null) listener.onPageDismiss();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        default void onAdClicked() {
        }

        default void onPageDismiss() {
        }

        default void onVideoPlayError(int code, int extra) {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayStart() {
        }

        default void onSkippedVideo() {
        }
    }
}
