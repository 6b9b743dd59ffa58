/*
 * Sets the status bar color and light or dark icon mode on a window, using reflective hooks looked
 * up once at class load. When those hooks are missing it falls back to extra window flags and
 * system UI visibility bits. applyStatusBarTint is the main entry: it calls an Activity method
 * taking an int when one was found. Otherwise it judges the color's brightness and drives the
 * extra-flags and dark-mode paths. A failed lookup leaves its static null or 0, and each later use
 * checks for that, so a missing hook redirects to another path. Reflection errors are printed and
 * swallowed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {


    private static Method setTintMethod;
    private static Method setDarkModeMethod;

    private static Field extraFlagsField;
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one missing member does not stop the others.
        try {
            setTintMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            setDarkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField =android.view.WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) works here because it reads a public static int constant declared on
            // View.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores tintColor as the raw value of the extra flags field. On API 23 and up it also sets
     * the light system UI bit. Any exception is printed and ignored.
     */
    public static void setStatusBarTint(Window window, int tintColor) {
        try{
            setExtraFlags(window, tintColor);
            if(Build.VERSION.SDK_INT > 22){
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets or clears lightStatusBarFlag in the decor view's visibility bits and writes them back
     * only when they change. If the flag lookup failed, the flag is 0, both branches leave the
     * value unchanged, and nothing is written.
     */
    private static void setSystemUiLightFlag(View decorView, boolean isColorBrightness) {
        int oldVisibility = decorView.getSystemUiVisibility();
        int visibility;
        if (isColorBrightness) {
            visibility = oldVisibility | lightStatusBarFlag;
        } else {
            visibility = oldVisibility & ~lightStatusBarFlag;
        }
        if (visibility != oldVisibility) {
            decorView.setSystemUiVisibility(visibility);
        }
    }

    /**
     * Below API 23, toggles bits read from another LayoutParams field through setExtraFlagBits.
     * Otherwise it sets or clears the light flag on the decor view and then resets the extra flags
     * field to 0.
     */
    public static void setDarkModeFlag(Window window, boolean isColorDark) {
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams params = window.getAttributes();
            setExtraFlagBits(params, StringDecoder.decode(new byte[]{}, new byte[]{}), isColorDark);
        } else {
            final View view = window.getDecorView();
            if (view != null) {
                setSystemUiLightFlag(view, isColorDark);
                setExtraFlags(window, 0);
            }
        }
    }

    /**
     * For example, pure blue 0x0000FF gives (15*255)>>7 = 29, which counts as dark against a
     * threshold of 50.
     */
    public static boolean isColorDark(int tintColor, int brightness){
        return colorBrightness(tintColor) < brightness;
    }

    public static void applyStatusBarTint(Activity activity, int statusbarColor) {
        if(setTintMethod != null){
            try {
                setTintMethod.invoke(activity, statusbarColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else{
            boolean isColorDark = isColorDark(statusbarColor, 50);
            if (extraFlagsField != null) {
                // The tint call runs after applyDarkMode, so its extra-flags value and light bit
                // overwrite whatever the dark-mode fallback just set.
                applyDarkMode(activity, isColorDark, isColorDark);
                setStatusBarTint(activity.getWindow(), statusbarColor);
            } else {
                // Without the extra-flags field, only the dark-mode method or its fallback is
                // tried.
                applyLightStatusBar(activity, isColorDark);
            }
        }
    }

    /**
     * Reads an int mask from the field named fieldName, then ORs that mask into a second int field
     * of params or clears it from that field. Returns true only when the second field actually
     * changed. No change, or any error, returns false.
     */
    private static boolean setExtraFlagBits(WindowManager.LayoutParams params, String fieldName, boolean on) {
        try {
            // getDeclaredField searches only the runtime class of params, not its superclasses.
            Field mExtraFlagsField = params.getClass().getDeclaredField(fieldName);
            mExtraFlagsField.setAccessible(true);
            int bits = mExtraFlagsField.getInt(params);
            Field extraFlagsField = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extraFlagsField.setAccessible(true);
            int oldExtraFlags = extraFlagsField.getInt(params);
            int newExtraFlags = oldExtraFlags;
            if (on) {
                newExtraFlags |= bits;
            } else {
                newExtraFlags &= ~bits;
            }
            if (oldExtraFlags != newExtraFlags) {
                extraFlagsField.setInt(params, newExtraFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prefers the reflected Activity method. Only when that method is absent and isSetExtraFlags
     * is true does it fall back to setDarkModeFlag.
     */
    private static void applyDarkMode(final Activity activity, boolean isColorDark, boolean isSetExtraFlags) {
        if(setDarkModeMethod != null){
            try {
                setDarkModeMethod.invoke(activity, isColorDark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else{
            if (isSetExtraFlags) {
                setDarkModeFlag(activity.getWindow(), isColorDark);
            }
        }
    }

    /**
     * Calls setAttributes only when the stored value differs, so repeating the same value does not
     * re-apply the window attributes.
     */
    private static void setExtraFlags(Window window, int statusbarColor) {
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                int oldFlags = extraFlagsField.getInt(localLayoutParams);
                if (oldFlags != statusbarColor) {
                    extraFlagsField.set(localLayoutParams, statusbarColor);
                    window.setAttributes(localLayoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always allows the fallback, so setDarkModeFlag runs whenever the reflected method is
     * missing.
     */
    public static void applyLightStatusBar(Activity activity, boolean isColorDark){
        applyDarkMode(activity, isColorDark, true);
    }

    // Approximate luminance (0-255) of an RGB color, weights 38/75/15 out of 128
    public static int colorBrightness(int color){
        // The weights sum to 128, so white 0xFFFFFF gives (128*255)>>7 = 255 and black gives 0.
        return (38*((color&0xFF0000)>>16) + 75*((color&0xFF00)>>8) + 15*(color&0xFF)) >> 7;
    }
}
