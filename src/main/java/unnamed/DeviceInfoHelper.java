/*
 * Static helpers that read device, network, screen, package and identity details from Android
 * system services and settings. Most of them turn failures into a fallback such as false, 0, an
 * empty string or null instead of throwing. Several lookups keep their first usable answer in
 * static fields, so later calls skip the system query: IMEI, MAC address, location, tablet flag,
 * first install time, the secure-setting id and the two user-agent strings. getDeviceIdentifier
 * chains the identity sources in a fixed order, using the DeviceInfo module from ModuleRegistry,
 * TokenResolver and getAndroidId. The user-agent strings are filled later: initUserAgent posts one
 * background job through ThreadPoster, and the getters return null until that job or a setter
 * stores a value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoHelper {
    /**
     * Cached IMEI result. Null means not resolved yet, so getImei queries the telephony service
     * again; any non-null value, including the empty string, is returned as is.
     */
    private static String imei = null;
    /**
     * Evaluated once, when the class is loaded, from the running device's API level.
     */
    public static final boolean isKitKatOrNewer = Build.VERSION.SDK_INT >= 19;
    /**
     * Filled by getMacAddress with the first non-null lookup result and never refreshed after
     * that.
     */
    private static String macAddress = null;
    /**
     * Two-element array in longitude, latitude order, taken from the first successful getLocation
     * call. It is not updated when the device moves.
     */
    private static double[] location = null;
    /**
     * Holds the isLargeScreen result; it only has meaning once tabletChecked is true.
     */
    private static boolean isTabletCached = false;
    /**
     * Set before the first screen-size check so that isTablet computes the value only once per
     * process.
     */
    private static boolean tabletChecked = false;
    /**
     * Stops initUserAgent from posting a second background job. It is set only when a job was
     * actually posted.
     */
    private static boolean userAgentInitStarted = false;
    /**
     * Package first-install timestamp in milliseconds. Zero means unknown, so a lookup that failed
     * and left 0 is retried on the next call.
     */
    private static long firstInstallTime = 0;
    /**
     * Written by the background job from initUserAgent with the WebView default user agent, or
     * directly through setUserAgent.
     */
    private static String userAgent = null;
    /**
     * Written by the background job with a system property value, or directly through
     * setSystemUserAgent.
     */
    private static String systemUserAgent = null;
    /**
     * Cache shared by getAndroidId and getDeviceIdentifier. Null means the secure setting has not
     * been read, or was absent when it was read.
     */
    private static String androidId = null;

    /**
     * Fills a DisplayMetrics from the default display of the WindowManager service and returns its
     * pixel height. The context must be non-null, because nothing here guards against null.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        // Starting value. It is returned unchanged when the context is null or when the telephony
        // lookup throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // Any Throwable from the service lookup or from getSimOperator is swallowed, which
                // leaves the starting value in place.
                operator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).getSimOperator();
            } catch (Throwable e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return operator;
    }

    /**
     * Asks TokenResolver for a token under key, first from its clipboard source and then from its
     * provider source. The first non-empty one wins. The method never returns null: when both
     * sources are empty or null, the result is the empty string.
     */
    public static String getIdWithFallback(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String clipboardToken = TokenResolver.readClipboardToken(context, key);
        if (!TextUtils.isEmpty(clipboardToken)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardToken;
        }
        String providerToken = TokenResolver.readProviderToken(context, key);
        if (!TextUtils.isEmpty(providerToken)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return providerToken;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached pair when one exists. Otherwise it needs at least one of two location
     * permissions and at least one enabled provider, then picks the most accurate last-known fix.
     * No fresh fix is requested, so a device with no stored fix gets null, and a later call tries
     * again.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        double[] cached = location;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // Both permission checks must fail before the method bails out, so granting either one is
        // enough. Below API 23 permissions are granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // getProviders(true) lists only enabled providers, so disabled ones are never asked for a
        // last-known fix.
        LocationManager locationManager = (LocationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // Keep the most accurate last known location among the enabled providers
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            // A smaller getAccuracy value means a smaller error radius. For example, with fixes of
            // 20 m and 5 m, the 5 m fix is kept whichever order the providers come in.
            if (lastKnownLocation != null
                    && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = lastKnownLocation;
            }
        }
        if (bestLocation != null) {
            // Longitude goes first and latitude second, and callers must index the array in that
            // order. The same array instance is stored in the static cache and returned by every
            // later call.
            double[] coordinates = location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the package's firstInstallTime once and caches it only when it is positive.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cached = firstInstallTime;
        long installTime = 0L;
        if (cached > 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            installTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Returns whatever the background job from initUserAgent or a setUserAgent call last stored.
     * It is null before either has run.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String value = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the shared cached value when present. When the DeviceInfo module disables the lookup
     * it returns the empty string without caching; otherwise it reads a secure setting through the
     * content resolver.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The disabled flag is only consulted while nothing is cached. A value cached earlier is
        // still returned after the flag is switched on.
        if (ModuleRegistry.getModule(DeviceInfo.class).isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String id = null;
        if (context != null) {
            // A null result is stored as well, which keeps the cache empty, so the next call reads
            // the setting again.
            id = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = id;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Reads an integer secure setting with a default of 0. Any non-zero value counts as enabled,
     * and a read that throws reports false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (setting != 0) {
            enabled = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Stores the value that getUserAgent will return, then echoes the argument back to the caller.
     */
    public static String setUserAgent(String userAgent) {
        long startTime = System.currentTimeMillis();
        DeviceInfoHelper.userAgent = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Returns the package versionName. If the package lookup throws, the exception is printed and
     * the result is the empty string.
     */
    public static String getAppVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Passes true to checkAppHash. The result is therefore true only when a device id exists and
     * the code of its last character is odd.
     */
    public static boolean isAppHashValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = checkAppHash(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        // This gate uses the app's targetSdkVersion, not the device API level. An app targeting 29
        // or later gets the fallback after a warning on any device, while other apps still need
        // the permission.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the target SDK is below 29 and the permission is granted. The
            // subscriber id is returned without caching, so each call queries again.
            String subscriberId = ((TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // Shared fallback for the two other outcomes: a target SDK of 29 or later, or a denied
        // permission.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Runs a fixed command and returns the trimmed first line of its standard output. The result
     * is null when the process writes nothing or when exec or readLine throws IOException.
     * getMacAddress uses it on API 23 only.
     */
    private static String readShellOutput() {
        long startTime = System.currentTimeMillis();
        String output = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            // Only the first line of the command output is used
            String line = reader.readLine();
            if (line != null) {
                output = line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Width counterpart of getScreenHeight. It reads the same DisplayMetrics of the default
     * display and needs a non-null context.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    /**
     * True when either of two named location providers is enabled. getLocation uses it to skip the
     * provider scan when both are off.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = firstProviderEnabled || secondProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same pattern as isAdbEnabled, applied to a different secure setting: a default of 0, any
     * non-zero value means enabled, and a failing read gives false.
     */
    public static boolean isUnknownSourcesEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (setting != 0) {
            enabled = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Processors available to the VM at the moment of the call. Runtime reports this per call, so
     * the value can differ between calls.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    /**
     * Prefers the SIM country ISO code. It falls back to the default locale's country when the
     * telephony service is missing, throws, or returns null or an empty string.
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if (countryCode == null || countryCode.equals("")) {
            // The fallback can itself be empty when the default locale has no country.
            // toLowerCase() without an argument maps case using the default locale.
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    /**
     * Takes the device id from DeviceInfoBuilder for the module's application and may flip the
     * given flag based on the id's last character. With no application, or an empty id, it returns
     * false whatever the argument was.
     */
    public static boolean checkAppHash(boolean result) {
        long startTime = System.currentTimeMillis();
        Application application = ModuleRegistry.getModule(DeviceInfo.class).getApplication();
        String deviceId;
        if (application == null) {
            deviceId = "";
        } else {
            deviceId = DeviceInfoBuilder.getDeviceId(application);
        }
        if (TextUtils.isEmpty(deviceId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The parity of the last character decides whether the result is flipped
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        // Example: the last char '7' has code 55, which is odd, so the flag passes through
        // unchanged. The last char '8' has code 56, which is even, so an input of true becomes
        // false.
        if (lastChar % 2 != 1) {
            result ^= true;
        }
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes the screen-size class once per process and returns the cached answer afterwards. A
     * later configuration change is never seen.
     */
    public static boolean isTablet(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean cached = isTabletCached;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The flag is set before the computation. If isLargeScreen threw, later calls would still
        // report the default false.
        tabletChecked = true;
        boolean tablet = isTabletCached = isLargeScreen(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tablet;
    }

    /**
     * Stores the value that getSystemUserAgent returns and echoes the argument back.
     */
    public static String setSystemUserAgent(String systemUserAgent) {
        long startTime = System.currentTimeMillis();
        DeviceInfoHelper.systemUserAgent = systemUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return systemUserAgent;
    }

    /**
     * Formats the default locale's language together with the SIM country ISO code. When the SIM
     * code is missing or empty, or the lookup throws, it uses the locale's own country instead.
     * Both parts are lower-cased before formatting.
     */
    public static String getLocaleTag(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String tag = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                tag = telephonyManager.getSimCountryIso();
                // Only a non-empty SIM code is formatted. An empty code leaves tag empty, which
                // routes execution into the locale fallback below.
                if (tag != null && !tag.equals("")) {
                    tag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(), tag.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (tag == null || tag.equals("")) {
            tag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (tag == null) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Compares Build.MANUFACTURER, trimmed, against a fixed name, ignoring case. A null
     * manufacturer is first replaced by a fixed string, so trim is never called on null.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmed = manufacturer == null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trimmed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * True only when the context is non-null, the connectivity service exists, and an active
     * network reports isConnected. Exceptions are printed and give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Returns the system-property user agent stored by the background job or by
     * setSystemUserAgent, and null before either has run.
     */
    public static String getSystemUserAgent() {
        long startTime = System.currentTimeMillis();
        String value = systemUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Posts at most one background job, which stores a system property as the system user agent
     * and the WebView default as the user agent. When either value is already present, it posts
     * nothing. The posted job holds a reference to context until it runs.
     */
    public static void initUserAgent(Context context) {
        long startTime = System.currentTimeMillis();
        if (userAgentInitStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When a setter has already stored either value, no job is posted and the started flag
        // stays false. A later call therefore repeats this check.
        if (userAgent == null && systemUserAgent == null) {
            ThreadPoster.postToBackground(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        // The system property is stored first. If the WebView call then throws,
                        // the system user agent is kept and the user agent stays null.
                        DeviceInfoHelper.setSystemUserAgent(System.getProperty(
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfoHelper.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1709535520093L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The flag is set on the calling thread right after posting, not when the job
            // finishes. A second call made while the job is pending returns at once.
            userAgentInitStarted = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves an identifier in priority order. First the module's non-empty custom id. Then, in
     * debug mode only, the getIdWithFallback tokens and TokenResolver's cached token under the
     * module's key. Then the shared cache, and finally getAndroidId. It returns the empty string
     * when the module disables that id, and can return null when the setting is absent.
     */
    public static String getDeviceIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        if (deviceInfo != null) {
            String customId = deviceInfo.getCustomDeviceId();
            if (!TextUtils.isEmpty(customId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return customId;
            }
        }
        if (deviceInfo != null && deviceInfo.isDebug()) {
            String fallbackId = getIdWithFallback(context, deviceInfo.getDeviceIdKey());
            if (!TextUtils.isEmpty(fallbackId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fallbackId;
            }
            // Reached only in debug mode, after both the clipboard token and the provider token
            // came back empty.
            String cachedToken = TokenResolver.getCachedToken(context, deviceInfo.getDeviceIdKey());
            if (!TextUtils.isEmpty(cachedToken)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedToken;
            }
        }
        // The cache is shared with getAndroidId, so a value fetched by either method serves both.
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        if (deviceInfo.isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId has already stored its result. This assignment only writes the cache again
        // for a non-empty value.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Same as isNetworkConnected, with the extra requirement that the active network type is 1,
     * ConnectivityManager.TYPE_WIFI.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
                            && activeNetworkInfo.getType() == 1) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Picks the source by API level: WifiInfo below 23, shell output on exactly 23, and the
     * network interface list on 24 and later. The first non-null answer is cached for the rest of
     * the process.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = macAddress;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String address;
        // Example: on API 23 the first test fails because 23 is not below 23, and the second test
        // matches, so readShellOutput runs.
        if (sdkInt < 23) {
            address = getWifiMacAddress(context);
        } else if (sdkInt < 24) {
            address = readShellOutput();
        } else {
            address = getMacFromNetworkInterface();
        }
        // The interface path returns the empty string rather than null when it fails. That empty
        // string is cached too, so every later call returns it without another lookup.
        if (address != null) {
            macAddress = address;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Maps the active network to a label. Type 1 (TYPE_WIFI) gets one label, and type 0
     * (TYPE_MOBILE) is split by subtype. Any other type gets its own label, while no active
     * network gives the empty string.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String networkType = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (activeNetworkInfo.getType() == 1) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetworkInfo.getType() == 0) {
                // Subtypes are TelephonyManager network-type constants. 1 and 2 (GPRS, EDGE) share
                // one label; 3 to 12, 14, 15 and 17 share a second label; 13 (LTE) has its own.
                // Every other value, such as 0, 16 or 20, falls to the default label.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady. If that call throws, the method reports the card as
     * ready rather than not ready.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean simCardReady;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCardReady;
    }

    /**
     * Below API 19 it always returns true. From 19 on, it resolves the app's uid and package and
     * returns true only when checkOpNoThrow for the second operation gives 0,
     * AppOpsManager.MODE_ALLOWED. A failed package or service lookup returns false.
     */
    public static boolean hasAppOpPermission(Context context) {
        long startTime = System.currentTimeMillis();
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= 19) {
            int mode;
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Any mode other than allowed gives false, including 1 (ignored), 2 (errored) and 3
            // (default).
            if (mode != 0) {
                allowed = false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Masking screenLayout with 15 keeps the SCREENLAYOUT_SIZE_MASK bits. Sizes 3 (large) and 4
     * (xlarge) count as large; 0 (undefined), 1 (small) and 2 (normal) do not.
     */
    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Reads the int versionCode field of the app's PackageInfo. If the lookup throws, it prints
     * the exception and returns 0.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns the empty string for a null context, null when no connection info is available, and
     * otherwise the WifiInfo MAC address in upper case. Only the null result stays uncached in
     * getMacAddress.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The service is looked up on the application context rather than on the caller's context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo connectionInfo;
        try {
            connectionInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            connectionInfo = null;
        }
        if (connectionInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String address = connectionInfo.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            // Locale.ENGLISH keeps the upper-case mapping independent of the device's default
            // locale.
            address = address.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns the cached value when one exists. Otherwise, on API 29 and later it caches the empty
     * string. Below 29 it reads the IMEI only when the module allows it and the permission is
     * granted, using getImei on API 26 and later and getDeviceId below that.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = imei;
        if (cached != null) {
            // Logs only a non-empty cached value, but returns the cached value either way,
            // including the empty string.
            if (!TextUtils.isEmpty(cached)) {
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String value = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String deviceId = null;
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // This gate uses the device API level. The empty string is cached, so this process never
        // tries the telephony service.
        if (sdkInt >= 29) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = "";
        } else if (!deviceInfo.isImeiDisabled() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the module does not disable IMEI reading and the permission is
            // granted.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = sdkInt >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            if (deviceId == null) {
                imei = "";
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }
        } else {
            // Either the module disables the read or the permission is missing. deviceId stays
            // null, so nothing is cached and the next call checks again.
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stores whatever this call produced. A null result leaves the cache empty, and the next
        // call repeats the lookup.
        imei = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Walks the network interfaces until one matches a fixed name, then formats its hardware
     * address one byte at a time. It returns the empty string when that interface has no hardware
     * address or when anything throws.
     */
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        String address;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            // Runs until the named interface is found; running out of interfaces throws and yields ""
            do {
                networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520094L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!networkInterface.getName()
                    .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // getHardwareAddress gives null when the interface has no address or the caller may
            // not read it.
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            StringBuilder builder = new StringBuilder();
            // Each byte goes through the same format string, in order. A 6-byte address therefore
            // gives six formatted pieces before the last character is removed.
            for (byte b : hardwareAddress) {
                builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }
            // Drop the trailing separator
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.length() - 1);
            }
            address = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Joins width and height from the default display's metrics with a fixed separator, for
     * example 1080, the separator, then 2400. The context must be non-null.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        String resolution = widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER, ignoring case, against a fixed name. A null
     * manufacturer is first replaced by a fixed string, so trim never sees null.
     */
    public static boolean isSameManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmed = manufacturer == null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trimmed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
