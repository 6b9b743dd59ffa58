// Stand-in for RewardVideoAD of the Tencent GDT ad SDK: loadAD() answers onADLoad / onVideoCached (or onError) on the
// main looper; showAD() covers the activity with a placeholder, then reports show, expose, reward (carrying the
// request's ids), completion and close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * showAD plays no video: show, reward, completion and close follow one another on the main looper.
 * The reward map holds the request's ids plus the user id rather than the SDK's reward data, and
 * the volume flag and custom data are ignored.
 */
public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            AdError error = StandIn.failure();
            if (error != null) {
                listener.onError(error);
                return;
            }
            requestId = StandIn.nextRequestId(posId);
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (context instanceof Activity) {
            showAD((Activity) context);
        }
    }

    public void showAD(Activity activity) {
        shown = true;
        StandIn.playFullScreen(activity, () -> {
            if (listener != null) {
                listener.onADShow();
                listener.onADExpose();
            }
        }, () -> {
            if (listener != null) {
                Map<String, Object> reward = getExtraInfo();
                if (options != null) {
                    reward.put("user_id", options.getUserId());
                }
                listener.onReward(reward);
                listener.onVideoComplete();
            }
        }, () -> {
            if (listener != null) {
                listener.onADClose();
            }
        });
    }
}
