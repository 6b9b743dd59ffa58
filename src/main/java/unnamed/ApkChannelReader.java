/*
 * Resolves a numeric channel id for the running app, first asking ChannelReader and, if that gives
 * nothing, scanning the installed APK's zip entries for a name starting with a decoded prefix. The
 * matching entry name is cached in a static field, so the zip is scanned only while that field is
 * still null. The name is split on a decoded separator, and its second piece is kept only if it
 * parses as an int. The result is cached in channelName, so later calls return it at once unless
 * it is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

    /**
     * Cached APK entry name: null means not yet scanned, and an empty string means scanned with no
     * match.
     */
    private static String channelEntry;

    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String channelName;

    /**
     * If several entries match, the last one in enumeration order wins, because each match
     * overwrites channelEntry.
     */
    private static synchronized void readChannelEntry(Context appContext) {
        String sourceDir = appContext.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        // 找出渠道信息并存储起来
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> start = zipFile.entries();
            while (start.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) start.nextElement();
                String entryName = ze.getName();
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when opening the zip fails, so getChannel never splits a null string.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context appContext) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // An empty result from ChannelReader falls through to the APK entry scan.
        channelName = ChannelReader.getChannel(appContext);
        if (TextUtils.isEmpty(channelName)) {
            if (channelEntry == null) {
                readChannelEntry(appContext);
            }
            String[] split = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelName = "";
            // For example, a name that splits into three pieces "a", "7", "x" yields "7"; a name
            // with no separator leaves the channel empty.
            if (split.length >= 2) {
                channelName = split[1];
            }
            // 通过字符串转Integer，确认渠道id的有效性
            try {
                // A non-numeric value is reset to empty, so the next call repeats the
                // ChannelReader lookup and the split, but not the zip scan.
                Integer.parseInt(channelName);
            } catch (Exception e) {
                channelName = "";
            }
        }
        return channelName;
    }

}
