/*
 * Single-method callback that receives a result of type T.
 */
package unnamed;

public interface Listener2<T> {
    void onResult(T result);
}
