/*
 * Checks that the downloaded file is a valid APK archive as this task's work step, and returns
 * false from its file-processing step.
 */
package unnamed;

import java.io.FileNotFoundException;

public class DefaultDownloadListener extends FileLoadTask {
    @Override
    public void performWork() throws Exception {
        // The file field comes from FileLoadTask and must be set before performWork runs; a failed
        // archive check reaches the task's caller as a FileNotFoundException.
        if (!AppUtils2.isValidApkArchive(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean processFile() throws Exception {
        return false;
    }
}
