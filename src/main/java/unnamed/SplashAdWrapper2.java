/*
 * A splash-position variant of FeedAdLoader that reports AdSourceType.SPLASH. When the LayoutState
 * supplies a container, it builds a SplashAdView on that container instead of the inherited
 * layout. The latest SplashAdView is kept in splashView, so a replacement or destroy cancels its
 * animation first. Each override times itself and prints the elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdWrapper2 extends FeedAdLoader {

    /**
     * Holds the view from the most recent splash layout; destroy sets it back to null.
     */
    public SplashAdView splashView;

    public SplashAdWrapper2(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, LayoutState layoutState, String channel) {
        super(context, pausableTask, config, adListener, layoutState, channel);
    }

    @Override
    public NativeAdLayout3 createAdLayout(NativeAdLayout3 container) {
        long currentTimeMillis = System.currentTimeMillis();
        LayoutState layoutState = this.layoutState;
        // A null layoutState and a null container both fall back to the inherited feed layout, and
        // splashView is left untouched.
        ViewGroup state = layoutState == null ? null : layoutState.getContainer();
        if (state == null) {
            NativeAdLayout3 result = super.createAdLayout(container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        SplashAdView result = new SplashAdView(context, state);
        SplashAdView splashView = this.splashView;
        // Cancels the previous view's animation before the reference is overwritten; otherwise it
        // would keep running with nothing left to stop it.
        if (splashView != null) {
            splashView.cancelAnimation();
        }
        this.splashView = result;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down first, then the splash view. Because the field is cleared, a
        // second destroy skips the view work.
        super.destroy();
        SplashAdView splashView = this.splashView;
        if (splashView != null) {
            splashView.cancelAnimation();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
