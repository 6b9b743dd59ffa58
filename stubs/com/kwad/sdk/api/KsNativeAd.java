// Stand-in for KsNativeAd of the Kuaishou ad SDK: a plain self-rendered ad carrying its request's ids; registering views
// reports the show once the container is on screen and clicks on the click views.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Text fields come from the scene or are fixed, with the request id as the description;
 * registerViewForInteraction gives each click view an onAdClicked handler, skips a null list, and
 * posts onAdShow through the container when it and the listener exist.
 */
public class KsNativeAd {
    final KsScene scene;
    final String requestId;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
        this.requestId = StandIn.nextRequestId(scene.getPosId());
    }

    public int getInteractionType() {
        return 2;
    }

    public String getAdSource() {
        return "ks";
    }

    public String getAdDescription() {
        return requestId;
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAppName() {
        return "Kuaishou " + scene.getPosId();
    }

    public String getActionDescription() {
        return "Open";
    }

    public List<KsImage> getImageList() {
        List<KsImage> list = new ArrayList<>();
        list.add(new KsImage(""));
        return list;
    }

    public int getECPM() {
        return StandIn.ECPM;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(scene, requestId);
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return StandIn.placeholder(context, null);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.onAdClicked(c, this);
                    }
                });
            }
        }
        if (container != null && listener != null) {
            container.post(() -> listener.onAdShow(this));
        }
    }

    public interface AdInteractionListener {
        default void onAdClicked(View view, KsNativeAd ad) {
        }

        default void onAdShow(KsNativeAd ad) {
        }

        default boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
            return false;
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }
    }
}
