/*
 * Contract for driving a pull-to-refresh layout: configuration, drag rate, header height, refresh
 * state, and header or footer updates for a given component. The setters return the controller so
 * calls can be chained; animateOffset returns a ValueAnimator instead.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    @NonNull InitConfig getRefreshConfig();
    RefreshController setDragRate(int dragRate);
    RefreshController setHeaderHeight(int headHeight,boolean flag);
    ValueAnimator animateOffset(int animOffset);
    RefreshController setState(@NonNull RefreshState state);
    RefreshController finishRefreshing();
    RefreshController setLoadMoreEnabled(boolean action);

    RefreshController setIndicatorOffset(@NonNull RefreshComponent root, int posOffset);
    RefreshController updateHeader(@NonNull RefreshComponent root, boolean isUp);
    RefreshController removeHeader(@NonNull RefreshComponent root);
    RefreshController updateFooter(@NonNull RefreshComponent root, boolean isUp);
    @NonNull RefreshLayoutHost getRefreshLayout();
}
