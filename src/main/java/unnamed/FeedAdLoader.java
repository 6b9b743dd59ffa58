/*
 * Loads a single feed ad through the ad SDK and exposes it to the rest of the ad pipeline as a
 * native ad. onFinish builds an AdSlot with buildAdSlot4 and starts an asynchronous load. On
 * success the first ad is stored in feedAd, wrapped in a NativeAdWrapper that becomes currentAd,
 * its media extra is tracked, and the listener is told it loaded. An error or an empty result
 * instead goes to dispatchFailure. getBidToken builds its slot with the same buildAdSlot4, and
 * destroy releases whatever feedAd holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends CsjBiddingLoader {

    /**
     * First ad from the latest successful load; null before any load and after destroy.
     * createTarget reflects into this object, so it needs a loaded ad.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, LayoutState layoutState, String str) {
        super(context, pausableTask, positionConfigItem, adListener2, layoutState, str);
        // Set after the super constructor so that every slot from buildAdSlot4 calls
        // supportRenderControl.
        this.renderControlEnabled = true;
    }

    /**
     * The static accessors below let the anonymous FeedAdListener in onFinish reach inherited
     * fields and methods; each returns the field as it is, or just forwards the call.
     */
    public static AdListener2 getAdListenerToNotify(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = feedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Receives "error code + separator + message" from onError; the empty-result path never calls
     * it.
     */
    public static void recordLoadStatus(FeedAdLoader feedAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.recordStatus(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotNameOnLoad(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String slotName = feedAdLoader.slotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    public static String getSlotNameOnError(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String slotName = feedAdLoader.slotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    public static String getCodeIdOnLoad(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String codeId = feedAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener2 getAdListenerForWrapper(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = feedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdTypeNameOnError(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String adTypeName = feedAdLoader.adTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeName;
    }

    public static String getCodeIdOnError(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String codeId = feedAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getAdTypeNameOnLoad(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String adTypeName = feedAdLoader.adTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeName;
    }

    /**
     * Both failure routes (SDK error and empty list) end in the same dispatchFailure; only the
     * error route also records a status.
     */
    public static void dispatchFailureOnError(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.dispatchFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerToCheck(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = feedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the wrapper as currentAd and returns the same instance, so the result can be used in
     * place of the argument.
     */
    public static BaseNativeAd setAdHolder(FeedAdLoader feedAdLoader, BaseNativeAd baseNativeAd) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.currentAd = baseNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * Used when the SDK reports success but delivers no ads.
     */
    public static void dispatchFailureOnEmpty(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.dispatchFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by onFinish and getBidToken, so any change here alters both the load request and the
     * bid token. It asks for exactly one ad with a 640x320 image size, deep links on and
     * orientation 1. Bid parameters are applied before the render-control and markup options.
     */
    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        applyBidParams(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and "", so without markup the slot is built as a
        // plain, non-bid load.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks internal fields of the SDK's feed ad by reflection to reach the JSON
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is entirely handled by the inherited performShow; this loader adds nothing.
        performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the feed ad. Clearing feedAd after destroying it
        // means a second destroy call skips the SDK call instead of destroying the same ad twice.
        super.destroy();
        TTNativeAd ad = this.feedAd;
        if (ad != null) {
            ad.destroy();
            this.feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: onFinish returns right away, and one of the two callbacks
        // below later decides between success and failure.
        createTTAdNative().loadFeedAd(buildAdSlot4(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i10, String str) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(FeedAdLoader.getSlotNameOnError(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getAdTypeNameOnError(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeIdOnError(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i10 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                FeedAdLoader.dispatchFailureOnError(FeedAdLoader.this);
                FeedAdLoader.recordLoadStatus(FeedAdLoader.this, i10 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520664L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(FeedAdLoader.getSlotNameOnLoad(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getAdTypeNameOnLoad(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeIdOnLoad(FeedAdLoader.this));
                // A null or empty list counts as a failure even though the SDK called the success
                // callback. The log line above has already been written by this point.
                if (list == null || list.isEmpty()) {
                    FeedAdLoader.dispatchFailureOnEmpty(FeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520664L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot requests one, and any further entries would
                // be ignored.
                FeedAdLoader.this.feedAd = list.get(0);
                // The wrapper gets the ad, the listener as it is at this moment, and this loader,
                // so later events on the wrapper can reach both.
                FeedAdLoader.setAdHolder(FeedAdLoader.this, new NativeAdWrapper(FeedAdLoader.this.feedAd, FeedAdLoader.getAdListenerForWrapper(FeedAdLoader.this), FeedAdLoader.this));
                // Media extra info is read from the same first ad that was stored, so the tracked
                // parameters match feedAd.
                FeedAdLoader.this.trackAdParams(list.get(0).getMediaExtraInfo());
                // currentAd and tracking are already set before this check, so a null listener
                // only skips the notification, not the bookkeeping.
                if (FeedAdLoader.getAdListenerToCheck(FeedAdLoader.this) != null) {
                    FeedAdLoader.getAdListenerToNotify(FeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520664L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Because the slot comes from buildAdSlot4, the token reflects the current codeId, bid
        // params, render control and any adMarkup. A new slot is built on each call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
