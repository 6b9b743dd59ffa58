// Stand-in for RewardVideoAd of the Baidu mobads SDK: load() answers onAdLoaded / onVideoDownloadSuccess (or onAdFailed)
// on the main looper; show() covers the activity with a placeholder, then reports show, a verified reward, completion
// and close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String requestId;
    private String appSid;
    private String userId;
    private String extraInfo;
    private int downloadAppConfirmPolicy;
    private RequestParameters params;
    private String biddingResult;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /** useSurfaceView only picks the video surface of the real player; the stand-in has none. */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * The user id and extra info are kept but never sent in this stub, whereas the real SDK passes
     * them on to the app's server-side reward callback.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void setRequestParameters(RequestParameters params) {
        this.params = params;
    }

    public void load() {
        StandIn.post(() -> {
            if (!StandIn.fills()) {
                listener.onAdFailed(StandIn.errorMessage());
                return;
            }
            requestId = StandIn.nextRequestId(adPlaceId);
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return requestId != null;
    }

    public void show() {
        StandIn.playFullScreen(StandIn.activityOf(context), listener::onAdShow, () -> {
            // Verification is always true here, where the real SDK checks the reward itself and
            // can report false.
            listener.onRewardVerify(true);
            listener.playCompletion();
        }, () -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win:" + ecpmLevel;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingResult = "loss:" + reason;
    }

    public interface RewardVideoAdListener {
        default void onAdShow() {
        }

        default void onAdClick() {
        }

        default void onAdClose(float playProgress) {
        }

        default void onAdFailed(String message) {
        }

        default void onAdLoaded() {
        }

        default void onAdSkip(float playProgress) {
        }

        default void onRewardVerify(boolean verified) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void playCompletion() {
        }
    }
}
