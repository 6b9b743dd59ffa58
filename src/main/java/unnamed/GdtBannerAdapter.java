/*
 * Adapts a UnifiedBannerView from the com.qq.e banner SDK to the AbstractRewardVideoAd lifecycle.
 * onFinish starts a load: it checks for an Activity, builds a listener, creates the view with or
 * without a slotId, turns off refresh and calls loadAD. The listener forwards receive, no-ad,
 * exposure, close and click events to the inherited adListener, and reports a failure only the
 * first time. showAd later attaches the loaded view to the container, and destroy releases it. The
 * static accessors give the anonymous listener access to the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAdapter extends AbstractRewardVideoAd {

    /**
     * Null until onFinish creates it; every method except getExtraJson checks for null before
     * using it.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set to true on the first onNoAD so that later no-ad callbacks only log; nothing shown resets
     * it.
     */
    private boolean loadFailed;

    public GdtBannerAdapter(Context context,
                            PausableTask task, PositionConfigBean.PositionConfigItem configItem,
                            AdListener2 listener,
                            LayoutState layoutState, String tag) {
        super(context, task, configItem, listener, layoutState, tag);
    }

    /**
     * When the view exists, passes the stored bidPrice to the SDK's sendWinNotification; before
     * onFinish has created the view, nothing is sent.
     */
    @Override
    public void onBidFailed() {
        long memCheckTs = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
        // Each method ends with this block: it takes the milliseconds elapsed since entry and
        // prints only when they exceed the fixed constant.
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the ad key, placement, winning network and price, then hands winnerPrice, the literal 1
     * and winnerAdn to sendLossNotification; it does nothing when no view has been created yet.
     */
    @Override
    public void onBidSuccess(String winnerAdn, int winnerPrice) {
        long memCheckTs = System.currentTimeMillis();

        if (bannerView != null) {
            LogUtil.logDebug(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getKey() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winnerAdn + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            bannerView.sendLossNotification(winnerPrice, 1, winnerAdn);
        }

        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches a JSONObject held deep inside the SDK by reading nine private fields in a chain,
     * starting from bannerView. Each result is the object read in the next step. bannerView must
     * already exist: a null at any step makes the next getClass() throw NullPointerException, and
     * every failure goes to the caller as a Throwable.
     */
    public JSONObject getExtraJson() throws Throwable {
        long memCheckTs = System.currentTimeMillis();

        // 通过反射逐层取出 SDK 内部的 JSONObject
        JSONObject extra = null;
        Object unifiedView = bannerView;
        // Each step passes the object together with the class to search. That class is the runtime
        // class, its superclass, or its superclass's superclass, matching where that field is
        // declared. If the SDK's internal classes are laid out differently, the chain breaks at
        // that step.
        Object unifiedViewImpl = ReflectionUtils
                .getFieldValue(unifiedView, unifiedView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object containerViewAdapter = ReflectionUtils
                .getFieldValue(unifiedViewImpl, unifiedViewImpl.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object videoAdAdInfoContainer = ReflectionUtils
                .getFieldValue(containerViewAdapter, containerViewAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tangramVideoAdCore = ReflectionUtils
                .getFieldValue(videoAdAdInfoContainer, videoAdAdInfoContainer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tangramVideoAdCoreImpl = ReflectionUtils
                .getFieldValue(tangramVideoAdCore, tangramVideoAdCore.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rdCoreImpl = ReflectionUtils
                .getFieldValue(tangramVideoAdCoreImpl, tangramVideoAdCoreImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tangramVideoAdRequestInfo = ReflectionUtils
                .getFieldValue(rdCoreImpl, rdCoreImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rdAdRequest = ReflectionUtils
                .getFieldValue(tangramVideoAdRequestInfo, tangramVideoAdRequestInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object httpResponse = ReflectionUtils
                .getFieldValue(rdAdRequest, rdAdRequest.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so any other type there throws ClassCastException
        // instead of returning a value.
        extra = (JSONObject) ReflectionUtils
                .getFieldValue(httpResponse, httpResponse.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extra;
    }

    /**
     * Returns the reflected JSON from getExtraJson, so its exceptions reach the caller unchanged.
     */
    @Override
    public Object createTarget() throws Throwable {
        long memCheckTs = System.currentTimeMillis();
        JSONObject extra = getExtraJson();
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Does nothing when the view, the holder or its container is missing. The view is added only
     * while it has no parent, so a repeated call does not add it twice. The bound listener calls
     * destroy when the view is removed from that container, which releases the SDK view together
     * with its placement.
     */
    @Override
    public void showAd(Activity activity) {
        long memCheckTs = System.currentTimeMillis();
        if (bannerView == null || containerHolder == null || containerHolder.getContainer() == null) {
            //NOP
        } else if (bannerView.getParent() == null) {
            containerHolder.getContainer().addView(bannerView);
            ViewRemoveUtils.bindRemoveListener(containerHolder.getContainer(), bannerView, this::destroy);
        }
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not a load has finished or failed.
     */
    @Override
    public boolean isAvailable() {
        long memCheckTs = System.currentTimeMillis();

        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the base cleanup first, then destroys the SDK view if one was created. The field is not
     * cleared, so a later call reaches bannerView.destroy again.
     */
    @Override
    public void destroy() {
        long memCheckTs = System.currentTimeMillis();
        super.destroy();
        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the asynchronous load; results arrive only through the listener built below.
     */
    @Override
    public void onFinish() {
        long memCheckTs = System.currentTimeMillis();
        // Without an Activity the view cannot be built, so the failure is reported through
        // notifyLoadFailed, the message is stored, and the method returns before any SDK call.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(adUnitId, errorMsg);
            notifyLoadFailed();
            setErrorMessage(errorMsg);
            // The toast appears only when the app config is in debug mode and shows the ad type
            // with the message.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long memCheckDuration;
            memCheckDuration = System.currentTimeMillis() - memCheckTs;
            if (memCheckDuration > 1709535520599L) {
                System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 创建 Banner 广告监听
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long memCheckTs = System.currentTimeMillis();
                reportPrice(GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getECPM(), GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getECPMLevel());
                storeExtraConfig(GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getExtraInfo());
                if (GdtBannerAdapter.getLoadedListener(GdtBannerAdapter.this) != null) {
                    GdtBannerAdapter.getLoadedListenerForCall(GdtBannerAdapter.this).onAdLoaded();
                }
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long memCheckTs = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                LogUtil.logInfoQuiet(GdtBannerAdapter.getAdUnitId(GdtBannerAdapter.this), errorMsg);
                if (!GdtBannerAdapter.isLoadFailed(GdtBannerAdapter.this)) {
                    GdtBannerAdapter.this.sendTrackingRequest("", 0, 3);
                    GdtBannerAdapter.invokeLoadHook(GdtBannerAdapter.this);
                    GdtBannerAdapter.notifyError(GdtBannerAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    GdtBannerAdapter.setLoadFailed(GdtBannerAdapter.this, true);
                }
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onADLeftApplication() {
                long memCheckTs = System.currentTimeMillis();
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long memCheckTs = System.currentTimeMillis();
                if (GdtBannerAdapter.getExposureListenerForCheck(GdtBannerAdapter.this) != null) {
                    GdtBannerAdapter.getExposureListenerForCall(GdtBannerAdapter.this).onAdStarted();
                }
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long memCheckTs = System.currentTimeMillis();
                if (GdtBannerAdapter.getCloseListenerForCheck(GdtBannerAdapter.this) != null) {
                    GdtBannerAdapter.getCloseListener(GdtBannerAdapter.this).onAdClosed();
                }
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long memCheckTs = System.currentTimeMillis();
                if (GdtBannerAdapter.getClickListener(GdtBannerAdapter.this) != null) {
                    GdtBannerAdapter.getClickListenerForCall(GdtBannerAdapter.this).onAdClicked();
                }
                long memCheckDuration;
                memCheckDuration = System.currentTimeMillis() - memCheckTs;
                if (memCheckDuration > 1709535520599L) {
                    System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // An empty or null slotId picks the three-argument constructor; otherwise the
        // five-argument one passes null and the slotId.
        if (TextUtils.isEmpty(slotId)) {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener, null, slotId);
        }
        // A refresh value of 0 turns off the SDK's timed rotation, so one loadAD call yields one
        // ad for this adapter.
        bannerView.setRefresh(0);
        bannerView.loadAD();

        long memCheckDuration;
        memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAD; only stores the message and sends no callback.
     */
    public static void notifyError(GdtBannerAdapter adapter, String arg) {
        long memCheckTs = System.currentTimeMillis();
        adapter.setErrorMessage(arg);
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by onNoAD to decide whether a no-ad event is the first one for this adapter.
     */
    public static boolean isLoadFailed(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        boolean ret = adapter.loadFailed;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Gives the listener the current view; onADReceive calls it three times, each reading the
     * field again.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        UnifiedBannerView ret = adapter.bannerView;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This and the other listener accessors below all return the same adListener field. Each
     * check-then-call pair reads the field once for the null check and again for the call.
     */
    public static AdListener2 getClickListenerForCall(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getExposureListenerForCall(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setLoadFailed(GdtBannerAdapter adapter, boolean value) {
        long memCheckTs = System.currentTimeMillis();
        adapter.loadFailed = value;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getCloseListenerForCheck(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Lets the anonymous listener call the inherited notifyLoadFailed on the adapter.
     */
    public static void invokeLoadHook(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getExposureListenerForCheck(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Supplies the tag for onNoAD's log line.
     */
    public static String getAdUnitId(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        String ret = adapter.adUnitId;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getClickListener(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getLoadedListenerForCall(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getLoadedListener(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getCloseListener(GdtBannerAdapter adapter) {
        long memCheckTs = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long memCheckDuration = System.currentTimeMillis() - memCheckTs;
        if (memCheckDuration > 1709535520599L) {
            System.out.println(memCheckDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
