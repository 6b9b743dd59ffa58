// Stand-in for KsFeedAd of the Kuaishou ad SDK: a template feed ad carrying its request's ids; its feed view is a
// solid placeholder that reports the show once on screen.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * getFeedView builds one placeholder and reuses it; attaching it fires onAdShow and clicks fire
 * onAdClicked, reading whichever listener is set at that time.
 */
public class KsFeedAd {
    final KsScene scene;
    final String requestId;
    private AdInteractionListener listener;
    private View feedView;
    private boolean videoSoundEnable;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
        this.requestId = StandIn.nextRequestId(scene.getPosId());
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = StandIn.placeholder(context, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            feedView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return feedView;
    }

    public int getECPM() {
        return StandIn.ECPM;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(scene, requestId);
    }

    public interface AdInteractionListener {
        default void onAdClicked() {
        }

        default void onAdShow() {
        }

        default void onDislikeClicked() {
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }
    }
}
