/*
 * Registers a crash-reporting SDK and, when logging is enabled, writes each crash report it passes
 * back into a text file whose name includes the current time in milliseconds. reportCrash hands
 * the SDK an ExtraInfoProvider callback. The callback builds the report text and routes it by
 * platform level: on Android Q and later it goes to a MediaStore download entry, and before that
 * to a file under external storage. Both writers put a decoded header and the current date before
 * the report and catch every Exception. One shared instance is reached through getInstance.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger {
    private static final int MAX_FILE_SIZE = 512 * 1024;

    /**
     * Writes a decoded header, the current date, a line separator and the entry text through a
     * writer over the caller's stream; a null entry writes nothing. The writer is flushed but not
     * closed, so the caller still owns and closes the stream.
     */
    private void writeEntry(OutputStream outputStream, String entryText) throws IOException {
        if (entryText == null) return;

        // Reads the separator from a system property under a decoded key, falling back to a
        // newline when that property is unset.
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSep == null) lineSep = "\n";

        OutputStreamWriter writer = new OutputStreamWriter(
                outputStream,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSep);
        writer.write(entryText);
        writer.flush();
    }

    /**
     * These static forwarders let the anonymous callback in reportCrash reach the private writers
     * through the given instance.
     */
    public static void writeToExternalStatic(FileLogger self, String text) {
        self.writeToExternalStorage(text);
    }

    /**
     * Used on Android Q and later: asks MediaStoreHelper for a download entry under Downloads,
     * then the currency folder, then a decoded folder; the file name is a decoded prefix, the
     * current milliseconds and a decoded suffix.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String crashReport) {
        String downloadsRelative = Environment.DIRECTORY_DOWNLOADS
                + File.separator + AdConstants5.currency
                + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        String timestamp = String.valueOf(System.currentTimeMillis());
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            Uri uri = MediaStoreHelper.getOrInsertDownload(
                    fileName,
                    fileName,
                    downloadsRelative,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // A null uri means no entry was obtained, and the report is silently dropped.
            if (uri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStream out = resolver.openOutputStream(uri);

                OutputStreamWriter writer = new OutputStreamWriter(
                        new BufferedOutputStream(out),
                        StandardCharsets.UTF_8
                );

                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(crashReport);
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    // Closing in finally also closes the buffered and underlying streams, even
                    // after a failed write.
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void writeToDownloadsStatic(FileLogger self, String text) {
        self.writeToDownloads(text);
    }

    /**
     * Used before Android Q: the path joins the external storage root, the currency folder and a
     * decoded folder, with a file name of a decoded prefix, the current milliseconds and a decoded
     * suffix.
     */
    private void writeToExternalStorage(String content) {
        try {
            File baseDir = new File(
                    Environment.getExternalStorageDirectory()
                            + File.separator + AdConstants5.currency
                            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + System.currentTimeMillis()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // Creates the file and any missing parent directories if absent; the stream then opens
            // in append mode.
            FileUtils.createOrExistsFile(baseDir);
            FileOutputStream fos = new FileOutputStream(baseDir, true);

            // Each match of a decoded regular expression becomes a newline; a null content throws
            // here, and the catch below swallows it.
            content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");

            writeEntry(fos, content);
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * The single instance is created when InstanceHolder is first initialized, and class
     * initialization makes that thread-safe.
     */
    public static FileLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Initializes the crash SDK with the key, the channel id, the device model, both parameters,
     * the current log flag and a callback that runs for each crash.
     */
    public void reportCrash(String key, String param1, String param2) {
        CrashReportHelper.initCrashSdk(AppHelper.getApplication(), key, DeviceUtils.getChannelId(AppHelper.getApplication()),
                Build.MODEL, param1, param2, FeatureFlags.isLogEnabled(), new CrashReportHelper.ExtraInfoProvider() {
            @Override
            public Map<String, String> buildCrashExtras(int type, String subject, String msg, String threadInfo) {
                // The flag is read again at crash time, so a report is written only if logging is
                // enabled at that moment; subject, message and thread info are joined with
                // newlines.
                if (FeatureFlags.isLogEnabled()) {
                    String report = subject + "\n" + msg + "\n" + threadInfo + "\n";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        writeToDownloadsStatic(FileLogger.this, report);
                    } else {
                        writeToExternalStatic(FileLogger.this, report);
                    }
                }
                // Only the file write matters here; no extras map is returned.
                return null;
            }
        });
    }

    public static class InstanceHolder {
        private static final FileLogger instance = new FileLogger();

        private InstanceHolder() {}

        public static FileLogger getInstance() {
            return instance;
        }
    }
}
