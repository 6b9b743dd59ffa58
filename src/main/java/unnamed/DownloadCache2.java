/*
 * Provides strategy files by name. getOrDownload reports success at once when the store already
 * has a readable file; otherwise it downloads on a background thread and then reports success or
 * error. prefetch always downloads and overwrites, and only logs a failure. Both share download,
 * which writes to a .tmp file beside the target and renames it into place.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 策略文件的下载缓存: 策略文件(名字 = 策略ID)已在 AdAutoStrategyManager 的目录里就直接用,
 * 否则从给出的地址下载到该目录, 完成后回调文件名。
 */
public class DownloadCache2 {
    private final AdAutoStrategyManager store;

    public DownloadCache2(AdAutoStrategyManager store) {
        this.store = store;
    }

    public void getOrDownload(String name, String url, LoadCallback<String> callback) {
        if (store.findReadableFile(name) != null) {
            // On a cache hit the callback runs synchronously on the caller's thread; on a miss it
            // runs on the background thread.
            callback.onSuccess(name);
            return;
        }
        ThreadPoster.postToBackground(() -> {
            try {
                download(name, url);
                callback.onSuccess(name);
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                callback.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    /** 下载(覆盖)策略文件, 不回调 */
    public void prefetch(String name, String url) {
        ThreadPoster.postToBackground(() -> {
            try {
                download(name, url);
            } catch (Exception e) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            }
        });
    }

    private void download(String name, String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no url for strategy file " + name);
        }
        File target = store.getStrategyFile(name);
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            // Only 200 is accepted, so other 2xx codes such as 204 fail as well.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("strategy file " + name + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
        } finally {
            connection.disconnect();
            // This also runs after success. By then the rename has moved the temp file, so it only
            // removes a partial file left by a failure.
            temp.delete();
        }
    }
}
