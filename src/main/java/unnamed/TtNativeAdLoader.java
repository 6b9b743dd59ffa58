/*
 * Loads one native ad through the ad SDK, as a bidding load when ad markup is present, and wraps
 * it for display. onFinish builds the ad slot and requests it. On success it stores the first
 * returned ad in nativeAd and a NativeAdWrapper in currentAd, then notifies the listener; on an
 * error or an empty result it calls finishLoading and reports the failure. getBidToken builds the
 * same slot to get a bidding token, createTarget pulls a JSON object out of nativeAd by
 * reflection, and destroy releases nativeAd before the superclass state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends CsjBiddingLoader {

    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds; createTarget reflects on
     * it and therefore needs a successful load first.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, LayoutState adCallback, String str) {
        super(context, pausableTask, positionConfigItem, adListener, adCallback, str);
    }

    /**
     * Every slot asks for a single ad with a 600 by 257 accepted image size and deep-link support;
     * codeId and adMarkup are read from the superclass.
     */
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // TextUtils.isEmpty covers both null and empty markup, and either one leaves the slot as a
        // plain request without bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Applied after the markup and before build, so whatever applyBidParams sets ends up in
        // the returned slot.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        // 耗时日志，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is delegated entirely to performShow; this override only adds the timing check
        // around it.
        performShow(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that object, then calls a method on the
        // result and returns its value as a JSONObject. The member names come from
        // StringCipher.decode. Any reflection failure leaves through the Throwable the signature
        // declares.
        JSONObject mediaExtraJson = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(nativeAd)
                                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The guard lets destroy run before any load or after a failed load, when nativeAd was
        // never assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released first, then the superclass tears down its own state.
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // onFinish only issues the request, and the outcome arrives through one of the two
        // listener callbacks below.
        createTTAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Loading is ended before the error is reported, and the message joins the SDK
                // error code and text with a decoded separator.
                finishLoading();
                reportLoadError(i + StringCipher.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520682L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like onError: finishLoading, then an error
                // report, with nothing stored.
                if (list != null && !list.isEmpty()) {
                    // The slot asks for one ad, so only the first element is kept.
                    nativeAd = list.get(0);
                    trackAdParams(nativeAd.getMediaExtraInfo());
                    currentAd = new NativeAdWrapper(nativeAd, adListener, TtNativeAdLoader.this);
                    LogUtil.logInfoQuiet(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    // With no listener the ad is still stored in nativeAd and currentAd; only the
                    // notification is skipped.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    finishLoading();
                    reportLoadError(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520682L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is requested for the same slot the load would use, so it includes the ad
        // markup whenever one is set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520693L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
