/*
 * Static helpers that read device, network, locale and app package details from Android system
 * services, the package manager and the network interface list. Several lookups are wrapped in
 * try/catch and fall back to null, an empty string, zero or false on failure. Others, such as
 * getDeviceId2, getPhoneNumber and getScreenResolution, let exceptions reach the caller. Two
 * pieces of static state are kept: the tablet result is computed once and cached, and the channel
 * can be set only while it is still empty. getMacAddress builds on getLocalIpAddress to choose
 * which interface's hardware address it formats.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * <p>一个工具类，这里面的方法主要是收集设备的一些基础信息。
 */
public class DeviceInfo2 {

    /**
     * Fixed once in the static initializer: true when the running API level is KitKat or newer.
     */
    public static final boolean isAtLeastKitKat;
    /**
     * Set together with tabletCache by isTablet, so the screen layout is read only on the first
     * call, and later calls return that result whatever Context they pass.
     */
    private static boolean tabletChecked;
    private static boolean tabletCache;
    /**
     * Process-wide value: setChannel writes it only while it is null or empty, so the first
     * non-empty value wins, and getChannel maps null to "".
     */
    private static String channel;

    static {
        isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 设备屏幕的宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取设备的ip地址
     */
    public static InetAddress getLocalIpAddress() {
        // Walks every interface and each of its addresses and returns the first one that is not
        // loopback and whose text passes the filter below. It returns null when nothing qualifies
        // or when listing the interfaces throws SocketException.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress ia = enumIpAddr.nextElement();
                    // Skips any address whose host string contains the decoded marker text.
                    if (!ia.isLoopbackAddress() && ia.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        return ia;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备的imei
     */
    public static String getDeviceId2(Context context) {
        // There is no null check and no catch here, so a null context or an exception from
        // getDeviceId, such as a permission failure, reaches the caller.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tm.getDeviceId();
    }

    /**
     * 当前网络是否为wifi
     *
     * @param context 上下文
     * @return true:wifi
     */
    public static boolean isWifi(Context context) {
        // Stays false for a null context, no active network, or any exception during the lookup.
        boolean isWifi = false;
        if (context != null) {
            try {
                ConnectivityManager conManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conManager != null) {
                    NetworkInfo info = conManager.getActiveNetworkInfo();
                    if (info != null) {
                        // Both conditions are required, so a Wi-Fi network that is still
                        // connecting reports false.
                        if (info.isConnected() && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
                            isWifi = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isWifi;
    }

    /**
     * Checks whether current device is tablet or not
     *
     * @param context valid instance of context
     * @return {@code true} if device is tablet, {@code false} otherwise
     */
    public static boolean isTablet(Context context) {
        if (tabletChecked) {
            return tabletCache;
        } else {
            // The flag is set before computing, and the assignment expression on the next line
            // both stores the result and returns it.
            tabletChecked = true;
            return tabletCache = isLargeScreen(context);
        }
    }

    /**
     * 获取设备的mac地址
     */
    public static String getMacAddress() {
        String strMacAddr = null;
        try {
            // If no address qualifies, ip is null and getByInetAddress throws. A null hardware
            // address also throws at b.length. Both failures are swallowed, so the method returns
            // null.
            InetAddress ip = getLocalIpAddress();
            byte[] b = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                String str = Integer.toHexString(b[i] & 0xFF);
                // In 0 + str, the int is joined to the String, which pads a one-digit hex byte:
                // 0x0A gives "a", then "0a", and after upper-casing "0A". A full result looks like
                // "0A:1B:2C:3D:4E:5F".
                buffer.append(str.length() == 1 ? 0 + str : str);
            }
            strMacAddr = buffer.toString().toUpperCase();
        } catch (Exception e) {

        }
        return strMacAddr;
    }

    /**
     * 应用版本号的名称
     *
     * @return 当前应用的版本号的名称
     */
    public static String getAppVersionName(Context context) {
        // Starts as "" so a package lookup failure returns an empty string rather than null.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取android id
     *
     * @param context scontext
     * @return id字符串
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            // Returns null for a null context; otherwise the value is read from Settings.Secure
            // under the decoded key name.
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    // Is in Screen Layout mode == LARGE || XLARGE
    private static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout. LARGE (3) and XLARGE (4) pass the >= test,
        // while UNDEFINED (0), SMALL (1) and NORMAL (2) fail it.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取sim卡所属地的国家简称
     *
     * @param context context
     * @return sim卡的所属国的国家简称
     */
    public static String getSimCountryCode(Context context) {
        String simCountryCode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                simCountryCode = manager.getSimCountryIso();
            }
        } catch (Throwable e) {

        }
        // Falls back to the default locale's country, lower-cased, when the SIM lookup gives null
        // or "" or throws. That fallback can itself be "" if the locale has no country.
        if (simCountryCode == null || simCountryCode.equals("")) {
            simCountryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountryCode;
    }

    public static String getChannel(Context context) {
        // The context argument is ignored; only the static channel is consulted.
        if (TextUtils.isEmpty(channel)) {
            return "";
        } else {
            return channel;
        }
    }

    public static String getNetworkType(Context c) {
        String netType;
        try {
            // A null context or missing service throws here and is caught below, so the method
            // returns "" in that case, the same as having no active network.
            NetworkInfo info = ((ConnectivityManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info == null) {
                return "";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int type = info.getSubtype();
                // Mobile subtypes are grouped into three listed families and a default, and each
                // group returns its own decoded label.
                switch (type) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    // Any subtype not listed above, including newer radio types, lands here.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Covers active networks that are neither Wi-Fi nor mobile, such as Ethernet or
                // Bluetooth.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return netType;
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        // Unlike getScreenWidth, this reads the default display through WindowManager rather than
        // the resource metrics, and nothing is caught. The result is the width, a decoded
        // separator, then the height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        String resolution = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        return resolution;
    }

    /**
     * 获取地区
     */
    public static String getLocale(Context context) {
        // Tries the language combined with the SIM country first, then the language combined with
        // the default locale's country. Both go through the same decoded format pattern.
        Locale curLocale = Locale.getDefault();
        //获取sim卡的alpha
        String locale = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                locale = manager.getSimCountryIso();
                if (locale != null && !locale.equals("")) {
                    // Both parts are lower-cased before formatting, so an upper-case SIM ISO code
                    // is normalised.
                    locale = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), curLocale.getLanguage().toLowerCase(), locale.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }
        // Reached when there is no telephony manager, the SIM country is null or empty, or the
        // lookup threw.
        if (locale == null || locale.equals("")) {
            locale = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), curLocale.getLanguage().toLowerCase(),
                    curLocale.getCountry().toLowerCase());
        }
        if (locale == null) {
            locale = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return locale;
    }

    /**
     * 获取当前apk的版本号
     *
     * @return versionCode apk的版本号
     */
    public static int getAppVersionCode(Context context) {
        // Starts at 0, which is returned when the package lookup fails.
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取sim卡的运营商代码
     */
    public static String getSimOperator4(Context context) {
        // The decoded default is kept when the context is null or the telephony lookup throws;
        // otherwise getSimOperator's value replaces it.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {

            }
        }
        return operator;
    }

    public static void setChannel(String c) {
        // Only the first non-empty value sticks; passing null or "" while the channel is empty
        // leaves it empty, so a later call can still set it.
        if (TextUtils.isEmpty(channel)) {
            channel = c;
        }
    }

    /**
     * Returns false for a null context or no active network. Only NoSuchFieldError is caught, so
     * other exceptions propagate, unlike in isWifi.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager conManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conManager != null) {
                    NetworkInfo info = conManager.getActiveNetworkInfo();
                    if (info != null) {
                        isConnected = info.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }

    /**
     * 获取本机电话号码
     * 可能为null，记得判断
     *
     * @param context context
     * @return 本机电话号码
     */
    public static String getPhoneNumber(Context context) {
        // A null context gives "". Otherwise getLine1Number's result is returned unchanged, which
        // the doc comment warns may be null, and nothing is caught.
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return telephonyManager.getLine1Number();
        }
        return "";
    }


}
