/*
 * Loads one native ad through TTAdNative and turns it into the loader's result. onFinish builds
 * the request with buildAdSlot7 and issues it. On success the first ad is kept in nativeAd,
 * wrapped in a NativeAdWrapper, stored via setAdResult and announced with onAdLoaded. An SDK error
 * or an empty list runs handleLoadFailure and then reportLoadError. getBidToken reuses the same
 * slot to obtain a bidding token, createTarget reaches a JSONObject inside nativeAd by reflection,
 * and destroy releases nativeAd before the parent's cleanup. The static helpers give the anonymous
 * listener access to inherited members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// 原生广告加载器，继承自穿山甲竞价加载器
public class NativeAdLoader2 extends CsjBiddingLoader {

    /**
     * Assigned only in onNativeAdLoad, to the first ad of a non-empty result; it stays null before
     * any successful load and keeps its old value after a failed one.
     */
    public TTNativeAd nativeAd;

    /**
     * Passes every argument straight to CsjBiddingLoader; the only state this class adds is
     * nativeAd.
     */
    public NativeAdLoader2(Context context, PausableTask pausableTask,
                          PositionConfigBean.PositionConfigItem positionConfig,
                          AdListener2 callback, LayoutState state, String encryptedString) {
        super(context, pausableTask, positionConfig, callback, state, encryptedString);
    }

    /**
     * Lets the anonymous listener in onFinish read the inherited placementKey of the given loader,
     * which it uses as the log key after a successful load.
     */
    public static String getPlacementKey(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String placementKey = loader.placementKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return placementKey;
    }

    /**
     * Returns the inherited adListener; getAdCallback and getAdLoadedCallback read the same field,
     * so all three return the same object.
     */
    public static AdListener2 getAdCallbackHelper(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = loader.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return callback;
    }

    /**
     * Stores result as the loader's loadedAd and hands the same reference back to the caller.
     */
    public static BaseNativeAd setAdResult(NativeAdLoader2 loader, BaseNativeAd result) {
        long startTime = System.currentTimeMillis();
        loader.loadedAd = result;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Makes the same reportLoadError call as notifyLoadError; onError uses this one, and the
     * empty-list path uses the other.
     */
    public static void notifyError(NativeAdLoader2 loader, String error) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError(error);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Makes the same handleLoadFailure call as releaseAdOnEmpty; both failure paths run it before
     * reporting the error.
     */
    public static void releaseAdOnError(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.handleLoadFailure();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static void notifyLoadError(NativeAdLoader2 loader, String error) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError(error);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static void releaseAdOnEmpty(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.handleLoadFailure();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static AdListener2 getAdCallback(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = loader.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return callback;
    }

    public static AdListener2 getAdLoadedCallback(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = loader.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return callback;
    }

    /**
     * Builds the request slot shared by onFinish and getBidToken, so a load and its bidding token
     * describe the same ad: one native ad of type 1, deep links allowed, and an accepted image
     * size of 600 by 257.
     */
    public final AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty treats null as empty, so bidAdm is attached only when it is non-null
        // and non-empty. Otherwise the slot carries no bid.
        if (TextUtils.isEmpty(bidAdm) != true) {
            builder.withBid(bidAdm);
        }
        // Runs after withBid and before build, so whatever applyBidParams adds to the builder ends
        // up in this same slot.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return slot;
    }

    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reflects on the object returned by the step before: two field reads lead from
        // nativeAd to an inner object, then a method is called on that object. Every name is
        // decoded at call time.
        ReflectUtils wrapper = ReflectUtils.reflect(nativeAd);
        Object nativeAd1 = wrapper.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        wrapper = ReflectUtils.reflect(nativeAd1);
        Object nativeAd2 = wrapper.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        wrapper = ReflectUtils.reflect(nativeAd2);
        // The reflected method's result is assigned as a JSONObject, so any other return type
        // fails here with a ClassCastException. A ReflectUtils failure at any step leaves
        // createTarget through its throws Throwable clause, because nothing catches it.
        JSONObject mediaExtraInfo = wrapper.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return mediaExtraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated entirely to the inherited performShow.
        performShow();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // nativeAd is null until a load succeeds, so the check lets destroy run before any load or
        // after a failed one. The SDK ad is released before the parent's cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built on each call, so a bidAdm set before onFinish is included in this
        // request.
        AdSlot slot = buildAdSlot7();
        TTAdNative adNative = createTTAdNative();
        // The outcome arrives later through one of the two listener methods below, either onError
        // or onNativeAdLoad.
        adNative.loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Failure handling runs before the error is reported, the same order the
                // empty-list path uses.
                NativeAdLoader2.releaseAdOnError(NativeAdLoader2.this);
                // Joins the numeric code, a decoded string and the SDK message. For example, code
                // 20001 with message "no fill" gives "20001", then the decoded text, then "no
                // fill".
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                NativeAdLoader2.notifyError(NativeAdLoader2.this, error);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520662L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled as a failure even though the SDK called its
                // success method.
                if (ads == null || ads.isEmpty()) {
                    NativeAdLoader2.releaseAdOnEmpty(NativeAdLoader2.this);
                    NativeAdLoader2.notifyLoadError(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520662L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    // Returns early, so nativeAd keeps its previous value, no result is stored and
                    // onAdLoaded is not called.
                    return;
                }
                // Only the first ad is used; buildAdSlot7 asks for a single ad with setAdCount(1),
                // and any extra ads are ignored.
                nativeAd = ads.get(0);
                // The ad's media extra info goes to trackAdParams before the wrapper is built.
                trackAdParams(nativeAd.getMediaExtraInfo());
                // The wrapper receives the ad, the listener and this loader, and setAdResult
                // stores it as the loader's result before the listener is notified.
                BaseNativeAd adResult = new NativeAdWrapper(nativeAd, NativeAdLoader2.getAdCallbackHelper(NativeAdLoader2.this), NativeAdLoader2.this);
                NativeAdLoader2.setAdResult(NativeAdLoader2.this, adResult);
                LogUtil.logInfoQuiet(NativeAdLoader2.getPlacementKey(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is called only when a listener is set. The check and the call read
                // the same adListener field through different helpers.
                if (NativeAdLoader2.getAdCallback(NativeAdLoader2.this) != null) {
                    NativeAdLoader2.getAdLoadedCallback(NativeAdLoader2.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520662L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot as a load, so a bidAdm already set is also part of the token request.
        AdSlot slot = buildAdSlot7();
        TTAdManager manager = TTAdSdk.getAdManager();
        // The SDK's bidding token for this slot is returned straight to the caller; this class
        // does not store it.
        String token = manager.getBiddingToken(slot, false, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return token;
    }
}
