/*
 * Callback that receives either a boolean result or a cancellation.
 */
package unnamed;

public interface ResultCallback5 {

    void onResult(boolean appId);

    void onCancel();
}
