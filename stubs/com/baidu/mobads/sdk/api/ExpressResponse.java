// Stand-in for ExpressResponse of the Baidu mobads SDK: a template ad carrying its request's ids; render() answers
// onAdRenderSuccess with a solid placeholder view, which reports the exposure once on screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class ExpressResponse {
    final String adPlaceId;
    final String requestId;
    private final View view;
    private ExpressInteractionListener listener;
    private String biddingResult;

    ExpressResponse(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
        this.requestId = StandIn.nextRequestId(adPlaceId);
        this.view = StandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdExposed();
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) {
                // Width and height are always 0 here, where the real SDK passes the rendered size.
                listener.onAdRenderSuccess(view, 0, 0);
            }
        });
    }

    /**
     * Always true in this stub, while the real SDK answers false once the ad has expired.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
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

    public interface ExpressInteractionListener {
        default void onAdClick() {
        }

        default void onAdExposed() {
        }

        default void onAdRenderFail(View view, String message, int code) {
        }

        default void onAdRenderSuccess(View view, float width, float height) {
        }

        default void onAdUnionClick() {
        }
    }
}
