/*
 * Listener whose show and failure hooks each receive a BooleanCallback.
 */
package unnamed;

public interface LoadListener {
    void onShow(BooleanCallback  result);
    void onFail(BooleanCallback result);
}
