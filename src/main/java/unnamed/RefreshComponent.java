/*
 * Declares what a refreshable view must provide to a RefreshController: its own view and content
 * view, touch and offset callbacks, scroll-boundary and load-more checks, and a factory for
 * animator update listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshComponent {

    @NonNull
    View getView();

    void onTouchEvent(MotionEvent ev);

    void onOffsetChanged(int offset, int headHeight, int maxDragHeight);

    boolean canScrollUp();

    boolean isLoadMoreEnabled();

    @NonNull
    View getContentView();

    void attach(RefreshController refreshController, View refreshView, View contentView);

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void setScrollBoundaryDecider(ViewFilter viewFilter);

    ValueAnimator.AnimatorUpdateListener createOffsetListener(int delay);

}
