/*
 * Callbacks for a download's lifecycle: start, progress, warnings, the retry decision, failure and
 * completion with a response.
 */
package unnamed;

public interface DownloadListener {

    void onComplete(DownloadResponse response, long length, long fileDir);

    void onStart();

    boolean shouldRetry(Exception e);

    void onWarning(Exception e);

    void onFailure(Exception e);

    void onProgress(long progress);
}
