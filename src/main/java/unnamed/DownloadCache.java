/*
 * Handles a finished download, given a context, the downloaded file's path and the request it came
 * from.
 */
package unnamed;

import android.content.Context;

/**
 * 下载完成的更新包的安装方式
 */
public interface DownloadCache {
    void download(Context context, String path, DownloadRequest request);
}
