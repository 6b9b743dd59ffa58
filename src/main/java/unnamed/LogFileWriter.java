/*
 * Appends timestamped log lines to a file in the Downloads directory, on a background thread, when
 * LogSwitch allows it. writeLog passes each line to writeLogAsync, which creates a single-thread
 * executor on first use so that lines are written in the order they were submitted. On Android Q
 * and later, it writes through a MediaStore Uri, reading any existing content back into the
 * reopened stream before adding the new line. On older versions, it appends to a File directly and
 * deletes the file first once it grows past LOG_FILE_SIZE_LIMIT.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

	/**
	 * 512 * 1024 * 1024 = 536,870,912 bytes; the int product fits below Integer.MAX_VALUE before
	 * widening to long.
	 */
	public static final long LOG_FILE_SIZE_LIMIT = 512 * 1024 * 1024;
	// 最大缓冲区大小 512K
	private static final int MAX_BUFFER_SIZE = 512 * 1024;
	private static ExecutorService writerExecutor;
	/**
	 * Computed once when the class loads, so the time embedded in the name stays fixed and every
	 * line of one process goes to the same file.
	 */
	private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + AdConstants5.currency + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

	private static String getTimestamp() {
		String formatStr = StringDecoder.decode(new byte[]{}, new byte[]{});
		long timestampMills = System.currentTimeMillis();
		// A millisecond clock value with fewer than 13 digits is treated as seconds, e.g.
		// 1,000,000,000 (10 digits) becomes 1,000,000,000,000.
		if (String.valueOf(timestampMills).length() < 13) {
			timestampMills *= 1000;
		}
		// A new SimpleDateFormat is made per call because that class is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(new Date(timestampMills));
	}

	public static void writeLog(String tag, String msg) {
		// When disabled, nothing is queued and the executor is never created.
		if (LogSwitch.isLogFileEnabled()) {
			writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
		}
	}

	private static long getFileLength(File file) {
		if (!FileUtils.isFile(file)) {
			// Returns -1 for a missing path or a directory, which any comparison against the size
			// limit treats as small.
			return -1;
		}
		return file.length();
	}

	private static void writeLogAsync(String level, String tag, String msg) {
		if (writerExecutor == null) {
			writerExecutor = Executors.newSingleThreadExecutor();
		}
		writerExecutor.execute(() -> {
			// From API 29 on, Downloads is reached through MediaStore instead of a raw File path.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Uri uri = MediaStoreHelper.getOrInsertDownload(logFileName, logFileName,
						logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
				// A null Uri drops the line silently.
				if (uri != null) {
					OutputStreamWriter osw = null;
					InputStreamReader reader = null;
					ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

					try {
						InputStream inputStream = contentResolver.openInputStream(uri);
						if (inputStream != null) {
							// available() serves as the size estimate; at or above the limit,
							// reader stays null, so the output opens in mode w and the old content
							// is not copied back.
							if (inputStream.available() < LOG_FILE_SIZE_LIMIT) {
								reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// Mode rw is used when old content will be copied back, w otherwise; if
						// opening throws, osw stays null and this line is lost.
						osw = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri, reader != null ? "rw" : "w")), StandardCharsets.UTF_8);
					} catch (Exception e) {
					}

					if (osw != null) {
						// 日志内容
						String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
								getTimestamp(), level, tag, msg);
						try {
							char[] buffer = new char[MAX_BUFFER_SIZE];
							// 先写回已有内容，再追加新的一行
							if (reader != null) {
								int bytesRead;
								// Copies in chunks of up to MAX_BUFFER_SIZE chars until read
								// returns -1.
								while ((bytesRead = reader.read(buffer)) != -1) {
									osw.write(buffer, 0, bytesRead);
								}
							}
							osw.write(logContent);
						} catch (IOException e) {
						} finally {
							try {
								// Closing in finally flushes the BufferedOutputStream, even after
								// a failed write.
								osw.close();
							} catch (IOException ignored) {
							}
							if (reader != null) {
								try {
									reader.close();
								} catch (IOException ignored) {
								}
							}
						}
					}
				}
			} else {
				// The pre-Q path is built from the external storage root, the Downloads directory
				// name, AdConstants5.currency and the shared file name.
				File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AdConstants5.currency + File.separator + logFileName);

				if (logFile.exists()) {
					long fileLength = getFileLength(logFile);
					if (fileLength > LOG_FILE_SIZE_LIMIT) {
						// After the delete, the next append recreates the file under the same
						// name, so the log restarts empty.
						FileUtils.delete(logFile);
					}
				}

				String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
						getTimestamp(), level, tag, msg);
				// The append flag true adds one line per call instead of overwriting the file.
				FileIOUtils.writeFileFromString(logFile, logContent, true);
			}
		});
	}
}
