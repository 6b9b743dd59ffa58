/*
 * Content side of a refresh layout. Implementers expose the scrolling target view, decide whether
 * a pull down may refresh or a pull up may load, shift the content by offsets, wrap header and
 * footer for a RefreshController, accept a ViewFilter as the scroll-boundary decider, and supply
 * animator listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 刷新布局的内容部分：判断能否下拉刷新/上拉加载，随偏移移动内容
 */
public interface NestedRefreshHandler extends RefreshLayoutHost {
    @NonNull
    View getTargetView();

    void moveContent(int offset, int backgroundViewId, int loadMoreBottomViewId);

    boolean canRefresh();

    boolean canLoadMore();

    void updateTouchPoint(MotionEvent event);

    void wrapHeaderFooter(RefreshController host, View header, View footer);

    void setScrollBoundaryDecider(ViewFilter boundary);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    ValueAnimator.AnimatorUpdateListener prepareScroll(int targetOffset);
}
