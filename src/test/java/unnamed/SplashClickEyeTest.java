package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.SoftReference;

/** The CSJ splash view, handed over by the splash screen, moves into the next activity and goes on close. */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {

    @Test
    public void splashViewMovesIntoTheActivityAndIsRemovedWhenClickEyeCloses() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        final CSJSplashAd[] loaded = {null};
        TTAdSdk.getAdManager().createAdNative(splash).loadSplashAd(new AdSlot.Builder().setCodeId("splash-1").build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        loaded[0] = ad;
                    }
                }, 3000);
        // The render callback is delivered on the main looper, so idling is needed before the ad
        // is read.
        ShadowLooper.idleMainLooper();
        assertNotNull(loaded[0]);
        FrameLayout splashContainer = new FrameLayout(splash);
        splash.setContentView(splashContainer);
        loaded[0].showSplashView(splashContainer);

        // what SplashAd3 records when the splash is left for the click-eye window
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // These fields are set directly. targetWidth and targetHeight give the small window's size
        // the view shrinks into: 100 by 178.
        animator.animating = true;
        animator.splashAdRef = new SoftReference<>(loaded[0]);
        animator.adView = loaded[0].getSplashView();
        animator.targetWidth = 100;
        animator.targetHeight = 178;

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // showSplash moves the ad view into the new activity's content frame.
        new SplashAdHelper(main).showSplash();
        View adView = loaded[0].getSplashView();
        assertEquals(main.findViewById(android.R.id.content), adView.getParent());

        // Idling runs the animation to its end and then the click-eye close.
        ShadowLooper.idleMainLooper();
        // at the animation's end the view sits in a small window, which the click-eye close takes away
        View window = (View) adView.getParent();
        assertNull(window.getParent());
        assertEquals(View.GONE, window.getVisibility());
        // Once closed, the animator drops its view reference.
        assertNull(animator.adView);
    }
}
