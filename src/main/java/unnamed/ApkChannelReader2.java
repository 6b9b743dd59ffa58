/*
 * Resolves the app's distribution channel string and caches it in a static field. getChannel
 * returns the cached value if there is one. Otherwise it asks ApkChannelUtils, and if that yields
 * nothing it scans the installed APK's zip entries once for a name with a prefix and takes the
 * second segment of that name. A result that does not parse as an integer is replaced by a
 * MediaStoreSettings property in debug builds, or else by the default channel number. saveChannel
 * stores a numeric code in the default shared preferences under a fixed key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader2 {
    /**
     * Null means the APK has not been scanned yet, and an empty string means it was scanned and
     * nothing matched, so the split below never sees null.
     */
    private static String channelEntryName;
    /**
     * Cache: once it is non-empty, getChannel returns it without any lookup.
     */
    public static String channel;
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = AdConstants5.retryLimit;

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // The scan always leaves this field non-null, so it runs at most once however often
            // getChannel is called.
            if (channelEntryName == null) {
                scanApkForChannel(context);
            }
            // The channel is the second segment of the matching APK entry name
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset first, so a name with fewer than two segments, such as the empty string,
            // yields an empty channel, which then fails the integer check and falls back to the
            // default.
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
        }
        try {
            // The parse only validates: an empty or non-numeric value such as "abc" throws and
            // goes to the fallback, while "12" is kept as the string "12".
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (FeatureFlags.isDebugEnabled()) {
                channel = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            // Also covers the debug property coming back empty.
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }
        return channel;
    }

    private static void saveChannelCode(Context context, int i) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(channelPrefKey, i);
        edit.apply();
    }

    private static int loadChannelCode(Context context) {
        // Returns defaultChannel when no code has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(channelPrefKey, defaultChannel);
    }

    // Remembers the last APK entry whose name starts with the channel prefix; leaves "" if none is found
    private static synchronized void scanApkForChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Throwing ends the enumeration early, but the catch only prints it and the
                    // finally still closes the zip, so a match found before this entry is kept.
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (name.startsWith(prefix)) {
                    channelEntryName = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    public static void saveChannel(Context context, int i) {
        // -1 is treated as "no code given" and stored as the default channel.
        if (i == -1) {
            saveChannelCode(context, defaultChannel);
        } else {
            saveChannelCode(context, i);
        }
    }
}
