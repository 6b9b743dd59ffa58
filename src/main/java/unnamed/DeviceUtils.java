/*
 * Static helpers that read locale, telephony, network, display and clipboard information from
 * Android system services, and mostly fall back to a default when a lookup fails. Service names,
 * format patterns, reflected names and result labels come from StringDecoder.decode rather than
 * literals. Two results are cached in static fields: the status bar height, where -1 means not yet
 * read, and the device ID. Later calls return the cached value instead of repeating the lookup.
 * Device classification delegates to RomDetector checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
    /**
     * getDeviceType returns the raw numbers 1, 2 and 3, which equal TYPE_PHONE, TYPE_TABLET and
     * TYPE_EMULATOR.
     */
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_EMULATOR = 3;
    public static final int TYPE_UNKNOWN_DEVICE = 4;
    public static final int TYPE_ROOTED = 5;
    public static final int TYPE_OTHER = 6;
    /**
     * A failed lookup leaves this at -1, so the next getStatusBarHeight call tries again.
     */
    private static int cachedStatusBarHeight = -1;
    private static String cachedDeviceId;
    private static String emptyValue = "";

    public static String getCountryCode(Context context) {
        String countryCode = null;
        Locale currentLocale = Locale.getDefault();

        // First tries the SIM country, lowercased and formatted together with the default locale's
        // language. If telephony is missing, throws, or reports null or empty, the locale's own
        // language and country are used instead.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentLocale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentLocale.getLanguage().toLowerCase(), currentLocale.getCountry().toLowerCase());
        }

        return countryCode == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : countryCode;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager.getDefaultDisplay().getWidth();
    }

    public static int getDeviceType() {
        // This is checked first, so a device that matches both checks is reported as 2.
        if (RomDetector.isManufacturerMatch()) {
            return 2;
        } else {
            return RomDetector.isBrandContainsA() ? 3 : 1;
        }
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            // Finds a class and a static two-String method by reflected name and invokes it with
            // key and defaultValue. Any reflection failure returns defaultValue.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) get.invoke(c, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        } else {
            try {
                // Creates an instance of a reflected class, reads a public field from it as a
                // resource id, and converts that id to a pixel size.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object view = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is parsed through toString, so any object whose text is an
                // integer works.
                int x = Integer.parseInt(field.get(view).toString());
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return cachedStatusBarHeight;
        }
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width and height in pixels of the default display, joined by a decoded separator.
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    public static String getChannelId(Context context) {
        return ComponentManager.ComponentAccessor.getInstance().getAppProvider().getChannelId();
    }

    public static String getSimCountryIso(Context context) {
        String iso = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // If getSimCountryIso returns null, toLowerCase throws and the catch leaves iso
                // null, so the locale country is used below.
                iso = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        if (iso == null || iso.equals("")) {
            iso = Locale.getDefault().getCountry().toLowerCase();
        }

        return iso;
    }

    public static String getSimOperator3(Context context) {
        // This decoded default is kept when context is null or the lookup throws. A null from
        // getSimOperator is returned as it is.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
        }

        return operator;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifi = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI; an active but disconnected network
                    // counts as false.
                    if (info != null && info.isConnected() && info.getType() == 1) {
                        isWifi = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isWifi;
    }

    public static int getNavigationBarHeight(Context context) {
        // Looks up a resource id by decoded name, type and package; 0 means not found, so 0 is
        // returned.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        // Runs only on API 19 and above, and a view without layout params is left alone. If the
        // status bar lookup failed, the height is set to -1.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            if (params != null) {
                params.height = statusBarHeight;
                view.setLayoutParams(params);
            }
        }

    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setText(text);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try {
                // Only NoSuchFieldError is caught here, so other exceptions from the service reach
                // the caller.
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return isConnected;
    }

    public static CharSequence getClipboardText(Context context) {
        CharSequence clipboardText = null;

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null when the clipboard is empty or the lookup throws.
            clipboardText = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clipboardText;
    }

    public static String getTimeZoneName() {
        // false selects the standard-time name and 0 is TimeZone.SHORT, so daylight time never
        // changes the result.
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    public static boolean isRootedOrEmulator() {
        // True when any RomDetector check matches; evaluation stops at the first true.
        return RomDetector.isBrandMatch() || RomDetector.isBrandContainsBoth() || RomDetector.isSpecialBoard() || RomDetector.isBrandContainsA() || RomDetector.isModelContainsA() || RomDetector.isModelContainsB() || RomDetector.isManufacturerMatch();
    }

    public static String getNetworkType(Context ctx) {
        String netWorkType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // With no active network the result is ""; an exception after a label is set keeps
            // that label.
            if (info == null) {
                return netWorkType;
            }

            int type1;
            if (info.getType() == 1) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == 0) {
                type1 = info.getSubtype();
                // Mobile subtypes are grouped by TelephonyManager network type: GPRS, EDGE, CDMA,
                // 1xRTT and IDEN share one label; UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA and HSPA
                // share another. Every other subtype, LTE included, gets the default label.
                switch(type1) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netWorkType;
    }

    public static void requestPermission(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            int checkPermissionResult = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 0 is PERMISSION_GRANTED, so a request goes out, with request code 0, only when the
            // decoded permission is not held.
            if (checkPermissionResult != 0) {
                String[] permissions = new String[]{};
                ActivityCompat.requestPermissions(activity, permissions, 0);
            }
        }

    }

    public static String getDeviceId(Context context) {
        // On API 29 and above, or when the settings flag is set, "" is returned before the cache
        // is read.
        if (Build.VERSION.SDK_INT >= 29 || SettingsManager.getInstance().hasFlagSet()) {
            return "";
        } else if (cachedDeviceId != null) {
            return cachedDeviceId;
        } else {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mTelephonyManager != null) {
                int result = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without the permission nothing is cached and null is returned, so a later call
                // checks again. A null from getDeviceId is not cached either.
                if (result == 0) {
                    cachedDeviceId = mTelephonyManager.getDeviceId();
                }
            }

            return cachedDeviceId;
        }
    }
}
