/*
 * Declares a request that takes LoadParams and a callback reporting one boolean.
 */
package unnamed;

public interface Callbacks2 {

    void request(LoadParams params, ToggleCallback callback);

    interface ToggleCallback {
        void onResult(boolean loading);
    }
}
