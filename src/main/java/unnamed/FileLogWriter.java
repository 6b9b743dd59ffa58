/*
 * Appends text lines to a log file under the app's external files directory, doing the disk work
 * on an IO background thread. The constructor fixes the file name, using a default when none is
 * given. appendLine reads that name through getFileName and gets the application context from the
 * DeviceInfo module. When the file exists and is over the size cap, it hands the file's path to a
 * delete step before appending.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/** * 执行文件日志 */
public class FileLogWriter {
    private static final String DEFAULT_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Size cap in bytes: 256 * 1024 * 1024 = 268,435,456 (256 MiB). The product fits in int before
     * it widens to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private final String fileName;

    /**
     * A null name and an empty name both fall back to the decoded default name.
     */
    public FileLogWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the background task uses to read fileName from the outer instance.
     */
    public static String getFileName(FileLogWriter fileLogWriter) {
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = fileLogWriter.fileName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520096L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /** * 添加一行日志 */
    public void appendLine(String line) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Without an application context there is no directory to write to, so the line is
                // dropped without notice.
                Context context = Modules.get(DeviceInfo.class).getApplication();
                if (context == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709535520096L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{},
                        new byte[]{})), getFileName(FileLogWriter.this));
                // A file that exists and is over the cap has its path passed to
                // BodyCompressor.deleteFile before the append. For example, a 300 MiB file takes
                // that branch, while a 200 MiB file is appended to directly.
                long fileSize = BodyCompressor.getFileSize(file);
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    BodyCompressor.deleteFile(file.getPath());
                }
                // Append mode with a trailing newline, so each call adds one line after the
                // existing content. A string with embedded newlines spans several lines.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709535520096L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520096L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520096L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520096L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520096L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
