// Stand-in for TTNativeExpressAd of the Pangle / CSJ ad SDK: a template-rendered ad carrying its request's ids; render()
// answers onRenderSuccess with a solid placeholder view, which reports the show once it is on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * One placeholder view, built at construction, is shared: render() posts onRenderSuccess with the
 * slot's accepted size, attaching it fires onAdShow, clicks fire onAdClicked (type 1), and
 * showInteractionExpressAd moves it into a dialog whose dismissal reaches
 * AdInteractionListener.onAdDismiss; destroy drops the listener.
 */
public class TTNativeExpressAd {
    final AdSlot slot;
    final String requestId;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.requestId = StandIn.nextRequestId(slot.getCodeId());
        this.view = StandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdShow(getExpressAdView(), 1);
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 1);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, requestId);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    /** Shows the ad as an interstitial: a dialog holding the placeholder; closing it dismisses the ad. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        default void onAdClicked(View view, int type) {
        }

        default void onAdShow(View view, int type) {
        }

        default void onRenderFail(View view, String msg, int code) {
        }

        default void onRenderSuccess(View view, float width, float height) {
        }
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        default void onAdDismiss() {
        }
    }
}
