// Stand-in for UnifiedBannerADListener of the Tencent GDT ad SDK: the banner's callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    default void onNoAD(AdError adError) {
    }

    default void onADReceive() {
    }

    default void onADExposure() {
    }

    default void onADClosed() {
    }

    default void onADClicked() {
    }

    default void onADLeftApplication() {
    }
}
