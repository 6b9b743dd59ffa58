/*
 * Callback interface through which an ad component reports failure with a message, loading,
 * preloading, clicks, start, completion, closing, dismissal, reward and skipped video.
 */
package unnamed;

public interface AdListener2 {

    void onAdFailed(String errorMessage);

    void onAdLoaded();

    void onAdPreloaded();

    // Fired when an ad is clicked.
    void onAdClicked();

    void onAdStarted();

    void onAdCompleted();

    void onAdClosed();

    void onAdDismissed();

    void onAdRewarded();

    void onSkippedVideo();
}
