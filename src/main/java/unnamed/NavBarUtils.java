/*
 * Static helpers that read window insets and display sizes. Each one returns zero or false instead
 * of failing when a view, activity or the inset data is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 导航栏与刘海屏信息
 */
public class NavBarUtils {
    /** 系统是否支持刘海屏 API（Android P 及以上） */
    public static boolean supportsDisplayCutout() {
        // P is API level 28, where DisplayCutout was added.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean hasNotchSupport(Activity activity) {
        // True only when the cutout takes up space at the top; a cutout only at a side or the
        // bottom gives false.
        return getNotchHeightValue(activity) > 0;
    }

    public static int getNotchHeightValue(Activity activity) {
        if (activity == null || !supportsDisplayCutout()) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // Insets are null while the decor view is not attached to a window, and the method then
        // reports no notch.
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** 视图所在窗口的底部是否被导航栏占用 */
    public static boolean hasNavigationBar(View view) {
        if (view == null) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.getSystemWindowInsetBottom() > 0;
    }

    public static boolean isNavigationBarShowing(Activity activity) {
        return activity != null && hasNavigationBar(activity.getWindow().getDecorView());
    }

    /** 导航栏尺寸 {宽, 高}（像素） */
    public static int[] getNavigationBarSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point app = new Point();
        Point real = new Point();
        display.getSize(app);
        display.getRealSize(real);
        // A gap between the app area and the real screen size is the bar. For example, real
        // 1080x2400 and app 1080x2280 give {1080, 120}; a bar at the side gives {gap width, app
        // height}.
        if (app.x < real.x) {
            return new int[]{real.x - app.x, app.y};
        }
        if (app.y < real.y) {
            return new int[]{app.x, real.y - app.y};
        }
        // With no gap, the result is width 0 and the system navigation_bar_height dimension, or 0
        // if that resource is not found.
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return new int[]{0, id > 0 ? res.getDimensionPixelSize(id) : 0};
    }
}
