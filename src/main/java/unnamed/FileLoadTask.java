/*
 * Base for file-bound tasks: setCallbackAndFile stores a DownloadRequest and a file, then
 * executeIfFileExists runs the subclass's processFile only if the file exists, printing any
 * exception and returning false.
 */
package unnamed;

import java.io.File;

public abstract class FileLoadTask {
    public DownloadRequest callback;
    public File file;

    abstract public void performWork() throws Exception;
    
    public final boolean executeIfFileExists() {
        boolean result = false;
        // A null or absent file skips processProcessing entirely, so the result stays false.
        if (file != null && file.exists()) {
            try {
                result = processFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final void setCallbackAndFile(DownloadRequest callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    /**
     * Process file (if still exists).
     */
    abstract public boolean processFile() throws Exception;
}
