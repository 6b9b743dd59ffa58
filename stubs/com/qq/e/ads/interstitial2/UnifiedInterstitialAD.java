// Stand-in for UnifiedInterstitialAD of the Tencent GDT ad SDK: loading answers onADReceive / onVideoCached /
// onRenderSuccess (or onNoAD) on the main looper; show() opens a dialog holding a solid placeholder, closing it
// reports onADClosed; the full-screen form covers the activity and plays to the end.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Loading reports received, cached and rendered together with no fetch. show() wraps a placeholder
 * in a plain Dialog rather than the SDK's own ad page. The video option and the extra map are
 * ignored, and getECPM gives a fixed 100 instead of the served ad's price.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, Object> extra, String token) {
        super(posId, token);
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            AdError error = StandIn.failure();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            requestId = StandIn.nextRequestId(posId);
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return requestId != null;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        dialog = new Dialog(host);
        dialog.setContentView(StandIn.placeholder(host, () -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
        }));
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onADClosed();
            }
        });
        dialog.show();
    }

    public void showFullScreenAD(Activity host) {
        StandIn.playFullScreen(host, () -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        }, () -> {
            if (listener != null) {
                listener.onADClosed();
            }
        });
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
    }
}
