/*
 * A frame layout around a video player view; getMediaView returns the first child, or the layout
 * itself when it has no children, so callers never get null.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包裹视频播放视图的容器：第一个子视图为播放视图
 */
public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMediaView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
