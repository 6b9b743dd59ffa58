// Stand-in for KsRewardVideoAd of the Kuaishou ad SDK: a loaded reward video carrying its request's ids; showing it
// covers the activity with a placeholder, then reports start, the verified reward, end and dismissal.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/**
 * showRewardVideoAd marks the ad used (isAdEnable false) and plays through StandIn.playFullScreen:
 * onVideoPlayStart, then onRewardVerify before onVideoPlayEnd in one step, then onPageDismiss.
 */
public class KsRewardVideoAd {
    final KsScene scene;
    final String requestId;
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
        this.requestId = StandIn.nextRequestId(scene.getPosId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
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

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        StandIn.playFullScreen(activity, () -> {
            if (listener != null) listener.onVideoPlayStart();
        }, () -> {
            if (listener != null) {
                listener.onRewardVerify();
                listener.onVideoPlayEnd();
            }
        }, () -> {
            if (listener != null) listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        default void onAdClicked() {
        }

        default void onPageDismiss() {
        }

        default void onVideoPlayError(int code, int extra) {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoSkipToEnd(long playDuration) {
        }

        default void onVideoPlayStart() {
        }

        default void onRewardVerify() {
        }

        default void onRewardStepVerify(int taskType, int currentTaskStep) {
        }

        default void onExtraRewardVerify(int extraRewardType) {
        }
    }
}
