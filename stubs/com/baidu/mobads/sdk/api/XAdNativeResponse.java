// Stand-in for XAdNativeResponse of the Baidu mobads SDK: a plain feed ad carrying its request's ids; registering views
// reports the exposure once the container is on screen and clicks on the click views.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A feed ad built with no network: the title, description and ids come from the slot and a request
 * counter, and every media URL is empty, whereas the SDK's responses carry the served creative's
 * data.
 */
public class XAdNativeResponse implements NativeResponse {
    final String adPlaceId;
    final String requestId;
    private String biddingResult;
    private boolean videoPreloaded;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
        this.requestId = StandIn.nextRequestId(adPlaceId);
    }

    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }

    @Override
    public String getTitle() {
        return "Baidu " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return requestId;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return "baidu";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    @Override
    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win:" + ecpmLevel;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingResult = "loss:" + reason;
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                });
            }
        }
        if (container != null && listener != null) {
            container.post(listener::onADExposed);
        }
    }
}
