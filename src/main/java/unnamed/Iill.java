/*
 * Volley error hook that may rethrow, plus attempt and timeout accessors.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface Iill {
    void onRequestError(VolleyError volleyError) throws VolleyError;

    int getAttemptCount();

    int getTimeoutMillis();
}
