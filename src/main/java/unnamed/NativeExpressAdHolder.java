/*
 * Loads one native express ad through the Tencent ad SDK, reports its price and bidding outcome,
 * and places it into a host container when asked to show it. onFinish starts the asynchronous
 * load, and its listener later fills adView, stores the price and extra info, sets loaded and
 * tells adListener. The other methods all read the shared adView field, so they have no effect or
 * fail until that callback has run. showAd attaches the view and hands destroyAdView to
 * ViewRemoveUtils so the ad is destroyed together with its wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdHolder extends AbstractRewardVideoAd {

    private NativeExpressADView adView;

    public NativeExpressAdHolder(Context context,
                                 PausableTask task,
                                 PositionConfigBean.PositionConfigItem item,
                                 AdListener2 adListener,
                                 LayoutState containerHolder,
                                 String slotId) {
        super(context, task, item, adListener, containerHolder, slotId);
    }

    /**
     * Runs as the removal callback registered in showAd; the field keeps its reference after
     * destroy.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Reports true whatever the load state, so callers cannot use it to tell whether adView is
     * ready.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Object createTarget() throws Throwable {
        return getRawJsonData();
    }

    /**
     * Walks four nested private fields by reflection, starting at adView and going through the
     * superclass for the third and fourth reads; adView must be loaded and every step non-null, or
     * a NullPointerException or reflection error is thrown to createTarget's caller.
     */
    public JSONObject getRawJsonData() throws Throwable {
        // 通过反射逐层读取广告视图内部持有的原始 JSON 数据
        Object rr = ReflectionUtils.getFieldValue(adView, adView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object qq = ReflectionUtils.getFieldValue(rr, rr.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rrr = ReflectionUtils.getFieldValue(qq, qq.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject obj = (JSONObject) ReflectionUtils.getFieldValue(rrr, rrr.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * Does nothing before an ad is loaded; otherwise logs the position, placement, winning SDK
     * name and price, then passes the winning price, reason code 1 and SDK name to
     * sendLossNotification.
     */
    @Override
    public void onBidSuccess(String sdkName, int winerBidPrice) {
        if (adView == null) {
            return;
        }
        LogUtil.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdPositionID()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + winerBidPrice);
        adView.sendLossNotification(winerBidPrice, 1, sdkName);
    }


    /**
     * Sends this holder's own bidPrice through sendWinNotification, and is skipped while no ad has
     * loaded.
     */
    @Override
    public void onBidFailed() {
        IBidding biddingAd = adView;
        if (biddingAd != null) {
            biddingAd.sendWinNotification(bidPrice);
        }
    }

    /**
     * Starts an asynchronous load; results come back only through the listener built below, so
     * adView stays null until onADLoaded runs.
     */
    @Override
    public void onFinish() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Sends a tracking request and marks the load as failed before the SDK error code
                // and message are reported, joined by a decoded separator.
                sendTrackingRequest("", 0, 3);
                notifyLoadFailed();
                reportError(adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, so loaded stays false.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                } else {
                    // Only the first view is kept, matching the single ad requested by loadAD(1).
                    adView = list.get(0);
                    AdData adDataRef = adView.getBoundData();
                    // Price is reported only when the SDK supplies bound data; otherwise no eCPM
                    // is passed on.
                    if (adDataRef != null) {
                        reportPrice(adDataRef.getECPM(), adDataRef.getECPMLevel());
                    }
                    storeExtraConfig(adView.getExtraInfo());
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // Prefers the current activity and falls back to fallbackContext when none is available.
        ContextWrapper activityRef = getActivity();
        Context adContext;
        if (activityRef == null) {
            adContext = fallbackContext;
        } else {
            adContext = activityRef;
        }
        // Width is in dp and defaults to 320 when there is no container, or when it has not been
        // laid out yet and its width minus padding is not positive.
        int showWidth = 320;
        if (containerHolder != null && containerHolder.getContainer() != null) {
            ViewGroup container = containerHolder.getContainer();
            int containerAvailableWidth = container.getWidth()
                    - container.getPaddingLeft()
                    - container.getPaddingRight();
            if (containerAvailableWidth > 0) {
                // For example, a 1080 px container with 30 px padding on each side leaves 1020 px,
                // which is 340 dp at density 3.
                showWidth = SizeUtils.px2dp(containerAvailableWidth);
            }
        }

        NativeExpressAD adNative;
        // The five-argument constructor, which also takes slotId, is used only when slotId is
        // non-empty.
        if (TextUtils.isEmpty(slotId)) {
            adNative = new NativeExpressAD(adContext,
                    new ADSize(showWidth, ADSize.AUTO_HEIGHT),
                    placementId,
                    listener);
        } else {
            adNative = new NativeExpressAD(adContext,
                    new ADSize(showWidth, ADSize.AUTO_HEIGHT),
                    placementId,
                    listener,
                    slotId);
        }
        // Videos start muted, using auto-play policy 0.
        adNative.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());


        // 加载广告
        adNative.loadAD(1);
    }

    @Override
    public void showAd(Activity activity) {
        // Returns early if the view has not loaded or already has a parent, because adding a view
        // that has a parent makes addView throw.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        if (containerHolder == null) {
            return;
        }
        ViewGroup container = containerHolder.getContainer();
        if (container == null) {
            return;
        }
        // Renders the ad before attaching it; the render listener callbacks only log.
        adView.render();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A full-width wrapper holds the ad centred, so the ad keeps its own wrap-content size
        // inside the host container.
        FrameLayout wrapperContainer = new FrameLayout(activity);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(wrapperContainer, layoutParams);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.gravity = Gravity.CENTER;
        wrapperContainer.addView(adView, adViewLayoutParams);
        // 绑定容器与广告视图，并传入销毁广告视图的回调
        ViewRemoveUtils.bindRemoveListener(wrapperContainer, adView, this::destroyAdView);
    }
}
