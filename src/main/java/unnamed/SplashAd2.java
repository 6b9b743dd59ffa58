/*
 * Loads splash ads through GdtNativeAdLoader and reports AdSourceType.SPLASH. When a container is
 * available, it wraps the callback in a SplashAdView bound to that container. It keeps the latest
 * SplashAdView so that the view's animation can be cancelled when a new view replaces it or when
 * destroy runs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends GdtNativeAdLoader {

    public SplashAd2(
            Context context,
            PausableTask timeout,
            PositionConfigBean.PositionConfigItem config,
            AdListener2 callback,
            LayoutState layoutState,
            String adSource) {
        super(context, timeout, config, callback, layoutState, adSource);
    }

    @Override
    public NativeAdLayout3 wrapCallback(NativeAdLayout3 callback) {
        long l = System.currentTimeMillis();
        // Without a layoutState or a container, the parent's wrapping is used and splashView stays
        // unchanged.
        ViewGroup panel = layoutState == null ? null : layoutState.getContainer();
        if (panel == null) {
            NativeAdLayout3 ret = super.wrapCallback(callback);
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520601L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            // In this branch the passed callback is not used, and the new view is returned in its
            // place.
            SplashAdView ret = new SplashAdView(context, panel);
            // The old view's animation is cancelled before it is replaced, so from here at most
            // one tracked view keeps animating.
            if (splashView != null) {
                splashView.cancelAnimation();
            }
            splashView = ret;
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520601L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.SPLASH;
        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520601L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // The parent is torn down first. Then the tracked view's animation is cancelled and the
        // reference is dropped, so a second destroy skips it.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520601L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The last view made by wrapCallback; null before the first container-backed call and after
     * destroy.
     */
    private SplashAdView splashView;
}
