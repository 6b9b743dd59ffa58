/*
 * Loads one interaction express ad through the ad SDK, renders it, and passes its lifecycle events
 * to the owning listener. onFinish builds the request with buildAdSlot2 and starts an asynchronous
 * load. A successful load keeps the first ad in expressAd, attaches a new interaction listener
 * (also stored in interactionListener) and calls render. Render success reports onAdLoaded, while
 * load errors, empty results and render failures all end in onLoadFailed. showAd works only after
 * a load has set expressAd, release destroys and clears it, and getBidToken reuses the same slot
 * definition to obtain a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtExpressAd extends CsjBiddingLoader {

    /**
     * Copied from the position config in the constructor and only read by buildAdSlot2, where it
     * picks the accepted express view height.
     */
    public int adStyle;
    /**
     * Null until onNativeExpressAdLoad creates it; kept so showAd can attach the same event
     * handling again before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * First ad returned by the load; null before a load succeeds and again after release, and
     * showAd does nothing while it is null.
     */
    public TTNativeExpressAd expressAd;

    /**
     * positionConfigItem must not be null, because getAdStyle is called on it right after the
     * superclass constructor stores the shared state.
     */
    public TtExpressAd(
            final Context context,
            final PausableTask task,
            final PositionConfigBean.PositionConfigItem positionConfigItem,
            final AdListener2 adListener2,
            final LayoutState layoutState, final String adMarkup
    ) {
        super(context, task, positionConfigItem, adListener2, layoutState, adMarkup);
        this.adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * This accessor and the other AdListener2 accessors below all return ad.adListener unchanged,
     * so a callback's null check through one accessor and its call through another read the same
     * field.
     */
    public static AdListener2 getShowCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the combined code and message to recordLoadError; onError calls this before
     * failAfterError, so the error is stored before the failure is reported.
     */
    public static void reportLoadError(TtExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordLoadError(message);
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * failAfterError, failAfterRenderError and failAfterEmptyLoad all just call onLoadFailed; they
     * differ only in which callback path uses them.
     */
    public static void failAfterError(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and the other String accessors below all return ad.logTag, which every log
     * call in the callbacks uses as its tag.
     */
    public static String getShowLogTag(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getClickTarget(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDismissLogTag(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailLogTag(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getRenderCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getDismissCallback(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void failAfterRenderError(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getShowTarget(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorLogTag(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void failAfterEmptyLoad(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(TtExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Builds the one-ad request used both by onFinish and by getBidToken, so the bidding token and
     * the load describe the same slot.
     */
    public final AdSlot buildAdSlot2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The width is always 350; the height comes from adStyle, e.g. adStyle 53 gives 350x525,
        // 54 gives 350x232, and any style other than 52, 53 or 54 gives a height of 0.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(this.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, this.adStyle == 52 ? 350 : (this.adStyle == 53) ? 525 : (this.adStyle == 54) ? 232 : 0)
                .setImageAcceptedSize(640, 320);
        // With a null or empty adMarkup, withBid is skipped and the request is an ordinary load
        // rather than one tied to a bid response.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adSlotBuilder.withBid(this.adMarkup);
        }
        // applyBidParams gets the builder after withBid and before build, so anything it adds is
        // part of the returned slot.
        applyBidParams(adSlotBuilder);
        AdSlot build = adSlotBuilder.build();
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Throws a NullPointerException if no ad has loaded, a NoSuchFieldException or
     * NoSuchMethodException if the runtime class lacks the named member, and a ClassCastException
     * if the invoked method does not return a JSONObject; the declared Throwable leaves all of
     * these to the caller.
     */
    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the extra info JSON from the SDK's inner ad object via reflection
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        // The looked-up method is called with no arguments on the object read from the field, and
        // its result is cast straight to JSONObject.
        JSONObject jSONObject = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]).invoke(obj, new Object[0]);
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && activity != null) {
            this.expressAd.setDownloadListener(new AdDownloadListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        createTTAdNative().loadInteractionExpressAd(buildAdSlot2(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logErrorQuiet(TtExpressAd.getErrorLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                TtExpressAd.reportLoadError(TtExpressAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                TtExpressAd.failAfterError(TtExpressAd.this);
                long spend = System.currentTimeMillis() - currentTimeMillis;
                if (spend > 1709535520680L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    TtExpressAd.failAfterEmptyLoad(TtExpressAd.this);
                    long spend = System.currentTimeMillis() - currentTimeMillis;
                    if (spend > 1709535520680L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                TtExpressAd.this.expressAd = list.get(0);
                // The ad's media extra info goes to trackAdParams as soon as the ad is accepted,
                // before any render or show.
                TtExpressAd.this.trackAdParams(TtExpressAd.this.expressAd.getMediaExtraInfo());
                TtExpressAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                // Each handler below checks adListener for null before calling it, so events are
                // dropped quietly when no listener is set.
                TtExpressAd.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(TtExpressAd.getClickLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtExpressAd.getClickCallback(TtExpressAd.this) != null) {
                            TtExpressAd.getClickTarget(TtExpressAd.this).onAdClicked();
                        }
                        long spend = System.currentTimeMillis() - currentTimeMillis;
                        if (spend > 1709535520686L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(TtExpressAd.getDismissLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtExpressAd.getCloseCallback(TtExpressAd.this) != null) {
                            TtExpressAd.getDismissCallback(TtExpressAd.this).onAdClosed();
                        }
                        long spend = System.currentTimeMillis() - currentTimeMillis;
                        if (spend > 1709535520686L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(TtExpressAd.getShowLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtExpressAd.getShowTarget(TtExpressAd.this) != null) {
                            TtExpressAd.getShowCallback(TtExpressAd.this).onAdPreloaded();
                        }
                        long spend = System.currentTimeMillis() - currentTimeMillis;
                        if (spend > 1709535520686L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(TtExpressAd.getRenderFailLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        TtExpressAd.failAfterRenderError(TtExpressAd.this);
                        long spend = System.currentTimeMillis() - currentTimeMillis;
                        if (spend > 1709535520686L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TtExpressAd.getLoadCallback(TtExpressAd.this) != null) {
                            TtExpressAd.getRenderCallback(TtExpressAd.this).onAdLoaded();
                        }
                        long spend = System.currentTimeMillis() - currentTimeMillis;
                        if (spend > 1709535520686L) {
                            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before render, or the render success or failure
                // callbacks would have nowhere to go and the load would never settle.
                TtExpressAd.this.expressAd.setExpressInteractionListener(TtExpressAd.this.interactionListener);
                TtExpressAd.this.expressAd.render();
                long spend2 = System.currentTimeMillis() - currentTimeMillis;
                if (spend2 > 1709535520680L) {
                    System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 2);
        long spend = System.currentTimeMillis() - currentTimeMillis;
        if (spend > 1709535520703L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
