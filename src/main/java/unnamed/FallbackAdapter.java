package unnamed;

import android.content.Context;

/**
 * Ad source that stands in for a platform whose SDK module is not in the app (no AdSourceEntry registered under its key):
 * it keeps the key so the loaders built on it can report the failure, and its start always answers "not initialised".
 */
public class FallbackAdapter extends PausableTask {

    private final String key;

    public FallbackAdapter(String key) {
        this.key = key;
        // Starts disabled; nothing in this class enables it.
        this.enabled = false;
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {
        // Only logs a warning under the key; no SDK is initialised.
        LogUtil.logWarn(null, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startTask(Context context, AdConfig4 adConfig4, ResultCallback callback) {
        initialize(context, adConfig4);
        if (callback != null) {
            // Always reports failure with the key, so the caller can tell which platform is
            // missing.
            callback.onResult(false, key);
        }
    }

    @Override
    public String getKey() {
        return key;
    }
}
