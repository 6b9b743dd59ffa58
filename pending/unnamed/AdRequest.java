/*
 * AdRequest holds the state of one ad slot request: its slot id, a handler, loading and cache
 * flags, listeners, caches and the loaders it picked. findBestLoader pulls one candidate from
 * AdLoaderSelector and, when a placement is configured, two more from requestLoader, then keeps
 * the one with the highest eCPM. cancelLoad and resetLoading share the loading2 and cacheFirst
 * flags, so calling resetLoading first stops cancelLoad from cancelling requests through
 * AdLoadManager. Load results go to the AdPositionLoader, and reportSlotEvent sends event 701
 * built from the layout state and the position config. Public static helpers let other classes
 * read and set private fields of a given request.
 */
package unnamed;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one slot; several fields are atomic, volatile or concurrent collections, so
 * they can be touched from more than one thread.
 */
public class AdRequest {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int SIZE_512 = 0x200;
    private static final int MAX_CACHE_SIZE = 0x400;
    private static final int FLAG_2 = 2;
    private static final int FLAG_8 = 0x8;
    private final static int FLAG_4 = 4;
    private static final int FLAG_16 = 0x10;
    private final static int FLAG_2048 = 0x800;
    private final static int FLAG_256 = 0x100;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_128 = 0x80;
    private final String slotId;
    /**
     * Cleared only from true to false by resetLoading and cancelLoad, so a flag that is already
     * false is left alone.
     */
    private final AtomicBoolean loading2;
    private PoolItemHolder loadListener;
    /**
     * resetLoading drops every callback and message posted here, not just those of one kind.
     */
    private final Handler handler;
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    public volatile boolean cancelled;
    private String logTag;
    private int loadFlags = 0;
    private EventHandler adConfig;
    private AdLoaderCache3 adCache2;
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    private AdLoaderChain adChain;
    private AdShowCallback adListener;
    /**
     * When true, cancelLoad leaves requests registered with AdLoadManager alone; resetLoading sets
     * it to true and setCacheFirst can change it from outside.
     */
    private boolean cacheFirst;
    private boolean cacheHit = false;
    private PriceProvider adConfig2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long adPositionType;
    private boolean loading;
    private boolean adLoading;
    private StringBuilder logBuilder;
    private final Map<String, AdSlot2> adCache = new ConcurrentHashMap<>();
    private long lastUpdateTime;
    private long lastRequestTime;
    private AdLoader currentLoader = null;
    private int adPositionType2;
    private Context appContext;
    private AdLoader currentLoader2;
    /**
     * Receives each load result together with the current loader in dispatchStatus.
     */
    private final AdPositionLoader beanDispatcher;
    private final String adKey;
    private long cacheTime;
    private String activityTag;
    private String adPosId;
    /**
     * Source of the strategy id, token and payload in reportSlotEvent; when it is null those
     * fields stay unset.
     */
    private LayoutState adRequestFactory;
    /**
     * Passed to requestLoader, written into log lines and set as the ad slot id on reported
     * events.
     */
    private String adSlotId;
    private AdStatsTracker statsTracker;
    public static long defaultTimeoutMs = 5000;
    public String adId;

    /**
     * Passes null for the last two arguments of the four-argument constructor; adConfig must not
     * be null.
     */
    public AdRequest(Context context, @NonNull EventHandler adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * Passing null to removeCallbacksAndMessages removes all pending work on the handler. Setting
     * cacheFirst here means a later cancelLoad skips AdLoadManager.cancelRequests.
     */
    private void resetLoading() {
        long t1 = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        loading2.compareAndSet(true, false);
        cacheFirst = true;
        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that forwards to the instance's requestAd with the same arguments.
     */
    public static void requestAdFor(AdRequest adRequest, String str, PositionConfigBean positionConfigBean) {
        long t1 = System.currentTimeMillis();
        adRequest.requestAd(str, positionConfigBean);
        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the candidate with the highest eCPM among up to three loaders, or null when none is
     * found; ties go to the loader found later.
     */
    private AdLoader findBestLoader() {
        long t1 = System.currentTimeMillis();
        AdLoader adLoader;
        AdLoader[] adLoaderArr =
                AdLoaderSelector.selectTopLoaders(slotId, this, null, true, false);

        // A null or empty result from the selector leaves this candidate null, and no log line is
        // built for it.
        if (adLoaderArr != null && adLoaderArr.length > 0) {
            adLoader = adLoaderArr[0];
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getLevel());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPlatformName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPriority());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getStatus());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPlacementId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adSlotId);
            Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        // With no configured placement, both placement candidates stay null and only the
        // selector's loader can be returned.
        String configPlacement = getAdPlacement();
        AdLoader loader;
        AdLoader originBestLoader;
        if (configPlacement != null) {
            // Both requestLoader calls use the same placement and slot id and differ only in their
            // last argument, 0 here and 1 below.
            originBestLoader = requestLoader(configPlacement, adSlotId,0);
            if (originBestLoader != null) {
                StringBuilder sbBestOrigin = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getSourceName());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getLevel());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPlatformName());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPriority());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getEcpm());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getStatus());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(originBestLoader.getPlacementId());
                sbBestOrigin.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestOrigin.append(adSlotId);
                Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sbBestOrigin.toString());

            }
            // Logged separately, so both placement candidates show up in the log even though only
            // one is kept.
            loader = requestLoader(configPlacement, adSlotId,1);
            if (loader != null) {
                StringBuilder sbBestHigh = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getSourceName());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getLevel());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPlatformName());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPriority());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getEcpm());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getStatus());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(loader.getPlacementId());
                sbBestHigh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sbBestHigh.append(adSlotId);
                Logger.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), sbBestHigh.toString());

            }
        } else {
            originBestLoader = null;
            loader = null;
        }
// Compare price and select the loader with a higher price.
        if (loader == null || (originBestLoader != null && originBestLoader.getEcpm() > loader.getEcpm())) {
            loader = originBestLoader;
        }
        // The step above keeps the second candidate unless it is null or the first is strictly
        // higher. Here that result replaces the selector's loader unless the selector's eCPM is
        // strictly higher. Example: selector 30, first 50, second 50 gives the second (tie), then
        // 30 > 50 is false, so the second is returned; with selector 60 the selector's loader is
        // returned.
        if (loader != null && (adLoader == null || !(adLoader.getEcpm() > loader.getEcpm()))) {
            adLoader = loader;
        }

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Unlike resetLoading, this leaves the handler's pending messages in place.
     */
    private void cancelLoad() {
        long t1 = System.currentTimeMillis();
        loading2.compareAndSet(true, false);
        if (!cacheFirst) {
            // Reached only when cacheFirst is false, so calling resetLoading before this makes it
            // only clear loading2.
            AdLoadManager.getInstance().cancelRequests(this);
        }

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of a private field for code outside the class; the accessors below work the same
     * way.
     */
    public static long getLastUpdateTime(AdRequest adRequest) {
        long t1 = System.currentTimeMillis();
        long j = adRequest.lastUpdateTime;

        long t2 = System.currentTimeMillis();

        long time = t2 - t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static AdShowCallback getAdListener(AdRequest adRequest) {
        long t1 = System.currentTimeMillis();
        AdShowCallback adShowCallback = adRequest.adListener;

        long t2 = System.currentTimeMillis();

        long time = t2 - t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShowCallback;
    }

    /**
     * The loader comes from getCurrentLoader at call time, so the dispatcher sees whichever loader
     * is current when the status arrives.
     */
    private void dispatchStatus(StatusInfo statusInfo) {
        long t1 = System.currentTimeMillis();
        beanDispatcher.onLoadResult(this, getCurrentLoader(), statusInfo);

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument, so a caller can set the flag and use the value in the same expression.
     */
    public static boolean setCacheFirst(AdRequest adRequest, boolean z) {
        long t1 = System.currentTimeMillis();
        adRequest.cacheFirst = z;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean isCacheFirst(AdRequest adRequest) {
        long t1 = System.currentTimeMillis();
        boolean z = adRequest.cacheFirst;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdPositionLoader getBeanDispatcher(AdRequest adRequest) {
        long t1 = System.currentTimeMillis();
        AdPositionLoader adPositionLoader = adRequest.beanDispatcher;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionLoader;
    }

    public static LayoutState getAdRequestFactory(AdRequest adRequest) {
        long t1 = System.currentTimeMillis();
        LayoutState layoutState = adRequest.adRequestFactory;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutState;
    }

    /**
     * Returns the tag it stored, in the same way as setCacheFirst.
     */
    public static String setActivityTag(AdRequest adRequest, String str) {
        long t1 = System.currentTimeMillis();
        adRequest.activityTag = str;

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds the request parameters for event 701 and reports them with the exposure log; i is
     * written as the position index string.
     */
    private void reportSlotEvent(PositionConfigBean positionConfigBean, int i) {
        long t1 = System.currentTimeMillis();
        AdRequestParams adRequestParams = new AdRequestParams();
        LayoutState layoutState = adRequestFactory;
        if (layoutState != null) {
            // The layout title is used for both the strategy id and the token.
            adRequestParams.setStgId(layoutState.getTitle());
            adRequestParams.setSlotId(slotId);
            adRequestParams.setToken(adRequestFactory.getTitle());
            adRequestParams.setPayload(adRequestFactory.getExtras());
        }
        // A null argument falls back to the position config cached for slotId; if that is also
        // null, only the layout fields are sent.
        if (positionConfigBean == null) {
            positionConfigBean = CacheStore.getPositionConfig(slotId);
        }
        if (positionConfigBean != null) {
            adRequestParams.setCpAdPosId(positionConfigBean.getCpAdPosId());
            adRequestParams.setVAdPosId(positionConfigBean.getVAdPosId());
            adRequestParams.setVadPosName(positionConfigBean.getVadPosName());
            adRequestParams.setAdPosName(positionConfigBean.getAdPosName());
            adRequestParams.setAdPositionType(positionConfigBean.getAdPositionType());
            adRequestParams.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            adRequestParams.setLabel4(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequestParams.setPosIndex(String.valueOf(i));
            adRequestParams.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subject comes from the position config's strategy id, separate from the strategy
            // id set from the layout above.
            adRequestParams.setSubject(positionConfigBean.getStgId());
            adRequestParams.setStgName(positionConfigBean.getStgName());
            adRequestParams.setSource(positionConfigBean.getCrowdId());
            adRequestParams.setAddress(positionConfigBean.getModuleId());
            adRequestParams.setModuleName(positionConfigBean.getModuleName());
            adRequestParams.setEcpmLimit(positionConfigBean.getEcpmLimit());
            // adSlotId is only included when a position config was found.
            adRequestParams.setAdSlotId(adSlotId);
        }
        // Sent even when neither the layout state nor a position config was available, in which
        // case the parameters are mostly empty.
        EventReporter2.reportEventDetailed(adRequestParams, getExposureLog(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long t2 = System.currentTimeMillis();

        long time=t2-t1;
        if (time > 1709535520412L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
