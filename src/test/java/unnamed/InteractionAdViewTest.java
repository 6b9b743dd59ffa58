/*
 * Checks that InteractionAdView's countdown text stays visible for the first two seconds and is
 * gone by three, using the main looper's simulated clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** An interaction (dialog) ad view counts down and hides its countdown when it runs out. */
@RunWith(RobolectricTestRunner.class)
public class InteractionAdViewTest {

    @Test
    public void countdownRunsOutAndHidesItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InteractionAdView view = new InteractionAdView(activity, new FrameLayout(activity));

        // After setMaxLines(2) the text shows. At 2 s it still shows, and one more second (3 s in
        // all) must hide it.
        view.setMaxLines(2);
        assertEquals(View.VISIBLE, view.getTextView().getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.getTextView().getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, view.getTextView().getVisibility());
    }
}
