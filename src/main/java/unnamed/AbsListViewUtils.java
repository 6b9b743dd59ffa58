/*
 * Thin static wrappers that pass list scrolling and the scrollable-view check to ViewScrollUtils
 * without changing the arguments or the results.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动工具：可自行滚动的视图不再向子视图查找
 */
public class AbsListViewUtils {
    public static boolean isScrollLocked(View view) {
        return ViewScrollUtils.isScrollableView(view);
    }

    public static void scrollListBy(AbsListView listView, int y) {
        ViewScrollUtils.scrollListBy(listView, y);
    }
}
