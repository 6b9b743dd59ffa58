/*
 * Hides decorative ad views or stops their animation.
 */
package unnamed;

import android.view.View;

/**
 * 广告跑马灯等装饰视图的处理
 */
public class AdViewHelper {
    /** 不需要的装饰视图：隐藏 */
    public static void removeView(View view) {
        ViewRemover.remove(view);
    }

    /** 可见性变化时停止装饰视图的动画 */
    public static void clearView(View view) {
        // A null view is skipped here.
        if (view != null) {
            view.clearAnimation();
        }
    }
}
