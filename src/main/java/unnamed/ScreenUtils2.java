/*
 * Static helpers for screen geometry, density unit conversion, fullscreen window flags, system
 * settings reads, locale, network and package checks. Size results start from getRealDisplaySize,
 * and getUsableHeight and getUsableWidth then subtract bar sizes depending on orientation,
 * NavBarUtils state, RomDetector brand checks and the SDK level. The setting keys and feature
 * names are string constants resolved once when the class initializes. featureCache and
 * displayDensity are process-wide state, and each Settings read treats a missing key as 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {

    /**
     * With a hardware menu or back key this returns 0. Otherwise it uses the dimension from
     * getStatusBarHeight, and if that resource is absent (-1) it uses real height minus
     * app-visible height, for example 2340 - 2200 = 140.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }
        int statusBarHeight = getStatusBarHeight(context);
        return statusBarHeight >= 0 ? statusBarHeight : getRealScreenSize(context)[1] - getScreenHeight(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    private static final String globalSettingKey = StringFog.decrypt(new byte[]{}, new byte[]{});

    private static final String featureKey = StringFog.decrypt(new byte[]{}, new byte[]{});

    private static final String secureSettingKeyAlt = StringFog.decrypt(new byte[]{}, new byte[]{});

    private static final String globalSettingKeyAlt = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        return RomDetector.isManufacturerMatch() && isGlobalSettingOn(context)
                ? heightPixels + getStatusBarHeight(context) : heightPixels;
    }

    private static final String secureSettingKey = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Null means the two system features have not been checked yet. hasFeatureCached fills it on
     * first use.
     */
    private static Boolean featureCache = null;

    /**
     * Read from system resources when the class loads, not from any Context. Only the context-free
     * conversions use it.
     */
    public static final float displayDensity = Resources.getSystem()
            .getDisplayMetrics().density;

    /**
     * Looks up a dimension resource by name and returns -1 rather than 0 when it does not exist,
     * so callers can tell a missing resource from a zero size.
     */
    private static int getStatusBarHeight(Context context) {
        int uid = context
                .getResources()
                .getIdentifier(
                        StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
        return uid > 0 ? context.getResources().getDimensionPixelSize(uid) : -1;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale loc = null;
        if (Build.VERSION.SDK_INT >= 24) {
            loc = configuration.getLocales().get(0);
        } else {
            loc = configuration.locale;
        }
        return loc.getLanguage() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loc.getCountry();
    }

    /**
     * On matching manufacturers this reads a named dimension resource. Elsewhere it instantiates a
     * class by reflection and parses a public field of it as a resource id. Any reflection or
     * parse failure is printed and yields 0.
     */
    public static int getStatusBarHeightReflect(Context context) {
        if (RomDetector.isManufacturerMatch()) {
            int identifier = context
                    .getResources()
                    .getIdentifier(
                            StringFog.decrypt(new byte[]{}, new byte[]{}),
                            StringFog.decrypt(new byte[]{}, new byte[]{}),
                            StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            } else {
                return 0;
            }
        }
        try {
            Class<?> c = Class
                    .forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            if (x > 0) {
                return context.getResources().getDimensionPixelSize(x);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    /**
     * The result is computed once, as the OR of two system-feature checks, and then reused for the
     * rest of the process. Later calls ignore their context argument.
     */
    public static final boolean hasFeatureCached(Context context) {
        if (featureCache == null) {
            PackageManager packageManager = context.getPackageManager();

            boolean hasFirstFeature = packageManager
                    .hasSystemFeature(StringFog.decrypt(new byte[]{}, new byte[]{}));

            boolean hasSecondFeature = packageManager
                    .hasSystemFeature(StringFog.decrypt(new byte[]{}, new byte[]{}));

            featureCache = hasFirstFeature || hasSecondFeature;
        }

        return featureCache.booleanValue();

    }

    public static boolean isSettingDisabled(Context context) {
        // An unset secure key counts as 0, so an absent setting reports disabled.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyAlt, 0) == 0;
    }

    /**
     * Calls a static no-argument method on a named class to get an instance, then calls a
     * no-argument boolean method on that instance. Any failure, including a null result that fails
     * to unbox, leaves the answer false.
     */
    private static boolean isReflectionFlagSet() {
        boolean flagSet = false;

        try {
            Method instanceGetter = Class
                    .forName(StringFog.decrypt(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringFog.decrypt(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);

            Object instance = instanceGetter.invoke(null);

            Method flagGetter = instance.getClass().getDeclaredMethod(
                    StringFog.decrypt(new byte[]{}, new byte[]{}));
            flagGetter.setAccessible(true);

            flagSet = (Boolean) flagGetter.invoke(instance);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return flagSet;
    }

    /**
     * The first configured locale on API 24+, or the legacy single locale below it, is compared
     * case-insensitively with one fixed country code.
     */
    public static boolean isSpecificCountry(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale loc = null;
        if (Build.VERSION.SDK_INT >= 24) {
            loc = configuration.getLocales().get(0);
        } else {
            loc = configuration.locale;
        }
        String country = loc.getCountry();
        boolean isSpecifyCountry = country
                .equalsIgnoreCase(StringFog.decrypt(new byte[]{}, new byte[]{}));
        return isSpecifyCountry;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input, for
        // example density 2.75 and 10 dp gives 27.5 + 0.5, which is 28.
        return (int) (getDensity(context) * dp + 0.5);
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                StringFog.decrypt(new byte[]{}, new byte[]{}));
        // True whenever any active network info exists. Its connected state is not checked.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getUsableHeightFor(View paramView) {
        return getUsableHeight(paramView.getContext(), NavBarUtils.hasNavigationBar(paramView));
    }

    /**
     * False unless the reflection flag is set. Devices passing isBrandContainsBoth then defer to
     * the secure setting, and all others report true.
     */
    public static boolean isNavigationBarHidden(Context context) {
        boolean isAvailable = isReflectionFlagSet();
        if (!isAvailable) {
            return false;
        }
        if (RomDetector.isBrandContainsBoth()) {
            return isSecureSettingOn(context);
        }

        return true;
    }

    public static int spToPx(Context paramContext, int paramInt) {
        return (int) (paramInt * getScaledDensity(paramContext) + 0.5D);
    }

    public static void exitFullScreen(Activity paramActivity) {
        Window localWindow = paramActivity.getWindow();
        // Clears the same two window flags that enterFullScreen adds, so the two calls undo each
        // other.
        localWindow.clearFlags(1024);
        localWindow.clearFlags(512);
    }

    public static boolean isExternalStorageMounted() {
        String str = Environment.getExternalStorageState();
        return StringFog.decrypt(new byte[]{}, new byte[]{}).equals(str);
    }

    public static boolean isApiAtLeastLollipop() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        return sdk >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static int getActivityContentHeight(Activity paramActivity) {
        return getUsableHeight(paramActivity, NavBarUtils.isNavigationBarShowing(paramActivity));
    }

    public static void enterFullScreen(Activity paramActivity) {
        Window localWindow = paramActivity.getWindow();
        localWindow.addFlags(512);
        localWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Starts from the real display height. Only in portrait (orientation 1), with no navigation
     * bar, on isBrandContainsB devices below API 26, it subtracts twice the DimensionUtils status
     * bar height, for example 2340 - 2 * 80 = 2180.
     */
    private static int getUsableHeight(Context paramContext, boolean paramBoolean) {
        int i = 0;
        int j = getRealScreenSize(paramContext)[1];
        if (paramContext.getResources().getConfiguration().orientation == 1) {
            i = 1;
        }
        if ((!paramBoolean) && (i != 0) && (RomDetector.isBrandContainsB())) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                j -= DimensionUtils.getStatusBarHeight(paramContext) * 2;
            }
        }
        return j;
    }

    public static int dipToPxNoContext(int paramInt) {
        // Uses the system density captured at class load, for example 3.0 * 5 + 0.5 truncates to
        // 15.
        return (int) (paramInt * displayDensity + 0.5F);
    }

    public static int pxToDp(float px) {
        return (int) ((px / displayDensity) + 0.5f);
    }

    /**
     * Starts from the real display width and only ever reduces it in landscape (orientation 2).
     * With a navigation bar on isBrandContainsA devices, it subtracts the bar size unless the
     * secure setting is off. Without one, it subtracts twice the status bar height on
     * isBrandContainsB devices below API 26.
     */
    public static int getUsableWidth(Context paramContext, boolean paramBoolean) {
        int[] realSize = getRealScreenSize(paramContext);
        int i = realSize[0];
        int j = 0;
        if (paramContext.getResources().getConfiguration().orientation == 2) {
            j = 1;
        }
        if (paramBoolean) {
            if ((j != 0) && (RomDetector.isBrandContainsA())) {
                if (!isSettingDisabled(paramContext)) {
                    // Index 1 of the NavBarUtils size array is what gets subtracted from the width
                    // here.
                    i -= NavBarUtils.getNavigationBarSize(paramContext)[1];
                }
            }

        } else {
            if ((j != 0) && (RomDetector.isBrandContainsB())) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    i -= DimensionUtils.getStatusBarHeight(paramContext) * 2;
                }

            }

        }

        return i;
    }

    public static int[] getRealScreenSize(Context context) {
        return getRealDisplaySize(context);
    }

    /**
     * Each step overwrites the previous width and height only if it succeeds, and failures are
     * swallowed silently. The order is default metrics first, then two reflective getters, then on
     * API 17+ getRealSize plus a reflective call that fills the same Point. If a later step fails
     * partway, the earlier values stay.
     */
    private static int[] getRealDisplaySize(Context paramContext) {
        int[] arrayOfInt = new int[2];
        WindowManager localWindowManager = (WindowManager) paramContext
                .getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));

        Display localDisplay = localWindowManager.getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localDisplay.getMetrics(localDisplayMetrics);
        int i = localDisplayMetrics.widthPixels;
        int j = localDisplayMetrics.heightPixels;
        try {
            i = (Integer) Display.class
                    .getMethod(StringFog.decrypt(new byte[]{}, new byte[]{})).invoke(localDisplay);
            j = (Integer) Display.class
                    .getMethod(StringFog.decrypt(new byte[]{}, new byte[]{})).invoke(localDisplay);
        } catch (Exception localException1) {
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point localPoint = new Point();
                localDisplay.getRealSize(localPoint);
                Display.class
                        .getMethod(
                                StringFog.decrypt(new byte[]{}, new byte[]{}),
                                new Class[]{Point.class}).invoke(localDisplay, new Object[]{localPoint});
                i = localPoint.x;
                j = localPoint.y;
            } catch (Exception localException2) {
            }
        }

        arrayOfInt[0] = i;
        arrayOfInt[1] = j;
        return arrayOfInt;
    }

    /**
     * True only when the device has neither a permanent menu key nor a hardware back key.
     */
    public static boolean hasNoHardwareKeys(Context paramContext) {
        ViewConfiguration viewconfiguration = ViewConfiguration
                .get(paramContext);
        boolean hasMenuKey = viewconfiguration.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * A context that is not an Activity has no window to inspect, so it counts as not fullscreen.
     */
    public static boolean isNotFullScreen(Context context) {
        if ((context instanceof Activity)) {
            if ((((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Converts the theme's action bar size into pixels for this context. If the theme does not
     * define the attribute, the result is 0.
     */
    public static int getActionBarHeight(Context context) {
        int actionbar_height = 0;
        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                typedValue, true)) {
            actionbar_height = TypedValue.complexToDimensionPixelSize(typedValue.data,
                    context.getResources().getDisplayMetrics());
        }
        return actionbar_height;

    }

    public static int pxToDipWithContext(Context context, int pxValue) {
        final float scale = getDensity(context);
        return (int) (pxValue / scale + 0.5);
    }

    public static int pxToSp(Context context, int pxValue) {
        final float scale = getScaledDensity(context);
        return (int) (pxValue / scale + 0.5);
    }

    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyAlt, 0) != 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        // A missing global key reads as 0, so this reports off.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    /**
     * Below API 11 this always returns true, from API 11 to 13 it returns false, and from API 14
     * it follows hasPermanentMenuKey.
     */
    public static boolean hasPermanentMenu(Context paramContext) {
        int i = Build.VERSION.SDK_INT;
        if (i < 11) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            ViewConfiguration localViewConfiguration = ViewConfiguration
                    .get(paramContext);
            if (localViewConfiguration.hasPermanentMenuKey()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A NameNotFoundException is the not-installed signal and maps to false. Other exceptions are
     * not caught.
     */
    public static boolean isPackageInstalled(Context context,
            String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static int getActivityUsableWidth(Activity paramActivity) {
        // Takes the navigation bar state from the activity and delegates the width rules to
        // getUsableWidth.
        return getUsableWidth(paramActivity, NavBarUtils.isNavigationBarShowing(paramActivity));
    }

    public static int getUsableWidthFor(View paramView) {
        return getUsableWidth(paramView.getContext(), NavBarUtils.hasNavigationBar(paramView));
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
