/*
 * Static wrappers that each pass their arguments to one StatusBarUtils method and return its
 * result, if any. Every wrapper times that call by reading the clock before and after it, and
 * prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed constant.
 * The class holds no state, so the wrappers can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper {
    /**
     * Passes the window to StatusBarUtils.setFullScreenFlags.
     */
    public static void setWindowFullscreen(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.setFullScreenFlags(window);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * z is passed unchanged to StatusBarUtils.applyStatusBarMode, which decides what it means.
     */
    public static void setStatusBarLightMode(Activity activity, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.applyStatusBarMode(activity, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils.getStatusBarHeight's value unchanged; the timing check never alters
     * it.
     */
    public static int getStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(resources);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Delegates to StatusBarUtils.setViewHeightToStatusBar, which receives both the context and
     * the view.
     */
    public static void adjustViewForStatusBar(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.setViewHeightToStatusBar(context, view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls StatusBarUtils.setLightStatusBarIcons for this activity.
     */
    public static void setStatusBarTransparent(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.setLightStatusBarIcons(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls StatusBarUtils.makeStatusBarTransparent for this activity.
     */
    public static void clearStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.makeStatusBarTransparent(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value comes from StatusBarUtils.getStatusBarHeightCompat, not from any navigation-bar
     * query.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int statusBarHeightCompat = StatusBarUtils.getStatusBarHeightCompat(resources);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeightCompat;
    }

    /**
     * The flag and both ints go to StatusBarUtils.applyStatusBarColor in the same order.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean z, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils.applyStatusBarColor(activity, z, i, i2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520444L) {
             System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
