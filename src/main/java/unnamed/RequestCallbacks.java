/*
 * Adapts Volley's callbacks to the project's names: each interface's default Volley method
 * forwards to its abstract one, so implementers write only onSuccess or onError and Volley still
 * reaches them. success and error pass straight through to Volley's Response factories.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley {@link Response} 的回调与结果工厂, 以本项目的名字调用:
 * SuccessCallback 是 {@link Response.Listener}, ErrorListener 是 {@link Response.ErrorListener}
 * (onSuccess/onError 与 Volley 的 onResponse/onErrorResponse 是同一个回调)
 */
public final class RequestCallbacks {

    /**
     * No instances are made; every member is static or a nested type.
     */
    private RequestCallbacks() {
    }

    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T result);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }
}
