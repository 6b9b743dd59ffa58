/*
 * Brings a splash ad held by SplashAdAnimator into the given activity's content view and cleans it
 * up when its click-eye window closes. showSplash goes on only while the animator is animating and
 * its soft reference still yields the ad. Otherwise it releases the animator in the not-animating
 * case, or returns leaving the animator as it is. The moved view is passed to
 * SplashClickEyeHandler, which hides and detaches the view on close and then releases the
 * animator. The click and ready-to-show callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Moves the splash ad view into this activity and listens for its click-eye events.
 */
public class SplashAdHelper {

    public final Activity activity;

    public SplashAdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads state from the SplashAdAnimator singleton, so the animator must already hold the ad,
     * its view and its animating flag when this is called.
     */
    public void showSplash() {
        final long t0 = System.currentTimeMillis();

        SplashAdAnimator animator = SplashAdAnimator.getInstance();

        // Not animating means there is nothing to carry over, so the animator's resources are
        // released at once.
        if (!animator.animating) {
            animator.release();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709535520693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ViewGroup adView = null;

        SplashAdAnimator animatorInner = SplashAdAnimator.getInstance();
        // The ad is held softly; if it has already been collected, adView stays null and the
        // method returns below.
        CSJSplashAd ad = animatorInner.splashAdRef != null ? animatorInner.splashAdRef.get() : null;

        if (ad != null) {
            ViewGroup container = activity.findViewById(android.R.id.content);
            CSJSplashAd finalAd = ad;
            // The callback is built before the container and view checks, so it may be created and
            // never used.
            SplashAdCallback callback = new SplashAdCallback(this, finalAd, animatorInner);

            if (container != null) {
                View rawAd = animatorInner.adView;
                if (rawAd != null) {
                    // moveToTarget reparents the animator's view into the activity's content
                    // container and returns the resulting group, or null.
                    adView = animatorInner.moveToTarget(rawAd, container, callback);
                }
            }
        }

        // When the move did not happen, the method returns without releasing the animator, unlike
        // the not-animating path.
        if (adView == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709535520693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Zero for both animations suppresses the activity transition so the moved splash view
        // does not visibly jump.
        activity.overridePendingTransition(0, 0);

        // The ad is read from the soft reference again because it can be collected between reads;
        // the handler is still created when it is gone, but is then never registered.
        CSJSplashAd ad2 = animator.splashAdRef != null ? animator.splashAdRef.get() : null;
        SplashClickEyeHandler clickEyeHandler = new SplashClickEyeHandler(adView, ad2);

        if (ad2 != null) {
            ad2.setSplashClickEyeListener(clickEyeHandler);
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Held softly so the handler does not keep the moved view alive; set to null after the
         * first close.
         */
        public SoftReference<View> viewRef;

        public SplashClickEyeHandler(View view, CSJSplashAd splashAd) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        /**
         * Does no work beyond timing itself.
         */
        @Override
        public void onSplashClickEyeClick() {
            long t0 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709535520703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            final long t0 = System.currentTimeMillis();

            // Checking get() before each use covers collection of the view; clearing viewRef makes
            // a second close skip the view work.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);

                // Removing the view from its parent after hiding it detaches it from the
                // activity's layout.
                ViewUtils.removeFromParent(viewRef.get());

                viewRef = null;
            }

            // Runs on every close, even when the view was already collected or removed.
            SplashAdAnimator.getInstance().release();

            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709535520703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long t0 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709535520703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
