// Stand-in for NativeUnifiedADData of the Tencent GDT ad SDK: a plain self-rendered ad (image pattern, not an app ad)
// carrying its request's ids; binding it into a container reports the exposure once on screen and clicks on the
// click views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Every ad is a non-app image ad with empty image URLs and a title built from the position id.
 * getAppMiitInfo gives null, bindMediaView reports a zero-length video, and resume() does nothing,
 * where the SDK resumes video playback.
 */
public class NativeUnifiedADData extends LiteAbstractAD {
    public static final int PATTERN_IMAGE = 1;
    public static final int PATTERN_VIDEO = 2;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId, String token) {
        super(posId, token);
        requestId = StandIn.nextRequestId(posId);
    }

    public String getTitle() {
        return "GDT " + posId;
    }

    public String getDesc() {
        return requestId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public boolean isAppAd() {
        return false;
    }

    /** Download compliance info of an app ad; the stand-in's ads are not app ads. */
    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        container.addView(StandIn.placeholder(context, () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        }), 0, new FrameLayout.LayoutParams(0, 0));
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.addView(StandIn.placeholder(mediaView.getContext(), null));
        if (listener != null) {
            StandIn.post(() -> listener.onVideoLoaded(0));
        }
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }

    public static class AppMiitInfo {
        public String getAppName() {
            return "";
        }

        public String getAuthorName() {
            return "";
        }

        public String getVersionName() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }
    }
}
