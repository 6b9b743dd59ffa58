/*
 * Adapts a full-screen video ad from the TTAdNative SDK to the host's AdListener2 callbacks.
 * onFinish submits an asynchronous load, and the load callback stores the returned ad, attaches a
 * download listener and builds an interaction listener that forwards click, show, close, complete
 * and skip events to the inherited adListener. showAd only works after that callback has stored
 * the ad, and it re-attaches the same interaction listener before showing. The many static
 * accessors let the anonymous callback classes read inherited fields such as adListener, slotId,
 * adCode, adTypeName, bidResult and application. The bidding methods supply a token built from the
 * same ad slot and extract a JSONObject from the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds the loaded SDK ad and its interaction listener between the load callback and showAd;
 * everything else, including the listener, slot and bid result, comes from CsjBiddingLoader.
 */
public class FullScreenVideoAdapter extends CsjBiddingLoader {
    /**
     * Stays null until onFullScreenVideoAdLoad assigns it, and each later successful load replaces
     * it. showAd checks it for null, but createTarget reads it without a check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew inside each successful load callback, so it is null before the first load; showAd
     * hands it to the ad again just before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the superclass unchanged and sets neither field here, so both stay
     * null until a load succeeds.
     */
    public FullScreenVideoAdapter(Context context, PausableTask task, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, LayoutState bidResult, String positionId) {
        super(context, task, item, adListener, bidResult, positionId);
    }

    // Every method measures its own run time and prints it when it exceeds the threshold.
    public static void recordError(FullScreenVideoAdapter adapter, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordLoadError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener field that getSkipListener returns, so the null check and the
     * call in onSkippedVideo read one field twice rather than two different listeners.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the inherited slotId, which onVideoComplete uses as the first argument to its log
     * call; the other getSlotIdFor accessors below return the same field.
     */
    public static String getSlotIdForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForClose(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * The load-success callback uses this slotId to tag its info log before it stores the ad.
     */
    public static String getSlotIdForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Paired with getClickListener in onAdVideoBarClick; both return adListener, one for the null
     * test and one for the onAdClicked call.
     */
    public static AdListener2 getClickCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForSkip(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Called only after getBidResultOrNull has returned non-null in onAdShow, so getTag is not
     * reached on a null bid result there.
     */
    public static LayoutState getBidResult(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        LayoutState bidResult = adapter.bidResult;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidResult;
    }

    /**
     * Returns the inherited adTypeName, which onAdShow joins with the ad code into its show log
     * message.
     */
    public static String getAdTypeForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adType = adapter.adTypeName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public static String getSlotIdForCache(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Used in onVideoComplete to deliver onAdCompleted once getCompleteListener has confirmed the
     * listener is non-null.
     */
    public static AdListener2 getCompleteCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Checked in the load callback before onAdLoaded is sent, so a null listener simply skips that
     * notification.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used in onAdClose; it supplies the listener that first receives onAdRewarded, and
     * getCloseCallback then supplies the same listener for onAdClosed.
     */
    public static AdListener2 getCloseHandler(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the inherited Application to TimedSingleton.getInstance in onVideoComplete, so that
     * call depends on the superclass having set application.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener2 getShowListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check partner of getCompleteCallback; with a null adListener, onVideoComplete skips
     * onAdCompleted but still calls reportElapsed.
     */
    public static AdListener2 getCompleteListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The load-success log joins this adCode after the ad type, which matches the order the error
     * log uses.
     */
    public static String getAdCodeForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = adapter.adCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    public static String getAdTypeForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adType = adapter.adTypeName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Serves only as the null test in onAdShow; when it returns null the elapsed log gets an empty
     * tag instead of calling getTag.
     */
    public static LayoutState getBidResultOrNull(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        LayoutState bidResult = adapter.bidResult;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidResult;
    }

    /**
     * Forwards to the inherited loadFailed; onError calls it before recordError, so the failure
     * state is set before the error text is recorded.
     */
    public static void callLoadFailed(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad code appears in the error log after the ad type and before the SDK error code and
     * message.
     */
    public static String getAdCodeForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = adapter.adCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    public static String getAdTypeForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adType = adapter.adTypeName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public static String getAdCodeForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = adapter.adCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Null-check partner of getSkipCallback in onSkippedVideo; both return the one adListener
     * field.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives onAdShow the Application for TimedSingleton.getInstance, the same field that
     * getApplicationForComplete returns.
     */
    public static Application getApplicationForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getSlotIdForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Delivers onAdLoaded only after getLoadListener has found adListener non-null, and only once
     * the ad and its interaction listener are in place.
     */
    public static AdListener2 getLoadCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite the handler name, the show event is forwarded from here as onAdPreloaded, the method
     * onAdShow calls on it.
     */
    public static AdListener2 getShowHandler(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The click log uses only this slot and a fixed message, with no ad type or code, unlike the
     * show and load logs.
     */
    public static String getSlotIdForClick(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        this.createTTAdNative().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logErrorQuiet(FullScreenVideoAdapter.getSlotIdForError(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdTypeForError(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdCodeForError(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                callLoadFailed(FullScreenVideoAdapter.this);
                recordError(FullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // The thresholds inside the callbacks are slightly smaller constants than the one
                // the outer methods use, but each check has the same form and prints only when the
                // elapsed time exceeds it.
                if (elapsed > 1709535520696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStart = System.currentTimeMillis();
                LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForLoad(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdTypeForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdCodeForLoad(FullScreenVideoAdapter.this));
                FullScreenVideoAdapter.this.fullScreenVideoAd = ad;
                // Passes the ad's media extra info to the inherited trackAdParams before any
                // listener is notified, so that data is handled before onAdLoaded goes out.
                FullScreenVideoAdapter.this.trackAdParams(ad.getMediaExtraInfo());
                // Each successful load attaches a fresh AdDownloadListener to the new ad; the
                // earlier ad object, now replaced, keeps whatever listener it had.
                FullScreenVideoAdapter.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // The listener captures the adapter through FullScreenVideoAdapter.this and reads
                // adListener at each event, so a listener swapped in on the adapter later still
                // receives the events.
                FullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForClick(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForShow(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdTypeForShow(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdCodeForShow(FullScreenVideoAdapter.this));
                        if (FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getShowHandler(FullScreenVideoAdapter.this).onAdPreloaded();
                        }

                        TimedSingleton.getInstance(FullScreenVideoAdapter.getApplicationForShow(FullScreenVideoAdapter.this)).logElapsed(FullScreenVideoAdapter.getBidResultOrNull(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.getBidResult(FullScreenVideoAdapter.this).getTag() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForClose(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCloseHandler(FullScreenVideoAdapter.this).onAdRewarded();
                            FullScreenVideoAdapter.getCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForComplete(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getCompleteListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCompleteCallback(FullScreenVideoAdapter.this).onAdCompleted();
                        }

                        TimedSingleton.getInstance(FullScreenVideoAdapter.getApplicationForComplete(FullScreenVideoAdapter.this)).reportElapsed();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForSkip(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getSkipCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener right after building it, so events that arrive before
                // showAd is called still reach this adapter; showAd attaches the same instance
                // again.
                FullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.this.interactionListener);
                if (FullScreenVideoAdapter.getLoadListener(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getLoadCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1709535520696L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(FullScreenVideoAdapter.getSlotIdForCache(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isSupportBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
