/*
 * Tracks retries for a Volley request. Each error increments the count and grows the timeout by
 * the backoff multiplier, and the error is rethrown once the count passes the retry limit. Callers
 * read getTimeoutMillis before each attempt to get the current timeout.
 */
package unnamed;

import com.android.volley.VolleyError;

public class BackoffRetryPolicy implements RetryStrategy {

    /** 默认超时时间，毫秒 */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    /** 默认最大重试次数 */
    public static final int DEFAULT_MAX_RETRIES = 1;

    /** 默认退避乘数 */
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    /** 当前超时时间 */
    private int currentTimeoutMs;

    /** 当前重试次数 */
    private int retryCount;

    /** 最大重试次数 */
    private final int maxNumRetries;

    /** 退避乘数 */
    private final float backoffMultiplier;

    public BackoffRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public BackoffRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getAttemptCount() {
        return retryCount;
    }

    @Override
    public void onRequestError(VolleyError volleyError) throws VolleyError {
        retryCount++;

        // With the defaults, 2500 plus 2500 × 1 gives 5000 ms after the first error. The cast
        // truncates fractional products, and repeated growth can overflow int.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);

        // With the default limit of 1, the first error leaves retryCount at 1 and allows a retry.
        // The second error raises it to 2 and the error is rethrown.
        if (!hasAttemptRemaining()) {
            throw volleyError;
        }
    }

    public boolean hasAttemptRemaining() {
        return retryCount <= maxNumRetries;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }

    @Override
    public int getTimeoutMillis() {
        return currentTimeoutMs;
    }
}
