package unnamed;

import android.app.Activity;

/**
 * One ad instance of the ad component layer, made for a component {@link AdRequest} by the ad provider
 * (ComponentManager...getAdProvider().createAd). The public lifecycle (load, show, hide, pause, resume, dismiss,
 * destroy) drives the hooks that a concrete component (AdRewardController) implements; the instance listener is
 * kept on the request, where the component reads it.
 */
public abstract class AdComponent {
    private final AdRequest adRequest;
    private Activity activity;
    private boolean hidden;
    private boolean timedOut;

    public AdComponent(AdRequest request) {
        this.adRequest = request;
        // The request's activity is used until show(Activity) replaces it. pause() and dismiss()
        // always use the latest one.
        this.activity = request.getActivity();
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public void setListener(AdInstanceListener listener) {
        // The listener lives on the request rather than here, so anything holding the same request
        // sees it.
        adRequest.setListener(listener);
    }

    /** The facts of the filled ad; null while no ad is ready. */
    public HistoryItem getAdInfo() {
        // collectAdInfo() runs only after isAdReady() is true, so implementations need not build
        // info for an empty slot.
        return isAdReady() ? collectAdInfo() : null;
    }

    public void load() {
        onPreloadAd();
    }

    /** Shows the ad again after {@link #hide()}; otherwise queues the show of the ad. */
    public void show() {
        if (hidden) {
            hidden = false;
            onShowAd();
        } else {
            scheduleAdShow();
        }
    }

    /** Binds the ad to the page and shows it there. */
    public void show(Activity activity) {
        this.activity = activity;
        // Binding clears the hidden flag, so a later show() queues a show instead of redisplaying
        // in place.
        hidden = false;
        onBindAd(activity, adRequest);
    }

    public void hide() {
        hidden = true;
        onHideAd();
    }

    public void pause() {
        onPauseAd(activity);
    }

    public void resume() {
        onResumeAd();
    }

    public void dismiss() {
        onStopAd(activity);
    }

    public void destroy() {
        onDestroyAd();
    }

    /** Clears a timeout of an earlier show, before the ad is bound to a page again. */
    public void reset() {
        timedOut = false;
    }

    /** The time the ad may stay on the page ran out: it is taken off once. */
    public void onTimeout() {
        // The timedOut flag lets dismiss() fire only once per timeout until reset() clears it.
        if (timedOut) {
            return;
        }
        timedOut = true;
        dismiss();
    }

    public abstract HistoryItem collectAdInfo();

    public abstract boolean isAdReady();

    public abstract void onPreloadAd();

    public abstract void scheduleAdShow();

    public abstract void onShowAd();

    public abstract void onHideAd();

    public abstract void onBindAd(Activity activity, AdRequest request);

    public abstract void onPauseAd(Activity activity);

    public abstract void onResumeAd();

    public abstract void onStopAd(Activity activity);

    public abstract void onDestroyAd();
}
