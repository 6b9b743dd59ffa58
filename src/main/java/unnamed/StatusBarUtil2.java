package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style of an activity's window.
 */
public final class StatusBarUtil2 {
    private StatusBarUtil2() {
    }

    /**
     * Colours the status bar; dark = dark icons on a light bar. A colour of 0 with an alpha above 0 gives a black bar of
     * that alpha (0-255).
     */
    public static void setStatusBarColorCompat(Activity activity, boolean dark, int alpha, int color) {
        // Example: color 0 with alpha 128 gives 0x80000000, a half-transparent black. Any nonzero
        // color is used as given, and alpha is then ignored.
        int barColor = color == 0 && alpha > 0 ? Color.argb(alpha, 0, 0, 0) : color;
        setStatusBarColor2(activity, barColor);
        // The light-icon flag exists only from API 23; below that only the colour changes.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        // Window.setStatusBarColor exists from API 21; older devices keep their bar as it is.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared and bar backgrounds drawn, or the colour does not
        // show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
