/*
 * Lets an implementer write Volley's RetryPolicy with other method names: each default Volley
 * method forwards to one abstract method, and onRequestError ends the retries by throwing the
 * error.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * 重试策略：Volley 的 RetryPolicy，方法用本项目的名字（超时、已试次数、出错时决定是否再试）。
 */
public interface RetryStrategy extends RetryPolicy {
    int getTimeoutMillis();

    int getAttemptCount();

    void onRequestError(VolleyError volleyError) throws VolleyError;

    @Override
    default int getCurrentTimeout() {
        return getTimeoutMillis();
    }

    @Override
    default int getCurrentRetryCount() {
        return getAttemptCount();
    }

    @Override
    default void retry(VolleyError error) throws VolleyError {
        onRequestError(error);
    }
}
