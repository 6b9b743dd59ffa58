/*
 * Plugs an APK check into FileLoadTask. performWork throws FileNotFoundException when the file is
 * not a valid archive, and processFile returns the same check as a boolean.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 默认的更新包校验: 已存在的合法安装包不再下载; 下载完成的文件必须是合法安装包
 */
public class ApkVerifyInstaller extends FileLoadTask {
    @Override
    public void performWork() throws Exception {
        if (!AppUtils2.isValidApkArchive(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException("not a valid apk: " + file.getAbsolutePath());
        }
    }

    @Override
    public boolean processFile() throws Exception {
        return AppUtils2.isValidApkArchive(AppHelper.getApplication(), file.getAbsolutePath());
    }
}
