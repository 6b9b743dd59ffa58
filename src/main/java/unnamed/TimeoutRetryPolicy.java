/*
 * Volley retry policy that passes the timeout, retry count and backoff multiplier unchanged to
 * DefaultRetryPolicy.
 */
package unnamed;

/**
 * 只设超时的重试策略（签名请求用：5 秒、不重试）。
 */
public class TimeoutRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
