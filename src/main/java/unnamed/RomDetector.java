/*
 * Answers device and ROM questions from values captured once when the class loads. The static
 * initializer reads a properties file from the system root directory, but only below API 26. It
 * then looks up a one-String-argument method by reflection and uses both sources to fill
 * romProperty and versionProperty, lowercased. The public predicates compare those two strings, or
 * Build.BRAND, MANUFACTURER, MODEL and BOARD, against decoded constants, and the two version
 * checks parse the first regex match of versionProperty. Separately, isFlagSet queries an app op
 * or an ApplicationInfo flag bit, and isLargeScreenCached remembers the screen-size result after
 * its first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    /**
     * Constants are decoded once at class load; romValueD, romValueE, brandMarker and brandKeyword
     * feed the substring checks below.
     */
    private static final String romValueA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romValueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romValueC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romValueD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romValueE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * With no entries, boardMatchesAny(boardNames) returns false, so isSpecialBoard currently
     * rests on hasVersionMarker alone.
     */
    private static final String[] boardNames = {};
    /**
     * Set once largeScreenCache holds a computed value; from then on isLargeScreenCached returns
     * the cache without reading the configuration.
     */
    private static boolean romMatchedFlag = false;
    private static boolean largeScreenCache = false;
    /**
     * Lowercased once here, so every brand check matches only lowercase text.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Filled by the static initializer; either stays null when its lookup or the reflection step
     * fails.
     */
    private static String romProperty;
    private static String versionProperty;

    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romProperty);
    }

    /**
     * Calling equals on the constant turns a null romProperty into false rather than an exception;
     * romProperty is lowercased, so only a lowercase constant can ever match.
     */
    public static boolean isRomMatchOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isRomMatchTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isRomMatchThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isRomMatchFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isRomMatchFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isBrandMatch() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsA() {
        String str = brand;
        return str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsB() {
        return brand.contains(brandKeyword);
    }

    public static boolean isBrandContainsBoth() {
        String str = brand;
        return str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * MANUFACTURER is lowercased on every call and must equal the constant exactly, not just
     * contain it.
     */
    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelContainsA() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(brandMarker);
    }

    public static boolean isModelContainsB() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(romValueE);
    }

    public static boolean hasVersionMarker() {
        return !TextUtils.isEmpty(versionProperty) && versionProperty.contains(romValueD);
    }

    /**
     * BOARD must equal a listed name exactly and case-sensitively, or versionProperty must carry
     * the version marker.
     */
    public static boolean isSpecialBoard() {
        return boardMatchesAny(boardNames) || hasVersionMarker();
    }

    // True only when a version could be parsed and its major part is below 8.
    public static boolean isVersionBelowEight() {
        String str = versionProperty;
        boolean z = false;
        // Only the first piece of the first match counts: pieces 7, 1 set z true, while 12, 0
        // leave it false. A first piece that is not an integer makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (str != null && !str.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionProperty);
            if (matcher.find()) {
                String group = matcher.group();
                if (!(group == null || group.equals(""))) {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    z = split.length >= 1 && Integer.parseInt(split[0]) < 8;
                }
            }
        }
        // Both conditions are required, so a parsed major version below 8 still yields false on a
        // board that is not special.
        return isSpecialBoard() && z;
    }

    // An unparsable version counts as new; a three-part version must be at least 5.2.4.
    public static boolean isNewerRomVersion() {
        String str = versionProperty;
        boolean z = true;
        if (str != null && !str.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionProperty);
            if (matcher.find()) {
                String group = matcher.group();
                if (!(group == null || group.equals(""))) {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only three-piece versions are compared; any other piece count keeps z true.
                    // Traced: 4.9.9 gives false, 5.1.9 false, 5.2.3 false, 5.2.4 true, 6.0.0 true.
                    if (split.length == 3) {
                        int parseInt = Integer.parseInt(split[0]);
                        if (parseInt < 5) {
                            z = false;
                        } else if (parseInt == 5) {
                            int parseInt2 = Integer.parseInt(split[1]);
                            if (parseInt2 < 2) {
                                z = false;
                            } else if (parseInt2 == 2 && Integer.parseInt(split[2]) < 4) {
                                z = false;
                            }
                        }
                    }
                }
            }
        }
        // With versionProperty null, z stays true but hasVersionMarker is false, so with no listed
        // boards this returns false.
        return isSpecialBoard() && z;
    }

    /**
     * A null BOARD matches nothing; otherwise the first exact, case-sensitive equal returns true.
     */
    private static boolean boardMatchesAny(String[] strArr) {
        String str = Build.BOARD;
        if (str == null) {
            return false;
        }
        for (String equals : strArr) {
            if (str.equals(equals)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds a declared (int, int, String) method on the service object by reflection and calls it
     * with the op code, the calling uid and this package name. A result of 0, which is
     * AppOpsManager.MODE_ALLOWED, means granted; any reflection or invocation failure is printed
     * and counts as not granted.
     */
    @TargetApi(19)
    private static boolean checkAppOp(Context context, int i) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            return ((Integer) appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{Integer.valueOf(i), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()})).intValue() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFlagSet(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The op code is passed straight to checkAppOp and not interpreted here.
            return checkAppOp(context, 24);
        }
        try {
            // Below API 19 the answer is whether the single bit 134217728 is set in this app's
            // ApplicationInfo.flags.
            return (context.getApplicationInfo().flags & 134217728) == 134217728;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    private static String readSystemProperty(Properties properties, Method method, String str) {
        String property = properties.getProperty(str);
        if (property == null) {
            try {
                property = (String) method.invoke((Object) null, new Object[]{str});
            } catch (Exception unused) {
            }
        }
        return property != null ? property.toLowerCase() : property;
    }

    private static boolean isLargeScreen(Context context) {
        // Masking with 15 keeps the screen size bits (Configuration.SCREENLAYOUT_SIZE_MASK); sizes
        // 3 (LARGE) and 4 (XLARGE) pass.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * After the first call, the context argument is ignored and later configuration changes are
     * not seen.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (romMatchedFlag) {
            return largeScreenCache;
        }
        boolean isLargeScreen = isLargeScreen(context);
        largeScreenCache = isLargeScreen;
        romMatchedFlag = true;
        return isLargeScreen;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        try {
            Properties properties = new Properties();
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream fileInputStream = null;
                // A failed open or load is only logged, leaving properties empty so every key
                // falls through to the reflective method; the stream is closed in finally either
                // way.
                try {
                    fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    properties.load(fileInputStream);
                } catch (Exception e) {
                    ErrorLogger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    CommonUtils.closeQuietly(fileInputStream);
                }
            }
            try {
                // If the class or method cannot be found, the failure is logged and both
                // properties stay null, which makes hasRomProperty, every isRomMatch and
                // hasVersionMarker return false.
                Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class});
                romProperty = readSystemProperty(properties, declaredMethod, StringDecoder.decode(new byte[]{}, new byte[]{}));
                versionProperty = readSystemProperty(properties, declaredMethod, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e2) {
                ErrorLogger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th2) {
            // A throwable escaping a static initializer fails class initialization, and later uses
            // of RomDetector then fail as well.
            throw sneakyThrow(th2);
        }
    }
}
