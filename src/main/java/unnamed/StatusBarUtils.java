/*
 * Reads and adjusts an activity window's status bar: its pixel height, drawing content behind it,
 * its colour, and whether its icons are dark. The colour and transparency methods clear the
 * translucent-status flag and ask the window to draw the bar background itself; setStatusBarColor
 * needs that before the colour shows. applyStatusBarMode reads the current visibility flags and
 * changes only the light-status-bar bit, so the layout flags set by the other methods survive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：高度、透明、亮色图标、颜色
 */
public class StatusBarUtils {
    private static final int DEFAULT_HEIGHT_DP = 25;

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The framework dimen is looked up by name, and an unknown id gives 0, so callers must
        // cope with a zero height.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** 取不到系统值时按 25dp 估算 */
    public static int getStatusBarHeightCompat(Resources resources) {
        int height = getStatusBarHeight(resources);
        if (height <= 0) {
            // Example: with a density of 3.0, 25 dp becomes 75 px.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP, resources.getDisplayMetrics());
        }
        return height;
    }

    public static void setFullScreenFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This replaces all visibility flags rather than adding to them, so an earlier light-icon
        // bit is cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** light 为 true 时状态栏图标为深色 */
    public static void applyStatusBarMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBarIcons(Activity activity) {
        makeStatusBarTransparent(activity);
        applyStatusBarMode(activity, true);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORs in the layout flags so content extends under the bar while keeping the flags already
        // set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 让视图高度等于状态栏高度（沉浸式占位） */
    public static void setViewHeightToStatusBar(Context context, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This uses the raw height, not the compat one, so the view becomes 0 px tall when the
        // system dimen is missing.
        int height = getStatusBarHeight(context.getResources());
        if (params == null) {
            // A view that has no params yet gets fresh ones that fill the parent's width.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** 设置状态栏颜色，color 为 0 时用 defaultColor */
    public static void applyStatusBarColor(Activity activity, boolean light, int color, int defaultColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color != 0 ? color : defaultColor);
        // The icon style flag exists only from API 23, so older systems get the colour but keep
        // their icon style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyStatusBarMode(activity, light);
        }
    }
}
