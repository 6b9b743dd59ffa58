/*
 * Tests GDT native ad handling three ways. A UnifiedNativeAdItem wrapping a loaded
 * NativeUnifiedADData is bound into a NativeAdLayout2. A GdtNativeAdLoader made by
 * AdLoaderFactory4 shows its ad in the LayoutState's container. An AdContainerWrapper takes the
 * style's place inside its parent. The first test loads ad data through the SDK's NativeUnifiedAD
 * and idles the looper so its callback lands; a click is then checked against the AdListener given
 * to the item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * A GDT feed ad, wrapped as GdtNativeAdLoader wraps it, is bound into a native style; a tap on the style reaches the ad's listener.
 * The GDT factory's native loader, shown, puts the style into the position's container; a style already placed in a
 * layout is wrapped in the SDK's container at its own place and size.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtFeedAdItemTest {

    @Test
    public void gdtFeedAdRegistersItsViewsAndReportsTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener hand the loaded ad out of the callback.
        final NativeUnifiedADData[] loaded = {null};
        new NativeUnifiedAD(activity, "gdt-feed-1", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Keeps the first ad only; loadData(1) asks for a single one.
                loaded[0] = ads.get(0);
            }
        }).loadData(1);
        // The load callback arrives through the main looper, so it must be idled before the null
        // check.
        ShadowLooper.idleMainLooper();
        assertNotNull(loaded[0]);

        final boolean[] clicked = {false};
        // The item gets the same ad id the data was loaded with; its listener records only clicks
        // and inherits every other callback.
        UnifiedNativeAdItem item = new UnifiedNativeAdItem(loaded[0], "gdt-feed-1", "trace-1", "gdt", new AdListener() {
            @Override
            public void onAdClicked() {
                clicked[0] = true;
            }
        });
        FrameLayout host = new FrameLayout(activity);
        // The host is set as the activity's content so the style's views sit in a real window when
        // the ad registers them.
        activity.setContentView(host);
        NativeAdLayout2 view = new NativeAdLayout2(activity, host);
        host.addView(view.getContentContainer());
        view.setNativeDate(item);
        ShadowLooper.idleMainLooper();

        // the SDK gets its own container inside the style's banner area; the style's click views report to the ad
        ViewGroup banner = view.getBannerContainer();
        // The SDK container is expected as the banner area's last child, after the style's own
        // views.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof NativeAdContainer);
        // Clicks the first collected click view; the idle that follows lets the click reach the
        // item's listener.
        view.collectClickViews().get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
    }

    @Test
    public void gdtNativeLoaderShowsItsAdInThePositionContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // LayoutState carries the container the ad is shown in and the callback that builds the
        // style for it.
        LayoutState state = new LayoutState();
        state.setContainer(container);
        // The callback ignores the type and ad arguments and always builds a NativeAdLayout2 under
        // the given parent.
        state.setCallback((type, context, parent, ad) -> new NativeAdLayout2(context, parent));
        PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem();
        config.setAdId("gdt-native-1");
        config.setAdType(11);
        AdLoader loader = new AdLoaderFactory4().createLoader(activity, new GdtInitHelper(), config, new AdListener() {
        }, state, "feed");
        // The factory picks the loader class from the item's ad type and the GDT init helper; this
        // assertion pins that choice.
        assertTrue(loader instanceof GdtNativeAdLoader);

        // Each step is followed by an idle so callbacks queued on the main looper run before the
        // next step.
        loader.load();
        ShadowLooper.idleMainLooper();
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // Exactly one child: the shown style, not one view per load or show.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void wrappedStyleKeepsItsPlaceAndSizeInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The style sits between two TextViews at index 1 with a fixed 300 px height, so a wrapper
        // that appended itself or dropped the layout params would fail.
        LinearLayout list = new LinearLayout(activity);
        NativeAdLayout2 style = new NativeAdLayout2(activity, list);
        list.addView(new TextView(activity));
        list.addView(style.getContentContainer(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        list.addView(new TextView(activity));

        // Wrapping puts the SDK container where the style's content was and moves that content
        // inside it.
        ViewGroup wrapped = new AdContainerWrapper(style).getContentContainer();
        assertSame(wrapped, list.getChildAt(1));
        assertEquals(300, wrapped.getLayoutParams().height);
        // The style's content ends up as a direct child of the wrapper.
        assertSame(wrapped, style.getContentContainer().getParent());
    }
}
