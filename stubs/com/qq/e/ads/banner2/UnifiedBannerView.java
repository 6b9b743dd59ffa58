// Stand-in for UnifiedBannerView of the Tencent GDT ad SDK: a banner that is itself a solid placeholder frame carrying
// its request's ids; loadAD() answers onADReceive (or onNoAD) on the main looper, exposure is reported once on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * A solid placeholder banner: setRefresh is stored but never reloads, unlike the SDK banner, which
 * refreshes on that period, and the win and loss notifications are dropped.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final String token;
    private UnifiedBannerADListener listener;
    private String requestId;
    private boolean exposed;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, Object> extra, String token) {
        super(activity);
        this.posId = posId;
        this.token = token;
        this.listener = listener;
        setBackgroundColor(StandIn.PLACEHOLDER_COLOR);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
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
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && requestId != null && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }

    /**
     * Always 100 here, whereas the SDK reports the price of the ad it served.
     */
    public int getECPM() {
        return StandIn.ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(StandIn.ECPM);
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
