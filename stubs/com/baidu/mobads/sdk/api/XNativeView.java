// Stand-in for XNativeView of the Baidu mobads SDK: the video frame of a feed ad, a solid placeholder here.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(StandIn.PLACEHOLDER_COLOR);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int dp) {
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    /**
     * Empty here; the real view renders and plays the video.
     */
    public void render() {
    }
}
