package unnamed;

/**
 * The full ad listener: the callbacks of {@link AdListener2} plus the ones that carry a {@link StatusInfo}
 * (show, error, reward) or a {@link PlaceholderHolder} (extra reward). Every callback has an empty default so a
 * listener overrides only what it handles; the ad code tests {@code instanceof AdListener} before the richer calls.
 */
public interface AdListener extends AdListener2 {

    /**
     * These are redeclared with empty bodies so that an implementer need not override them.
     */
    @Override
    default void onAdFailed(String errorMessage) {
    }

    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdPreloaded() {
    }

    @Override
    default void onAdClicked() {
    }

    @Override
    default void onAdStarted() {
    }

    @Override
    default void onAdCompleted() {
    }

    @Override
    default void onAdClosed() {
    }

    @Override
    default void onAdDismissed() {
    }

    @Override
    default void onAdRewarded() {
    }

    @Override
    default void onSkippedVideo() {
    }

    /** The ad was shown; the info carries the ad's facts. */
    default void onAdShown(StatusInfo statusInfo) {
    }

    default void onAdImpression(StatusInfo statusInfo) {
    }

    /**
     * dispatchEvent, notifyEvent and onEvent are independent empty callbacks. Overriding one does
     * not receive calls made to the others.
     */
    default void dispatchEvent(StatusInfo event) {
    }

    default void notifyEvent(StatusInfo event) {
    }

    default void onEvent(StatusInfo event) {
    }

    /** Loading or showing failed with a code and message. */
    default void onError(StatusInfo statusInfo) {
    }

    /**
     * onError, onAdError and onAdShowError are likewise not linked to each other.
     */
    default void onAdError(StatusInfo statusInfo) {
    }

    default void onAdShowError(StatusInfo statusInfo) {
    }

    /** The network refused the reward (server-side verification failed). */
    default void onRewardFailed(StatusInfo statusInfo) {
    }

    default void onAdExpired() {
    }

    default void onAdReady() {
    }

    default void onAdRewardEarned() {
    }

    /** An extra reward (e.g. a second reward step) was granted. */
    default void onAdReceived(PlaceholderHolder holder) {
    }

    /**
     * These PlaceholderHolder callbacks are also independent of onAdReceived.
     */
    default void dispatchMessage(PlaceholderHolder message) {
    }

    default void onExtraReward(PlaceholderHolder holder) {
    }
}
