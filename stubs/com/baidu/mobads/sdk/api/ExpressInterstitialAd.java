// Stand-in for ExpressInterstitialAd of the Baidu mobads SDK: load() answers onADLoaded / onAdCacheSuccess /
// onVideoDownloadSuccess (or onNoAd / onAdFailed) on the main looper; show() opens a dialog holding a solid placeholder, closing it reports onAdClose.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private String requestId;
    private String appSid;
    private RequestParameters params;
    private ExpressInterstitialListener listener;
    private String biddingResult;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
        this.params = params;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!StandIn.fills()) {
                if (StandIn.errorCode() == StandIn.NO_FILL_CODE) {
                    listener.onNoAd(StandIn.errorCode(), StandIn.errorMessage());
                } else {
                    listener.onAdFailed(StandIn.errorCode(), StandIn.errorMessage());
                }
                return;
            }
            requestId = StandIn.nextRequestId(adPlaceId);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return requestId != null;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandIn.placeholder(activity, () -> {
            if (listener != null) {
                listener.onADExposed();
            }
        }));
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        dialog.show();
    }

    /**
     * Every ad in this stub gives the same fixed level, whereas the real SDK gives each ad's own
     * price level.
     */
    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    /**
     * The stub only records the outcome as text, while the real SDK reports the bidding result
     * back to Baidu.
     */
    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win:" + ecpmLevel;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingResult = "loss:" + reason;
    }
}
