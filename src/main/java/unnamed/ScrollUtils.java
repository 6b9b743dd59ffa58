/*
 * Decides, for a touch point in a view hierarchy, whether the views on the path under that point
 * are all unable to scroll in a given direction. The two isScrollableAt methods walk down from a
 * target view. They use isPointInChildView to find the child under the point and to translate the
 * point into that child's coordinates, recursing until no child is hit or a child tagged "fixed"
 * is reached. canScrollUp and canScrollDown supply the per-view test, with a manual AbsListView
 * check below platform level 14.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {

    /**
     * Returns false as soon as a visible view on the path can scroll up, or when the point hits a
     * child tagged "fixed". Otherwise it returns true, including for a null point or a point
     * outside every visible child.
     */
    public static boolean isScrollableAt(@NonNull View target, PointF point) {
        if(canScrollUp(target)) {
            if(target.getVisibility() == View.VISIBLE) {
                return false;
            }
        }

        if(target instanceof ViewGroup && point != null) {
            ViewGroup container = (ViewGroup) target;
            int idx = container.getChildCount();

            PointF offset = new PointF();
            // Walk children from topmost to bottommost
            while(idx > 0) {
                View item = container.getChildAt(idx - 1);
                // Hidden children and children not under the point are skipped; the first child
                // hit decides the result.
                if(!isPointInChildView(container, item, point.x, point.y, offset)) {
                    idx--;
                    continue;
                }

                boolean fixed = "fixed".equals(item.getTag());
                boolean result = false;
                if(!fixed) {
                    // Shifts the point into the child's local coordinates for the recursion and
                    // back afterwards, so the caller's PointF comes out unchanged.
                    point.offset(offset.x, offset.y);
                    result = isScrollableAt(item, point);
                    point.offset(-offset.x, -offset.y);
                }

                return result;
            }
        }

        return true;
    }

    /**
     * From level 14 this asks canScrollVertically(1). Below that it checks list position and the
     * last child's edge for an AbsListView, and a negative scrollY for other views.
     */
    public static boolean canScrollDown(@NonNull View view) {
        if(Build.VERSION.SDK_INT < 14) {
            if(view instanceof AbsListView) {
                ViewGroup group = (ViewGroup) view;
                AbsListView list = (AbsListView) view;
                int row = group.getChildCount();
                if(row > 0) {
                    return list.getLastVisiblePosition() < row - 1 || group.getChildAt(row - 1).getBottom() > view.getPaddingBottom();
                }
                return false;
            }
            return view.getScrollY() < 0;
        }
        return view.canScrollVertically(1);
    }


    /**
     * Walks like isScrollableAt, but the early false comes from scrolling down, children are tried
     * from index 0 upward, and a scroll-locked container is not entered. When no child is hit, the
     * result is true if allowNoScroll is set and otherwise whether the target can scroll up.
     */
    public static boolean isScrollableAtDeep(@NonNull View target, PointF point, boolean allowNoScroll) {
        if(canScrollDown(target)) {
            if(target.getVisibility() == View.VISIBLE) {
                return false;
            }
        }

        if(target instanceof ViewGroup
                && point != null
                && !AbsListViewUtils.isScrollLocked(target)) {
            ViewGroup container = (ViewGroup) target;

            int count = container.getChildCount();
            PointF offset = new PointF();

            for(int i = 0; i < count; i++) {
                View item = container.getChildAt(i);
                if(isPointInChildView(container, item, point.x, point.y, offset)) {
                    // A child hit that is tagged "fixed" ends the search with false.
                    if("fixed".equals(item.getTag())) {
                        return false;
                    }
                    else {
                        point.offset(offset.x, offset.y);
                        boolean childResult = isScrollableAtDeep(item, point, allowNoScroll);
                        point.offset(-offset.x, -offset.y);
                        return childResult;
                    }
                }
            }
        }

        return allowNoScroll || canScrollUp(target);
    }


    public static boolean canScrollUp(@NonNull View container) {
        boolean scrollAvailable = true;
        if(Build.VERSION.SDK_INT < 14) {
            if(!(container instanceof AbsListView)) {
                scrollAvailable = container.getScrollY() > 0;
            }
            else {
                ViewGroup viewGroup = (ViewGroup) container;
                AbsListView list = (AbsListView) container;
                // The empty branch keeps scrollAvailable true; it is cleared only when the list
                // has no children, or its first row is at position 0 and not above the top
                // padding.
                if (viewGroup.getChildCount() > 0 && (list.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0).getTop() < container.getPaddingTop())) {}
                else {
                    scrollAvailable = false;
                }
            }
        }
        else {
            scrollAvailable = container.canScrollVertically(-1);
        }
        return scrollAvailable;
    }

    /**
     * Converts parent coordinates to the child's local ones by adding the parent's scroll and
     * subtracting the child's left and top. The point is inside when 0 <= local < width or height,
     * and offset receives local minus original. For example, with scrollX 0, child left 100, width
     * 80 and x 150, local x is 50, so the point is inside and offset.x is -100.
     */
    public static boolean isPointInChildView(@NonNull View parent, @NonNull View child, float x, float y, PointF offset) {
        if(child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float querySpace[] = new float[]{x, y};

        querySpace[0] = querySpace[0] + (float) (parent.getScrollX() - child.getLeft());
        querySpace[1] = querySpace[1] + (float) (parent.getScrollY() - child.getTop());

        boolean isPointerInView = false;
        if(querySpace[0] >= 0.0f && querySpace[1] >= 0.0f && querySpace[0] < child.getWidth() && querySpace[1] < child.getHeight()) {
            isPointerInView = true;
            if(offset != null) {
                offset.set(querySpace[0] - x, querySpace[1] - y);
            }
        }
        return isPointerInView;
    }
}
