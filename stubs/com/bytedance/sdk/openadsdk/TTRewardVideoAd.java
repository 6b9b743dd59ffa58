// Stand-in for TTRewardVideoAd of the Pangle / CSJ ad SDK: a loaded reward video carrying its request's ids; showing
// it covers the activity with a placeholder, then reports show, completion with a valid reward, and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd {
    final AdSlot slot;
    final String requestId;
    private final long expirationTimestamp;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        this.requestId = StandIn.nextRequestId(slot.getCodeId());
        // A fixed 30 minutes from loading in this stub: 30 * 60 * 1000 = 1,800,000 ms.
        this.expirationTimestamp = System.currentTimeMillis() + 30 * 60 * 1000L;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, requestId);
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.playFullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                // The reward is always valid here, with type 0 and empty extras; onRewardVerify
                // never fires.
                listener.onRewardArrived(true, 0, new Bundle());
            }
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        /** The older reward callback (deprecated in the SDK for onRewardArrived); this stand-in only calls onRewardArrived. */
        @Deprecated
        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        default void onSkippedVideo() {
        }
    }
}
