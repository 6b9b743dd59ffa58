/*
 * Base class for a keyed task whose subclasses supply initialize and getKey. startTask runs
 * initialize on the calling thread and then reports success to an optional callback with a null
 * position id. A volatile paused flag lets pause and resume be called on one thread while isPaused
 * is read on another. The other hooks are defaults that return fixed values or do nothing, and
 * every name and id getter returns getKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class PausableTask {

    /**
     * Public and mutable, and true unless a caller changes it.
     */
    public boolean enabled = true;
    /**
     * Volatile, so a change made by pause or resume is seen by isPaused on other threads without
     * locking.
     */
    private volatile boolean paused;

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resume() {
        long startTime = System.currentTimeMillis();
        this.paused = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void initialize(Context context, AdConfig4 config);

    public abstract String getKey();

    public void startTask(Context context, AdConfig4 adConfig4, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // If initialize throws, the exception propagates and the callback is never called.
        // Otherwise the callback always receives success=true and a null position id.
        initialize(context, adConfig4);
        // A null callback is allowed and simply skipped.
        if (callback != null) {
            callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyEvent(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void pause() {
        long startTime = System.currentTimeMillis();
        this.paused = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = getKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The default priority is 0.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void logStatus(boolean includeDetails) {
        long startTime = System.currentTimeMillis();
        // Logs a warning with a null tag, made of the key and a decoded suffix. The includeDetails
        // argument is not consulted.
        LogUtil.logWarn(null, getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default reports that the task is not running.
     */
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Deprecated
    public boolean isEnabled(int type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The default path is null.
        return null;
    }

    @Deprecated
    public boolean checkCode(int code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by startTask with a success flag and a position id.
     */
    public interface ResultCallback {

        void onResult(boolean success, String positionId);
    }

    // the ad source's identity under the names the ad loaders use (the source is known by its key)
    public String getSourceType() {
        return getKey();
    }

    public String getName() {
        return getKey();
    }

    public String getSourceName() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }

    public String getSourceId() {
        return getKey();
    }
}
