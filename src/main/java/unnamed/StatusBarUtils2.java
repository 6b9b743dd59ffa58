package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils2 {
    /**
     * Set the status bar style.
     * @param activity The activity
     * @param visible true passes color 0, false passes translucent black (0x33000000)
     */
    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        // The flag is the inverse of visible; only when it is set is a translucent black color used
        boolean dark = !visible;
        StatusBarUtil2.setStatusBarColorCompat(activity, dark, 0, dark ? 0x33000000 : 0);
    }

    /**
     * Set content to fit system windows
     * @param activity The activity
     * @param fits true to make content fit system windows
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean fits) {
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fits);
            }
        }
    }

    /**
     * Set only the status bar color.
     * @param activity The activity
     * @param color The color to set for the status bar
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        StatusBarUtil2.setStatusBarColor2(activity, color);
    }
}
