/*
 * Loads one express draw-feed ad through the TTAdNative SDK, renders it and places its view in the
 * layout container. onFinish builds a slot with createAdSlot and starts the load. The SDK
 * callbacks keep the first returned ad in expressAd, attach listeners and call render. A load
 * error, an empty result or a render failure each calls loadAd again. The inherited listener hears
 * about clicks, shows and successful renders, and reportError receives the failure text. The
 * static helpers let the anonymous callbacks reach the inherited listener, codeId, loadAd and
 * reportError. showAd, createTarget and destroy all work on the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdLoader extends CsjBiddingLoader {

    /**
     * Holds the ad from the latest non-empty load result. It is null before the first such result
     * and after destroy, and the next successful load overwrites it, so showAd and destroy act on
     * the ad that arrived last.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes all six arguments unchanged to CsjBiddingLoader. The listener, codeId, adSlotId,
     * adMarkup and layoutState read below are inherited from there.
     */
    public NativeExpressAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, LayoutState layoutState, String threadId) {
        super(context, task, positionConfigItem, listener, layoutState, threadId);
    }

    /**
     * Builds the slot from the container size at this moment and starts the express draw-feed
     * request. The load result, errors and render events arrive only through the callbacks
     * registered below.
     */
    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot createAdSlot = createAdSlot();
        createTTAdNative().loadExpressDrawFeedAd(createAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log line and the reported text both carry the SDK error code and message,
                // joined by decoded separators. The error is reported first and only then is
                // loadAd called to try again.
                LogUtil.logErrorQuiet(NativeExpressAdLoader.getCodeId(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                NativeExpressAdLoader.notifyError(NativeExpressAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                NativeExpressAdLoader.reloadAdOnError(NativeExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list counts as a failure but is not reported. The callback only
            // calls loadAd again and returns before touching expressAd, so any ad stored earlier
            // stays in place.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    NativeExpressAdLoader.reloadAd(NativeExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535520660L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Keeps only the first ad and ignores any further items. The slot asks for one ad
                // through setAdCount(1).
                NativeExpressAdLoader.this.expressAd = list.get(0);
                NativeExpressAdLoader nativeExpressAdLoader = NativeExpressAdLoader.this;
                // The SDK's media extra info goes to trackAdParams as soon as the ad is stored,
                // before the listeners are attached or rendering starts.
                nativeExpressAdLoader.trackAdParams(nativeExpressAdLoader.expressAd.getMediaExtraInfo());
                NativeExpressAdLoader.this.expressAd.setCanInterruptVideoPlay(true);
                NativeExpressAdLoader.this.expressAd.setDownloadListener(new AdDownloadListener());
                // The interaction listener is attached before render() below, so the render
                // success and failure callbacks are registered before rendering starts.
                NativeExpressAdLoader.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Forwards a click to the inherited listener's onAdClicked. The null check and
                    // the call read the same field through two different helpers.
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (NativeExpressAdLoader.getListenerForClick(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForClickAction(NativeExpressAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A show event is forwarded to the listener as onAdPreloaded. Nothing is sent
                    // when the listener is null.
                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (NativeExpressAdLoader.getListenerForShow(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForExpose(NativeExpressAdLoader.this).onAdPreloaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Render failure. Logs the message under codeId, calls loadAd first and only
                    // then reports the code, a decoded separator and the message through
                    // reportError; onError uses the reverse order. expressAd still holds the ad
                    // that failed to render.
                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(NativeExpressAdLoader.getCodeIdForError(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        NativeExpressAdLoader.reloadAdOnRenderError(NativeExpressAdLoader.this);
                        NativeExpressAdLoader.notifyRenderError(NativeExpressAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The listener's onAdLoaded fires here, after rendering succeeds, not when the
                    // SDK returns the ad. The width and height passed in by the SDK are not read.
                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (NativeExpressAdLoader.getListenerForLoad(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForRender(NativeExpressAdLoader.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering. The outcome is delivered to onRenderSuccess or onRenderFail
                // above.
                NativeExpressAdLoader.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Like every method in this class, times its own body and prints the elapsed time with a
        // decoded suffix only when it exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for a null or empty load result and delegates straight to the inherited loadAd.
     * reloadAdOnError and reloadAdOnRenderError have the same body and differ only in which
     * callback calls them.
     */
    public static void reloadAd(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This helper and every other getListenerFor* helper return the same inherited listener field,
     * which may be null. The callbacks use one helper for the null check and another for the call.
     */
    public static AdListener2 getListenerForLoad(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getListenerForShow(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Passes the text to the inherited reportError unchanged. notifyRenderError has the same body
     * and is used only by the render-failure path.
     */
    public static void notifyError(NativeExpressAdLoader nativeExpressAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCodeIdForError and getCodeId both return the inherited codeId, which becomes the first
     * argument of LogUtil.logErrorQuiet.
     */
    public static String getCodeIdForError(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getListenerForRender(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static void notifyRenderError(NativeExpressAdLoader nativeExpressAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListenerForClick(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getListenerForExpose(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getListenerForClickAction(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeExpressAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Retry after an SDK load error, which runs after the error has been reported.
     */
    public static void reloadAdOnError(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeId(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Retry after a render failure, which runs before that failure is reported.
     */
    public static void reloadAdOnRenderError(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used by both the load in onFinish and the token request in getBidToken. Both
     * therefore see the same code id, bid markup and size, taken from the container as it is at
     * call time.
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the app screen size as a fallback for when there is no container or it has
        // no size yet.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        if (this.layoutState != null) {
            ViewGroup container = this.layoutState.getContainer();
            if (container != null) {
                // Example: a container measuring 1080 by 0 has not finished layout, so the slot
                // keeps the screen size; a container of 1080 by 600 replaces both values.
                int width = container.getWidth();
                int height = container.getHeight();
                // Prefer the container's size once it has been laid out
                if (width > 0 && height > 0) {
                    appScreenWidth = width;
                    appScreenHeight = height;
                }
            }
        }
        // The express view size goes through AdSizeConverter.toExpressSize, while the image size
        // takes the pixel values as they are. Each request asks for one ad, allows deep links and
        // fixes orientation at 1.
        AdSlot.Builder orientation = new AdSlot.Builder().setCodeId(this.adSlotId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(AdSizeConverter.toExpressSize(appScreenWidth), AdSizeConverter.toExpressSize(appScreenHeight)).setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one leaves
        // withBid uncalled.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            orientation.withBid(this.adMarkup);
        }
        // applyBidParams receives the builder after withBid and before build, so whatever it sets
        // ends up in the returned slot.
        applyBidParams(orientation);
        AdSlot build = orientation.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * The result only makes sense after a load has stored expressAd. The field and method names
     * are decoded on each call. A missing member, or a final result that is not a JSONObject,
     * makes the call throw instead of return, and the throws Throwable clause lets that reach the
     * caller.
     */
    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a JSONObject out of the SDK ad object through two nested fields and a method
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Adds the ad view to the layout container only when an ad is stored and its view has no
     * parent yet. If layoutState or its container is null, nothing happens.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check stops a second call from adding the same view again; Android's addView
        // throws IllegalStateException for a child that already has a parent.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null) {
            LayoutState layoutState = this.layoutState;
            if (layoutState != null && layoutState.getContainer() != null) {
                this.layoutState.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base destroy first, then destroys the SDK ad and clears the field. A repeated
     * destroy, or a later showAd, then finds null and does nothing.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh slot with createAdSlot and asks the SDK ad manager for a bidding token for
     * it, passing true and 9 as given. The token reflects the container size and markup at call
     * time.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
