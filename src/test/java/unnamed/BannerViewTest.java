/*
 * Checks that a feed view requested with style 4 for an ad that has no pictures comes back as a
 * NativeBannerAdView. The test binds the ad to that view and reads its title, subtitle and button
 * texts. It then clicks the close button and expects the ad's listener to report the close.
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

/** An ad without pictures gets the plain banner style, which shows its texts and closes on its close button. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    /**
     * Minimal ad with no icon, an empty picture list and fixed strings; the test expects the title
     * view to show the getImageUrl text and the button to show the getBrand text.
     */
    static class TextOnlyAd extends BaseNativeAd<Object> {
        TextOnlyAd(AdListener2 listener) {
            super(new Object(), listener);
        }

        @Override public String getIconUrl() { return null; }
        @Override public String getImageUrl() { return "标题"; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public String getTitle() { return "品牌"; }
        @Override public boolean isValid() { return true; }
        @Override public String getDescription() { return "描述"; }
        @Override public String getBrand() { return "查看"; }
        @Override public String getAdDescription() { return null; }
        @Override public View createAdView() { return null; }
        @Override public void release() { }
        @Override public int getIconResId() { return 0; }
        @Override public void onRegisterViews(ViewGroup parentView, List<View> targetViews) { }
    }

    @Test
    public void pictureStyleFallsBackToTheTextBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] closed = {false};
        TextOnlyAd ad = new TextOnlyAd(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });

        NativeAdLayout3 view = ViewFactory.createFeedViewChecked(4, activity, host, ad, true);
        assertTrue(view instanceof NativeBannerAdView);
        NativeBannerAdView banner = (NativeBannerAdView) view;
        // The container goes into the activity's host before binding, so the views are attached
        // when setNativeDate fills them.
        host.addView(banner.getContentContainer());
        banner.setNativeDate(ad);
        // Runs any work posted to the main looper before the texts are read.
        ShadowLooper.idleMainLooper();

        ViewGroup root = banner.getContentContainer();
        assertEquals("标题", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("描述", ((TextView) root.findViewById(R.id.sub_title)).getText().toString());
        assertEquals("查看", ((TextView) root.findViewById(R.id.btn)).getText().toString());
        root.findViewById(R.id.close_btn).performClick();
        assertTrue(closed[0]);
    }
}
