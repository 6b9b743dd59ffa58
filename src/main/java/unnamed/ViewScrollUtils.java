/*
 * Tells whether a view scrolls on its own, measures a view's natural height, and scrolls a list by
 * pixels.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

/**
 * 刷新布局用到的视图滚动工具
 */
public class ViewScrollUtils {
    public static boolean isScrollableView(View view) {
        // A ViewPager that is also a nested scrolling parent is not counted, though other nested
        // scrolling parents are.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild
                || (view instanceof NestedScrollingParent && !(view instanceof ViewPager));
    }

    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a zero-size parent, MATCH_PARENT gives an exact 0 width, WRAP_CONTENT gives at most
        // 0, and an explicit width is used as it is.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        // A positive height is enforced; MATCH_PARENT, WRAP_CONTENT or 0 measure unbounded, so the
        // result is the content's full height.
        int childHeightSpec = p.height > 0
                ? View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(childWidthSpec, childHeightSpec);
        return view.getMeasuredHeight();
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }
}
