/*
 * Filters network report entries and writes each one to a text file in a dated directory on
 * external storage. Both report methods drop entries whose extracted value is ignored, check the
 * feature flag, and pass a formatted body to a tagged sender. The senders hand off to a background
 * task that names the file, prunes old entries, prepares the directory and writes the body. One
 * shared instance comes from the holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {

    /**
     * This is the inclusive minimum that reportSlowRequest needs before logging: 500 logs, 499
     * does not.
     */
    public static final int responseThreshold = 500;
    /**
     * Both report methods skip these values; the static block fills the set once with three
     * decoded entries.
     */
    private static final Set<String> ignoredTags = new HashSet<>();
    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private ReportLogger() {}

    public static ReportLogger getInstance() {
        return InstanceHolder.get();
    }



    /**
     * The first decoded string is a regular expression, because replaceAll treats it as one; every
     * match is replaced with the second string.
     */
    private String sanitize(String text) {
        return text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null unless both markers occur. Otherwise it returns the text from six characters
     * past the start marker up to the first end marker, which must not come before that point or
     * substring throws.
     */
    private String extractValue(String text) {
        int from = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (from != -1 && text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return text.substring(from + 6, text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Unlike extractValue, this skips five characters and keeps the whole value when a marker is
     * missing, so it never yields null.
     */
    private String appendField(String name, String value) {
        int from = value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (from != -1 && value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            value = value.substring(from + 5, value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
    }




    /**
     * Returns null only when the base directory cannot be listed; otherwise it returns the dated
     * subdirectory's path whether or not mkdirs succeeded.
     */
    private String createLogDir(String currentTime) {
        String path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File logFile = new File(path);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }

        File[] files = logFile.listFiles();
        if (files == null) {
            return null;
        }

        // Sorts by modification time in ascending order, oldest first; comparing the long
        // difference by its sign avoids the overflow an int cast could cause.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                }
                if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });

        // keep only the three most recently modified entries
        int length = files.length;
        if (length > 3) {
            // With five entries delFileLen is 2, so indexes 0 and 1, the two oldest, are deleted;
            // pruning runs before today's directory is created, so four entries may remain
            // afterwards.
            int delFileLen = length - 3;
            for (int i = 0; i < delFileLen; i++) {
                ByteDecoder.deleteFile(files[i].getAbsolutePath());
            }
        }

        logFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime);
        if (!logFile.exists()) {
            boolean result = logFile.mkdirs();
            if (result) {
                return logFile.getAbsolutePath();
            } else {
                return logFile.getAbsolutePath();
            }
        }

        return logFile.getAbsolutePath();
    }

    private void uploadAsync(final String tag, final String title, final String bodyText) {
        // Everything below runs on a pool thread, so the report calls return before any disk work.
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String title1 = appendField(tag, title);
                String currentTime = DateUtils2.format(new Date(ServerTimeClock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String path = createLogDir(currentTime);
                if (path == null) {
                    return;
                }

                title1 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), title1, DateUtils2.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                title1 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), path, sanitize(title1));
                ByteDecoder.writeText(title1, bodyText, false);
            }
        });
    }



    public void reportJson(String serviceName, String tag, JSONObject jsonObject) {
        String value = extractValue(serviceName);
        if (ignoredTags.contains(value)) {
            return;
        }

        if (FeatureFlags.isLogEnabled()) {
            sendReport(serviceName, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceName, tag, jsonObject.toString()));
        }
    }

    public void reportSlowRequest(String code, String title, JSONObject jsonObject) {
        String value = extractValue(code);
        if (ignoredTags.contains(value)) {
            return;
        }

        // optInt yields 0 when the key is missing or not convertible to a number, which is below
        // the threshold, so such entries are never logged.
        int length = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (length >= responseThreshold && FeatureFlags.isLogEnabled()) {
            logReport(code, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), code, title, length));
        }
    }

    /**
     * sendReport and logReport differ only in the decoded tag they pass, which appendField puts in
     * front of the title.
     */
    public void sendReport(String title, String content) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        uploadAsync(tag, title, content);
    }

    public void logReport(String title, String content) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        uploadAsync(tag, title, content);
    }



    /**
     * The holder delays creating the instance until get() is first called, and class
     * initialization makes that creation happen once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final ReportLogger INSTANCE = new ReportLogger();

        private InstanceHolder() {}

        public static ReportLogger get() {
            return INSTANCE;
        }
    }
}
