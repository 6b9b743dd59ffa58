/*
 * Downloads a URL into a file with a plain HttpURLConnection GET, using 10-second connect and read
 * timeouts. Progress goes through the inherited notifyProgress and completion through
 * notifySuccess. A non-2xx response throws before the target file is opened, and the finally block
 * disconnects the connection on every path.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认的下载任务: GET 下载地址写入目标文件, 报告进度
 */
public class DefaultReceiverService extends DownloadTask3 {
    @Override
    public void doDownload(String requestURL, File targetFile) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("download failed, response code " + code);
            }
            // getContentLength returns -1 when the server sends no length, so total can be -1 in
            // every progress call.
            long total = connection.getContentLength();
            long finished = 0;
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    finished += read;
                    notifyProgress(finished, total);
                }
            }
            // This runs only after the try-with-resources has closed both streams, so the whole
            // file is on disk by then.
            notifySuccess(targetFile);
        } finally {
            connection.disconnect();
        }
    }
}
