// Stand-in helper for the Tencent GDT ad SDK stand-ins (no counterpart in the real SDK): every ad request of this
// stand-in SDK answers on the main looper; a test may switch the network to no-fill or to an error.
package com.qq.e.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandIn {
    public static final int FILL = 0;
    public static final int NO_FILL = 1;
    public static final int ERROR = 2;
    public static final int NO_FILL_CODE = 5004;
    public static final int ERROR_CODE = 6000;
    public static final int PLACEHOLDER_COLOR = Color.rgb(0x15, 0x65, 0xC0);
    public static final int ECPM = 100;
    private static volatile int fillMode = FILL;
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private StandIn() {
    }

    /** Tests only: FILL (default), NO_FILL or ERROR for every later request. */
    public static void setFillMode(int mode) {
        fillMode = mode;
    }

    /** The error of the current mode, or null when requests fill. */
    public static AdError failure() {
        if (fillMode == FILL) {
            return null;
        }
        return fillMode == NO_FILL ? new AdError(NO_FILL_CODE, "no fill") : new AdError(ERROR_CODE, "request error");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static String nextRequestId(String posId) {
        return "gdt-" + posId + "-" + REQUESTS.incrementAndGet();
    }

    public static Map<String, Object> extraInfo(String posId, String requestId) {
        Map<String, Object> m = new HashMap<>();
        m.put("pos_id", posId);
        m.put("request_id", requestId);
        return m;
    }

    /** A plain solid-colour view standing in for an ad's creative; runs onShown once attached. */
    public static View placeholder(Context context, Runnable onShown) {
        View v = new View(context) {
            private boolean shown;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && onShown != null) {
                    shown = true;
                    onShown.run();
                }
            }
        };
        v.setBackgroundColor(PLACEHOLDER_COLOR);
        return v;
    }

    /** Plays a full-screen ad over the activity: shown, played to the end, closed, in order on the main looper. */
    public static void playFullScreen(Activity activity, Runnable onShow, Runnable onComplete, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cover = placeholder(activity, null);
        if (content != null) {
            content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        post(() -> {
            onShow.run();
            post(() -> {
                onComplete.run();
                post(() -> {
                    if (content != null) {
                        content.removeView(cover);
                    }
                    onClose.run();
                });
            });
        });
    }
}
