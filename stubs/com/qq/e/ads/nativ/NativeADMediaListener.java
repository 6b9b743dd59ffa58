// Stand-in for NativeADMediaListener of the Tencent GDT ad SDK: the video callbacks of a self-rendered ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    default void onVideoInit() {
    }

    default void onVideoLoading() {
    }

    default void onVideoReady() {
    }

    default void onVideoLoaded(int videoDuration) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoError(AdError error) {
    }

    default void onVideoStop() {
    }

    default void onVideoClicked() {
    }
}
