package unnamed;

import java.io.InputStream;

/**
 * The server's answer to a download request, as a DownloadListener receives it on completion.
 */
public interface DownloadResponse {
    int getResponseCode();

    /**
     * Opening the body can throw IOException, which callers must handle.
     */
    InputStream getInputStream() throws java.io.IOException;
}
