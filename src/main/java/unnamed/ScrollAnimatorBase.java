/*
 * Drives the content side of a pull-to-refresh layout. It finds the view that actually scrolls,
 * wraps the root in a FrameLayout that also holds the header and footer, and translates content,
 * header and footer as the pull offset changes. rootView, targetView and lastScrollOffset are
 * shared between these steps. wrapHeaderFooter links the scrollers on the original root before
 * replacing it, and prepareScroll must seed lastScrollOffset before onAnimationUpdate applies
 * deltas.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class ScrollAnimatorBase implements NestedRefreshHandler, OffsetCallback, ValueAnimator.AnimatorUpdateListener
{
    /**
     * Decides canRefresh and canLoadMore; updateTouchPoint feeds it the current touch position.
     */
    public DelegatingViewFilter boundaryDecider;

    public View rootView;
    /**
     * Last animated value applied; each animation update scrolls the target by the difference from
     * it.
     */
    public int lastScrollOffset = 0;
    public boolean enableLoadMore, enableRefresh;
    public View headerView, footerView;
    public View targetView;
    public View contentView;

    /**
     * All three view references start as the same root; wrapHeaderFooter and linkParentScrollers
     * later diverge them.
     */
    public ScrollAnimatorBase(@NonNull View rootView){
        boundaryDecider = new DelegatingViewFilter();
        this.enableRefresh = true;
        this.enableLoadMore = true;
        this.targetView = rootView;
        this.contentView =  rootView;
        this.rootView = rootView;
    }

    /**
     * Breadth-first search, so a scrollable view near the top of the tree wins over a deeper one.
     * Null children are skipped. With checkSelf false the start view itself is never returned as a
     * match. If nothing scrollable is found, the start view is returned.
     */
    public View findScrollableView(View rootView, boolean checkSelf) {
        //利用 BFS 算法
        Queue<View> queue = new LinkedList<>(Collections.singletonList(rootView));
        View target = null;
        View view;
        while (!queue.isEmpty() && target == null) {
            view = queue.poll();
            if (view == null) {
                continue;
            }
            if ((checkSelf || view != rootView) && ViewScrollUtils.isScrollableView(view)) {
                target = view;
            } else if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                final int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    queue.add(parent.getChildAt(i));
                }
            }
        }

        return target != null ? target : rootView;
    }

    @Override
    public void setEnableRefreshAndLoadMore(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    public boolean canLoadMore() {
        return this.enableLoadMore && boundaryDecider.isExcluded(rootView);
    }

    public void linkParentScrollers(View scale, RefreshController host) {
        View target = null;
        View view = scale;
        boolean firstRound = true;
        boolean isInEditMode = rootView.isInEditMode();
        //反复查找可滚动视图，直到找到的不是仅作为嵌套父级的视图
        while (target == null || (target instanceof NestedScrollingParent &&
                !(target instanceof NestedScrollingChild))) {
            // Only the first search may match the start view itself; later rounds look strictly
            // inside the previous target.
            View newTarget = findScrollableView(view, firstRound);
            firstRound = false;
            // findScrollableView returns its argument when nothing deeper scrolls, which would
            // equal target here; breaking avoids looping forever.
            if(newTarget == target) {
                break;  //目标变化才配置
            }
            target = newTarget;

            // Coordinator wiring is skipped in the layout editor preview; the target is still
            // recorded.
            if (!isInEditMode) {//配置
                CoordinatorScrollHelper.configureCoordinatorScroll(target, host, this);
            }
            view = target;
        }
        if (target != null) {
            this.targetView = target;
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener prepareScroll(int targetOffset) {
        // Returns this as the animation listener only if the target can move in the requested
        // direction: a negative offset needs canScrollDown and a positive one needs canScrollUp. A
        // zero offset never scrolls.
        if (this.targetView != null && targetOffset != 0) {
            if (((targetOffset < 0 && ScrollableViewUtils.canScrollDown(this.targetView)) ||
                    (targetOffset > 0 && ScrollableViewUtils.canScrollUp(this.targetView)))) {

                // Seeds the delta base, so an update value of 60 after a target of 100 scrolls by
                // 60 - 100 = -40.
                this.lastScrollOffset = targetOffset;
                return this;
            }
        }

        return null;
    }

    @Override
    public void wrapHeaderFooter(RefreshController host, View refreshKernel, View refreshContent) {
        // Runs before wrapping so the search starts from the original content view, not the new
        // FrameLayout.
        linkParentScrollers(rootView, host);

        if (refreshKernel == null && refreshContent == null) {
            return;
        }

        this.headerView = refreshKernel;
        this.footerView = refreshContent;

        ViewGroup newParent = new FrameLayout(rootView.getContext());
        ViewGroup.LayoutParams targetParams;

        // Swaps the root out of the host layout for a FrameLayout at the same position in terms of
        // layout params, with the root filling it.
        host.getRefreshConfig().getLayout().removeView(rootView);
        targetParams = rootView.getLayoutParams();
        newParent.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        host.getRefreshConfig().getLayout().addView(newParent, targetParams);

        // From here getView and the touch-point math use the wrapper rather than the original
        // content.
        rootView = newParent;

        if (refreshKernel != null) {
            refreshKernel.setClickable(true);

            // A Space with the header's measured height takes its old index, so the former parent
            // keeps the gap. The header's old params object goes to the Space.
            targetParams = refreshKernel.getLayoutParams();
            ViewGroup currentParent = (ViewGroup) refreshKernel.getParent();
            int index = currentParent.indexOfChild(refreshKernel);
            currentParent.removeView(refreshKernel);
            targetParams.height = ViewScrollUtils.measureViewHeight(refreshKernel);
            currentParent.addView(new Space(rootView.getContext()), index, targetParams);

            newParent.addView(refreshKernel);
        }
        if (refreshContent != null) {
            refreshContent.setClickable(true);

            targetParams = refreshContent.getLayoutParams();
            ViewGroup currentParent = (ViewGroup) refreshContent.getParent();
            int index = currentParent.indexOfChild(refreshContent);
            currentParent.removeView(refreshContent);
            // Copied before the height is changed, so the footer keeps its original size inside
            // the wrapper while the Space gets the measured height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetParams);
            targetParams.height = ViewScrollUtils.measureViewHeight(refreshContent);
            currentParent.addView(new Space(rootView.getContext()), index, targetParams);

            // Gravity 属性不同
            params.gravity = Gravity.BOTTOM;
            newParent.addView(refreshContent, params);
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this.rootView;
    }

    @Override
    public void updateTouchPoint(MotionEvent event) {
        // Converts the event position into the root's coordinate space by subtracting its left and
        // top.
        PointF touchPoint = new PointF(event.getX(), event.getY());
        touchPoint.offset(-rootView.getLeft(), -rootView.getTop());
        // Once the target has fallen back to the root it stays the root; the hit search only runs
        // while a deeper target is set.
        if (this.targetView != rootView) {
            this.targetView = findDeepestChildAt(rootView, touchPoint, this.targetView);
        }

        // A null point tells the decider the touch is not over a tracked child.
        if (this.targetView == rootView) {
            boundaryDecider.touchPoint = null; //改变判断是否可以刷新的依据
        } else {
            boundaryDecider.touchPoint = touchPoint; //在范围内
        }
    }

    @Override
    public void moveContent(int offset, int backgroundViewId, int loadMoreBottomViewId) {
        // Set when a background view takes the offset, in which case the content is reset to 0
        // instead of moving.
        boolean appliedToContentView = false;
        // Example: offset 50 with a background view moves that view by 50, keeps the content at 0,
        // moves the header by 50 and the footer by 0.
        if (backgroundViewId != View.NO_ID) {
            View backgroundView = contentView.findViewById(backgroundViewId);
            if (backgroundView != null) {
                if (offset > 0) {
                    backgroundView.setTranslationY(offset);
                    appliedToContentView = true;
                } else if (backgroundView.getTranslationY() > 0) {
                    backgroundView.setTranslationY(0);
                }
            }
        }
        if (loadMoreBottomViewId != View.NO_ID) {
            View bottomBackgroundView = contentView.findViewById(loadMoreBottomViewId);
            if (bottomBackgroundView != null) {
                if (offset < 0) {
                    bottomBackgroundView.setTranslationY(offset);
                    appliedToContentView = true;
                } else if (bottomBackgroundView.getTranslationY() < 0) {
                    bottomBackgroundView.setTranslationY(0);
                }
            }
        }

        if (!appliedToContentView) {
            this.contentView.setTranslationY(offset);
        } else {
            this.contentView.setTranslationY(0);
        }

        // The header only follows downward pulls and the footer only upward ones, via max(0,
        // offset) and min(0, offset).
        if (this.headerView != null) {
            this.headerView.setTranslationY(Math.max(0, offset));
        }
        if (this.footerView != null) {
            this.footerView.setTranslationY(Math.min(0, offset));
        }
    }

    @Override
    @NonNull
    public View getTargetView() {
        return this.targetView;
    }

    @Override
    public boolean canRefresh() {
        return enableRefresh && boundaryDecider.isIncluded(rootView);
    }

    /**
     * Scans children from last to first, so the topmost drawn child under the point wins. A
     * scrollable hit is returned directly, while a ViewPager or non-scrollable hit is searched
     * recursively. If no descendant qualifies, defaultValue is returned.
     */
    public View findDeepestChildAt(View parent, PointF point, View defaultValue) {
        View child;
        if (parent instanceof ViewGroup && point != null) {
            ViewGroup parentGroup = (ViewGroup) parent;
            int childCount = parentGroup.getChildCount();

            PointF childPoint = new PointF();
            while (childCount > 0) {
                child = parentGroup.getChildAt(childCount - 1);
                if (ScrollableViewUtils.isPointInChild(parentGroup, child, point.x, point.y, childPoint)) {
                    if (child instanceof ViewPager || !ViewScrollUtils.isScrollableView(child)) {

                        // Shifts the point into the child's coordinates for the recursive call,
                        // then shifts it back so the caller's point is unchanged.
                        point.offset(childPoint.x, childPoint.y);
                        child = findDeepestChildAt(child, point, defaultValue);
                        point.offset(-childPoint.x, -childPoint.y);
                    }
                    return child;
                } else {
                    childCount--;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newOffset = (int) animation.getAnimatedValue();
        try {
            // List views are scrolled through the list helper; any other view uses scrollBy on the
            // y axis.
            if (this.targetView instanceof AbsListView) {
                ViewScrollUtils.scrollListBy((AbsListView) targetView, newOffset - this.lastScrollOffset);
            } else {
                this.targetView.scrollBy(0, newOffset - this.lastScrollOffset);
            }
        } catch (Throwable e) {
            // 忽略滚动过程中的异常
        }
        // Updated even when scrolling threw, so the next delta is still measured from this value.
        this.lastScrollOffset = newOffset;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        boundaryDecider.checkBounds = enable;
    }

    @Override
    public void setScrollBoundaryDecider(ViewFilter boundary) {
        // A DelegatingViewFilter replaces the current decider and its touchPoint and checkBounds
        // settings. Any other filter becomes the delegate of the existing decider.
        if (boundary instanceof DelegatingViewFilter) {
            this.boundaryDecider = (DelegatingViewFilter) boundary;
        } else {
            boundaryDecider.delegate = boundary;
        }
    }
}
