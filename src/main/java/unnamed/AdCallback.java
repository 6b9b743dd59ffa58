/*
 * Callback contract for ad click, exposure, close, load, readiness and retry.
 */
package unnamed;

public interface AdCallback {

    void onAdClick();

    void onAdExposed();

    void onAdClose();

    void onAdLoaded();

    boolean isReady();

    Runnable getRetryTask();
}
