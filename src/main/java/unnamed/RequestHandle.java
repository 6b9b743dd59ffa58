/*
 * Wraps a Volley Request in a handle that tolerates a null request and null handles. cancelQuietly
 * prints any exception thrown by cancel instead of throwing it. cancelAll applies cancelQuietly to
 * each handle.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestHandle {
    private final Request request;

    public RequestHandle(Request request) {
        this.request = request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 安全销毁请求，忽略异常
     *
     * @param handle 请求句柄
     */
    public static void cancelQuietly(RequestHandle handle) {
        if (handle != null) {
            try {
                handle.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将 Request 封装为 RequestHandle
     */
    public static RequestHandle wrap(Request request) {
        return new RequestHandle(request);
    }

    /**
     * 批量安全销毁多个请求
     */
    public static void cancelAll(List<RequestHandle> handles) {
        // A null list throws here. Null elements are skipped, and one failing cancel does not stop
        // the rest.
        for (RequestHandle handle : handles) {
            cancelQuietly(handle);
        }
    }
}
