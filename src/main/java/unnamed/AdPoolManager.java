/*
 * Keeps each configured ad position type topped up with preloaded ads, up to a minimum taken from
 * the pool config. A config is installed through setPoolConfig or applyHighEcpmConfig, and both
 * rebuild the shared set of position types. refresh, or fetchConfig when the cached high-eCPM
 * config has expired, gathers the success and error items and hands them to loadItems. loadItems
 * and loadNextItem then form an asynchronous loop: each head item is either requested through an
 * AdLoadController3, whose callbacks re-enter loadItems, or skipped, and is removed until the list
 * drains. The drained loop calls retryIfNeeded, which may post a delayed fetchConfig to the main
 * thread; the loading and retry flags keep refresh from overlapping either stage.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 * 
 * 负责管理广告池的加载，缓存数量控制等
 */
public class AdPoolManager {
    /**
     * Delay before a retry round: 30 * 1000 = 30000 ms, which scheduleRetry logs as 30 seconds.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;
    /**
     * Starting value of retryLimit; applyHighEcpmConfig only ever raises retryLimit from here
     * through Math.max.
     */
    private static final int DEFAULT_RETRY_LIMIT = 2;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();
    
    private AdPoolManager() {}
    
    public static AdPoolManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return INSTANCE;
    }
    
    // 广告池配置
    private BottomAdPoolConfig poolConfig;
    
    // 缓存计数器
    private final Map<String, Integer> adCounts = new HashMap<>();
    
    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();    // 正在加载标志
    /**
     * True from the moment loadItems starts a chain until that chain drains its list; refresh
     * refuses to start a new chain while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    // 缓存的广告场景范围
    private final Set<Integer> positionTypes = new HashSet<>();
    
    // 重试相关
    private boolean retryScheduled = false;
    /**
     * Counts consecutive retry rounds that still found a short position; handleRetryFailure resets
     * it on reaching retryLimit, and retryIfNeeded resets it once every type is satisfied.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Ceiling on attempts checked in handleRetryFailure; setPoolConfig leaves it alone, so it only
     * changes when a high-eCPM config is applied.
     */
    private int retryLimit = DEFAULT_RETRY_LIMIT;
    /**
     * Added to each position's minimum when applyHighEcpmConfig derives retryLimit; minimums of 1
     * and 3 give candidates 3 and 5, so retryLimit becomes max(2, 3, 5) = 5.
     */
    public static final int RETRY_STEP = 2;
    
    /**
     * 刷新缓存池
     */
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // 检查配置
        if (poolConfig == null) {
            // Without a config there is nothing to collect, so refresh logs and returns;
            // setPoolConfig or applyHighEcpmConfig has to run first.
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }
        
        // A running chain ends in retryIfNeeded on its own, so a second chain is not started
        // alongside it.
        if (isLoading()) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }

        // While a delayed retry is pending, refresh defers to it: onRetryElapsed clears the flag
        // and calls fetchConfig, which reaches refresh again.
        if (isRetryScheduled()) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }

        // collectItems builds a new list, so loadNextItem can remove entries from it without
        // changing the lists held by poolConfig.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(poolConfig);
        
        // 检查是否有广告池配置
        if (items.isEmpty()) {
            // Returning here skips loadItems, so retryIfNeeded is not reached and no retry is
            // scheduled for an empty config.
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }
        
        // 加载广告池
        loadItems(items);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }
    
    /**
     * 设置广告池配置
     * 
     * @param poolConfig 广告池配置
     */
    public void setPoolConfig(BottomAdPoolConfig poolConfig) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // A null argument is ignored, leaving the previous config and position types in place.
        if (poolConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }
        
        // Unlike applyHighEcpmConfig, this path keeps retryLimit as it is; updatePositionTypes
        // below rebuilds the set that retryIfNeeded walks.
        this.poolConfig = poolConfig;
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 更新广告场景范围
        updatePositionTypes(poolConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }
    
    /**
     * 高ecpm配置过期时先刷新配置，再刷新广告池
     */
    public void fetchConfig() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // isHighEcpmEnabled returns whether the cached high-eCPM config is expired; when it is,
        // the configs are refetched first and the pool refresh waits for the callback.
        if (isHighEcpmEnabled()) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both onSuccess and onError end in refresh, so the pool reload happens
                    // whether the config fetch succeeds or fails; the delivered configs themselves
                    // are not read here.
                    AdPreloadManager3.getInstance().refreshConfigs(new LoadCallback() {
                public void handleConfigs(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    long callbackStart = System.currentTimeMillis();
                
                    // 重新加载广告池
                    refresh();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                }
                
                @Override
                public void onSuccess(Object data) {
                    long callbackStart = System.currentTimeMillis();
                
                    // The unchecked cast relies on the success data being the list of high-eCPM
                    // config items.
                    handleConfigs((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                }
                
                @Override
                public void onError(String error) {
                    long callbackStart = System.currentTimeMillis();
                
                    // 重新加载广告池
                    refresh();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                }
            });
        } else {
            // The config is still current, so the refresh runs at once on the calling thread.
            refresh();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }
    
    /**
     * Builds a BottomAdPoolConfig from the bean's success and error lists, installs it in place of
     * any earlier config, rebuilds the position types and may raise retryLimit.
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // A null bean is ignored and leaves the current config, position types and retryLimit
        // untouched.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }

        this.poolConfig = new BottomAdPoolConfig(
                config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs
        );
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Has to run before the loop below, which walks positionTypes and has getMinCacheCount
        // read the config just installed.
        updatePositionTypes(poolConfig);

        // Each position type proposes its minimum plus RETRY_STEP, and retryLimit keeps the
        // largest value seen, including its own earlier value.
        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType) + RETRY_STEP;
            retryLimit = Math.max(retryLimit, minCacheCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 收集需要加载的广告池项
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig poolConfig) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Success items are added before error items, so loadNextItem processes them in that
        // order; the result is empty when both lists are null or empty.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        
        if (poolConfig.poolConfigs != null && !poolConfig.poolConfigs.isEmpty()) {
            items.addAll(poolConfig.poolConfigs);
        }
        
        if (poolConfig.errorPoolConfigs != null && !poolConfig.errorPoolConfigs.isEmpty()) {
            items.addAll(poolConfig.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return items;
    }
    
    /**
     * 更新场景范围
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Only success items contribute position types, so positions that appear only among the
        // error items are never checked by retryIfNeeded.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.poolConfigs;

        // Cleared first so types from a previous config drop out; the set collapses duplicate
        // types from several pools into one entry.
        positionTypes.clear();
        
        if (successConfigs != null) {
            for (PositionConfigBean item : successConfigs) {
                int positionType = item.getAdPositionType();
                positionTypes.add(positionType);
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 触发下一次补充检查
     */
    private void retryIfNeeded() {
        // Reached when a load chain drains its list, and decides whether another round is worth
        // scheduling.
        long currentTimeMillis = System.currentTimeMillis();
    
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean needReset = false;

        // A position is short when its cached count is below its minimum; one short position is
        // enough, but the loop still checks and logs every type.
        for (Integer positionType : positionTypes) {
            boolean shouldBackupUpdate = canRequestPosition(positionType);
            if (shouldBackupUpdate) {
                needReset = true;
            }
        }

        // Any shortfall goes to handleRetryFailure, which either schedules a retry or gives up for
        // this round.
        if (needReset) {
            handleRetryFailure();
        } else {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every position is satisfied, so the attempt counter starts fresh for the next
            // shortfall.
            retryCount.set(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 处理重试失败
     */
    private void handleRetryFailure() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // The count includes the current failure. With retryLimit 2, the first shortfall gives
        // attempt 1 and schedules a retry; a second consecutive shortfall gives attempt 2, which
        // reaches the limit, so the counter resets without scheduling. That allows retryLimit - 1
        // delayed retries per cycle.
        int attempt = retryCount.incrementAndGet();

        if (attempt >= retryLimit) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // After giving up nothing is posted, so the next round starts only when refresh or
            // fetchConfig is called from elsewhere.
            retryCount.set(0);
        } else {
            scheduleRetry(RETRY_DELAY_MS);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 调度重试
     */
    private void scheduleRetry(long delayMs) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Set before posting so that any refresh during the delay returns early instead of
        // starting a parallel chain.
        retryScheduled = true;
        // Runs onRetryElapsed on the main thread after delayMs; the log below divides by 1000, so
        // 30000 ms prints as 30.
        ThreadPoster.postToMainDelayed(this::onRetryElapsed, delayMs);
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 是否已调度重试
     */
    private boolean isRetryScheduled() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Read by refresh to decide whether to defer to the pending retry.
        boolean scheduled = this.retryScheduled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return scheduled;
    }

    /**
     * 重试时间到达回调
     */
    private void onRetryElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Cleared before fetchConfig, because otherwise the refresh it leads to would see this
        // very retry as pending and return.
        retryScheduled = false;

        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * 检查高ecpm广告位配置是否过期
     */
    private boolean isHighEcpmEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Despite the method name, the result is the expiry check of the cached high-eCPM config;
        // true tells fetchConfig to refetch before refreshing.
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = AdConfigCache.loadHighEcpmConfig();
        boolean expired = AdPreloadManager3.getInstance().isConfigExpired(highEcpmPositionConfigBean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return expired;
    }

    /**
     * 判断是否正在加载
     */
    private boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Read by refresh as a guard; the flag is written only in loadItems.
        boolean isLoading = loading.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return isLoading;
    }

    /**
     * 加载广告
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // A null or empty list ends the chain: clearing the flag lets later refresh calls through,
        // then retryIfNeeded checks for shortfalls.
        if (items == null || items.isEmpty()) {
            loading.set(false);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryIfNeeded();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return;
        }
        
        // Set before the first request so refresh stays out while callbacks are pending; each
        // callback re-enters here with the same list, one item shorter.
        loading.set(true);
        
        loadNextItem(items);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    /**
     * Handles the head of the list and keeps the chain going, either through a load callback or
     * directly when the item is skipped.
     */
    private void loadNextItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // The list is non-empty here because loadItems returns before calling this on an empty
        // list.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int positionType = item.getAdPositionType();
        final String adPoolId = item.getAdPoolId();
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);        
        
        // In-flight counts are keyed by position type, so several pools sharing one type share a
        // single count.
        final String positionKey = String.valueOf(positionType);
        
        boolean canRequest = canRequestPosition(positionType);
        // A request needs both a cache below its minimum and fewer in-flight requests than that
        // minimum. With minimum 2, cached 1 and 0 in flight, the ad is requested and the in-flight
        // count becomes 1; with 2 already in flight, the item is skipped.
        if (canRequest && !hasEnoughAds(positionKey, positionType)) {
            // Incremented before the load starts, and each callback below decrements it, which
            // keeps the key present whenever decrementAdCount runs.
            incrementAdCount(positionKey);

            ValueHolder handler = new ValueHolder(adPoolId);
            AdEventLogger listener = new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                
                    super.onAdLoaded();
                    // Success and failure are handled the same way here: release the in-flight
                    // slot and move on to the next item.
                    decrementAdCount(positionKey);
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    // The chain advances only through these callbacks, so loading stays true until
                    // one of them fires.
                    loadItems(items);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                }
                
                @Override
                public void onAdFailed(String msg) {
                    long callbackStart = System.currentTimeMillis();
                
                    super.onAdFailed(msg);
                    decrementAdCount(positionKey);
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    loadItems(items);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                }
            };

            // Each requested item gets its own controller, built from the application context, a
            // holder for the pool id, a fresh LayoutState and the listener above.
            AdLoadController3 bannerInterstitial = new AdLoadController3(AppBootstrap.getApp(), handler, new LayoutState(), listener);
            PoolItemHolder holder = new PoolItemHolder(item);
            bannerInterstitial.initWithListener(holder);
            
            // Removing the item shortens the shared list that the callbacks later pass back to
            // loadItems.
            items.remove(item);
            
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        } else {
            // The reason tells a full cache apart from enough requests already in flight.
            String reason = !canRequest ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            
            items.remove(item);
        
            // Skipped items move on synchronously, so a run of skips recurses once per item
            // through loadItems and loadNextItem.
            loadItems(items);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }

    private void incrementAdCount(String positionKey) {
        long currentTimeMillis = System.currentTimeMillis();
    
        lock.writeLock().lock();
        try {
            // A missing key starts at 1; the write lock makes the read-modify-write atomic against
            // other counters and readers.
            Integer currentCount = adCounts.get(positionKey);
            currentCount = (currentCount != null) ? currentCount + 1 : 1;
            adCounts.put(positionKey, currentCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
        }
    
    }

    private void decrementAdCount(String positionKey) {
        long currentTimeMillis = System.currentTimeMillis();
    
        lock.writeLock().lock();
        try {
            Integer currentCount = adCounts.get(positionKey);
            // Clamps at zero, and relies on incrementAdCount having created the key before any
            // callback could fire.
            currentCount = Math.max(0, currentCount - 1);
            adCounts.put(positionKey, currentCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
        }
    
    }

    /**
     * 检查是否有足够的广告
     */
    private boolean hasEnoughAds(String key, int positionType) {
        long currentTimeMillis = System.currentTimeMillis();
    
        try {
            lock.readLock().lock();
            Integer count = adCounts.get(key);
            // A missing key counts as 0 in flight; when the minimum is 0 this is always true, so
            // such a position is never requested.
            return (count != null ? count : 0) >= getMinCacheCount(positionType);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
        }
    }

    /**
     * 获取缓存中的广告数量
     */
    private int getCachedAdCount(int positionType) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // Asks the shared cache for the number of ads held under the position type's string key.
        int count = AdCacheManager.getSharedTraceSink().countAds(String.valueOf(positionType), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return count;
    }

    /**
     * 判断是否可以请求广告
     */
    private boolean canRequestPosition(int positionType) {
        long currentTimeMillis = System.currentTimeMillis();
    
        int currentCount = getCachedAdCount(positionType);

        int minCount = getMinCacheCount(positionType);

        // Compares what is already cached with the configured minimum: cached 1 and minimum 3
        // gives true; a minimum of 0 always gives false.
        boolean b = currentCount < minCount;
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 获取广告池的最小缓存数量
     */
    private int getMinCacheCount(int positionType) {
        long currentTimeMillis = System.currentTimeMillis();
    
        // The first success item with a matching position type wins, even if later items share
        // that type.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCacheCount = item.minCacheAdCount;
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535520368L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                    return minCacheCount;
                }
            }
        }

        // A position listed only among the error items gets minimum 0, so it is neither requested
        // nor a cause of retries.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535520368L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
                    return 0;
                }
            }
        }

        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        // An unknown position type also falls back to 0, with the same effect as an error item.
        return 0;
    }

    /**
     * 判断广告源在该广告位是否允许请求
     * @param sourceId 广告源id
     * @param positionBean 广告位信息
     * @return 是否允许该请求
     */
    public boolean isAdAllowed(String sourceId, PositionConfigBean positionBean) {
        long currentTimeMillis = System.currentTimeMillis();

        // Reads the cached per-position blocking rules for ad sources.
        AdConfig3 config = AdConfigCache.loadSourceList();

        // No rules, an empty rule list or a null position all count as allowed, so a missing
        // config never blocks a source.
        if (config == null || (config.basePoolConfigs == null || config.basePoolConfigs.size() == 0 ) || positionBean == null) {
            // 没有屏蔽配置时，认为所有广告源都可以请求
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return true;
        }

        // Debug builds only: logs every rule's type and its blocked ids in one message before
        // deciding.
        if (AppBootstrap.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );

            for (AdConfig3.PositionRule data : config.basePoolConfigs) {
                sb.append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ).append(
                        data.adType
                ).append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                if (data.positionIdList != null) {
                    for (String blockedId : data.positionIdList) {
                        sb.append(blockedId).append(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                    }
                }
                sb.append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            LogUtil.logDebug(TAG, sb.toString());
        }

        int positionType = positionBean.getAdPositionType();

        // The first rule whose type matches the position decides; later rules with the same type
        // are not consulted.
        for (AdConfig3.PositionRule data : config.basePoolConfigs) {
            if (positionType != data.adType) {
                continue;
            }

            // A matching rule with no ids blocks nothing for that position.
            if (data.positionIdList == null || data.positionIdList.isEmpty()) {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709535520368L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            
                return true;
            }

            // Otherwise the source is blocked only if its id is listed. With a rule for type 3
            // listing ids a and b, source b at type 3 is refused, while the same source at type 4
            // finds no rule and is allowed.
            boolean allowed = !data.positionIdList.contains(sourceId);

            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    allowed);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
            return allowed;
        }

        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionType +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return true;
    }
}
