/*
 * Tests NativeAdLayout2's binding of a BaseNativeAd. Text fields land in the style's views, the
 * action container is registered with the ad, and the close button reports onAdClosed and hides
 * the style. A second test checks that an ad view measured late still leaves the banner area with
 * height. PlainAd is a fixed-value ad that records the views passed to onRegisterViews so the test
 * can check them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talratra.guang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** A feed ad bound into a native style view; its close button closes the ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    /**
     * The asserted title text is what getImageUrl returns, and the button text is what getBrand
     * returns, so these values pin which getter feeds which view.
     */
    static class PlainAd extends BaseNativeAd<Object> {
        /**
         * Set by onRegisterViews; null until the style registers its views.
         */
        List<View> registered;

        PlainAd(AdListener2 listener) {
            // Wraps a plain Object as the ad payload; only the listener matters to these tests.
            super(new Object(), listener);
        }

        @Override public String getIconUrl() { return null; }
        @Override public String getImageUrl() { return "标题"; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public String getTitle() { return "品牌"; }
        @Override public boolean isValid() { return true; }
        @Override public String getDescription() { return "描述"; }
        @Override public String getBrand() { return "立即下载"; }
        @Override public String getAdDescription() { return null; }
        /**
         * Null means the ad has no view of its own; the second test overrides this.
         */
        @Override public View createAdView() { return null; }
        @Override public void release() { }
        @Override public int getIconResId() { return 0; }

        @Override
        public void onRegisterViews(ViewGroup parentView, List<View> targetViews) {
            // Keeps the list as given, not a copy, for the assertion to inspect.
            registered = targetViews;
        }
    }

    @Test
    public void bindsTheAdAndClosesOnCloseClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        NativeAdLayout2 view = new NativeAdLayout2(activity, host);
        host.addView(view.getContentContainer());
        final boolean[] closed = {false};
        PlainAd ad = new PlainAd(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });

        view.setNativeDate(ad);
        // Idling lets binding work queued on the main looper finish before the views are read.
        ShadowLooper.idleMainLooper();

        ViewGroup root = view.getContentContainer();
        assertEquals("标题", ((TextView) root.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals("立即下载", ((TextView) root.findViewById(R.id.tv_ad_btn)).getText().toString());
        // The action container must be among the views the style registered with the ad.
        assertTrue(ad.registered.contains(view.getActionContainer()));

        root.findViewById(R.id.close_btn).performClick();
        assertTrue(closed[0]);
        // Closing hides the whole content container with GONE, not INVISIBLE.
        assertEquals(View.GONE, root.getVisibility());
    }

    /** The ad's own view has no height yet at the first layout: the banner keeps waiting for its size, it is not shut to 0. */
    @Test
    public void adViewWithoutHeightAtFirstLayoutKeepsTheBannerOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        NativeAdLayout2 view = new NativeAdLayout2(activity, host);
        host.addView(view.getContentContainer());
        // Until this flag is set the view measures 0 high, like an ad view that has no size yet.
        final boolean[] measured = {false};
        View adView = new View(activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                // Width always follows the spec; height is 0 on the first pass and the full spec
                // size after the flag flips.
                setMeasuredDimension(MeasureSpec.getSize(widthSpec), measured[0] ? MeasureSpec.getSize(heightSpec) : 0);
            }
        };
        PlainAd ad = new PlainAd(new AdListener() {
        }) {
            // An anonymous subclass of PlainAd, so only the ad view changes.
            @Override public View createAdView() { return adView; }
        };

        view.setNativeDate(ad);
        ShadowLooper.idleMainLooper();
        // Second pass: the view now reports a height, and requestLayout plus an idle let the
        // banner grow to it.
        measured[0] = true;
        adView.requestLayout();
        ShadowLooper.idleMainLooper();

        // A banner shut to 0 at the first layout would still read 0 here.
        assertTrue(view.getBannerContainer().getHeight() > 0);
    }
}
