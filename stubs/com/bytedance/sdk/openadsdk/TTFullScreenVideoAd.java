// Stand-in for TTFullScreenVideoAd of the Pangle / CSJ ad SDK: a loaded full-screen video carrying its request's ids;
// showing it covers the activity with a placeholder, then reports show, completion and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Showing this ad only covers the activity with a placeholder and reports show, completion and
 * close in turn; the SDK instead plays the served video. The scene arguments are ignored.
 */
public class TTFullScreenVideoAd {
    final AdSlot slot;
    final String requestId;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
        this.requestId = StandIn.nextRequestId(slot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, requestId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        StandIn.playFullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onVideoComplete();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }

    public interface FullScreenVideoAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onSkippedVideo() {
        }
    }
}
