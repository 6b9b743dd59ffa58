// Stand-in for SplashAd of the Baidu mobads SDK: load() answers onADLoaded / onAdCacheSuccess (or onAdFailed) on the
// main looper; show(container) adds a solid placeholder that reports onAdPresent once on screen and onAdDismissed when
// its countdown (3 s) runs out or it is clicked.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    public static final long COUNTDOWN_MS = 3000;
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters params;
    private SplashInteractionListener listener;
    private String requestId;
    private String appSid;
    private View view;
    private boolean dismissed;
    private String biddingResult;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.params = params;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!StandIn.fills()) {
                listener.onAdFailed(StandIn.errorMessage());
                return;
            }
            requestId = StandIn.nextRequestId(adPlaceId);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (container == null || requestId == null) {
            return;
        }
        view = StandIn.placeholder(container.getContext(), () -> {
            if (listener != null) {
                listener.onAdPresent();
            }
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, COUNTDOWN_MS);
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
            dismiss();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    /**
     * A fixed level for every ad in this stub, whereas the real SDK gives the ad's own price
     * level.
     */
    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    /**
     * The stub only keeps the outcome as text, while the real SDK reports the bidding result back
     * to Baidu.
     */
    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win:" + ecpmLevel;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingResult = "loss:" + reason;
    }

    public void destroy() {
        listener = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
