// Stand-in for TTAdManager of the Pangle / CSJ ad SDK: hands out the ad loader and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    Context context;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token naming the slot it was asked for (the stand-in has no bidding server). */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return "csj-token-" + (adSlot == null ? "" : adSlot.getCodeId()) + "-" + adType;
    }
}
