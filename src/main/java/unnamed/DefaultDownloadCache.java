package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 默认安装方式: 打开系统安装界面
 */
public class DefaultDownloadCache implements DownloadCache {
    @Override
    public void download(Context context, String path, DownloadRequest request) {
        // The request is ignored; only the file at path is installed.
        PackageUtils.installApk(context, new File(path));
    }
}
