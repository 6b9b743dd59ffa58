package unnamed;

import java.io.File;

/**
 * Says where a download is saved: the finished file and the temporary file it is written to first.
 */
public abstract class DialogProvider {
    public abstract File getFile(DownloadRequest request);

    /**
     * Where bytes are written while downloading; getFile gives the finished location.
     */
    public abstract File getTempFile(DownloadRequest request);
}
