// Stand-in for TTNativeAd of the Pangle / CSJ ad SDK: a self-rendered ad carrying its request's ids; its view is a
// solid placeholder and registering views reports the show once the container is on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Content is fixed or taken from the slot, with the request id as the description and images with
 * empty URLs; registerViewForInteraction needs a non-null click list, wires each view to
 * onAdClicked and posts onAdShow through the container.
 */
public class TTNativeAd {
    final Context context;
    final AdSlot slot;
    final String requestId;
    TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.requestId = StandIn.nextRequestId(slot.getCodeId());
    }

    public String getTitle() {
        return "CSJ " + slot.getCodeId();
    }

    public String getDescription() {
        return requestId;
    }

    public String getSource() {
        return "csj";
    }

    public String getButtonText() {
        return "Open";
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(""));
        return list;
    }

    public int getInteractionType() {
        return 3;
    }

    public View getAdView() {
        return StandIn.placeholder(context, null);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, requestId);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onAdClicked(v, this);
            }
        };
        for (View v : clickViews) {
            v.setOnClickListener(click);
        }
        if (container != null && listener != null) {
            container.post(() -> listener.onAdShow(this));
        }
    }

    public void destroy() {
    }

    public interface AdInteractionListener {
        default void onAdClicked(View view, TTNativeAd ad) {
        }

        default void onAdCreativeClick(View view, TTNativeAd ad) {
        }

        default void onAdShow(TTNativeAd ad) {
        }
    }
}
