/*
 * When a view is a CoordinatorLayout, turns off nested scrolling in the refresh controller's
 * config and reports the offset changes of each of its direct AppBarLayout children to a callback.
 * The callback gets two flags, fully expanded and fully collapsed. configureCoordinatorScroll is
 * the entry point and guards the whole setup; attachOffsetListeners does the listener wiring.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorScrollHelper {
    private static void attachOffsetListeners(ViewGroup viewGroup, OffsetCallback callback) {
        // Only direct children are checked, so an AppBarLayout nested deeper gets no listener.
        // Each call adds new listeners, so calling it twice reports every change twice.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i -= 1) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // Offsets run from 0 down to minus the total scroll range. With a range of
                    // 200, offset 0 gives (true, false), -100 gives (false, false) and -200 gives
                    // (false, true).
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // first flag: fully expanded, second flag: fully collapsed
                        callback.onOffsetStateChanged(offset >= 0,
                                appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }

    public static void configureCoordinatorScroll(View view, RefreshController controller, OffsetCallback callback) {
        try {
            if (view instanceof CoordinatorLayout) {
                controller.getRefreshConfig().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) view, callback);
            }
        } catch (Throwable ignored) {
            // configuration is optional; failures are ignored
        }
    }
}
