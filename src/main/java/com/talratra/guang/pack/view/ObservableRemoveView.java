/*
 * A view that draws nothing of its own and calls its listener after it is detached from the
 * window, such as when its parent is removed, so the code that added it learns the surrounding
 * views went away.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的哨兵视图：所在容器被移出窗口时通知监听者
 */
public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
