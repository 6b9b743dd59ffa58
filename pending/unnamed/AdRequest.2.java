/*
 * Runs one load attempt for an ad slot. runLoad checks a fixed order of guards and shortcuts and
 * falls through to a network config request only when none of them apply. The early exits do
 * several things: report failure when the core is not initialized or the slot is on the cached
 * source list, hand work to the thread pool when a dispatch is pending or a cached loader exists,
 * join an AdLoadCache entry for the same position, or reuse a loader already held. Position data
 * from CacheStore is copied into adPosId, adPositionType2 and adPositionTypeName before each path
 * that needs it. Static accessors expose the context and loader chain, and clearFlags edits the
 * loadFlags bit set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequest {
    private static final int SIZE_512 = 512;

    @Deprecated
    public static final String DEFAULT_TAG = SdkKeys.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_CLICK = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1024 = 1024;
    /**
     * Static, so every AdRequest shares it, and assigning it changes the value seen by all
     * instances.
     */
    public static long defaultTimeoutMillis = 5000L;
    private final String adKey;
    private final String slotId;
    /**
     * runLoad sets this with compareAndSet(false, true), so only one caller gets past that check
     * while it is true; the others log and return.
     */
    private final AtomicBoolean loading2;
    private AdLoader currentLoader2;
    public String adId;
    /**
     * Volatile so that a write from another thread is seen by the loading thread; runLoad resets
     * it to false at the start of each attempt that passes the early guards.
     */
    public volatile boolean cancelled;
    /**
     * Bit set that holds the FLAG_ constants; clearFlags removes bits from it.
     */
    private int loadFlags = 0;
    private boolean cacheHit = false;
    private long lastUpdateTime;
    private AdListener2 adListener;
    private Context appContext;
    private String logTag;
    private long cacheTime;
    private long lastRequestTime;
    private String adPosId;
    private int adPositionType2;
    private String activityTag;
    private String adPositionTypeName;
    private AdLoaderChain adChain;
    private final BeanDispatcher beanDispatcher;
    private PriceProvider adConfig2;

    /**
     * Reports one outcome per call through adListener, a pool task, a loader, or a ConfigLoader
     * request. adListener may be null on the failure and loaded paths, and each callback is
     * guarded.
     */
    private void runLoad() {
        long startTime = System.currentTimeMillis();
        // Stops before any state is touched, so an uninitialized core leaves cancelled, cacheHit
        // and the timestamps as they were.
        if (!CoreBootstrap.isInitialized()) {
            if (adListener != null)
                adListener.onAdFailed(SdkKeys.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }

            return;

        }
        // Checked before cancelled and cacheHit are reset, so a call made during a running request
        // cannot clear that request's state.
        if (isRequesting()) {
            LogUtil.logErrorQuiet(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.cancelled = false;
        this.cacheHit = false;
        ConfigBean2 sourceConfig = CacheStore.loadSourceList();
        List<String> sourceList = sourceConfig != null ? sourceConfig.sourceList : null;
        // A null config, a null list or an empty list all let the load continue; only a slot id
        // contained in the list is refused.
        if (sourceList != null && sourceList.size() > 0 && sourceList.contains(this.slotId)) {
            SdkKeys.decode(new byte[]{}, new byte[]{});
            LogUtil.logWarn(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}));
            if (adListener != null)
                adListener.onAdFailed(SdkKeys.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // onLoadStart runs only after the refusal checks, so calls refused above never signal a
        // start to the dispatcher.
        beanDispatcher.onLoadStart();
        if (this.isDispatchPending()) {
            LogUtil.logDebug(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}) + this.slotId);
            // Both this shortcut and the one below return before lastRequestTime is updated, so
            // that timestamp marks only attempts that go past the cache shortcuts.
            ThreadPoolManager.getInstance().execute(this::scheduleDispatch);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (this.hasCachedLoader()) {
            LogUtil.logDebug(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}) + this.slotId);
            ThreadPoolManager.getInstance().execute(this::postFinish);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // uptimeMillis is monotonic, so intervals measured from it are not affected by wall-clock
        // changes.
        this.lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigBean initialConfig = CacheStore.getPositionConfig(this.slotId);
        // With no position config the strategy type is 0, and that value is also passed to every
        // builder below.
        int strategyType = initialConfig != null ? initialConfig.getBidStrategyType() : 0;
        LogUtil.logDebug(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}) + this.getDefaultPositionId() + SdkKeys.decode(new byte[]{}, new byte[]{}) + BidRequestBuilder.stateName(strategyType));
        // This one id links the brief report, activityTag, the dispatcher, both BidRequestBuilder
        // requests, the timing record and BeanCallback for this attempt.
        String requestId = EventReporter2.getIdentity();
        this.activityTag = requestId;
        if (this.isEnabled()) {
            AdRequestParams briefParams = new AdRequestParams();
            briefParams.setSlotId(this.slotId);
            briefParams.setRequestId(requestId);
            EventReporter2.reportBriefInfo(briefParams);
            if (initialConfig != null) {
                this.adPosId = initialConfig.getVAdPosId();
                this.adPositionType2 = initialConfig.getAdPositionType();
                this.adPositionTypeName = initialConfig.getAdPositionTypeName();
                beanDispatcher.applyPositionConfig(initialConfig, requestId);
                this.adId = this.getEffectivePositionId();
                if (!TextUtils.isEmpty(this.adPosId)) {
                    // A true result from addRequest ends this call. A false result, or an empty
                    // adPosId, continues to the loading2 check.
                    if (AdLoadCache.getInstance().addRequest(this.adPosId, this)) {
                        LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + SdkKeys.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709535520412L){
                            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + SdkKeys.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // compareAndSet is atomic, so if two threads reach this line together, only one
            // proceeds to attach a loader.
            if (!this.loading2.compareAndSet(false, true)) {
                LogUtil.logErrorQuiet(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709535520412L){
                    System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                if (!this.isChainComplete()) {
                    AdLoader existingLoader = this.getLoadedLoader();
                    // A held loader is reused only when the chain is incomplete, the loader is not
                    // drained and it is not below the bid limit. When canLoad then refuses it,
                    // onAdLoaded is reported instead of starting a new load.
                    if (existingLoader != null && !existingLoader.isDrained() && !this.isBelowBidLimit(initialConfig, existingLoader)) {
                        if (!AdLoaderEntry.canLoad(existingLoader)) {
                            LogUtil.logErrorQuiet(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}));
                            if (this.adListener != null) {
                                this.adListener.onAdLoaded();
                            }
                            long endTime = System.currentTimeMillis();
                            long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1709535520412L){
                                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
                            }
                            return;

                        }
                    }
                }
                // The id is null when no callback is set, and that null is passed to saveAdId.
                String callbackId = this.getCallback() != null ? this.getCallback().getTitle() : null;
                beanDispatcher.saveAdId(callbackId);
                if (initialConfig != null) {
                    this.adPosId = initialConfig.getVAdPosId();
                    this.adPositionType2 = initialConfig.getAdPositionType();
                    this.adPositionTypeName = initialConfig.getAdPositionTypeName();
                    // If requestAd returns null or the loader is below the bid limit, nothing is
                    // attached here and control falls through to the current-loader and network
                    // paths.
                    AdLoader newLoader = this.requestAd(initialConfig);
                    if (newLoader != null && !this.isBelowBidLimit(initialConfig, newLoader)) {
                        this.attachLoader(initialConfig, newLoader, requestId);
                        // The follow-up request is sent only when the strategy state is not
                        // active, and it carries no callback. The method returns after
                        // attachLoader either way.
                        if (!BidRequestBuilder.isStateActive(strategyType)) {
                            BidRequestBuilder detailRequest = BidRequestBuilder.newBuilder()
                                    .setAdKey(this.adKey)
                                    .setSlotId(this.slotId)
                                    .setSessionId(requestId)
                                    .setPrice(this.getBidPrice())
                                    .setStatusCode(this.getStatusCode())
                                    .setStrategyType(strategyType)
                                    .build();
                            ConfigLoader.getInstance(this.appContext).loadPositionConfig(detailRequest);

                        }
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709535520412L){
                            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
                        }
                        return;

                    }

                }
            }
        }
        if (this.hasCurrentLoader() && initialConfig != null) {
            this.adPosId = initialConfig.getVAdPosId();
            this.adPositionType2 = initialConfig.getAdPositionType();
            this.adPositionTypeName = initialConfig.getAdPositionTypeName();
            this.adId = this.getEffectivePositionId();
            // The field is read once into a local, so the null check and startLoad use the same
            // loader even if the field is reassigned between them.
            AdLoader currentLoader2 = this.currentLoader2;
            if (currentLoader2 != null) {
                this.startLoad(initialConfig, currentLoader2);
                LogUtil.logVerbose(this.logTag, this.slotId + " " + this.adPosId + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709535520412L){
                System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (this.isFlag1024() && initialConfig != null) {
            this.adPosId = initialConfig.getVAdPosId();
            String effectiveId = this.getEffectivePositionId();
            // Looks up a ready loader by the effective position id in the default cache; a hit
            // above the bid limit reports onAdLoaded without any network request.
            AdLoader cachedLoader = AdCacheManager.getDefaultRequestSpec().findLoader(effectiveId);
            if (cachedLoader != null && !this.isBelowBidLimit(initialConfig, cachedLoader)) {
                LogUtil.logDebug(this.logTag, this.slotId + " " + this.adPosId + SdkKeys.decode(new byte[]{}, new byte[]{}));
                beanDispatcher.applyAutoStrategy(initialConfig);
                if (this.adListener != null) {
                    this.adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709535520412L){
                    System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        }
        LogUtil.logVerbose(this.logTag, SdkKeys.decode(new byte[]{}, new byte[]{}) + this.slotId + SdkKeys.decode(new byte[]{}, new byte[]{}));
        // The timing record is keyed by the request id and started before the request is sent, so
        // the measured time includes the whole config round trip.
        this.getTimingRecord(requestId).markStart(SystemClock.uptimeMillis());
        BidRequestBuilder networkRequest = BidRequestBuilder.newBuilder()
                .setAdKey(this.adKey)
                .setSlotId(this.slotId)
                .setSessionId(requestId)
                .setPrice(this.getBidPrice())
                .setStatusCode(this.getStatusCode())
                .setStrategyType(strategyType)
                .setCallback(new BeanCallback(this, requestId))
                .build();
        ConfigLoader.getInstance(this.appContext).loadPositionConfig(networkRequest);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L) {
            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; deliverStatus runs later on the main thread with the status object captured
     * by the lambda.
     */
    private void postStatus(StatusInfo status) {
        long startTime = System.currentTimeMillis();
        ThreadPoster.runOnMain(() -> this.deliverStatus(status));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the context field; a null request throws NullPointerException.
     */
    public static Context getContext(AdRequest request) {
        long startTime = System.currentTimeMillis();
        Context result = request.appContext;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Static accessor for the loader chain; like getContext, it dereferences request without a
     * null check.
     */
    public static AdLoaderChain getChain(AdRequest request) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = request.adChain;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520412L){
            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Clears only the bits set in flags and leaves the others as they are. For example, loadFlags
     * 11 (FLAG_1|FLAG_CLICK|FLAG_8) with clearFlags(FLAG_CLICK|FLAG_8) gives 11 & ~10 = 1. Passing
     * 0 changes nothing, and clearing a bit that is already clear has no effect.
     */
    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        loadFlags &= ~flags;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520411L){
            System.out.println(elapsedTime + SdkKeys.decode(new byte[]{}, new byte[]{}));
        }
    }
}
