/*
 * Callback base that takes one result of type T through onResult.
 */
package unnamed;

public abstract class AdCallback2<T> {
    public abstract void onResult(T result);
}
