/*
 * Static helpers that prepare an activity window for display cutouts and a light status bar.
 * applyImmersiveLayout sets the short-edges cutout mode on API 28 and above, then applies the
 * light status bar step. That step acts only on API 26 or 27, for one brand whose system property
 * matches, by calling a Window method through reflection. Notch height is computed once and cached
 * in a static field shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowCutoutUtils {
    public static final int FLAG_LAYOUT_STABLE = 0x00000100;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 0x00000200;
    public static final int FLAG_LAYOUT_FULLSCREEN = 0x00000400;

    /**
     * -1 marks "not yet computed". If NavBarUtils itself returns -1, the value is fetched again on
     * every call.
     */
    private static int cachedNotchHeight = -1;

    public static boolean hasNotch(Activity activity) {
        return NavBarUtils.hasNotchSupport(activity);
    }

    // Reads a system property via reflection, falling back to the default value on failure
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            // Looks up the class by name and invokes its static two-String getter; any failure
            // yields defaultValue.
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) get.invoke(c, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static int getNotchHeight(Activity activity) {
        // A null activity returns 0 without filling the cache.
        if (activity == null) return 0;
        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NavBarUtils.getNotchHeightValue(activity);
        }
        return cachedNotchHeight;
    }
    
    public static void enableDisplayCutout(Activity activity) {
        setLayoutInDisplayCutoutMode(activity.getWindow());
    }
    public static void applyStatusBarLightMode(Activity activity) {
        applyLightStatusBarFlag(activity.getWindow());
    }
    public static void applyImmersiveLayout(Activity activity) {
        enableDisplayCutout(activity);
        applyStatusBarLightMode(activity);
    }
    
    public static void applyLightStatusBarFlag(Window window) {
        int version = Build.VERSION.SDK_INT;
        // Returns early unless the API level is 26 or 27.
        if (!(version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1)) {
            return;
        }
        // Both the brand and the system property value must match before reflection is tried.
        if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
            try {
                Window.class
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class)
                        .invoke(window, 0x00000100 | 0x00000200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static void setLayoutInDisplayCutoutMode(Window window) {
        // Below API 28 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Changes to the attributes object take effect only after they are passed back through
            // setAttributes.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Window-level entry to the same light status bar step that applyStatusBarLightMode uses for
     * an activity.
     */
    public static void applyStatusBarLightModeToWindow(Window window) {
        applyLightStatusBarFlag(window);
    }
}
