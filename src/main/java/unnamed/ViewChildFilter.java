/*
 * A view's children are skipped exactly when ViewScrollUtils counts the view as scrollable.
 */
package unnamed;

import android.view.View;

/**
 * 判断某视图的子视图是否不必再检查（视图本身可滚动）
 */
public class ViewChildFilter {
    public static boolean shouldSkipChildren(View view) {
        return ViewScrollUtils.isScrollableView(view);
    }
}
