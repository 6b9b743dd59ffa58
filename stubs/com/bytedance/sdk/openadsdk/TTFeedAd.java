// Stand-in for TTFeedAd of the Pangle / CSJ ad SDK: a feed (self-rendered) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
