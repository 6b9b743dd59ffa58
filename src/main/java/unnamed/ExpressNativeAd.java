/*
 * Loads one template-rendered native ad through the TT ad SDK, renders it, and then places the
 * rendered view in the holder's container. onFinish builds an AdSlot with createAdSlot, requests
 * ads, keeps the first result in expressAd, sets an interaction listener and calls render. Only a
 * successful render stores adView and its pixel size and reports onAdLoaded to the shared
 * adListener. showAd attaches a view only after that callback has run, because it reuses
 * expressInteractionListener, adds dislike handling and places adView. Load errors, empty results
 * and render failures each go through the base class's recordErrorMessage and handleLoadFailure.
 * For bidding, getBidToken builds the same slot to ask for a token, and createTarget reads extra
 * data out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板自渲染广告
 */
public class ExpressNativeAd extends CsjBiddingLoader {

    /**
     * Rendered ad view, set only in onRenderSuccess; showAd attaches it to the container only
     * while it has no parent.
     */
    public View adView;
    /**
     * Rendered width and height in pixels, converted with dpToPx from the dp size the render
     * callback reports; showAd gives the view this fixed size only when both are above zero, and
     * otherwise adds it with default layout params.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * First ad from the last non-empty load; destroy releases it and sets it back to null, after
     * which createTarget returns null and showAd skips listener setup.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept after onFinish builds it so that showAd can put the same listener on the ad again
     * before display; it stays null until a load returns at least one ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * All arguments go to the base loader, which holds the tag, listener, container holder and
     * bidding values that this class reads.
     */
    public ExpressNativeAd(Context context, PausableTask task, PositionConfigBean.PositionConfigItem itemBean, AdListener2 listener, LayoutState adContainerHolder, String tag) {
        super(context, task, itemBean, listener, adContainerHolder, tag);
    }

    /**
     * The static helpers below give the anonymous callbacks access to the base-class tag, the
     * shared adListener and the failure handling. Every tag getter returns the same tag field, and
     * every listener getter returns the same adListener field, so a caller can null-check with one
     * getter and call through another.
     */
    public static String getTag(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowListener(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes failure handling to the base class; notifyRenderFailed and notifyNoAd make the same
     * call, so load errors, render failures and empty results all end the attempt the same way.
     */
    public static void notifyLoadFailed(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the text the caller builds, the SDK error code joined with its message, through the
     * base class.
     */
    public static void recordLoadError(ExpressNativeAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCloseListener(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderTag(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Render errors are stored through the same base-class method as load errors, so the caller
     * sees no difference between them.
     */
    public static void recordRenderError(ExpressNativeAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTag(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadListener(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getDismissListener(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallback(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyRenderFailed(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void notifyNoAd(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getShowListenerRef(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request for one express ad. The wanted width starts at 320 and is replaced by the
     * container's inner width once the container has been laid out. For example, a 1080 px
     * container with 24 px padding on each side gives 1032 px, which pxToDp converts. Before
     * layout getWidth returns 0, so the inner width is not positive and 320 stays.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        int expectAdWidth = 320;
        if (adContainerHolder != null && adContainerHolder.getContainer() != null) {
            ViewGroup adContainer = adContainerHolder.getContainer();
            int realAdContainerWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (realAdContainerWidth > 0) {
                expectAdWidth = DisplayUtil.pxToDp(realAdContainerWidth);
            }
        }

        // The width comes from above and the height is passed as 0; the image size of 640 by 320
        // and one ad per request are fixed.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectAdWidth, 0)
                .setImageAcceptedSize(640, 320);

        // A non-empty adMarkup is tied to the request with withBid; otherwise a plain request is
        // built. applyBidParams then adds whatever bidding settings the base class applies.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Builds the same slot a load would use and asks the SDK ad manager for a bidding token for
     * it, so the token matches the width and bid settings of the later request.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns extra data about the loaded ad to the base class. It reads a field of expressAd,
     * then a field of that object, and then calls a method on the result through ReflectUtils. It
     * returns null when no ad is loaded, and any reflection failure is thrown to the caller, as
     * the throws clause allows.
     */
    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo;
        if (expressAd == null) {
            extraInfo = null;
        } else {
            Object innerObject = ReflectUtils.reflect(expressAd).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
            Object nestedObject = ReflectUtils.reflect(innerObject).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
            extraInfo = ReflectUtils.reflect(nestedObject).method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Prepares and shows the loaded ad in the given activity; without an activity it only logs and
     * returns. The view is added only when it has no parent, because Android's addView throws for
     * a child that already has one; this also keeps a repeated showAd from adding it twice.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            LogUtil.logErrorQuiet(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520697L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listeners are set again here on the ad loaded in onFinish. The dislike callback
        // needs the activity, which is known only at this point.
        if (expressAd != null) {
            // 设置下载监听器
            expressAd.setDownloadListener(new AdDownloadListener());
            // 设置广告交互监听器
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // onShow and onCancel do nothing beyond timing; only onSelected changes anything.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                    //dislike 展示的分支
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520688L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Choosing a dislike option removes the ad view from its parent and reports
                // onAdClosed when a listener is set.
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // This null check covers a dislike choice made after destroy has cleared
                    // expressAd.
                    if (expressAd != null) {
                        //当点击差评弹窗中的差评的选项，此时视为广告作废，一般此时需要从界面中删除广告
                        ViewRemover.removeView(expressAd.getExpressAdView());
                    }
                    if (getDismissListener(ExpressNativeAd.this) != null) {
                        getCloseListener(ExpressNativeAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520688L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520688L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        //添加广告View到广告容器中
        if (adView != null && adView.getParent() == null) {
            //add to container first
            if (adContainerHolder != null && adContainerHolder.getContainer() != null) {
                //create LayoutParams
                ViewGroup adContainer = adContainerHolder.getContainer();
                // A full-width, wrap-height FrameLayout, centered in the container, wraps the ad
                // so that the ad can be centered inside it.
                FrameLayout.LayoutParams layoutParamsAll = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout wrapper = new FrameLayout(activity);
                layoutParamsAll.gravity = Gravity.CENTER;
                adContainer.addView(wrapper, layoutParamsAll);

                // Both sizes are positive only after onRenderSuccess has reported a non-zero size.
                // In that case the ad gets exactly that pixel size, centered; a zero in either
                // value falls back to the view's default params.
                if (imageWidth > 0 && imageHeight > 0) {
                    FrameLayout.LayoutParams layoutParamsAd = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                    layoutParamsAd.gravity = Gravity.CENTER;
                    wrapper.addView(adView, layoutParamsAd);
                } else {
                    wrapper.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK ad is destroyed and dropped, so a later showAd or
     * createTarget finds no ad.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the load: it builds the slot, creates the SDK native loader through the base class and
     * requests express ads. Success is not reported when ads arrive, only after rendering.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        //create slot
        AdSlot adSlot = createAdSlot();
        //load ad
        TTAdNative nativeAd = createTTAdNative();
        nativeAd.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // On an SDK load error, the code and message are stored and logged, and the attempt
            // ends as failed.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                recordLoadError(ExpressNativeAd.this, code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                LogUtil.logErrorQuiet(getLoadTag(ExpressNativeAd.this), (StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message));
                notifyLoadFailed(ExpressNativeAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520668L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list counts as no fill and fails in the same way as an error.
            // Otherwise only the first ad is used, which matches the count of 1 set in the slot.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                if (ads == null || ads.isEmpty()) {
                    notifyNoAd(ExpressNativeAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520668L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // After logging the fill, the first ad is kept, its media extra info goes to the
                // base class for reporting, and a download listener is set before rendering.
                LogUtil.logInfoQuiet(getAdTag(ExpressNativeAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                //获取广告对象
                expressAd = ads.get(0);
                //更新报表统计的数据
                trackAdParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener());
                // Built here rather than in showAd because it has to be on the ad before render,
                // and render reports success or failure through it.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Clicks are forwarded to the listener's onAdClicked when a listener is set.
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getClickListener(ExpressNativeAd.this) != null) {
                            getClickCallback(ExpressNativeAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520704L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The show event is forwarded to the listener's onAdPreloaded when a listener
                    // is set.
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getShowListenerRef(ExpressNativeAd.this) != null) {
                            getShowListener(ExpressNativeAd.this).onAdPreloaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520704L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure logs the message, stores the code with the message, and
                    // ends the attempt as failed, so adView stays unset.
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(getRenderTag(ExpressNativeAd.this), (StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message));
                        recordRenderError(ExpressNativeAd.this, code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        notifyRenderFailed(ExpressNativeAd.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520704L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only here does the load count as complete: the view and its size are stored
                    // for showAd, and onAdLoaded goes to the listener.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        //渲染成功回调广告View，并设置给广告容器
                        adView = view;
                        // The callback gives sizes in dp. A render of 360 by 240 becomes two pixel
                        // values through dpToPx, and showAd uses them as fixed layout params.
                        imageWidth = DisplayUtil.dpToPx(width);
                        imageHeight = DisplayUtil.dpToPx(height);

                        LogUtil.logInfoQuiet(getTag(ExpressNativeAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (getLoadListener(ExpressNativeAd.this) != null) {
                            getLoadCallback(ExpressNativeAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520704L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                //设置监听器必须在render前调用才有效
                expressAd.setExpressInteractionListener(expressInteractionListener);

                //render ad and display
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520668L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
