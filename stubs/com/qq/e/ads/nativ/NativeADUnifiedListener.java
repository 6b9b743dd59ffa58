// Stand-in for NativeADUnifiedListener of the Tencent GDT ad SDK: the load callbacks of self-rendered ads.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    default void onADLoaded(List<NativeUnifiedADData> ads) {
    }

    default void onNoAD(AdError adError) {
    }
}
