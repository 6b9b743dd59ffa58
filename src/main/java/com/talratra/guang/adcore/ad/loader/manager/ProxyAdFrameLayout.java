package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityAdWrapper;

/**
 * The layer {@link ActivityAdWrapper} puts between an ad activity's decor view and its content: it passes every touch
 * on and hands the position of each press to {@link ActivityAdWrapper#recordPosition(float, float)}, which marks two
 * presses on the very same spot in a row.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger's press is recorded; later fingers arrive as ACTION_POINTER_DOWN.
        // Raw coordinates are screen-based, so the same spot matches whichever child is under it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityAdWrapper.getInstance().recordPosition(ev.getRawX(), ev.getRawY());
        }
        // Always falls through to normal dispatch, so the ad content still gets every touch.
        return super.dispatchTouchEvent(ev);
    }
}
