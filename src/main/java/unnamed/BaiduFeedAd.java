/*
 * Wraps the Baidu feed (native) ad SDK as one ad loader in the shared BaseAdLoader flow: loadAd
 * requests one 16:9 feed ad, keeps the first response and wraps it in a BaiduNativeAd that becomes
 * the base class's currentAd. showAd later attaches that wrapper to an activity and a display
 * callback. Bidding outcomes go back to the SDK: a loss goes through biddingFail in onBidLost, and
 * a win goes through biddingSuccess once display starts. The nativeResponse field is the state the
 * load callback, the bid callbacks, showAd and createTarget share, so showAd and the bid reports
 * only act after a successful load has set it. The anonymous SDK listener reaches instance state
 * through the static helpers, each of which reads or writes a single field or forwards to one
 * base-class method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Built once in the constructor from the base class's placementId, and reused for every loadAd
     * call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The first ad from the latest successful load. It stays null until onNativeLoad stores one,
     * and null here makes onBidLost, onAdStarted and createTarget skip their SDK calls or work on
     * nothing.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(
            Context context,
            PausableTask task,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 listener,
            LayoutState layout,
            String logTag) {
        super(context, task, positionConfigItem, listener, layout, logTag);
        // placementId is read after super returns, so the base constructor must already have
        // filled it from the position config item.
        this.nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    /**
     * Static helpers from here down let the anonymous listener and display callback reach fields
     * and base methods through an explicit BaiduFeedAd argument. Each one returns a field, assigns
     * one, or forwards to a single base method, so callers pass BaiduFeedAd.this.
     */
    public static Context getContext(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        Context context = ad.context;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getPlacementId(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String placementId = ad.placementId;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Forwards the load error text to the base recordFailure. notifyLoadEmpty, notifyNativeFail
     * and notifyNoAdFailed then report the failure through notifyFailure.
     */
    public static void recordNativeLoadFail(BaiduFeedAd ad, String msg) {
        long render_time = System.currentTimeMillis();
        ad.recordFailure(msg);
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like logTag, getVideoFailTag, getNoAdTag, getLpClosedTag, getBidSuccessTag and
     * getVideoSuccessTag, this returns the same logTag field. The different names only mark which
     * callback logs with it.
     */
    public static String getNativeLoadTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void notifyLoadEmpty(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        ad.notifyFailure();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getFeedListener and getListener all return the same listener field. A null
     * check through one therefore guards a call through another.
     */
    public static AdListener2 getAdListener(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void recordLoadEmpty(BaiduFeedAd ad, String msg) {
        long render_time = System.currentTimeMillis();
        ad.recordFailure(msg);
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String logTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void notifyNativeFail(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        ad.notifyFailure();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAdFailed(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        ad.notifyFailure();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void recordNoAd(BaiduFeedAd ad, String msg) {
        long render_time = System.currentTimeMillis();
        ad.recordFailure(msg);
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBidSuccessTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the value it stored, so the caller can chain on the response it just set.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse nativeResponse) {
        long render_time = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Forwards the parsed price to the base applyEcpm. It is used only when the load callback has
     * a response to price.
     */
    public static void setEcpm(BaiduFeedAd ad, Double ecpm) {
        long render_time = System.currentTimeMillis();
        ad.applyEcpm(ecpm);
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper as the base class's currentAd, the object showAd later configures and
     * hands a callback to.
     */
    public static BaseNativeAd setAdWrapper(BaiduFeedAd ad, BaseNativeAd adWrapper) {
        long render_time = System.currentTimeMillis();
        ad.currentAd = adWrapper;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static String getVideoSuccessTag(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        String tag = ad.logTag;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getFeedListener(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListener(BaiduFeedAd ad) {
        long render_time = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void loadAd() {
        long render_time = System.currentTimeMillis();

        // Width is the app's usable screen width in pixels, taken from ScreenUtils.
        int width = ScreenUtils.getAppScreenWidth();
        // Divides by the 16:9 aspect ratio and truncates toward zero. For example, a width of 1080
        // gives 1080 / 1.7777778 ≈ 607.49, so the height is 607.
        int height = (int) (width / 1.7777778F);
        // Starts from the base class's request builder, so any shared parameters set there come
        // with these size values.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // The app SID from the app config is set on every load, just before the request, so the
        // manager sends the current configured value.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());

        // The listener is created per request and holds BaiduFeedAd.this. Its callbacks write
        // nativeResponse and currentAd on this shared instance.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long render_time1 = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduFeedAd.logTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load. The failure is recorded and then
                // notified, and the early return leaves nativeResponse and currentAd as they were.
                if (list == null || list.size() == 0) {
                    String msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    BaiduFeedAd.recordLoadEmpty(BaiduFeedAd.this, msg);
                    BaiduFeedAd.notifyLoadEmpty(BaiduFeedAd.this);
                    long render_time2 = System.currentTimeMillis();
                    if (render_time2 - render_time1 > 1709535520647L) {
                        System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is kept, and any extra ads in the list are dropped.
                BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The price is parsed and applied only while isReady() returns true. Otherwise no
                // eCPM is set from this response.
                if (isReady()) {
                    // getECPMLevel is the SDK's price string, and parsePrice turns it into the
                    // double that applyEcpm stores.
                    double price = parsePrice(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    BaiduFeedAd.setEcpm(BaiduFeedAd.this, price);
                }
                // The wrapper gets the loader's construction context here. showAd later swaps in
                // the displaying activity through setContext.
                BaiduFeedAd.setAdWrapper(BaiduFeedAd.this, new BaiduNativeAd(BaiduFeedAd.getContext(BaiduFeedAd.this), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getListener(BaiduFeedAd.this)));
                // 预下载视频素材
                ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                // The loaded event goes to the listener only when one was supplied, so a loader
                // built with a null listener loads silently.
                if (BaiduFeedAd.getFeedListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                }
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK reports a request error. The code and message become one text for the log
            // and recordFailure, and then notifyFailure ends the load.
            @Override
            public void onNativeFail(int errCode, String errMsg) {
                long render_time1 = System.currentTimeMillis();
                // errCode is turned into a string and joined to errMsg, so both values survive in
                // the recorded failure text.
                String msg = errCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errMsg;
                LogUtil.logErrorQuiet(BaiduFeedAd.getNativeLoadTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                BaiduFeedAd.recordNativeLoadFail(BaiduFeedAd.this, msg);
                BaiduFeedAd.notifyNativeFail(BaiduFeedAd.this);
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onNativeFail: log, record, notify. Only the log tag getter
            // differs, and it returns the same logTag.
            @Override
            public void onNoAd(int errCode, String errMsg) {
                long render_time1 = System.currentTimeMillis();
                String msg = errCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errMsg;
                LogUtil.logErrorQuiet(BaiduFeedAd.getNoAdTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                BaiduFeedAd.recordNoAd(BaiduFeedAd.this, msg);
                BaiduFeedAd.notifyNoAdFailed(BaiduFeedAd.this);
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Video preload results only produce a log line. They do not change the loaded state
            // or notify the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long render_time1 = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduFeedAd.getVideoSuccessTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long render_time1 = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduFeedAd.getVideoFailTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the ad's landing page is logged only, and no state changes.
            @Override
            public void onLpClosed() {
                long render_time1 = System.currentTimeMillis();
                LogUtil.logInfoQuiet(BaiduFeedAd.getLpClosedTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long render_time2 = System.currentTimeMillis();
                if (render_time2 - render_time1 > 1709535520647L) {
                    System.out.println(render_time2 - render_time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long render_time2 = System.currentTimeMillis();
        if (render_time2 - render_time > 1709535520655L) {
            System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader adLoader) {
        long render_time = System.currentTimeMillis();
        super.onBidLost(adLoader);
        if (nativeResponse != null) {
            // The price status and report map come from the base class and are passed to
            // biddingFail unchanged. The map also goes into the debug log.
            String priceStatus = getPriceStatus();
            HashMap map = buildReportMap(adLoader);
            LogUtil.logDebug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + placementId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + priceStatus + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(priceStatus, map);
        }
        long render_time2 = System.currentTimeMillis();
        if (render_time2 - render_time > 1709535520655L) {
            System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long render_time = System.currentTimeMillis();
        AdSourceType c = AdSourceType.FEED;
        long render_time2 = System.currentTimeMillis();
        if (render_time2 - render_time > 1709535520655L) {
            System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    @Override
    public void showAd(Activity activity) {
        long render_time = System.currentTimeMillis();
        // Without a layout or its container there is nowhere to place the feed view. This counts
        // as a failure: it is recorded and notified, and the early return skips markShown.
        if (layout == null || layout.getContainer() == null) {
            LogUtil.logErrorQuiet(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            recordFailure(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            notifyFailure();
            long render_time2 = System.currentTimeMillis();
            if (render_time2 - render_time > 1709535520655L) {
                System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // currentAd is set only by a successful load. When it is null, no callback is attached but
        // markShown below still runs.
        if (currentAd != null) {
            // The instanceof check limits the context swap to Baidu wrappers, since setContext
            // exists on BaiduNativeAd.
            if (currentAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) currentAd).setContext(activity);
            }
            // The callback wraps the external listener. Each override calls super so the listener
            // still gets the events, and onAdStarted also reports the win.
            currentAd.setAdCallback(new AdShowCallback(listener, null) {
                @Override
                public void onAdStarted() {
                    long render_time = System.currentTimeMillis();
                    super.onAdStarted();
                    // The win is reported only when isReady() holds and a response exists, the
                    // same readiness check loadAd uses before applying the price.
                    if (BaiduFeedAd.this.isReady()) {
                        if (BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                            LogUtil.logDebug(BaiduFeedAd.getBidSuccessTag(BaiduFeedAd.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getKey() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.getPlacementId(BaiduFeedAd.this) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                            // biddingSuccess is sent the response's own eCPM level, the same value
                            // parsed into the stored price at load time.
                            BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        }
                    }
                    long render_time2 = System.currentTimeMillis();
                    if (render_time2 - render_time > 1709535520652L) {
                        System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whenever the container check passes, even if no ad was loaded, so the base state
        // records a show attempt in either case.
        markShown();
        long render_time2 = System.currentTimeMillis();
        if (render_time2 - render_time > 1709535520655L) {
            System.out.println(render_time2 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long render_time = System.currentTimeMillis();
        boolean b = super.isValid();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public Object createTarget() throws Throwable {
        long render_time = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(nativeResponse)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .get();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return fieldValue;
    }

    @Override
    public boolean isEnabled() {
        long render_time = System.currentTimeMillis();
        long render_time1 = System.currentTimeMillis();
        if (render_time1 - render_time > 1709535520655L) {
            System.out.println(render_time1 - render_time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
