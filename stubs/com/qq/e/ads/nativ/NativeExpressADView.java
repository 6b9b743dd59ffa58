// Stand-in for NativeExpressADView of the Tencent GDT ad SDK: a template ad that is itself a solid placeholder frame
// carrying its request's ids; render() answers onRenderSuccess, exposure is reported once on screen.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

/**
 * Exposure fires on first attach with no visibility check, and render() always succeeds.
 * getBoundData reports a fixed eCPM of 100 instead of the served ad's price.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final String posId;
    private final String requestId;
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.requestId = StandIn.nextRequestId(posId);
        this.listener = listener;
        setBackgroundColor(StandIn.PLACEHOLDER_COLOR);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return StandIn.ECPM;
            }

            @Override
            public String getECPMLevel() {
                return String.valueOf(StandIn.ECPM);
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return StandIn.extraInfo(posId, requestId);
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdn) {
    }

    public void destroy() {
        listener = null;
    }
}
