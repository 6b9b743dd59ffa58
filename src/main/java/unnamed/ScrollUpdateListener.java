/*
 * Drives an animated scroll of targetView: prepareScroll accepts a distance and returns this
 * object as the animator's update listener only when the view can scroll that way, and
 * onAnimationUpdate scrolls by the change in animated value since the previous frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滚动更新监听器
 */
public class ScrollUpdateListener extends ScrollAnimatorBase {

    // ========== 构造函数 ==========
    public ScrollUpdateListener(@NonNull View targetView) {
        super(targetView);
    }

    // ========== 公共方法 ==========
    @Override
    public ValueAnimator.AnimatorUpdateListener prepareScroll(int diff) {
        if (targetView != null && diff != 0) {
            // (diff < 0, 此时是往上) 并且(可以往上滚)
            // (diff > 0, 此时是往下) 并且(可以往下滚)
            if ((diff < 0 && ScrollUtils.canScrollUp(targetView)) || (diff > 0 && ScrollUtils.canScrollDown(targetView))) {
                // Seeds the baseline with diff; for example, with diff -30 a first frame value of
                // -20 scrolls by 10.
                lastScrollOffset = diff;
                return this;
            }
        }
        return null;
    }

    @Override
    // ========== 重写方法 ==========
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                AbsListViewUtils.scrollListBy((AbsListView) targetView, currentValue - lastScrollOffset);
            } else {
                // Views that are not lists move by the delta along x through scrollBy(delta, 0).
                targetView.scrollBy(currentValue - lastScrollOffset, 0);
            }
        } catch (Throwable e) {
            // ignored
        }
        // Updated after the try, so a failed scroll still advances the baseline.
        lastScrollOffset = currentValue;
    }

}
