/*
 * Callback for a load that reports progress, a JSON result string, a warning title and completion.
 */
package unnamed;

public interface LoadCallback2 {

    void onProgress(int progress);

    void onResult(String resultJson);

    void onWarning(String title);

    void onComplete();
}
