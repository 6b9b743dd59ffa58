package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelUtils {

    private ApkChannelUtils() {
        // Constructor
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {

        String ret;
        try {

            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            ret = appInfo.sourceDir;
        } catch (Throwable ignored) {

            ret = null;
        }
        return ret;
    }

    /**
     * Obtain channel information
     *
     * @param defaultRetValue the default value
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultRetValue) {

        NamedHeaders contactInfo = ApkChannelUtils.readApkInfo(context);
        if (contactInfo == null) {
            return defaultRetValue;
        }
        return contactInfo.getName();
    }

    /**
     * Gets apk meta value.
     *
     * @param context the context
     * @param key     the key
     * @return the apk meta value
     */
    @Nullable
    public static String getApkMetaValue(@NonNull Context context, @NonNull String key) {

        Map<String, String> infoMap = readApkEntries(context);
        if (infoMap == null) {
            return null;
        }
        return infoMap.get(key);
    }

    /**
     * Read apk entries map.
     *
     * @param context the context
     * @return the map
     */
    @Nullable
    public static Map<String, String> readApkEntries(@NonNull Context context) {

        String source = ApkChannelUtils.getSourceDir(context);
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return ChannelConfigLoader.parseJsonMap(new File(source));
    }

    /**
     * Gets channel.
     *
     * @param context the context
     * @return the channel
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {

        return ApkChannelUtils.getChannelOrDefault(context, null);
    }

    /**
     * Read apk info contact info.
     *
     * @param context the context
     * @return the contact info
     */
    @Nullable
    public static NamedHeaders readApkInfo(@NonNull Context context) {

        String source = getSourceDir(context);
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return ChannelConfigLoader.readChannelInfo(new File(source));
    }
}
