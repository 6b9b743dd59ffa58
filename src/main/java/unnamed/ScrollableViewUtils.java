/*
 * Decides whether a touch point lies over content that can still scroll vertically, by walking
 * down the view tree. At each level it first checks whether the view itself can scroll. It then
 * finds the visible child under the point, shifts the point into that child's coordinates and
 * recurses, restoring the point afterwards. A child tagged "fixed" ends either search with false.
 * isNotScrollableAt looks for content that can scroll toward the top; canScrollAtPoint looks for
 * content that can scroll toward the bottom.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollableViewUtils {
    /**
     * A view whose tag equals this exact string acts as a barrier: reaching it returns false
     * without looking at its children.
     */
    public static final String TAG_FIXED = "fixed";

    /**
     * Returns true only when nothing under the point, down to the deepest matching child, can
     * scroll toward the top.
     */
    public static boolean isNotScrollableAt(@NonNull View view, PointF where) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {//第一个判断代表的是是否可以往y轴的负方向滚动
            return false;
        }
        if (view instanceof ViewGroup && where != null) {//这里对应的是再遍历listview和scroller中界面上的view
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();//这里查看一下当前布局当中含有几个子布局也就是几个子view
            PointF childPoint = new PointF();//这里变量代表的是新的坐标点

            // The loop runs from the last child, the one drawn on top, so overlapping children
            // resolve to the topmost one.
            for (int i = count; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, child, where.x, where.y, childPoint)) {
                    if (TAG_FIXED.equals(child.getTag())) {
                        return false;
                    }
                    where.offset(childPoint.x, childPoint.y);
                    boolean pointNotObstruction = isNotScrollableAt(child, where);
                    where.offset(-childPoint.x, -childPoint.y);
                    return pointNotObstruction;
                }
            }
        }
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        // Below API 14 it falls back to list positions or scrollY. From API 14 on,
        // canScrollVertically(-1) decides.
        if (Build.VERSION.SDK_INT < 14) {//在4.0系统以下的sdk都不能调用这个方法
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0 // scroll up
                        && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < view.getPaddingTop());//代表的是第一个View距离父容器的距离小于自己的内边距
            } else {
                return view.getScrollY() > 0;//这里判断顶部因为view页面距离顶部距离大于0则为true否则都是false
            }
        } else {
            return view.canScrollVertically(-1);//这里判断view是不是可以往y轴负方向也就是往顶部方向滚动
        }
    }

    /**
     * Returns false as soon as a visible view on the path can scroll down. At the end of the path
     * the result is the flag or the last view's own upward scroll.
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF where, boolean canScrollUp) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {//第一个判断有没有向下滚动的能力，第二个判断了这个view的可视状态
            return false;
        }
        // When ViewChildFilter says to skip, the children are not searched and only the final
        // return decides.
        if (view instanceof ViewGroup && where != null && !ViewChildFilter.shouldSkipChildren(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            PointF childPoint = new PointF();
            // Unlike isNotScrollableAt, this loop starts at index 0, so with overlapping children
            // the first-drawn match wins.
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (isPointInChild(viewGroup, child, where.x, where.y, childPoint)) {
                    if (TAG_FIXED.equals(child.getTag())) {
                        return false;
                    }
                    where.offset(childPoint.x, childPoint.y);
                    boolean pointNotObstruction = canScrollAtPoint(child, where, canScrollUp);
                    where.offset(-childPoint.x, -childPoint.y);
                    return pointNotObstruction;
                }
            }
        }

        return canScrollUp || canScrollUp(view);
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                int childCount = absListView.getChildCount();//得到view的子view个数
                return childCount > 0
                        && (absListView.getLastVisiblePosition() < childCount - 1//得到最后一个的看见位置然后和childCount-1做比较
                        || absListView.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;// scroll down
            }
        } else {
            // A direction of 1 means toward the bottom.
            return view.canScrollVertically(1);
        }
    }

    //判断坐标点是否落在可见的子View内，是则输出相对子View的偏移
    public static boolean isPointInChild(@NonNull View parent,
                                         @NonNull View child, float x, float y, PointF childPoint) {
        // Invisible or gone children never match, so the point passes on to later siblings.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x, y};
        // For example, with parent scrollY 100, child top 300, left 0 and a point (50, 250), the
        // point becomes (50, 50), which is inside if the child is taller than 50.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();

        boolean isInside = point[0] >= 0 && point[1] >= 0
                && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (isInside && childPoint != null) {
            // Stores the offset to add to parent coordinates, not the child-relative point itself.
            // In the example above it is (0, -200).
            childPoint.set(point[0] - x, point[1] - y);
        }
        return isInside;
    }

}
