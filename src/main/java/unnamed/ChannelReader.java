/*
 * Reads channel data stored in the installed APK file. Each reader resolves the APK path from the
 * Context's ApplicationInfo and hands that File to ChannelConfigLoader, either for a key/value map
 * or for a NamedHeaders record. getChannel and getChannelOrDefault build on readChannelInfo and
 * return the record's name, while getChannelValue looks up one key in the map from readChannelMap.
 * Nothing is cached, so every call resolves the path and parses the file again. A missing path
 * makes both readers return null without touching the loader.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
public final class ChannelReader {

    // ========== 初始化 ==========
    private ChannelReader() {
    }

    @Nullable
    /**
     * 获取 APK 路径
     */
    private static String getSourceDir(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Any Throwable from getApplicationInfo is swallowed, and a null ApplicationInfo falls
        // through too, so both cases return null.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sourceDir may itself be null; the readers test it with TextUtils.isEmpty, which
                // treats null and empty alike.
                return appInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long startTime = System.currentTimeMillis();
        NamedHeaders channelInfo = readChannelInfo(context);
        // The default is used only when no record is found; when a record exists, whatever getName
        // returns is passed through without falling back to the default.
        if (channelInfo == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultValue;
        }
        String result = channelInfo.getName();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Nullable
    /**
     * 获取渠道值
     */
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        Map<String, String> channelMap = readChannelMap(context);
        // A null map gives null, and a key absent from the map also gives null through Map.get, so
        // callers cannot tell the two cases apart.
        if (channelMap == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String result = channelMap.get(key);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 读取渠道map
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // Parsing is skipped when the path is null or empty, returning null instead.
        if (TextUtils.isEmpty(sourceDir)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Map<String, String> result = ChannelConfigLoader.parseJsonMap(new File(sourceDir));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Passes null as the default, so a missing channel record makes this return null.
        String result = getChannelOrDefault(context, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 读取渠道信息
     */
    @Nullable
    public static NamedHeaders readChannelInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // Same path check as readChannelMap; only a non-empty path reaches the loader.
        if (TextUtils.isEmpty(sourceDir)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        NamedHeaders result = ChannelConfigLoader.readChannelInfo(new File(sourceDir));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535521813L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
