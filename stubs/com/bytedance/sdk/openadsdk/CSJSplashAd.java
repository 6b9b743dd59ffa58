// Stand-in for CSJSplashAd of the Pangle / CSJ ad SDK: a splash ad carrying its request's ids; its view is a solid
// placeholder that reports the show once on screen, a click, and the close when its countdown (3 s) runs out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * A splash ad made locally, whereas the SDK shows the served creative. Attaching the placeholder
 * view reports the show and starts a fixed 3-second timer that reports the close once, with close
 * type 3. A tap on the view reports a click.
 */
public class CSJSplashAd {
    public static final long COUNTDOWN_MS = 3000;
    final AdSlot slot;
    final String requestId;
    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.requestId = StandIn.nextRequestId(slot.getCodeId());
        this.splashView = StandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> close(3), COUNTDOWN_MS);
        });
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) {
            container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, requestId);
    }

    public int getInteractionType() {
        return 3;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /** The stand-in offers no click-eye (small window) mode. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeClose();
        }
    }

    public interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) {
        }

        default void onSplashAdClick(CSJSplashAd ad) {
        }

        default void onSplashAdClose(CSJSplashAd ad, int closeType) {
        }
    }

    public interface SplashClickEyeListener {
        default void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
        }

        default void onSplashClickEyeClick() {
        }

        default void onSplashClickEyeClose() {
        }
    }
}
