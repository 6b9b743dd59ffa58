/*
 * Measures the status bar and switches its content between dark and light and its background for
 * an Activity or Window. It does this through reflection on names returned by
 * SysInfoProvider.decrypt, plus RomDetector checks. Height and notch resource id are computed once
 * and cached in static fields. setLightStatusBar probes setMiuiDark, then setFlymeDark, then the
 * API 23 visibility flag, and records the one that worked in systemType. Later calls and
 * isLightMode reuse that choice. setWindowStatusBarColor makes the bar translucent or coloured
 * and, on cutout devices, switches the window to short-edge cutout layout once the decor view is
 * attached.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 获取状态栏高度＋设置状态栏深色浅色切换
 */
@SuppressWarnings("JavaReflectionInvocation")
public class DimensionUtils {
    /**
     * Records which dark-content method succeeded. TYPE_DEFAULT means either not probed yet or
     * nothing worked, so setLightStatusBar probes again.
     */
    private static int systemType = 0;

    /**
     * -1 means not computed yet. getStatusBarHeight calls initStatusBarHeight only while the value
     * is -1, so a computed 0 on large screens is kept.
     */
    private static int statusBarHeight = -1;
    public static float defaultAlpha = -1;
    private final static int TYPE_DEFAULT = 0;
    private final static int TYPE_MIUI = 1;
    private final static int TYPE_FLYME = 2;
    private final static int TYPE_M = 3;
    /**
     * When not -1, this replaces the dp conversion in the fallback height: (int)(alpha * 25 +
     * 0.5). For example, alpha 2.75 gives (int)69.25 = 69.
     */
    public static float alpha = -1;

    private static final int DEFAULT_HEIGHT_DP = 25;

    /**
     * The isRomMatchTwo ROM qualifies only below API 23; the One, Three, Four and Five matches
     * qualify at any level. This gates the setMiuiDark probe.
     */
    private static boolean isSupportedRom() {
        if (RomDetector.isRomMatchTwo() && android.os.Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return RomDetector.isRomMatchOne() || RomDetector.isRomMatchFour() || RomDetector.isRomMatchFive() || RomDetector.isRomMatchThree();
    }

    /**
     * Set only after a successful read, so while it is null every call scans the shared libraries
     * again.
     */
    private static Integer cachedNotchResId = null;

    /*
    ✨先通过「系统共享库」名称选出字段名，再反射读取 View 上该字段的值并缓存
    */
    public static Integer getNotchResId(Context mContext) {
        if (cachedNotchResId != null) {
            return cachedNotchResId;
        }
        String no = null;
        PackageManager pm = mContext.getPackageManager();
        String[] libs = pm.getSystemSharedLibraryNames();
        // If several libraries match, the last match decides the field name.
        for (String lib : libs) {
            if (SysInfoProvider.decrypt(new byte[]{}, new byte[]{}).equals(lib)) {
                no = SysInfoProvider.decrypt(new byte[]{}, new byte[]{});
            } else if (lib.startsWith(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}))) {
                no = SysInfoProvider.decrypt(new byte[]{}, new byte[]{});
            }
        }
        if (no != null) {
            try {
                // getField finds only public fields, and getInt(null) reads the field as a static
                // int. A missing field or a non-int type leaves the cache null, and the exception
                // is swallowed.
                Field field = View.class.getField(no);
                if (field != null && field.getType() == Integer.TYPE) {
                    cachedNotchResId = field.getInt(null);
                }
            } catch (Exception e) {
            }
        }
        return cachedNotchResId;
    }

    /**
     * The cutout is read from the decor view's root insets, so if the view is not attached yet the
     * work waits for its first attach. The listener removes itself so it runs only once.
     */
    @TargetApi(28)
    private static void applyCutoutWhenAttached(Window window) {
        final View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(decorView)) {
            enableCutoutMode(window, decorView);
            return;
        }
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                applyCutoutPadding(window, v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Nothing to do here
            }
        });
    }

    public static void applyCutoutPadding(Window window, View view) {
        enableCutoutMode(window, view);
    }

    /**
     * Switches to short-edges mode only when the insets report a cutout; with null insets nothing
     * changes.
     */
    @TargetApi(28)
    private static void enableCutoutMode(Window window, View decorView) {
        if (decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * Replays the method recorded in systemType; TYPE_DEFAULT or an unknown value gives false.
     */
    private static boolean setStatusBarDarkByType(Activity activity, int type) {
        if (type == TYPE_FLYME) {
            return setFlymeDark(activity.getWindow(), true);
        } else if (type == TYPE_MIUI) {
            return setMiuiDark(activity.getWindow(), true);
        } else if (type == TYPE_M) {
            return setMarshmallowDark(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * Returns false for a null activity or when isModelContainsB matches. Once systemType is set,
     * the recorded method is reused without probing.
     */
    public static boolean setLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (RomDetector.isModelContainsB()) {
            return false;
        }

        if (systemType != TYPE_DEFAULT) {
            return setStatusBarDarkByType(activity, systemType);
        }

        boolean result = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 先尝试 MIUI
            if (isSupportedRom()) {
                result = setMiuiDark(activity.getWindow(), true);
                if (result) {
                    systemType = TYPE_MIUI;
                    return true;
                }
            }

            // 然后再设置 Flyme
            result = setFlymeDark(activity.getWindow(), true);
            if (result) {
                systemType = TYPE_FLYME;
                return true;
            }

            // android 6.0 上直接修改字体深色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setMarshmallowDark returns true in every case, so this branch records TYPE_M
                // unconditionally.
                setMarshmallowDark(activity.getWindow(), true);
                systemType = TYPE_M;
                return true;
            }
        }


        // Reached below KitKat, or below API 23 when both reflective probes fail, and nothing is
        // applied.
        return false;
    }

    public static boolean isLightMode(Activity activity) {
        if (activity == null) {
            return false;
        }

        // A recorded type is called with dark=false, which clears dark content, and that setter's
        // result is returned. With nothing recorded the window is left untouched.
        if (systemType == TYPE_DEFAULT) {
            return true;
        } else if (systemType == TYPE_FLYME) {
            return setFlymeDark(activity.getWindow(), false);
        } else if (systemType == TYPE_MIUI) {
            return setMiuiDark(activity.getWindow(), false);
        } else if (systemType == TYPE_M) {
            return setMarshmallowDark(activity.getWindow(), false);
        }
        return true;
    }

    /**
     * 初始化状态栏高度。
     *
     * @param context context
     */
    private static void initStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        try {
            // The class is instantiated because the field value read later is taken from this
            // instance.
            c = Class.forName(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            // On isSpecialBoard devices one field name is tried first. If that lookup throws,
            // field stays null and the general name below is used.
            if (RomDetector.isSpecialBoard()) {
                /** 适配一些特殊设备 */
                try {
                    field = c.getField(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            if (field != null && obj != null) {
                // The field value is converted to an int through toString and used as a dimension
                // resource id. Any failure leaves statusBarHeight unchanged, which is -1 on the
                // first run.
                x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // 适配平板等大屏设备
        if (RomDetector.isLargeScreenCached(context) && statusBarHeight > ScreenUtils2.dpToPx(context, DEFAULT_HEIGHT_DP)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0) {
            if (alpha == -1) {
                statusBarHeight = ScreenUtils2.dpToPx(context, DEFAULT_HEIGHT_DP);
            } else {
                statusBarHeight = (int) (alpha * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }

    /**
     * Applies the API 23 flag first, then reflectively reads a static bit and ORs it into, or
     * masks it out of, an int field of the params. For example, flags 0b0001 with bit 0b0100
     * become 0b0101 for dark and 0b0001 for light. setAttributes makes the window apply the
     * change. The result is true only if the reflection succeeded.
     */
    public static boolean setFlymeDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            setMarshmallowDark(window, dark);
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Reads a static int flag from a class loaded by name, then invokes a two-int method on the
     * window's runtime class. The arguments are (flag, flag) for dark and (0, flag) for light. Any
     * reflection failure gives false.
     */
    public static boolean setMiuiDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
                Field field = layoutParams.getField(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}), int.class, int.class);
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception ignored) {

            }
        }

        return result;
    }

    @TargetApi(23)
    private static boolean setMarshmallowDark(Window window, boolean dark) {
        // Light mode keeps only layout-stable, so any light-status-bar bit is dropped. Flags
        // already present in the combine list survive. On isRomMatchTwo devices setMiuiDark is
        // also called.
        int vis_flag = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        vis_flag = combineVisibilityFlags(window, vis_flag);
        window.getDecorView().setSystemUiVisibility(vis_flag);

        if (RomDetector.isRomMatchTwo()) {
            setMiuiDark(window, dark);
        }
        return true;
    }

    /*
        ✨为避免影响已有的状态栏样式，保留当前已设置的这些可见性标志
         */
    @TargetApi(23)
    private static int combineVisibilityFlags(Window window, int vis_flag) {
        vis_flag = addFlagIfSet(window, vis_flag, 0x00000400);
        vis_flag = addFlagIfSet(window, vis_flag, 0x00000004);
        vis_flag = addFlagIfSet(window, vis_flag, 0x00000002);
        vis_flag = addFlagIfSet(window, vis_flag, 0x00001000);
        vis_flag = addFlagIfSet(window, vis_flag, 0x00000400);
        vis_flag = addFlagIfSet(window, vis_flag, 0x00000200);
        return vis_flag;
    }

    /**
     * Adds flagToSet only when every one of its bits is already set in the decor view's
     * visibility. For example, visibility 0b0110 keeps 0b0010 but not 0b1000.
     */
    public static int addFlagIfSet(Window window, int flag, int flagToSet) {
        if ((window.getDecorView().getSystemUiVisibility() & flagToSet) == flagToSet) {
            flag |= flagToSet;
        }
        return flag;
    }

    /**
     * 是否需要状态栏高度的内边距
     *
     * @return boolean
     */
    public static boolean needsStatusBarPadding() {

        // setWindowStatusBarColor uses this on API 23 and above to choose a transparent bar over
        // the requested colour.
        final boolean displayCutoutPresence = !RomDetector.isModelContainsA() && !RomDetector.isModelContainsB();
        return displayCutoutPresence;
    }

    /**
     * When this returns false, setWindowStatusBarColor does nothing.
     */
    private static boolean isImmersiveSupported() {
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return false;
        }
        // 部分设备在 8.0 以下版本不实现状态栏透明功能
        if (RomDetector.isBrandContainsB()) {
            if (android.os.Build.VERSION.SDK_INT < 26) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFullScreen(Activity a) {
        boolean isFullScreen = false;
        try {
            // Any exception, such as from a null activity, is logged and yields false.
            isFullScreen = (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFullScreen;
    }

    /*
   ✨2.设置activity透明状态栏，高版本生效
    */
    public static void setTranslucentActivity(Activity activity) {
        setTranslucentWindow(activity.getWindow());
    }

    /*
   ✨3.设置ACTIVITY 状态栏颜色，传入 ARGB 色值
    */
    public static void setStatusBarColor(Activity activity, @ColorInt int colorInt) {
        setWindowStatusBarColor(activity.getWindow(), colorInt);
    }

    /**
     * 1.设置透明状态栏
     */
    public static void setTranslucentWindow(Window window) {
        setWindowStatusBarColor(window, 0x40000000);
    }

    /**
     * 通过window设置状态栏颜色
     * */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setWindowStatusBarColor(Window window, @ColorInt int colorInt) {
        if (!isImmersiveSupported()) {
            return;
        }
        if (NavBarUtils.supportsDisplayCutout()) {
            applyCutoutWhenAttached(window);
        }
        // On these devices only the translucent flag is set, and colorInt is ignored.
        if (RomDetector.isVersionBelowEight() || (RomDetector.hasRomProperty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // >= L
            // setSystemUiVisibility replaces the whole flag set, which drops a light-status-bar
            // flag set earlier. To keep dark content, call setLightStatusBar after this method.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 23 && needsStatusBarPadding()) {
                // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. When needsStatusBarPadding is true the
                // requested colour is ignored.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorInt);
            }

        }
    }

    public static void setDefaultAlpha(float defaultAlpha) {
        DimensionUtils.defaultAlpha = defaultAlpha;
    }

    /**
     * Must be set before the first getStatusBarHeight call, because once the height is cached a
     * new alpha has no effect.
     */
    public static void setAlpha(float alpha) {
        DimensionUtils.alpha = alpha;
    }

}
