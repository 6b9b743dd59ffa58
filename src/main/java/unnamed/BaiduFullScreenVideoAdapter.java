/*
 * Adapts the SDK's FullScreenVideoAd into this program's ad loader. loadAd builds the SDK ad with
 * an anonymous callback listener, sets the request parameters and app sid, and starts the load.
 * From then on the SDK drives the flow through callbacks. These record failures, store the parsed
 * eCPM, report a bidding win when the ad shows, and forward load, show, click, skip, close and
 * completion events to the shared adListener. onBidLost, showAd and createTarget act on the same
 * SDK object, so loadAd must run before them; the static helpers at the end only read or set
 * adapter state for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 广告加载器-百度-全屏视频
 */
public class BaiduFullScreenVideoAdapter extends BaseAdLoader {

    /**
     * Assigned only in loadAd and never cleared in this class. showAd, createTarget and
     * onVideoDownloadSuccess use it without a null check, while onAdShow and onBidLost check it
     * first.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Hands every argument unchanged to BaseAdLoader, which holds the context, adCodeId, logTag
     * and adListener fields this class reads.
     */
    public BaiduFullScreenVideoAdapter(
            Context activity,
            PausableTask timeoutTask,
            PositionConfigBean.PositionConfigItem config,
            AdListener2 outListener,
            LayoutState layoutState,
            String appId
    ) {
        super(activity, timeoutTask, config, outListener, layoutState, appId);
    }

    /**
     * Builds a new SDK ad on every call, replacing any ad already held in fullScreenAd, and gives
     * it a listener whose methods run as SDK callbacks. The trailing false is passed straight to
     * the SDK constructor.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        fullScreenAd = new FullScreenVideoAd(context, adCodeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Runs when the ad is displayed. It first tells adListener the ad started. Then, if an
            // SDK ad is still held, it logs that ad's eCPM level and reports a bidding win at that
            // same level, so the win is reported at display time, not at load time.
            @Override
            public void onAdShow() {
                long showStartTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForShowLog(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForShowCheck(BaiduFullScreenVideoAdapter.this) != null) getListenerForShow(BaiduFullScreenVideoAdapter.this).onAdStarted();
                if (getFullScreenAd(BaiduFullScreenVideoAdapter.this) != null) {
                    LogUtil.logDebug(getTagForShow(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeId(BaiduFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreenAd(BaiduFullScreenVideoAdapter.this).getECPMLevel());
                    getFullScreenAd(BaiduFullScreenVideoAdapter.this).biddingSuccess(getFullScreenAd(BaiduFullScreenVideoAdapter.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - showStartTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }

            // Forwards the close to adListener as onAdClosed; the progress value from the SDK is
            // not used.
            @Override
            public void onAdClose(float progress) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForClose(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForCloseCheck(BaiduFullScreenVideoAdapter.this) != null) getListenerForClose(BaiduFullScreenVideoAdapter.this).onAdClosed();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Forwards a click to adListener. The null check and the call go through two different
            // helpers that both read adapter.adListener.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForClick(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClickCheck(BaiduFullScreenVideoAdapter.this) != null) getListenerForClick2(BaiduFullScreenVideoAdapter.this).onAdClicked();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Load-error path. The SDK's message s is stored as the failure reason before
            // handleLoadFailure runs, so the reason is already recorded when failure handling
            // starts. adListener is not called from this callback.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.logErrorQuiet(getTagForFailed(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setFailReasonFromAd(BaiduFullScreenVideoAdapter.this, s);
                releaseAfterFailure(BaiduFullScreenVideoAdapter.this);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Only logs. The outer listener hears about a successful load in
            // onVideoDownloadSuccess instead, so a load counts as finished only once the video has
            // downloaded.
            @Override public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForLoaded(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Forwards a skip to adListener as onSkippedVideo; progress is ignored.
            @Override
            public void onAdSkip(float progress) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForSkip(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForSkipCheck(BaiduFullScreenVideoAdapter.this) != null) getListenerForSkip(BaiduFullScreenVideoAdapter.this).onSkippedVideo();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Finishes a successful load. When isReady() is true, the SDK's eCPM level string is
            // converted to a double by parsePrice and stored through setEcpm.
            // adListener.onAdLoaded is then called whether or not a price was stored, so a
            // listener can see a load while the stored eCPM is unchanged.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForDownloadSuccess(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isReady()) {
                    // No null check here. This relies on fullScreenAd having been assigned in
                    // loadAd, which happens before load() starts the request.
                    double ecpmLevel = parsePrice(getFullScreenAd(BaiduFullScreenVideoAdapter.this).getECPMLevel());
                    setEcpm(BaiduFullScreenVideoAdapter.this, ecpmLevel);
                }
                if (getListenerForLoaded(BaiduFullScreenVideoAdapter.this) != null) getListenerForLoadedCall(BaiduFullScreenVideoAdapter.this).onAdLoaded();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Same two steps as onAdFailed, record the reason and then call handleLoadFailure.
            // Because this callback carries no message, a fixed reason text is stored instead.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logErrorQuiet(getTagForDownloadFailed(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setFailReason(BaiduFullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseAfterDownloadFailure(BaiduFullScreenVideoAdapter.this);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }

            // Forwards the end of video playback to adListener as onAdCompleted.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfoQuiet(getTagForCompletion(BaiduFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForCompletion(BaiduFullScreenVideoAdapter.this) != null) getListenerForCompletionCall(BaiduFullScreenVideoAdapter.this).onAdCompleted();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709535520652L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } ;
            }
        }, false);
        // Request parameters and the app sid are set before load() below, so both are in place
        // when the request starts.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // The value passed as the app sid is read from AppBootstrap's app config on every load.
        fullScreenAd.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // Starts the load. Results come back only through the listener callbacks defined above.
        fullScreenAd.load();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Runs the base class handling first. Then, only if an SDK ad exists, it takes the price
     * status and a report map built from the given loader, logs them, and reports a bidding loss
     * to the SDK with both. When fullScreenAd is null, only the base handling runs.
     */
    @Override
    public void onBidLost(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onBidLost(loser);
        if (fullScreenAd != null) {
            String priceStatus = getPriceStatus();
            HashMap extras = buildReportMap(loser);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            fullScreenAd.biddingFail(priceStatus, extras);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }
    /**
     * Always reports FULL_VIDEO for this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return type;
    }
    /**
     * Calls show() on the ad created in loadAd. If loadAd has not run, fullScreenAd is null and
     * this throws a NullPointerException. Display events come back through onAdShow, onAdClose and
     * the other callbacks.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        fullScreenAd.show();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }
    /**
     * Adds nothing to the base availability check; the value of super.isAvailable() is returned
     * unchanged.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        ready = super.isAvailable();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return ready;
    }
    /**
     * Exceptions from the reflection calls are not caught here and reach the caller through throws
     * Throwable. The two field names are fixed strings passed to ReflectUtils, and the object
     * found at the second level is returned as is.
     */
    @Override
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a nested field of the SDK ad object by reflection
        Object object =
                ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return object;
    }


    /**
     * Called from onVideoDownloadSuccess. The primitive double from parsePrice is boxed into a
     * Double here and passed to setCurrentEcpm.
     */
    public static void setEcpm(BaiduFullScreenVideoAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.setCurrentEcpm(ecpm);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }

    /**
     * Used only by onAdFailed to store the SDK's message. setFailReason below makes the same
     * recordLoadFailure call for the download-failure callback.
     */
    public static void setFailReasonFromAd(BaiduFullScreenVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.recordLoadFailure(reason);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }

    /**
     * Returns adapter.adListener. Like every getListener helper here, it reads the same field, so
     * the null check in a callback and the call that follows it read that field at two separate
     * moments.
     */
    public static AdListener2 getListenerForSkip(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Returns adapter.logTag. Every getTagFor helper returns this same tag, so all callback log
     * lines share one tag.
     */
    public static String getTagForClick(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Call half of the click pair. getListenerForClickCheck does the null test before this one
     * supplies the listener for onAdClicked.
     */
    public static AdListener2 getListenerForClick2(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Supplies the listener for onAdClosed after getListenerForCloseCheck has found it non-null.
     */
    public static AdListener2 getListenerForClose(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Null-test half of the show pair. onAdStarted is invoked only when this returns a non-null
     * listener.
     */
    public static AdListener2 getListenerForShowCheck(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Supplies the listener for onAdCompleted once getListenerForCompletion has returned non-null.
     */
    public static AdListener2 getListenerForCompletionCall(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    public static String getTagForSkip(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Stores the fixed reason used by onVideoDownloadFailed, through the same recordLoadFailure
     * call as setFailReasonFromAd.
     */
    public static void setFailReason(BaiduFullScreenVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.recordLoadFailure(reason);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }

    /**
     * Gives the callbacks the current fullScreenAd. It returns null until loadAd has assigned the
     * field, which is why onAdShow tests it before use.
     */
    public static FullScreenVideoAd getFullScreenAd(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return ad;
    }

    public static String getTagForCompletion(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Null-test half of the completion pair used in playCompletion.
     */
    public static AdListener2 getListenerForCompletion(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Returns adapter.adCodeId, the same id loadAd passes to the SDK constructor, for onAdShow's
     * log line.
     */
    public static String getAdCodeId(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.adCodeId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return codeId;
    }

    public static String getTagForLoaded(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    public static String getTagForDownloadFailed(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Called from onAdFailed after the reason has been stored. Both this and
     * releaseAfterDownloadFailure end in handleLoadFailure.
     */
    public static void releaseAfterFailure(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }

    /**
     * Null-test half of the close pair used in onAdClose.
     */
    public static AdListener2 getListenerForCloseCheck(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Supplies the listener for onAdStarted after getListenerForShowCheck has returned non-null.
     */
    public static AdListener2 getListenerForShow(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    public static String getTagForShow(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    public static String getTagForFailed(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    public static String getTagForShowLog(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    public static String getTagForClose(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Supplies the listener for onAdLoaded in onVideoDownloadSuccess. It is reached only when
     * getListenerForLoaded is non-null, after any eCPM has been stored.
     */
    public static AdListener2 getListenerForLoadedCall(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    public static String getTagForDownloadSuccess(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return tag;
    }

    /**
     * Download-failure counterpart of releaseAfterFailure. It runs only after setFailReason has
     * stored the fixed reason.
     */
    public static void releaseAfterDownloadFailure(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
    }

    /**
     * Null-test half of the click pair; getListenerForClick2 then provides the listener that is
     * called.
     */
    public static AdListener2 getListenerForClickCheck(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Null-test half of the loaded pair. Because it runs after the eCPM step, a null listener
     * still leaves the price stored.
     */
    public static AdListener2 getListenerForLoaded(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }

    /**
     * Null-test half of the skip pair; getListenerForSkip then supplies the listener for
     * onSkippedVideo.
     */
    public static AdListener2 getListenerForSkipCheck(BaiduFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } ;
        return listener;
    }
}
