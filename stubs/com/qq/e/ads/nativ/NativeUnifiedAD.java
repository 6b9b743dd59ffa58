// Stand-in for NativeUnifiedAD of the Tencent GDT ad SDK: loadData(n) answers onADLoaded with n plain ads carrying the
// request's ids (or onNoAD) on the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.post(() -> {
            AdError error = StandIn.failure();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(posId, token));
            }
            listener.onADLoaded(ads);
        });
    }
}
