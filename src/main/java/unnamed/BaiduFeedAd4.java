/*
 * Loads a single Baidu feed ad and wraps the result so the shared loader framework can show it and
 * settle bids on it. loadAd starts an asynchronous request on the BaiduNativeManager built in the
 * constructor. The FeedAdListener callbacks then either store the first NativeResponse, or route
 * the failure through onLoadError followed by notifyFailed. On success they record the eCPM,
 * choose a display wrapper by style type and tell the listener. nativeResponse is the state shared
 * by the later steps: showAd reports bidding success through it, onBidLost reports bidding failure
 * and createTarget reads a field of it by reflection, so all three depend on an earlier successful
 * load. The static helpers let the anonymous callbacks read or write inherited fields of this
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * Built once in the constructor and reused by every loadAd call on this instance.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, then holds only the first element
     * of that list; an empty or failed load leaves the previous value in place.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, PausableTask info, PositionConfigBean.PositionConfigItem item, AdListener2 listener, LayoutState callback, String codeId) {
        super(context, info, item, listener, callback, codeId);
        // appId is an inherited field read only after super(...) has returned, so the manager gets
        // whatever value the base constructor left in it.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public void loadAd() {
        // Returns as soon as the request is queued; the result arrives later in one of the
        // FeedAdListener callbacks, never as a return value.
        long startTime = System.currentTimeMillis();
        // The builder comes from the base loader, so request options are shared with the other
        // loaders that use it.
        RequestParameters parameters = buildRequestParameters().build();

        // The sid is set on the manager before loadFeedAd, so the request that follows uses it.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // The anonymous listener reaches the outer instance through the static helpers below,
        // passing BaiduFeedAd4.this each time.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getNoAdCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: onLoadError first, then
                // notifyFailed, then a return before nativeResponse is touched.
                if (list == null || list.size() == 0) {
                    setError(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onEmptyListFailed(BaiduFeedAd4.this);
                    long duration = System.currentTimeMillis() - startTime;
                    // The elapsed time is printed only when it exceeds this fixed threshold; the
                    // same check closes every method in the file.
                    if (duration > 1709535520646L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept. If the SDK returns three responses, the second and third
                // are dropped.
                setNativeResponse(BaiduFeedAd4.this, list.get(0));
                // The price is recorded only when isReady() is true. parsePrice turns the level
                // string from getECPMLevel into a double, which reportEcpm passes to setEcpm.
                if (BaiduFeedAd4.this.isReady()) {
                    double aDouble = BaiduFeedAd4.this.parsePrice(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd4.this, aDouble);
                }

                // style type 37: video feed, rendered through BaiduNativeAd with preloaded video
                if (getNativeResponse(BaiduFeedAd4.this).getStyleType() == 37) {
                    LogUtil.logInfoQuiet(getEcpmCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // BaiduNativeAd receives the loader's context here; showAd later swaps in the
                    // Activity before display.
                    setAdWrapper(BaiduFeedAd4.this, new BaiduNativeAd(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getListener(BaiduFeedAd4.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                } else {
                    LogUtil.logInfoQuiet(getFailCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style gets BaiduNativeAd2, which takes no context, so showAd has
                    // nothing to set on it.
                    setRenderWrapper(BaiduFeedAd4.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAd4.this), getBidListener(BaiduFeedAd4.this)));
                }

                // getAdCallback and getAdListener return the same listener field, so this check
                // keeps onAdLoaded from running on null.
                if (getAdCallback(BaiduFeedAd4.this) != null) {
                    // onAdLoaded fires only after currentAd and nativeResponse are both set, so
                    // the listener can show the ad right away.
                    getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // A closed landing page is only logged; no state changes and no listener call.
                LogUtil.logInfoQuiet(getCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The SDK error code and text are joined with decoded text between them; the same
                // message goes both to the log and to onLoadError.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logErrorQuiet(getNoAdFailCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Same order as the empty-list path: onLoadError records the message first, then
                // onNoAdFallbackEnd calls notifyFailed.
                onNoAdError(BaiduFeedAd4.this, message);
                onNoAdFallbackEnd(BaiduFeedAd4.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Built the same way as the message in onNoAd.
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logErrorQuiet(getLoadCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Ends exactly like onNoAd, so callers see no difference between a no-fill and a
                // native failure except in the log.
                onNativeFailError(BaiduFeedAd4.this, error);
                onNoAdFallback(BaiduFeedAd4.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video preload results are only logged. The load was already reported in
                // onNativeLoad, so a failed download does not undo it.
                LogUtil.logInfoQuiet(getVideoCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getVideoFailCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base handling runs before the SDK report, so the base sees the loss even when there
        // is nothing to report here.
        super.onBidLost(adLoader);
        // 上报失败
        if (nativeResponse != null) {
            String msg = getPriceStatus();
            // The map is built from the loader that won, and it goes to the SDK together with the
            // price status text.
            HashMap<String, Object> reportMap = buildReportMap(adLoader);
            LogUtil.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            // Reports the loss on the kept response, the same object that showAd's callback would
            // report a win on.
            nativeResponse.biddingFail(msg, reportMap);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdListener, getBidListener and getAdCallback all return the same listener
     * field; they differ only in name and call site.
     */
    public static AdListener2 getListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * onNoAdFallback, onNoAdFallbackEnd and onEmptyListFailed all just call notifyFailed.
     */
    public static void onNoAdFallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getEcpmCodeId, getLoadCodeId, getCodeId, getVideoCodeId, getVideoFailCodeId,
     * getFailCodeId, getBidSuccessCodeId and getNoAdFailCodeId, this returns the same codeId
     * field.
     */
    public static String getNoAdCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * onNoAdError, onNativeFailError and setError all forward the message to onLoadError
     * unchanged.
     */
    public static void onNoAdError(BaiduFeedAd4 baiduFeedAd4, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.onLoadError(errorMsg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until a non-empty load has stored a response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd4.nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getEcpmCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * setAdWrapper and setRenderWrapper both assign currentAd and return the argument; the one
     * loaded last replaces the other.
     */
    public static BaseNativeAd setAdWrapper(BaiduFeedAd4 baiduFeedAd4, BaseNativeAd nativeAdData) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.currentAd = nativeAdData;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static void onNativeFailError(BaiduFeedAd4 baiduFeedAd4, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.onLoadError(errorMsg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context given at construction, not the Activity passed later to showAd.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static AdListener2 getBidListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getAdCallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns its argument so the assignment can be used as a value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Used only in the bidding-success log line inside showAd.
     */
    public static String getAppId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.appId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void onNoAdFallbackEnd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onEmptyListFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setError(BaiduFeedAd4 baiduFeedAd4, String error) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.onLoadError(error);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoFailCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getBidSuccessCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static BaseNativeAd setRenderWrapper(BaiduFeedAd4 baiduFeedAd4, BaseNativeAd nativeAdData) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.currentAd = nativeAdData;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * The double from parsePrice is boxed into a Double to match this parameter.
     */
    public static void reportEcpm(BaiduFeedAd4 baiduFeedAd4, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setEcpm(d);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdFailCodeId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.codeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whatever style type the loaded ad has.
        AdSourceType adSourceType = AdSourceType.FEED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad, the callback setup is skipped, but showState and dispatchAd below
        // still run.
        if (currentAd != null) {
            // Only the style-37 wrapper takes a context; here it gets the showing Activity instead
            // of the construction context.
            if (currentAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) currentAd).setContext(activity);
            }
            // The callback wraps the same listener the load used; the second constructor argument
            // is null.
            currentAd.setAdCallback(new AdShowCallback(listener, null) {

                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    // The base callback runs first, so the bidding report happens after the normal
                    // start handling.
                    super.onAdStarted();
                    // A win is reported only when the ad actually starts, isReady() is true and a
                    // response is held; a load that is never shown reports nothing here.
                    if (BaiduFeedAd4.this.isReady() && getNativeResponse(BaiduFeedAd4.this) != null) {
                        // 上报胜利
                        LogUtil.logDebug(getBidSuccessCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getConfigItem().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        // The response's own eCPM level is passed back as the winning price, the
                        // same level that parsePrice turned into the recorded eCPM.
                        getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709535520656L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // showState is set before dispatchAd so that dispatchAd sees the new state.
        showState = 2;
        dispatchAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the base check, so validity depends only on BaseAdLoader's fields.
        boolean superIsValid = super.isValid();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superIsValid;
    }

    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name given by decoded
        // text. Any exception from the lookup reaches the caller, as the method declares throws
        // Throwable.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }
}
