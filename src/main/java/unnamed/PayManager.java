package unnamed;

/**
 * Holds the callback of the WeChat payment in progress (set by WxPayHelper.pay, answered by the WeChat answer screen).
 */
public final class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    /**
     * Volatile so readers on other threads see the latest value; a new payment replaces the
     * previous callback.
     */
    private volatile ResultCallback9 callback;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public ResultCallback9 getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback9 callback) {
        this.callback = callback;
    }
}
