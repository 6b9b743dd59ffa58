/*
 * Volley's DefaultRetryPolicy under this package's name; all three values pass unchanged to
 * Volley's constructor.
 */
package unnamed;

/**
 * Volley 默认重试策略（初始超时、最大重试次数、退避乘数）。
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
