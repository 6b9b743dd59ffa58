/*
 * Holds each ad's container as a hidden child. addAdView attaches it, moveAdView places it at
 * window coordinates through translations and shows or hides it, and setAdVisible toggles it.
 * moveAdView ignores containers that are not children of this view.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 页面上层的信息流广告容器：每条广告一个子容器，按页面给出的位置摆放
 */
public class FeedAdContainerView extends FrameLayout {
    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 加入一条广告的容器（width 为 0 时铺满宽度），先隐藏，等待摆放 */
    public void addAdView(int width, ViewGroup adContainer) {
        ViewParent parent = adContainer.getParent();
        // If it is already a child, it is left as it is, with its current layout params.
        if (parent == this) {
            return;
        }
        // A view can have only one parent, so it is detached first; otherwise addView would throw.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adContainer);
        }
        // Any width of 0 or below means the container fills the width.
        LayoutParams params = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        adContainer.setVisibility(View.INVISIBLE);
        addView(adContainer, params);
    }

    /** 把广告容器移到窗口坐标 (x, y)；canShow 且 visible 时显示 */
    public void moveAdView(ViewGroup adContainer, int x, int y, boolean canShow, boolean visible) {
        if (adContainer.getParent() != this) {
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        // The translation is relative to this view's own window position. With this view at (0,
        // 200) and a target of (30, 500), the offsets are 30 and 300.
        adContainer.setTranslationX(x - own[0]);
        adContainer.setTranslationY(y - own[1]);
        // The container is shown only when both flags are true.
        setAdVisible(adContainer, canShow && visible);
    }

    public void setAdVisible(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            adContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
