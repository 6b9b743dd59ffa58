/*
 * Loads one draw-style feed ad through the TTAdNative SDK and connects it to the inherited loader
 * machinery. onFinish starts an asynchronous load from buildAdSlot(). Its callback either keeps
 * the first returned ad, wraps it in a NativeAdWrapper stored as currentAd, and tells adListener
 * it loaded, or marks the load failed and reports a message. The static helpers let that anonymous
 * callback read and write the inherited adListener, adSlotId and currentAd fields. showAd and
 * createTarget use drawFeedAd, so they depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends CsjBiddingLoader {
    public DrawFeedAdWrapper(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 adLoadListener, LayoutState adViewContainer, String sceneId) {
        super(context, pausableTask, positionConfig, adLoadListener, adViewContainer, sceneId);
    }

    /**
     * Holds null until onDrawFeedAdLoad assigns it on the SDK callback. showAd and createTarget
     * dereference it without a check.
     */
    public TTDrawFeedAd drawFeedAd;

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        TTAdNative ttadnative = createTTAdNative();

        TTAdNative.DrawFeedAdListener callback = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ttDrawFeedAds) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list are treated alike. The loader is marked failed,
                // and a failure message is also passed to handleLoadFailure.
                if (ttDrawFeedAds == null || ttDrawFeedAds.isEmpty()) {
                    notifyNoAd(DrawFeedAdWrapper.this);
                    reportError(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520683L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept. Any further ads in the list are ignored.
                drawFeedAd = ttDrawFeedAds.get(0);
                trackAdParams(drawFeedAd.getMediaExtraInfo());

                // Allows the SDK to interrupt the ad's video playback, for example on user
                // interaction.
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper receives the same adListener, so events from the shown ad reach the
                // caller that requested the load.
                setListener(DrawFeedAdWrapper.this, new NativeAdWrapper(drawFeedAd, getAdCallbackRef(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // getCallback and getAdCallbackAlt both read the same adListener field, so this is
                // a null check before calling onAdLoaded.
                if (getCallback(DrawFeedAdWrapper.this) != null) {
                    getAdCallbackAlt(DrawFeedAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The error path marks the load failed the same way the empty-list path does. It
                // then reports the SDK error code joined to its message.
                notifyNoAdFallback(DrawFeedAdWrapper.this);
                reportLoadError(DrawFeedAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtil.logInfoQuiet(getAdSlotId(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The load is asynchronous, so onFinish returns before drawFeedAd is set. Results arrive
        // only through the callback above.
        ttadnative.loadDrawFeedAd(buildAdSlot(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static helpers each perform one field access or call on the given wrapper. reportError
     * and reportLoadError both forward to handleLoadFailure. notifyNoAd and notifyNoAdFallback
     * both call markLoadFailed.
     */
    public static void reportError(DrawFeedAdWrapper drawFeedAdWrapper, String error) {
        long startTime = System.currentTimeMillis();
        drawFeedAdWrapper.handleLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        drawFeedAdWrapper.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAdFallback(DrawFeedAdWrapper drawFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        drawFeedAdWrapper.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(DrawFeedAdWrapper drawFeedAdWrapper, String s) {
        long startTime = System.currentTimeMillis();
        drawFeedAdWrapper.handleLoadFailure(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdCallbackRef, getAdCallbackAlt and getCallback all return the same inherited adListener
     * field.
     */
    public static AdListener2 getAdCallbackRef(DrawFeedAdWrapper drawFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = drawFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns its argument, so a caller can store the ad and use it in one expression.
     */
    public static BaseNativeAd setListener(DrawFeedAdWrapper drawFeedAdWrapper, BaseNativeAd baseNativeAd) {
        long startTime = System.currentTimeMillis();
        drawFeedAdWrapper.currentAd = baseNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    public static AdListener2 getAdCallbackAlt(DrawFeedAdWrapper adWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdSlotId(DrawFeedAdWrapper drawFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String siid = drawFeedAdWrapper.adSlotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return siid;
    }

    public static AdListener2 getCallback(DrawFeedAdWrapper drawFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = drawFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The bidding token is built from the same buildAdSlot() used for loading, so the bid and
        // the later load describe the same slot.
        final String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity skips setActivityForDownloadApp but still shows the ad.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        performShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object out of the ad's internal objects via reflection.
    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step fails with an exception if the named field or method is absent. The cast below
        // throws ClassCastException if the returned value is not a JSONObject, and createTarget
        // propagates both.
        final Object fieldObject = ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final Object reflect2 = ReflectUtils.reflect(fieldObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final JSONObject other = (JSONObject) ReflectUtils.reflect(reflect2).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return other;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // destroy may run before any ad loaded, so the SDK ad is released only if present. The
        // parent cleanup runs in either case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout3 wrapAdView(NativeAdLayout3 nativeAdLayout3) {
        long startTime = System.currentTimeMillis();
        NativeAdLayout3 result = super.wrapAdView(nativeAdLayout3);
        // If the parent already produced a BannerRender, it is returned unchanged rather than
        // wrapped a second time.
        if (result instanceof BannerRender) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520697L - 30) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Without a layoutState or a container there is nothing to render into, so the parent's
        // result is kept.
        ViewGroup container = this.layoutState == null ? null
                : this.layoutState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520697L - 30) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        final BannerRender bannerRender = new BannerRender(context, container);
        // Optional styling: null bounds leave the gradient at its default. A count of zero leaves
        // the text color unset, and any other value is passed as the text color.
        if (this.layoutState.getBounds() != null) {
            bannerRender.setGradientColors(this.layoutState.getBounds());
        }
        if (this.layoutState.getCount() != 0) {
            bannerRender.setTextColor(this.layoutState.getCount());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L - 30) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerRender;
    }
}
