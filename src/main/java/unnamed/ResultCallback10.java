/*
 * Callback that receives a boolean outcome together with an accompanying message string.
 */
package unnamed;

public interface ResultCallback10 {
    public void onResult(boolean result, String message);
}
