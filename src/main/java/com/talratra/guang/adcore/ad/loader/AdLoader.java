package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AbstractAdChain;
import unnamed.AdLoadController3;
import unnamed.AdLoaderChain;
import unnamed.MediatedAdController;
import unnamed.WaterfallAdLoader;
import unnamed.AdInfo;
import unnamed.AdInfo2;
import unnamed.AdInfoLogger;
import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdLoadListener;
import unnamed.AppBootstrap;
import unnamed.BaseNativeAd;
import unnamed.Catalog;
import unnamed.LayoutState;
import unnamed.NativeAdLayout3;
import unnamed.PausableTask;
import unnamed.RuleMatcher;
import unnamed.TextHolder;
import unnamed.TimedRecord;
import unnamed.ValueHolder;

/**
 * One ad source of one ad position: it loads an ad from its network, keeps it until it is shown or expires, and
 * takes part in the position's waterfall (a linked list of loaders held by an {@link AdLoaderChain}) and in bidding.
 * Subclasses (BaseAdLoader, BiddingAdLoader, PlatformAdLoader and the network adapters) load and show the ad;
 * they report the outcome through {@link #finishLoad()} and {@link #handleLoadFailure(String)} (and the
 * equivalent calls under the names their files use).
 */
public abstract class AdLoader implements AdInfo2 {

    /** load states kept in {@link #adStatus} */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_TIMEOUT = 4;
    public static final int STATUS_LOADED = 5;
    public static final int STATUS_SHOWN = 6;
    public static final int STATUS_DESTROYED = 7;

    /** bidding states kept in {@link #status} */
    public static final int BID_NONE = 0;
    public static final int BID_LOST = 4;
    public static final int BID_WON = 8;

    /** default life of a loaded ad in the cache */
    public static final int DEFAULT_EXPIRE_MINUTES = 30;

    /**
     * Shared by all loaders in the process; the first loader gets 1. It keeps getUniqueKey
     * distinct for two loaders of the same source and code id.
     */
    private static final AtomicInteger ID_SEQ = new AtomicInteger();

    // ---- what the loader was made from
    public Context context;
    public Context appContext;
    public Context fallbackContext;
    public Application application;
    public final PausableTask adSource;
    public final PositionConfigBean.PositionConfigItem configItem;
    public PositionConfigBean positionConfig;
    public final String backendReportAdSource;

    // ---- listeners: the loader's own listener (see ownListener) under the names the subclasses use
    public AdListener2 adListener;
    public AdListener2 listener;
    public AdListener2 adListener2;
    public AdLoadListener adLoadListener;

    // ---- the container the ad is shown in (the same LayoutState under several names)
    public LayoutState layoutState;
    public LayoutState containerHolder;
    public LayoutState adContainerHolder;
    public LayoutState holder;
    public LayoutState layout;
    public LayoutState AdContainerHolder;
    public LayoutState bidResult;
    public LayoutState extraData;
    public ViewGroup adContainer;

    // ---- ids and names (the ad code id of the network under the names the subclasses use)
    public String logTag;
    public String tag;
    public String adTag;
    public String callbackTag;
    public String tagPrefix;
    public String codeId;
    public String posId;
    public String placementId;
    public String placementKey;
    public String positionId;
    public String adUnitId;
    public String adCodeId;
    public String adCode;
    public String adSlotId;
    public String slotId;
    public String bidSlotId;
    public String bidPlacementId;
    public String unitId;
    public String mediaId;
    public String appId;
    public String adKey;
    public String sceneId;
    public String sourceAdId;
    public String primeRit;
    public String adName;
    public int adType;
    public String adTypeName;
    public String slotName;
    public String sourceName;
    public String platformName;
    public String cacheKey;
    public String description;
    public String token;
    public int sessionId;
    public String requestId;
    public final int loaderId;

    // ---- state
    public volatile int adStatus = STATUS_IDLE;
    public int status = BID_NONE;
    public int subStatus;
    public int showState;
    public int adMode;
    public int index;
    public int loadIndex;
    public int position;
    public int priorityLevel;
    public boolean loadStarted;
    public boolean loadCompleted;
    public boolean loadSucceeded;
    public boolean loadFinished;
    public boolean success;
    public boolean loaded;
    public boolean ready;
    public boolean consumed;
    public boolean exposed;
    public boolean clicked;
    public boolean debugFlag;
    public boolean logEnabled;
    public boolean ilIliil;
    public int videoMuteMode;
    public int muteMode;
    public int openVideoSound;
    public int soundSetting;
    public long adloadSeq;
    public String errorMessage;
    public String showFailReason;
    public StringBuffer trace = new StringBuffer();

    // ---- price
    public double ecpm;
    public Double bidEcpm;
    public double rawPrice;
    public String lossNoticeUrl;
    public String trackingUrl;
    public String requestUrl;
    public String bidAdm;
    public String extraInfo;
    public String appKey;
    public String secretKey;
    public int count;

    // ---- the loaded ad
    public BaseNativeAd currentAd;
    public Object loadedAd;

    // ---- statistics
    public final AdInfoLogger AdInfoLogger;
    public final AdInfoLogger adInfoLogger;
    public TimedRecord record = new TimedRecord();
    /** the loader's report record (the same one {@link #getRecord()} gives) */
    public TimedRecord tracker = record;
    private AdLoaderChain chain;
    public AdLoaderChain nextChain;
    private AbstractAdChain adChain;
    private MediatedAdController owner;
    private WaterfallAdLoader loaderGroup;
    private AdLoadController3 loadController;
    private AdLoadController3 adRequest;
    private AdLoadController3 targetRequest;

    // ---- links
    private AdLoader next;
    private AdLoader prev;
    private ValueHolder valueHolder;
    private ValueHolder timeoutHolder;
    private RuleMatcher.MatchResult matchResult;
    private Catalog.Dimensions bucket;

    // ---- bookkeeping
    private long loadStartTime;
    private long loadTime;
    private long cachedTime;
    private long showTime;
    private long timeout;
    private boolean enabled = true;
    private boolean showCountChecked;
    private boolean used;
    private boolean taken;
    public boolean cached;
    private boolean destroyed;
    private boolean failureNotified;
    private boolean ownCall;
    private int shareCount;
    private boolean sharing;
    private int cacheRole;

    /**
     * Every alias field below is filled from one of a few sources: the ad id of config, the key of
     * parent, or factory. With a null config the ids stay null, adType is -1 and adTypeName is
     * "-1".
     */
    public AdLoader(Context context, PausableTask parent, PositionConfigBean.PositionConfigItem config, AdListener2 listener,
                    LayoutState factory, String backendReportAdSource) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.fallbackContext = this.appContext;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.adSource = parent;
        this.configItem = config;
        this.backendReportAdSource = backendReportAdSource;
        this.adListener = ownListener(listener);
        this.listener = this.adListener;
        this.adListener2 = this.adListener;
        this.layoutState = factory;
        this.containerHolder = factory;
        this.adContainerHolder = factory;
        this.holder = factory;
        this.layout = factory;
        this.AdContainerHolder = factory;
        this.bidResult = factory;
        this.extraData = factory;
        this.adContainer = factory != null ? factory.getContainer() : null;
        this.loaderId = ID_SEQ.incrementAndGet();
        this.AdInfoLogger = new AdInfoLogger();
        this.adInfoLogger = this.AdInfoLogger;
        String id = config != null ? config.getAdId() : null;
        this.codeId = id;
        this.posId = id;
        this.placementId = id;
        this.placementKey = id;
        this.adUnitId = id;
        this.adCodeId = id;
        this.adCode = id;
        this.adSlotId = id;
        this.slotId = id;
        this.bidSlotId = id;
        this.bidPlacementId = id;
        this.unitId = id;
        this.mediaId = id;
        this.adKey = id;
        this.sceneId = id;
        this.sourceAdId = id;
        this.primeRit = id;
        this.appId = parent != null ? parent.getKey() : null;
        this.positionId = config != null ? config.getAdPositionID() : null;
        this.adType = config != null ? config.getAdType() : -1;
        this.adTypeName = String.valueOf(this.adType);
        this.adName = config != null ? config.getAdPlatform() : null;
        this.platformName = this.adName;
        this.sourceName = parent != null ? parent.getKey() : this.adName;
        this.slotName = this.adName;
        this.priorityLevel = config != null ? config.getPriorityS() : 0;
        this.videoMuteMode = config != null ? config.getMuted() : 0;
        this.muteMode = this.videoMuteMode;
        this.soundSetting = this.videoMuteMode;
        // The inverse of the muted flag: muted 1 gives 0, and any other value gives 1.
        this.openVideoSound = this.videoMuteMode == 1 ? 0 : 1;
        // A config price of 0 or below leaves ecpm at 0.
        if (config != null && config.getEcpmPrice() > 0) {
            this.ecpm = config.getEcpmPrice();
        }
        this.logTag = "AdLoader_" + (adName != null ? adName : getClass().getSimpleName());
        this.tag = logTag;
        this.adTag = logTag;
        this.callbackTag = logTag;
        this.tagPrefix = logTag;
        // Example: position "p1" and ad id "123" give "p1_123"; with no config the key is
        // "null_null".
        this.cacheKey = positionId + "_" + id;
    }

    /**
     * The listener the network adapters report to: while the loader loads, the network's loaded / failed end the load
     * ({@link #finishLoad()} / {@link #handleLoadFailure(String)}, which tell the waterfall, or with none the position's
     * listener, once); a loaded / failed that comes after a timeout or destroy is dropped; every other call goes on to the
     * position's listener.
     */
    private AdListener2 ownListener(AdListener2 position) {
        // The proxy implements only the chosen interface, so other interfaces of the position
        // listener cannot be reached through it. The cast to AdListener2 holds only when
        // AdListener extends AdListener2.
        Class<?> type = position instanceof AdListener ? AdListener.class : AdListener2.class;
        return (AdListener2) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The load ends here and the call is not forwarded. finishLoad sets STATUS_LOADED
            // before it calls adListener.onAdLoaded() itself, so that call falls through to the
            // position listener rather than back into this branch.
            if (adStatus == STATUS_LOADING && method.getName().equals("onAdLoaded")) {
                finishLoad();
            } else if (adStatus == STATUS_LOADING && method.getName().equals("onAdFailed")) {
                // The first argument of onAdFailed must be a String or null, or this cast throws.
                handleLoadFailure((String) args[0]);
            } else if (!ownCall && (adStatus == STATUS_TIMEOUT || adStatus == STATUS_DESTROYED)
                    && (method.getName().equals("onAdLoaded") || method.getName().equals("onAdFailed"))) {
                // A network answer that arrives after a timeout or destroy is dropped. ownCall
                // lets markFailed's own onAdFailed through, which it sends while the status may
                // still be STATUS_TIMEOUT.
                return null;
            } else if (position != null || method.getDeclaringClass() == Object.class) {
                // With no position listener, only Object methods run, and they run on this loader.
                // Any other method returns null, which suits void methods but makes the proxy
                // throw for a primitive return type.
                try {
                    return method.invoke(position != null ? position : this, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the listener's own exception instead of the reflection wrapper. A
                    // checked exception that the interface does not declare reaches the caller as
                    // UndeclaredThrowableException.
                    throw e.getCause();
                }
            }
            return null;
        });
    }

    // =====================================================================================================
    // loading
    // =====================================================================================================

    /** Starts loading once: marks the loader as loading and hands over to {@link #startLoad()}. */
    public void load() {
        // A loader that failed, timed out or was shown may load again; a loader that is loading or
        // loaded may not.
        if (destroyed || adStatus == STATUS_LOADING || adStatus == STATUS_LOADED) {
            return;
        }
        // A disabled loader never enters STATUS_LOADING; its failure still reaches the chain or
        // listener through markFailed.
        if (!isEnabled()) {
            handleLoadFailure("loader disabled");
            return;
        }
        // The state is set before startLoad, so a network that answers synchronously inside
        // startLoad is already seen as loading by the listener proxy. failureNotified is cleared
        // so that this load's failure can be told.
        adStatus = STATUS_LOADING;
        loadCompleted = false;
        loadSucceeded = false;
        loadFinished = false;
        loadStarted = false;
        failureNotified = false;
        errorMessage = null;
        loadStartTime = SystemClock.elapsedRealtime();
        startLoad();
    }

    /** The network call of the loader; by default {@link #loadAd()}. */
    public void startLoad() {
        loadAd();
    }

    /** Asks the network for an ad. Subclasses that load override it; a loader without a network fails. */
    public void loadAd() {
        // Runs while the status is STATUS_LOADING, so the failure is reported at once.
        handleLoadFailure("no ad network for " + getClass().getSimpleName());
    }

    /** Hook run just before the outcome of a load is handed to the waterfall. */
    public void prepareLoad() {
    }

    public void prepare() {
        prepareLoad();
    }

    public void proceedLoad() {
        // Starts only from STATUS_IDLE; a finished loader is not restarted here.
        if (adStatus == STATUS_IDLE) {
            load();
        }
    }

    public void loadNextAd() {
        AdLoader n = getNext();
        if (n != null) {
            n.load();
        }
    }

    /** The ad has loaded: remember it and tell the waterfall (or, with no waterfall, the listener). */
    public void finishLoad() {
        // Unlike the proxy, this does not check the status, so a direct call after a timeout still
        // marks the loader loaded.
        if (destroyed) {
            return;
        }
        adStatus = STATUS_LOADED;
        loadCompleted = true;
        loadSucceeded = true;
        loadFinished = true;
        success = true;
        loaded = true;
        ready = true;
        loadTime = SystemClock.elapsedRealtime();
        // Starts the expiry clock on the elapsedRealtime base that isExpired uses.
        cachedTime = loadTime;
        AdLoaderChain c = chain;
        if (c != null) {
            c.loadAsync(this);
        } else if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void finishLoading() {
        loadFinished = true;
    }

    public void markLoadFinished() {
        loadFinished = true;
        loadCompleted = true;
    }

    /** Records why the load failed; the failure is told by {@link #notifyLoadFailed()}. */
    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    /** The load failed: tell the waterfall (or, with no waterfall, the listener), once. */
    public void markFailed() {
        // One notice per load. load() clears failureNotified, so a second failure within the same
        // load is ignored.
        if (failureNotified || destroyed) {
            return;
        }
        failureNotified = true;
        // Keeps STATUS_TIMEOUT so that isLoadTimeout stays true after the notice.
        if (adStatus != STATUS_TIMEOUT) {
            adStatus = STATUS_FAILED;
        }
        loadCompleted = true;
        loadSucceeded = false;
        loadFinished = true;
        success = false;
        ready = false;
        AdLoaderChain c = chain;
        if (c != null) {
            c.startLoadInThread(this);
        } else if (adListener != null) {
            // Marks the call as the loader's own, so the proxy passes it on even when the status
            // is STATUS_TIMEOUT.
            ownCall = true;
            try {
                adListener.onAdFailed(errorMessage);
            } finally {
                ownCall = false;
            }
        }
    }

    public void handleLoadFailure(String message) {
        setErrorMessage(message);
        notifyLoadFailed();
    }

    public void handleLoadFailure() {
        notifyLoadFailed();
    }

    // the same two steps under the names the network adapters call them by
    public void recordFailure(String message) { setErrorMessage(message); }

    public void recordError(String message) { setErrorMessage(message); }

    public void recordErrorMessage(String message) { setErrorMessage(message); }

    public void recordLoadFailure(String message) { setErrorMessage(message); }

    public void recordLoadError(String message) { setErrorMessage(message); }

    public void recordStatus(String message) { setErrorMessage(message); }

    public void applyMessage(String message) { setErrorMessage(message); }

    public void setMessage(String message) { setErrorMessage(message); }

    public void reportLoadError(String message) { handleLoadFailure(message); }

    public void reportError(String message) { handleLoadFailure(message); }

    public void markShowFailed(String message) { setErrorMessage(message); }

    public void markLoadFailed(String message) { setErrorMessage(message); }

    public void markFailed(String message) { handleLoadFailure(message); }

    public void onLoadError(String message) { handleLoadFailure(message); }

    public void onLoadFailed(String message) { handleLoadFailure(message); }

    public void notifyLoadError(String message) { handleLoadFailure(message); }

    public void loadFailed(String message) { handleLoadFailure(message); }

    public void reportFailure(String message) { handleLoadFailure(message); }

    public void notifyFailure() { notifyLoadFailed(); }

    public void notifyFailed() { notifyLoadFailed(); }

    public void dispatchFailure() { notifyLoadFailed(); }

    public void markLoadFailed() { notifyLoadFailed(); }

    /** (GdtInterstitialAdapter's own notifyLoadFailed ends in {@link #markFailed()}) */
    public void notifyLoadFailed() { markFailed(); }

    public void onLoadFailed() { notifyLoadFailed(); }

    public void loadFailed() { notifyLoadFailed(); }

    public void reportFailure() { notifyLoadFailed(); }

    public void clearCache() {
        cached = false;
        cachedTime = 0;
    }

    /** The load took longer than the position allows. */
    public void markLoadTimeout() {
        // The status is set before the notice so that markFailed keeps STATUS_TIMEOUT and the
        // proxy drops the network's late answer.
        if (adStatus == STATUS_LOADING || adStatus == STATUS_IDLE) {
            adStatus = STATUS_TIMEOUT;
            setErrorMessage("timeout");
            notifyLoadFailed();
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setShowFailReason(String reason) {
        showFailReason = reason;
    }

    public void recordShowFailure(String reason) {
        showFailReason = reason;
    }

    // =====================================================================================================
    // showing
    // =====================================================================================================

    /** Shows the loaded ad in the activity; the network adapters override it. */
    public void showAd(Activity activity) {
        setShowFailReason("no ad network for " + getClass().getSimpleName());
        if (adListener != null) {
            adListener.onAdFailed(showFailReason);
        }
    }

    /** Shows the ad and marks it as shown (a shown ad is not offered again). */
    public void show(Activity activity, int containerId) {
        // Marked before showAd runs, so the ad counts as shown even when showAd fails.
        markShown();
        showAd(activity);
    }

    public void show(Activity activity) {
        show(activity, 0);
    }

    public void performShow() {
        performShow(context instanceof Activity ? (Activity) context : null);
    }

    /**
     * The native show step the network adapters run from their {@link #showAd(Activity)}: the position's view holder factory
     * ({@link LayoutState#getCallback()}) builds the layout for {@link #currentAd}, the layout is bound to the ad and put into the
     * position's container.
     */
    public void performShow(Activity activity) {
        BaseNativeAd ad = currentAd;
        LayoutState state = layoutState;
        ViewGroup container = adContainer != null ? adContainer : (state != null ? state.getContainer() : null);
        // A SPLASH loader may go on without a view holder factory. Its layout is then null until
        // createAdLayout, which in this class returns its argument, so such a subclass must return
        // a layout from createAdLayout.
        if (ad == null || container == null || state == null || (state.getCallback() == null && getAdSourceType() != AdSourceType.SPLASH)) {
            setShowFailReason("no native ad or container for " + getClass().getSimpleName());
            if (adListener != null) {
                adListener.onAdFailed(showFailReason);
            }
            return;
        }
        int style = configItem != null ? configItem.getAdStyle() : 0;
        NativeAdLayout3 layout = state.getCallback() != null ? state.getCallback().createViewHolder(style, activity != null ? activity : context, container, ad) : null;
        layout = createAdLayout(wrapCallback(layout));
        layout.setNativeDate(ad);
        ViewGroup root = layout.getContentContainer();
        // A view that already has a parent is not added again, since addView would throw for it.
        if (root != null && root.getParent() == null) {
            container.addView(root);
        }
        // notifyShown calls markShown again, so showTime records the time of this call.
        notifyShown();
    }

    public void handleShow(Activity activity) {
        performShow(activity);
    }

    public void showInternal() {
        performShow();
    }

    public void markShown() {
        adStatus = STATUS_SHOWN;
        // Wall-clock time, unlike loadTime and cachedTime, which use elapsedRealtime; the two must
        // not be compared.
        showTime = System.currentTimeMillis();
        used = true;
        consumed = true;
    }

    public void notifyShown() {
        markShown();
        if (adListener != null) {
            adListener.onAdStarted();
        }
    }

    public void dispatchAd() {
        performShow();
    }

    /**
     * showTime stays set after a reload, so a loader that was shown once is never showable again.
     */
    public boolean isShown() { return adStatus == STATUS_SHOWN || showTime > 0; }

    public boolean hasShown() { return isShown(); }

    public boolean isAdShown() { return isShown(); }

    public boolean isShowable() { return isReady() && !isShown() && !isExpired(); }

    // =====================================================================================================
    // state questions
    // =====================================================================================================

    public boolean isReady() { return adStatus == STATUS_LOADED; }

    public boolean isLoaded() { return loadSucceeded; }

    public boolean isAdLoaded() { return loadSucceeded; }

    public boolean isFilled() { return loadSucceeded; }

    public boolean isFillable() { return adStatus == STATUS_IDLE && enabled && !destroyed; }

    public boolean isLoadSucceeded() { return loadCompleted && loadSucceeded; }

    public boolean isLoading() { return adStatus == STATUS_LOADING; }


    public boolean isLoadFailed() { return adStatus == STATUS_FAILED; }

    public boolean isFailed() { return adStatus == STATUS_FAILED || adStatus == STATUS_TIMEOUT; }

    public boolean isLoadTimeout() { return adStatus == STATUS_TIMEOUT; }

    public boolean isFinished() { return loadCompleted; }

    public int getLoadState() { return adStatus; }

    public int getLoadStatus() { return adStatus; }

    public boolean isDestroyed() { return destroyed; }

    public boolean isDisposed() { return destroyed; }

    /**
     * A loader outside STATUS_LOADED counts as valid unless destroyed; only a loaded ad can
     * expire.
     */
    public boolean isValid() { return !destroyed && (adStatus != STATUS_LOADED || !isExpired()); }

    public boolean isInvalid() { return !isValid(); }

    public boolean isAdValid() { return isValid(); }

    public boolean isAvailable() { return enabled && !destroyed; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isQualified() { return enabled && !destroyed && !isShown(); }

    public boolean supportsAsync() { return true; }

    public boolean isConsumed() { return consumed; }

    public boolean isUsed() { return used; }

    public void markUsed() { used = true; consumed = true; }

    public void markUsed(boolean used) { this.used = used; this.consumed = used; }

    public void markTaken() { taken = true; consumed = true; }

    /** Life of the loaded ad in minutes (30 unless the subclass says otherwise). */
    public int getExpireMinutes() { return DEFAULT_EXPIRE_MINUTES; }

    public long getExpireTime() {
        // 0 when the ad never loaded. Example: cachedTime 1_000_000 with a 30-minute life gives
        // 1_000_000 + 1_800_000 = 2_800_000, on the elapsedRealtime base.
        return cachedTime == 0 ? 0 : cachedTime + getExpireMinutes() * 60_000L;
    }

    /** A loaded ad expires {@link #getExpireMinutes()} after it loaded. */
    public boolean isExpired() {
        // Never expired while cachedTime is 0; expired from exactly the full life onward. The
        // multiplication is done in long.
        return cachedTime > 0 && SystemClock.elapsedRealtime() - cachedTime >= getExpireMinutes() * 60_000L;
    }

    public long getCachedTime() { return cachedTime; }

    public void setLoadTime(long loadTime) { this.loadTime = loadTime; this.cachedTime = loadTime; }

    public boolean isCached() { return cached; }

    public boolean isCacheable() { return isReady() && !isShown(); }

    /**
     * An existing cachedTime is kept, so caching an ad that already loaded does not restart its
     * life.
     */
    public void markCached() { cached = true; if (cachedTime == 0) cachedTime = SystemClock.elapsedRealtime(); }

    public void prepareForCache() { markCached(); }

    public boolean isCache() { return cached; }

    public boolean isReused() { return shareCount > 0; }

    public void beginShare() { sharing = true; }

    public void addShareCount() { shareCount++; }

    /**
     * 0 until beginShare is called, whatever addShareCount has counted.
     */
    public int getReferenceCount() { return sharing ? shareCount : 0; }

    public boolean isTrimmable() { return !sharing || shareCount <= 0; }

    /**
     * cacheRole is 1 for primary, 2 for reserved, 3 for backup and 0 for none. isHighEcpmPool
     * tests the same value as isPrimaryType, and isSharedPool the same value as isSecondaryType.
     */
    public void markAsPrimary() { cacheRole = 1; }

    public void markAsReserved() { cacheRole = 2; }

    public void markAsBackup() { cacheRole = 3; }

    public boolean isPrimaryType() { return cacheRole == 1; }

    public boolean isSecondaryType() { return cacheRole == 2; }

    public boolean isHighEcpmPool() { return cacheRole == 1; }

    public boolean isSharedPool() { return cacheRole == 2; }

    public boolean isHighPriority() { return priorityLevel > 0; }

    public boolean isPriority() { return isHighPriority(); }


    public void setShowCountChecked(boolean checked) { showCountChecked = checked; }

    public boolean isShowCountChecked() { return showCountChecked; }

    public void setTimeout(long timeout) { this.timeout = timeout; }

    public long getTimeout() { return timeout; }

    public void setTimeoutHolder(ValueHolder holder) { this.timeoutHolder = holder; }

    public ValueHolder getValueHolder() { return valueHolder != null ? valueHolder : timeoutHolder; }

    public void setAdMode(int adMode) { this.adMode = adMode; }

    public int getLoadType() { return adMode; }

    public void setStatus(int status) { this.status = status; }

    public int getStatus() { return status; }

    public void setSubStatus(int subStatus) { this.subStatus = subStatus; }

    public void setPosition(int position) { this.position = position; }

    public void setIndex(int index) { this.index = index; }

    public int getLoaderIndex() { return index; }

    public boolean isTimeout() { return isLoadTimeout(); }

    // =====================================================================================================
    // price and bidding
    // =====================================================================================================

    public double getEcpm() { return ecpm; }

    @Override
    public double getPrice() { return ecpm; }

    /**
     * A weight below 1 counts as 1. Example: ecpm 10 with weight 0.5 scores 10, and with weight 3
     * scores 30.
     */
    public double getScore() { return ecpm * Math.max(1, getWeight()); }

    public double getMinEcpm() { return configItem != null ? configItem.getEcpmPrice() : 0; }

    public double getBidPrice() { return bidEcpm != null ? bidEcpm : ecpm; }

    public boolean hasEcpm() { return ecpm > 0; }

    public boolean hasPrice() { return ecpm > 0; }

    public boolean hasBid() { return bidEcpm != null; }

    /**
     * A null price leaves ecpm unchanged.
     */
    public void setPrice(Double price) {
        if (price != null) {
            ecpm = price;
        }
    }

    /**
     * Sets both prices, so hasBid becomes true.
     */
    public void setBidPrice(double price) { bidEcpm = price; ecpm = price; }

    public void setEcpm(Double price) { setPrice(price); }

    public void applyEcpm(Double price) { setPrice(price); }

    public void updateEcpm(Double price) { setPrice(price); }

    public void setCurrentEcpm(Double price) { setPrice(price); }

    public void applyPrice(Double price) { setPrice(price); }

    public void applyPrice(double price) { ecpm = price; }

    public void reportPriceValue(Double price) { setPrice(price); }

    /** Marks the loader as a bidding one once a bid price is known. */
    public void updateBidType() {
        // Copies the current eCPM as the bid. isBidding still needs isSupportBidding, which is
        // false in this class.
        bidEcpm = ecpm;
    }

    public boolean isSupportBidding() { return false; }

    public boolean supportsBidding() { return isSupportBidding(); }

    /** A bidding loader whose bid is in force. */
    public boolean isBidding() { return isSupportBidding() && bidEcpm != null; }

    public boolean isBiddingEnabled() { return isSupportBidding(); }

    public boolean isBidAvailable() { return isSupportBidding() && bidEcpm != null; }


    public boolean isMultiBidding() { return false; }

    public boolean isFixedPrice() { return !isSupportBidding(); }

    /** This loader won the bidding of its position; {@code loader} is the runner-up (or itself). */
    public void onBidWon(AdLoader loader) {
        status = BID_WON;
    }

    /** This loader lost the bidding of its position to {@code loader}. */
    public void onBidLost(AdLoader loader) {
        status = BID_LOST;
    }

    /** The chain's walk (AbstractAdChain) starts this loader: the same call as {@link #load()}. */
    public void notifyWin() { load(); }

    /** This loader was picked to show or to follow in the chain: the bid-won notice. */
    public void onSelected() { onBidWon(this); }

    public void notifyBidEnd() {
        loadFinished = true;
    }

    /** Gives up a loaded ad that lost: the network is told through {@link #onBidLost}. */
    public void discard(String reason) {
        setShowFailReason(reason);
        consumed = true;
    }

    public void applyBidResult(RuleMatcher.MatchResult match, Double price) {
        this.matchResult = match;
        if (price != null) {
            setBidPrice(price);
        }
    }

    public void bindCallback(RuleMatcher.MatchResult match, Catalog.Dimensions bucket) {
        this.matchResult = match;
        this.bucket = bucket;
    }

    public String getBiddingFailReason() {
        return status == BID_LOST ? "lose" : errorMessage;
    }

    public HashMap<String, Object> buildBiddingFailParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        if (winner != null) {
            // The winner's eCPM times 100, truncated: 12.345 gives 1234.
            params.put("ecpm", (int) (winner.getEcpm() * 100));
            params.put("adn", winner.getSourceName());
        }
        return params;
    }

    public String getEcpmKey() { return getSourceName() + "_" + getAdId(); }

    // =====================================================================================================
    // names and ids
    // =====================================================================================================

    public PausableTask getAdSource() { return adSource; }





    public PausableTask getAdPosition() { return getAdSource(); }




    public PositionConfigBean.PositionConfigItem getConfigItem() { return configItem; }


    public void setPositionConfig(PositionConfigBean bean) { this.positionConfig = bean; }

    public AdSourceType getAdSourceType() { return AdSourceType.OTHER; }

    public AdSourceType getSourceType() { return getAdSourceType(); }

    public int getAdTypeCode() { return adType; }

    public String getAdId() { return codeId; }


    public String getUnitId() { return codeId; }

    @Override
    public String getAppId() { return appId; }


    public String getAltKey() { return positionId; }

    public String getPlacementId() { return placementId; }

    public String getPlacement() { return positionId; }

    public String getPositionId() { return positionId; }

    public int getAdType() { return adType; }

    public int getPosType() { return configItem != null ? configItem.getAdPositionType() : 0; }

    public String getAdStyle() { return configItem != null ? String.valueOf(configItem.getAdStyle()) : null; }

    public String getPlatform() { return adName; }

    public String getPlatformName() { return adName; }

    public String getAdName() { return adName; }

    public PausableTask getSource() { return getAdSource(); }

    public String getSourceId() { return adSource != null ? adSource.getKey() : adName; }

    public String getSourceName() { return sourceName; }

    public String getLoaderName() { return getClass().getSimpleName(); }

    public String getLoaderType() { return getClass().getSimpleName(); }

    public String getLoaderTag() { return logTag; }

    public String getCacheTag() { return cacheKey; }

    public String getCacheKey() { return cacheKey; }

    public String getRequestKey() { return cacheKey; }

    public String getUniqueKey() { return getSourceName() + "_" + codeId + "_" + loaderId; }

    public String getIdentifier() { return getUniqueKey(); }


    public int getLoaderId() { return loaderId; }

    public int getPriority() { return priorityLevel; }

    public int getLevel() { return priorityLevel; }

    public double getWeight() { return configItem != null ? configItem.getWeight() : 0; }

    public String getRequestId() { return requestId; }

    public void setRequestId(String requestId) { this.requestId = requestId; }

    public int getSessionId() { return sessionId; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getUserId() { return AppBootstrap.getUserToken(); }

    public String getLabel() { return getSourceName() + " " + codeId; }

    public String getSummary() { return getLabel() + " ecpm=" + ecpm + " state=" + adStatus; }

    public String getDescription() { return getSummary(); }




    public String getStateInfo() { return "state=" + adStatus + " bid=" + status + " error=" + errorMessage; }


    public String describe() { return getSummary(); }

    public String getMediaExtra() { return null; }

    /**
     * The eCPM times 100, truncated: 8.5 gives "850".
     */
    public String getNoticeValue() { return String.valueOf((int) (ecpm * 100)); }

    public LayoutState getLayoutState() { return layoutState; }

    // =====================================================================================================
    // statistics
    // =====================================================================================================

    public TimedRecord getRecord() {
        if (record == null) {
            record = new TimedRecord();
        }
        return record;
    }






    public void appendLog(String text) { trace.append(text).append('\n'); }

    public void prepareLogs() { trace.setLength(0); }

    // =====================================================================================================
    // links: waterfall chain, owner, request
    // =====================================================================================================

    public AdLoader getNext() { return next; }


    public void setNext(AdLoader next) { this.next = next; }

    public AdLoader getPrev() { return prev; }

    public void setPrev(AdLoader prev) { this.prev = prev; }

    /** Takes the loader after this one out of the list and returns it. */
    public AdLoader detachNext() {
        // Example: for A-B-C, A.detachNext() returns B and leaves A-C with C.prev = A. B keeps no
        // links, and A's own prev is untouched.
        AdLoader n = next;
        if (n != null) {
            next = n.next;
            if (n.next != null) {
                n.next.prev = this;
            }
            n.next = null;
            n.prev = null;
        }
        return n;
    }

    public AdLoader firstAvailable() {
        // Walks forward from this loader only; loaders before it are never looked at. Returns null
        // when none is showable.
        AdLoader p = this;
        while (p != null && !p.isShowable()) {
            p = p.next;
        }
        return p;
    }

    public AdLoaderChain getChain() { return chain; }

    /** the loader takes part in a position's waterfall chain */
    public boolean isChained() { return chain != null; }

    public void setChain(AdLoaderChain chain) { this.chain = chain; }

    /**
     * Both fields point to the same chain, so AbstractAdChain must be an AdLoaderChain.
     */
    public void setAdChain(AbstractAdChain chain) { this.adChain = chain; this.chain = chain; }

    public MediatedAdController getOwner() { return owner; }

    public void setOwner(MediatedAdController owner) { this.owner = owner; }

    public AdLoadController3 getController() { return loadController; }

    public AdLoadController3 getOwnerConfig() { return loadController; }

    public AdLoadController3 getLoadController() { return loadController; }

    public void bindController(AdLoadController3 controller, String requestId) {
        this.loadController = controller;
        this.requestId = requestId;
    }

    /**
     * The loader the show path shows (AdChainLoader, MediatedAdController, WaterfallAdLoader show it at once): this
     * loader, which holds the loaded ad (its network ad reports to this loader), now reporting to {@code listener}.
     */
    public AdLoader duplicate(Context ctx, AdLoadController3 controller, LayoutState state, String placementId, AdListener listener) {
        // Returns this loader, not a copy, and ignores the other arguments. The previous listener
        // receives no further calls.
        this.adListener = ownListener(listener);
        this.listener = this.adListener;
        this.adListener2 = this.adListener;
        return this;
    }

    /**
     * A fresh loader of the same network class and position config, for another request of the position (AdLoadController3
     * loads it; made through the 6-argument constructor every network loader has); null when the class has none.
     */
    public AdLoader copyFor(Activity ctx, AdLoadController3 controller, LayoutState state, String placementId, AdListener listener) {
        // getDeclaredConstructors has no fixed order, so a class with two matching constructors
        // may use either. Any reflective failure gives null.
        for (java.lang.reflect.Constructor<?> c : getClass().getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 6 && p[0] == Context.class && p[4] == LayoutState.class) {
                try {
                    c.setAccessible(true);
                    // The copy shares adSource, configItem and backendReportAdSource with this
                    // loader; placementId becomes its request id through bindController.
                    AdLoader copy = (AdLoader) c.newInstance(ctx, adSource, configItem, listener, state, backendReportAdSource);
                    copy.bindController(controller, placementId);
                    return copy;
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public WaterfallAdLoader getLoaderGroup() { return loaderGroup; }

    public void setLoaderGroup(WaterfallAdLoader group) { this.loaderGroup = group; }

    public AdLoadController3 getAdRequest() { return adRequest; }

    public void setAdRequest(AdLoadController3 request) { this.adRequest = request; }

    public AdLoadController3 getParentRequest() { return adRequest; }

    public AdLoadController3 getTargetRequest() { return targetRequest; }

    public void setTargetRequest(AdLoadController3 request) { this.targetRequest = request; }

    // ---- names the position's waterfall (AdLoaderBase / AdLoadController3) uses for the members above
    /** set by the waterfall once the loader's result has been reported / once it was filtered out of the bidding */
    public boolean reported;
    public boolean filtered;

    public boolean isSuccess() { return isLoadSucceeded(); }

    /** the price the loader bids with: its bid when it has one, else its eCPM */
    public double getBiddingEcpm() { return bidEcpm != null ? bidEcpm : ecpm; }



    public boolean isActive() { return isValid(); }

    public String getName() { return getSourceName(); }

    public long getLoadTime() { return loadTime; }




    public double getEcpmPrice() { return getEcpm(); }


    /** the record the loader's bid outcome (win / loss price) is written to */
    public TimedRecord getBidInfo() { return getRecord(); }

    /** the placement id of the waterfall chain the loader belongs to (its own loader tag when it has none) */
    public String getChainId() { return chain != null ? chain.placementId : getLoaderTag(); }


    /** the bid runner-up the waterfall keeps behind this winner */
    public AdLoader fallbackLoader;

    public void setFallbackLoader(AdLoader loader) { this.fallbackLoader = loader; }



    /** still waiting for the network's answer */
    public boolean isPending() { return isLoading(); }

    public boolean isAlive() { return !isDestroyed(); }


    public AdLoader getCurrentLoader() { return this; }

    public AdLoader resolveLoader() { return this; }

    public AdLoader getCacheLoader() { return this; }

    /** This loader takes over the loaded ad of {@code other} (the same source loaded it for another position). */
    public void passiveLoad(AdLoader other) {
        if (other == null) {
            return;
        }
        // Copies only the price, expiry clock and load state. The loaded ad objects, the chain and
        // the shown state stay this loader's own.
        ecpm = other.ecpm;
        bidEcpm = other.bidEcpm;
        cachedTime = other.cachedTime;
        adStatus = other.adStatus;
        loadCompleted = other.loadCompleted;
        loadSucceeded = other.loadSucceeded;
    }

    /** Loads {@code other} on behalf of this loader. */
    public void activeLoad(AdLoader other) {
        if (other != null) {
            other.load();
        }
    }

    // =====================================================================================================
    // release
    // =====================================================================================================

    public void release() {
        currentAd = null;
        loadedAd = null;
    }

    /** Lifecycle hook: the page showing the ad came back to the front; network loaders resume their ad. */
    public void resume() {
    }

    /** The position no longer wants this loader's result: it leaves its waterfall chain (the controller destroys it next). */
    public void cancel() {
        // With no chain, a later finishLoad or markFailed goes to the listener instead of the
        // waterfall.
        chain = null;
    }

    public void destroy() {
        // destroyed stops load, finishLoad and markFailed, and STATUS_DESTROYED makes the proxy
        // drop late answers.
        destroyed = true;
        adStatus = STATUS_DESTROYED;
        release();
    }

    public void destroyAll() {
        AdLoader p = this;
        while (p != null) {
            // next is read before destroy runs; the links themselves are left in place.
            AdLoader n = p.next;
            p.destroy();
            p = n;
        }
    }

    public void cleanup() { release(); }

    public void releaseBiddingResources() { bidEcpm = null; }

    // =====================================================================================================
    // raw SDK object and hooks the network adapters fill in
    // =====================================================================================================

    /** The raw ad object of the network (read by reflection for the ad's facts); none by default. */
    public Object createTarget() throws Throwable {
        return null;
    }

    private Object targetOrNull() {
        // Any Throwable from the subclass, Errors included, becomes null.
        try {
            return createTarget();
        } catch (Throwable e) {
            return null;
        }
    }

    public Object getBidResponse() { return targetOrNull(); }

    public Object getAdExtraInfo() { return targetOrNull(); }

    public Object getAdData() { return targetOrNull(); }

    public String getCustomData() { return requestId; }


    public String getRewardExtraSecondary() { return requestId; }

    public String buildExtraInfo(boolean withUser) {
        return withUser ? getUserId() : requestId;
    }

    public void startBidding() {
    }


    /** The bid of an S2S bidding: its token, price and the win / loss notice urls. */
    public void setBiddingResult(String token, Double price, String winUrl, String lossUrl) {
        this.token = token;
        this.trackingUrl = winUrl;
        this.lossNoticeUrl = lossUrl;
        if (price != null) {
            setBidPrice(price);
        }
    }

    public NativeAdLayout3 wrapCallback(NativeAdLayout3 layout) { return layout; }

    public NativeAdLayout3 wrapAdView(NativeAdLayout3 layout) { return layout; }

    public NativeAdLayout3 createAdLayout(NativeAdLayout3 layout) { return layout; }

    public TextHolder wrapListener(TextHolder callback) { return callback; }

    public boolean hasActivity() { return context instanceof Activity; }

    public void saveBidResult() { updateBidType(); }

    public void logMessage(String message) { appendLog(message); }

    /** A summary of the loaded ad. */
    public AdInfo getAdInfo() {
        return new AdInfo(getAdId(), positionId, placementId, getSourceName(), getEcpm(), null);
    }

    // the same calls under the short names some files use





    /** the eCPM (the controller caches a loaded ad whose value is not 0; AdLoaderWrapper only prints it) */














    @Override
    public String toString() {
        return getSummary();
    }

    protected static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** the waterfall chain the loader stands in (AdLoadController3 links its current loader to the chain's head) */
    public AdLoaderChain getNode() { return chain; }

    /** Links this loader in front of the given one, so that the waterfall goes on from it. */
    public void attachTo(AdLoader head) {
        // This loader's old next is replaced without being unlinked, and head's old prev is
        // overwritten.
        if (head != null && head != this) {
            setNext(head);
            head.setPrev(this);
        }
    }

    /** Loads for a screen: the activity becomes the loader's context, so that the show that follows finds it. */
    public void loadAd(Activity activity, int containerId, boolean fromController) {
        // Only context changes; appContext and application keep their values from construction.
        // The no-argument performShow then finds the activity.
        if (activity != null) {
            context = activity;
        }
        load();
    }
}
