/*
 * Loads one Baidu native feed ad for a configured slot, wraps it as a BaiduNativeAd3 and takes
 * part in bidding by reporting its ECPM: success when the shown ad starts, failure when the bid is
 * lost. loadAd registers an anonymous FeedAdListener whose callbacks either store the first
 * NativeResponse, set the ECPM and current ad and tell the listener it loaded, or set a message
 * and call notifyFailed. The stored nativeResponse is state shared with onBidLost, showAd and
 * createTarget, so bidding reports need a successful load first. The static helpers at the bottom
 * read or write the loader's fields for the anonymous classes. Each method also measures the time
 * its own body takes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

// ===== 百度优选联盟feedAd实现 =====
//支持：信息流
//支持ecpm上报bidding竞价

public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * One SDK manager per loader, bound to the slot at construction and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list; then holds only that list's first
     * response, replaced by each later successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(
            Context context,
            PausableTask pausableTask,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 listener,
            LayoutState state,
            String codeId
    ) {
        super(context, pausableTask, positionConfigItem, listener, state, codeId);
        // slotId is a base-class field read after super(...), so the manager gets whatever slot
        // value the base constructor left there.
        nativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Parameters come from the base-class builder and are built fresh for each request.
        RequestParameters build = buildRequestParameters().build();
        // The SDK's app sid is set before every request from the value AppBootstrap's
        // getServerTimeOffset returns.
        nativeManager.setAppSid(AppBootstrap.getInstance().getServerTimeOffset());
        // The outcome reaches this loader only through the callbacks below; the code after this
        // call does not see the result.
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long loadStart = System.currentTimeMillis();
                LogUtil.logInfoQuiet(
                        getCodeIdForLoad(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // A null or empty list is treated as a failed load: the message is stored first so
                // it is already in place when notifyFailed runs.
                if (list == null || list.size() == 0) {
                    setEmptyMessage(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(BaiduFeedAdLoader2.this);
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                    // The ECPM is set only when isReady() holds: the response's ECPM level string
                    // is turned into a Double by parsePrice and handed to updateEcpm through
                    // setEcpm.
                    if (isReady()) {
                        setEcpm(BaiduFeedAdLoader2.this, parsePrice(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel())); // 上报ecpm
                    }
                    // Must follow setNativeResponse because it reads that field; the wrapper gets
                    // the loader context, the stored response and the listener, and becomes
                    // currentAd, which showAd later binds to an activity.
                    setLoadTask(BaiduFeedAdLoader2.this, new BaiduNativeAd3(getContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getLoadParams(BaiduFeedAdLoader2.this)));
                    // Guards against a null listener; getLoadParamsIfPresent and
                    // getLoadParamsOnLoad both return the same listener field.
                    if (getLoadParamsIfPresent(BaiduFeedAdLoader2.this) != null) {
                        getLoadParamsOnLoad(BaiduFeedAdLoader2.this).onAdLoaded();
                    }

                }
                long elapsed = System.currentTimeMillis() - loadStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long noAdStart = System.currentTimeMillis();
                // The SDK code is concatenated as decimal text, so i = 3 and s = "x" give "3",
                // then the decoded text, then "x".
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + s;
                LogUtil.logErrorQuiet(
                        getCodeIdForNoAd(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message
                );
                // Same sequence as the empty-list and onNativeFail paths: setMessage then
                // notifyFailed, so the three failures differ only in the message text stored.
                setNoAdMessage(BaiduFeedAdLoader2.this, message);
                notifyNoAdFailed(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - noAdStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long failStart = System.currentTimeMillis();
                // Built the same way as in onNoAd: the code, the decoded text, then the SDK's
                // message.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + s;
                LogUtil.logErrorQuiet(
                        getCodeId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message
                );
                // Stores the message before notifyFailed, matching the other failure paths.
                setErrorMessage(BaiduFeedAdLoader2.this, message);
                notifyNativeFailed(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - failStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long videoStart = System.currentTimeMillis();
                // Only logs; a successful video download changes no loader state.
                LogUtil.logInfoQuiet(
                        getCodeIdForVideoSuccess(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - videoStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long videoStart = System.currentTimeMillis();
                // Only logs; a failed video download does not fail the already delivered load.
                LogUtil.logErrorQuiet(
                        getCodeIdForVideoFail(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - videoStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Takes no action on this event beyond timing itself.
                long closeStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - closeStart;
                if (elapsed > 1709535520653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only when a response was stored,
        // since nothing was loaded for it otherwise.
        super.onBidLost(loader);
        if (nativeResponse != null) {
            String reason = getBiddingFailReason();
            // The reason and the raw parameter map are logged with the source name and slot, then
            // passed unchanged to the SDK's biddingFail.
            HashMap map = buildBiddingFailParams(loader);
            LogUtil.logInfoQuiet(codeId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(reason, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Returns INTERACTION on every call, whatever the loader's state.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The null check uses this local copy, while the callback below is set through the
        // currentAd field itself.
        BaseNativeAd ad = currentAd;
        if (ad != null) {
            // The wrapper was built with the loader context at load time; it is rebound to the
            // showing activity before display.
            if (ad instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) ad).setContext(activity);
            }
            // The callback wraps the listener with a null second argument; onAdStarted calls super
            // first, so the listener hears of the start before the bidding report.
            currentAd.setAdCallback(new AdShowCallback(listener, null) {
                @Override
                public void onAdStarted() {
                    long showStart = System.currentTimeMillis();
                    super.onAdStarted();
                    // bidding success is reported once the ad is shown
                    if (BaiduFeedAdLoader2.this.isReady() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogUtil.logInfoQuiet(getCodeIdForShow(BaiduFeedAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader2.this.getAdSource().getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduFeedAdLoader2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        // The same ECPM level string that set the loader's ECPM at load time is
                        // passed back to the SDK as the winning price.
                        getNativeResponse(BaiduFeedAdLoader2.this)
                                .biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - showStart;
                    if (elapsed > 1709535520644L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when no ad was loaded, leaving that case to the base class.
        handleShow(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdValid() {
        long start = System.currentTimeMillis();
        // Validity comes entirely from the base class.
        boolean valid = super.isAdValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    // reads an internal field of the SDK response via reflection
    @Override
    public Object createTarget() throws Throwable {
        long start = System.currentTimeMillis();
        // The field name is decoded at runtime and read from the SDK response; nativeResponse is
        // not null-checked here, unlike in onBidLost and showAd, and any reflection failure
        // reaches the caller as a Throwable.
        Object o = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * Static accessors like this one let the anonymous listener and callback classes read or write
     * loader fields through an explicit loader argument.
     */
    public static Context getContext(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Used by the show callback to put the slot into the bidding-success log line.
     */
    public static String getSlotId(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String string = loader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * getCodeId and the getCodeIdFor... variants below all return the same codeId field; they
     * differ only in which callback uses them.
     */
    public static String getCodeId(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used by onNoAd's error log.
     */
    public static String getCodeIdForNoAd(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used by onNativeLoad's info log.
     */
    public static String getCodeIdForLoad(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used by onVideoDownloadFailed's log.
     */
    public static String getCodeIdForVideoFail(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used by onVideoDownloadSuccess's log.
     */
    public static String getCodeIdForVideoSuccess(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used by the show callback's bidding-success log.
     */
    public static String getCodeIdForShow(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns null until a non-empty load result has been stored.
     */
    public static NativeResponse getNativeResponse(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the response it stores; loadAd ignores that return value.
     */
    public static NativeResponse setNativeResponse(
            BaiduFeedAdLoader2 loader,
            NativeResponse response
    ) {
        long start = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Supplies the listener passed into the BaiduNativeAd3 wrapper.
     */
    public static AdListener2 getLoadParams(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field as getLoadParams and getLoadParamsIfPresent.
     */
    public static AdListener2 getLoadParamsOnLoad(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check before onAdLoaded is called on the same field.
     */
    public static AdListener2 getLoadParamsIfPresent(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * setNoAdMessage, setEmptyMessage and setErrorMessage each forward to setMessage with no other
     * change.
     */
    public static void setNoAdMessage(
            BaiduFeedAdLoader2 loader
            , String string
    ) {
        long start = System.currentTimeMillis();
        loader.setMessage(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * notifyNoAdFailed, notifyLoadFailed and notifyNativeFailed each forward to notifyFailed.
     */
    public static void notifyNoAdFailed(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Stores the message for the empty-list case in onNativeLoad.
     */
    public static void setEmptyMessage(
            BaiduFeedAdLoader2 loader
            , String string
    ) {
        long start = System.currentTimeMillis();
        loader.setMessage(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Reports the empty-list failure after its message is stored.
     */
    public static void notifyLoadFailed(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Stores the message for onNativeFail.
     */
    public static void setErrorMessage(
            BaiduFeedAdLoader2 loader
            , String string
    ) {
        long start = System.currentTimeMillis();
        loader.setMessage(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Reports the onNativeFail failure after its message is stored.
     */
    public static void notifyNativeFailed(
            BaiduFeedAdLoader2 loader
    ) {
        long start = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Writes currentAd, which showAd reads to attach the show callback; returns the ad it stores.
     */
    public static BaseNativeAd setLoadTask(
            BaiduFeedAdLoader2 loader
            , BaseNativeAd ad
    ) {
        long start = System.currentTimeMillis();
        loader.currentAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Forwards the parsed price to updateEcpm unchanged.
     */
    public static void setEcpm(
            BaiduFeedAdLoader2 loader
            , Double double_
    ) {
        long start = System.currentTimeMillis();
        loader.updateEcpm(double_);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

}
