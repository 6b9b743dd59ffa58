package unnamed;

/**
 * The listener of one ad instance (AdComponent: DualAdLoader, ComponentLoader, FeedAdViewManager, RewardAdLoader): its
 * load, show and lifecycle callbacks. Every callback has an empty default, so a listener overrides only what it handles.
 */
public abstract class AdInstanceListener {

    /**
     * Callbacks are no-ops here. A subclass that handles neither failure callback drops load
     * errors silently.
     */
    public void onAdStart() {
    }

    public void onAdReady() {
    }

    public void onAdLoaded() {
    }

    /**
     * This gives only a message; onAdError below carries a CodeMessage, and the two are not
     * linked.
     */
    public void onAdFailed(String message) {
    }

    public void onAdError(CodeMessage error) {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdComplete() {
    }

    public void onAdExpired() {
    }

    public void onAdRewardShown() {
    }

    public void onAdVisibilityChanged() {
    }

    public void onAdPositionChanged() {
    }

    public void onAdStateChanged() {
    }

    /** The show of the ad started (the reward video is playing). */
    public void onAdTapped() {
    }

    public void onSkippedVideo() {
    }

    /** The reward of a reward video: its code and message. */
    public void onRewardResult(CodeMessage result) {
    }
}
