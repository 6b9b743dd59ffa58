// Stand-in for NativeExpressAD of the Tencent GDT ad SDK: loadAD(n) answers onADLoaded with n placeholder ad views
// carrying the request's ids (or onNoAD) on the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores the ADSize and the video option, which the SDK uses to lay out and play the template,
 * and fills at least one view even when asked for zero.
 */
public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId;
    private final String token;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener,
                           String token) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD(int count) {
        StandIn.post(() -> {
            AdError error = StandIn.failure();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, posId, listener));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        default void onNoAD(AdError adError) {
        }

        default void onADLoaded(List<NativeExpressADView> views) {
        }

        default void onRenderFail(NativeExpressADView view) {
        }

        default void onRenderSuccess(NativeExpressADView view) {
        }

        default void onADExposure(NativeExpressADView view) {
        }

        default void onADClicked(NativeExpressADView view) {
        }

        default void onADClosed(NativeExpressADView view) {
        }

        default void onADLeftApplication(NativeExpressADView view) {
        }
    }
}
