/*
 * Plain FrameLayout that adds no behaviour. Its two constructors cover creation from code and
 * inflation from XML.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 宿主的下拉刷新布局（刷新监听的回调参数）
 */
public class VipgiftRefreshLayout extends FrameLayout {
    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
