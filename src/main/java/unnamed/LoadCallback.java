/*
 * Generic callback that reports either loaded data of type T or an error message.
 */
package unnamed;

public interface LoadCallback<T> {
    void onSuccess(T data);
    void onError(String errorMsg);
}
