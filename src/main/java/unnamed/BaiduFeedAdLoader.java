/*
 * Loads one Baidu native feed ad for a position and hands the result to the shared base loader.
 * loadAd builds the request, sizing it to the container when one is laid out, and passes it to
 * BaiduNativeManager.loadFeedAd; the anonymous listener then either keeps the first response,
 * applies its eCPM, wraps it in an ad object and calls listener.onAdLoaded, or records a reason
 * and calls notifyLoadFailed. The stored nativeResponse is read later by onBidLost, the show
 * callback and createTarget, so those paths act only after a load has succeeded. The static
 * accessors at the end take a loader instance and read or write its inherited fields for the inner
 * classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once in the constructor from bidPlacementId and reused by every loadAd call, so a
     * change of placement id after construction does not reach the SDK.
     */
    private BaiduNativeManager nativeManager;
    /**
     * The first response of the latest non-empty load; null until then. A later failed load does
     * not clear it, so onBidLost and the show callback can still see an earlier response.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, PausableTask autoStartAdTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adSourceConfig, LayoutState adContainer, String posId) {
        super(context, autoStartAdTask, positionConfigItem, adSourceConfig, adContainer, posId);
        // bidPlacementId is an inherited field, so super must set it before this line runs; the
        // manager keeps whatever value it holds at this point.
        nativeManager = new BaiduNativeManager(context, bidPlacementId);
    }

    @Override
    public void loadAd() {
        // Start of the elapsed-time measurement that the last lines of the method compare against
        // a fixed threshold; the same pattern wraps every method below.
        long startTime = System.currentTimeMillis();
        // 请求广告
        RequestParameters.Builder param = buildRequestParameters();
        // width stays 0 when there is no holder, no container view, or the view has not been laid
        // out yet, because getWidth returns 0 before layout. In all three cases setWidth is
        // skipped and the builder keeps its own width.
        int width = 0;
        if (containerHolder != null) {
            ViewGroup viewGroup = containerHolder.getContainer();
            if (viewGroup != null) {
                width = viewGroup.getWidth();
            }
        }
        if (width > 0) {
            param.setWidth(width);
        }
        // Sets the app sid on the manager before every request, using the value returned by the
        // app config's getServerTimeOffset.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // loadFeedAd reports back asynchronously through this listener; loadAd returns before any
        // callback, so callers learn the outcome only through listener or notifyLoadFailed.
        nativeManager.loadFeedAd(param.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getAdUnitId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: recordError stores the reason,
                // then releaseAd calls notifyLoadFailed. This is the same sequence onNoAd and
                // onNativeFail use.
                if (list == null || list.size() == 0) {
                    setLoadError(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseAd(BaiduFeedAdLoader.this);
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // dropped.
                    nativeResponse = list.get(0);
                    // The price is applied only when isReady() reports true. The eCPM level string
                    // goes through parsePrice, and the resulting double is boxed into a Double by
                    // setEcpm before it reaches applyEcpm.
                    if (isReady()) {
                        double ecpm = parsePrice(nativeResponse.getECPMLevel());
                        setEcpm(BaiduFeedAdLoader.this, ecpm);
                    }
                    // Style type 37 gets BaiduNativeAd, built with the loader's context and
                    // listener, and its video material is preloaded. Every other style gets
                    // BaiduNativeAd2, built without a context.
                    if (nativeResponse.getStyleType() == 37) {
                        LogUtil.logInfoQuiet(getPosIdForFeed(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentAd = new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), nativeResponse, getAdConfig(BaiduFeedAdLoader.this));
                        // 加载视频
                        XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                        // Preloading starts right after the wrapper is made. Its outcome reaches
                        // onVideoDownloadSuccess or onVideoDownloadFailed, and the load is
                        // reported before the video finishes. The cast above requires the SDK to
                        // return an XAdNativeResponse for this style; any other type would throw
                        // ClassCastException.
                        xAdNativeResponse.preloadVideoMaterial();
                    }  else {
                        LogUtil.logInfoQuiet(getPosIdForLog(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentAd = new BaiduNativeAd2(nativeResponse, getLoaderConfig(BaiduFeedAdLoader.this));
                    }
                    // getAdConfigForLoad and getAdConfigForCallback both return the same listener
                    // field, so this is a null check followed by onAdLoaded on that listener.
                    if (getAdConfigForLoad(BaiduFeedAdLoader.this) != null) {
                        getAdConfigForCallback(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The reason joins the SDK error code and message with a decoded separator string.
                // It is both logged and stored through recordError.
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logErrorQuiet(getPosIdForNoAd(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setNoAdReason(BaiduFeedAdLoader.this, reason);
                // notifyNoAd calls notifyLoadFailed, so a no-fill is reported to the base loader
                // exactly like a failed load.
                notifyNoAd(BaiduFeedAdLoader.this);
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Only logs. currentAd and the loaded state were already set in onNativeLoad, so a
                // finished video download changes nothing here.
                LogUtil.logInfoQuiet(getPlacementId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download is only logged; the ad stays loaded and can still be
                // shown.
                LogUtil.logInfoQuiet(getPosIdForVideo(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Closing the landing page is only logged and touches no loader state.
                LogUtil.logInfoQuiet(getPosId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The reason is built the same way as in onNoAd: error code, decoded separator,
                // message.
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logErrorQuiet(getPosIdForFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailReason(BaiduFeedAdLoader.this, reason);
                // releaseLoader also ends in notifyLoadFailed, so a native failure and a no-fill
                // look the same to the base loader.
                releaseLoader(BaiduFeedAdLoader.this);
                long endTime = System.currentTimeMillis();
                long methodExecutionTime = endTime - startTime;
                if(methodExecutionTime > 1709535520649L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBidLost(AdLoader winnerAdLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the lost bid first. The SDK is told about the loss only when a
        // response exists, because biddingFail is a call on that response.
        super.onBidLost(winnerAdLoader);
        if (nativeResponse != null) {
            // priceValue comes from the base class's getPriceStatus, and extra is built from the
            // winning loader. Both are logged and then passed unchanged to biddingFail.
            String priceValue = getPriceStatus();
            HashMap extra = buildReportMap(winnerAdLoader);
            LogUtil.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            nativeResponse.biddingFail(priceValue, extra);
        }
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whatever style type the loaded response has.
        AdSourceType type = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When no ad has been loaded, no show callback is attached, but dispatchAd below still
        // runs.
        if (currentAd != null) {
            // Only BaiduNativeAd receives the showing Activity as its context; BaiduNativeAd2 is
            // shown without one.
            if (currentAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) currentAd).setContext(activity);
            }
            // The callback forwards show events to the loader's listener through AdShowCallback.
            // onAdStarted is overridden so the bid win is reported once the ad actually starts.
            currentAd.setAdCallback(new AdShowCallback(listener, null) {
                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    // super runs first so the listener hears of the start before bidding success
                    // is sent to the SDK.
                    super.onAdStarted();
                    if (BaiduFeedAdLoader.this.isReady() && nativeResponse != null) {
                        LogUtil.logDebug(getPosIdForShow(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPlacementId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported at the response's own eCPM level, the same string
                        // that parsePrice turned into the loader's eCPM at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    long methodExecutionTime = endTime - startTime;
                    if(methodExecutionTime > 1709535520653L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // dispatchAd runs whether or not currentAd was set, so an empty loader still reaches the
        // base dispatch logic.
        dispatchAd();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        // Validity depends only on the base class; this loader adds no check of its own, such as
        // on nativeResponse.
        boolean valid = super.isAdValid();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valid;
    }

    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeResponse, named by a decoded string, through ReflectUtils. This
        // throws if nativeResponse is still null or the field is missing, and the declared
        // Throwable lets that reach the caller.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return target;
    }

    /**
     * The static accessors from here on let the anonymous listener and callback reach the loader's
     * fields through an explicit instance. Every getter whose name mentions PosId, PlacementId or
     * AdUnitId returns the same posId field; getBidPlacementId is the one that returns
     * bidPlacementId.
     */
    public static String getPosId(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * getAdConfig, getLoaderConfig, getAdConfigForCallback and getAdConfigForLoad all return the
     * same listener field, even though the ad wrappers receive it under different names.
     */
    public static AdListener2 getAdConfig(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result;
        result = instance.listener;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementId(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the context given at construction, which BaiduNativeAd uses until showAd replaces it
     * with the Activity.
     */
    public static Context getContext(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        Context result;
        result = instance.context;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getLoaderConfig(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result;
        result = instance.listener;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * setShowingAd and setCurrentAd both assign currentAd and return the value passed in, so
     * either one changes what showAd will display.
     */
    public static BaseNativeAd setShowingAd(BaiduFeedAdLoader instance ,BaseNativeAd value) {
        long startTime = System.currentTimeMillis();
        BaseNativeAd result;
        instance.currentAd = value;
        result = value;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * releaseAd, releaseLoader and notifyNoAd all do the same thing: each calls notifyLoadFailed
     * on the instance and does nothing else.
     */
    public static void releaseAd(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored response, or null before the first non-empty load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        NativeResponse result;
        result = instance.nativeResponse;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * setLoadError, setNoAdReason and setFailReason all pass their value to recordError. The
     * failure paths call one of them before notifyLoadFailed, so the reason is stored first.
     */
    public static void setLoadError(BaiduFeedAdLoader instance ,String value) {
        long startTime = System.currentTimeMillis();
        instance.recordError(value);
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getAdUnitId(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void releaseLoader(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setNoAdReason(BaiduFeedAdLoader instance ,String value) {
        long startTime = System.currentTimeMillis();
        instance.recordError(value);
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setFailReason(BaiduFeedAdLoader instance ,String value) {
        long startTime = System.currentTimeMillis();
        instance.recordError(value);
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPosIdForLog(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getAdConfigForCallback(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result;
        result = instance.listener;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPosIdForVideo(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getAdConfigForLoad(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result;
        result = instance.listener;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPosIdForNoAd(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void notifyNoAd(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the stored response without touching currentAd, so the wrapper built at load time
     * keeps the response it was given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader instance ,NativeResponse value) {
        long startTime = System.currentTimeMillis();
        NativeResponse result;
        instance.nativeResponse = value;
        result = value;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the value to applyEcpm. A null Double would be passed through as null, since this
     * method does no unboxing.
     */
    public static void setEcpm(BaiduFeedAdLoader instance ,Double ecpm) {
        long startTime = System.currentTimeMillis();
        instance.applyEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPosIdForFeed(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static BaseNativeAd setCurrentAd(BaiduFeedAdLoader instance ,BaseNativeAd value) {
        long startTime = System.currentTimeMillis();
        BaseNativeAd result;
        instance.currentAd = value;
        result = value;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPosIdForFail(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns bidPlacementId, the id the manager was built with; the show callback logs it when
     * reporting a bid win.
     */
    public static String getBidPlacementId(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.bidPlacementId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns posId, which the show callback uses as the log tag when it reports bidding success.
     */
    public static String getPosIdForShow(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String result;
        result = instance.posId;
        long endTime = System.currentTimeMillis();
        long methodExecutionTime = endTime - startTime;
        if(methodExecutionTime > 1709535520643L) System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
