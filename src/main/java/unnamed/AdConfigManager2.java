package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 * 职责：
 * 1. 管理广告产品和广告位映射关系
 * 2. 处理广告配置的缓存和更新
 * 3. 管理广告位策略
 */
public class AdConfigManager2 {
    // 使用 InstanceHolder 实现单例模式
    private static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which the JVM does on the first
         * getInstance call, so construction is lazy and happens once without explicit locking.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {}

        public static AdConfigManager2 getInstance() {
            long _elapsed = System.currentTimeMillis();
            AdConfigManager2 result = instance;
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 线程安全的读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 产品ID到广告位ID的映射关系
     */
    private final Map<String, String> adSourceMap = new HashMap<>();

    /**
     * 缓存的广告位ID
     */
    private final Map<String, String> adIDCache = new HashMap<>();

    /**
     * 策略ID到策略的映射
     */
    private final Map<Integer, AdConfig3.PositionAdTypeConfig> strategies = new HashMap<>();

    /**
     * 上次请求时间
     */
    private long lastRequestTime = -1;
    /**
     * Time of the last strategy-file result on the SystemClock.elapsedRealtime clock: -1 means
     * never requested, 0 marks a failed request so refreshConfigIfStale retries at once, and a
     * positive value starts the 12-hour wait.
     */
    private long lastConfigTime = -1;
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms.
     */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000; // 12小时

    /**
     * 服务端下发的展示配置
     */
    public List<String> allowedPositions;
    /**
     * Percentage used by isAllowedToShow for ad IDs not listed in allowedPositions; reset to 100
     * when a null config is applied.
     */
    public int sampleRate = 100;
    /**
     * Copied from the config's bidCacheLimit; getRetryCount falls back to 3 when this is below 1.
     */
    public int retryCount = 3;

    /**
     * Filled from adReqFreqConfig.unusedSharePoolPositionList and read by isInWhiteList.
     */
    private List<String> whiteList;
    private boolean autoLoad;
    /**
     * Both ratios are parsed from wiPrice and faPrice in applyConfig and default lazily to 1 in
     * their getters.
     */
    private BigDecimal baseRatio;
    private BigDecimal secondRatio;
    private String version;
    /**
     * Boxed so that null can mean not yet resolved; getBidType resolves it lazily and falls back
     * to 1.
     */
    private Integer bidType;
    /**
     * Set by enableForceLoad; no code here clears it, and while set shouldForceLoad returns true
     * without reading the config.
     */
    private boolean forceEnabled;
    /**
     * Set by init when the mapping request must wait; runPendingInit consumes it.
     */
    private boolean pendingInit = false;
    /**
     * True while a strategy-file request is in flight; requestConfig claims it with compareAndSet
     * and both result handlers release it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean fromCache = new AtomicBoolean(false);
    private static final long defaultTimeoutMs = 300000;

    /**
     * Static, so it spans the process: each trigger ID can start at most one requestConfig through
     * requestPosition.
     */
    private static final Set<String> requestedProductIds = new HashSet<>();

    /**
     * Private so the holder's instance is the only one.
     */
    private AdConfigManager2() {}

    // 获取eCPM数据

    public static Double getEcpm() {
        long _elapsed = System.currentTimeMillis();
        // Reads the persisted config on each call rather than the in-memory fields, so the value
        // reflects the last config saved by AdConfigCache; null when there is no config or no
        // adReqFreqConfig.
        AdConfig3 config = AdConfigCache.loadSourceList();
        Double result;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.shareEcpm;
        } else {
            result = null;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 刷新配置（上次请求失败或距离上次请求超过12小时）

    private void refreshConfigIfStale() {
        long _elapsed = System.currentTimeMillis();
        // Retries on lastConfigTime == 0 (last request failed) or once more than 12 hours have
        // passed since a success; the initial -1 matches neither, so nothing is requested until a
        // first attempt has set the field. For example, a success at elapsed 1,000 ms refreshes
        // only after elapsed passes 43,201,000 ms.
        if (lastConfigTime == 0 || (lastConfigTime > 0 && SystemClock.elapsedRealtime() - lastConfigTime > refreshIntervalMs)) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取单例实例

    public static AdConfigManager2 getInstance() {
        long _elapsed = System.currentTimeMillis();
        // Delegates to the holder so the instance is created on first use.
        AdConfigManager2 result = InstanceHolder.getInstance();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 判断广告是否启用

    public static boolean isAdEnabled() {
        long _elapsed = System.currentTimeMillis();
        AdConfig3 cfg = AdConfigCache.loadSourceList();
        boolean result;
        if (cfg != null && cfg.adReqFreqConfig != null) {
            // Only shareStatus equal to 1 enables; a missing config or adReqFreqConfig yields
            // false.
            result = cfg.adReqFreqConfig.shareStatus == 1;
        } else {
            result = false;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Used by the fetchConfigFromNetwork callbacks to run applyConfig on the given instance.
     */
    public static void applyConfigTo(AdConfigManager2 obj, AdConfig3 cfg) {
        long _elapsed = System.currentTimeMillis();
        obj.applyConfig(cfg);
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the shared lock itself, so callers that lock it must also unlock it, as
     * applyProducts does in its finally block.
     */
    public static ReadWriteLock getLock(AdConfigManager2 m) {
        long _elapsed = System.currentTimeMillis();
        ReadWriteLock result = m.lock;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Used by runPendingInit's posted Runnable to start requestPositions.
     */
    public static void triggerLoad(AdConfigManager2 obj) {
        long _elapsed = System.currentTimeMillis();
        obj.requestPositions();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 从Assets加载广告配置

    private void loadPositionsFromAssets() {
        long _elapsed = System.currentTimeMillis();
        // Runs on a background thread from loadPositionCache; a null read or a JSON parse failure
        // leaves adIDCache unchanged, since the parse exception is only printed.
        String jsonString = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonString != null) {
            List<AdProdID2PosAdIDBean> beanList = null;
            try {
                beanList = JSON.parseArray(jsonString, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beanList != null) {
                try {
                    // Entries are written under the write lock; the catch releases the lock before
                    // rethrowing and the normal path releases it after the loop, so the lock is
                    // freed on both paths. A later bean with the same productID overwrites an
                    // earlier one.
                    lock.writeLock().lock();
                    for (int i = 0; i < beanList.size(); i++) {
                        AdProdID2PosAdIDBean bean = beanList.get(i);
                        adIDCache.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    lock.writeLock().unlock();
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520386L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                lock.writeLock().unlock();
            }
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the live adIDCache map, not a copy; applyProducts clears it through this reference
     * while holding the write lock.
     */
    public static Map getCachedPositions(AdConfigManager2 m) {
        long _elapsed = System.currentTimeMillis();
        Map result = m.adIDCache;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the value it stores, so a call can also be used as an expression.
     */
    public static long setLastRequestTime(AdConfigManager2 m, long val) {
        long _elapsed = System.currentTimeMillis();
        m.lastRequestTime = val;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    // 更新竞价类型

    private void updateBidType() {
        long _elapsed = System.currentTimeMillis();
        // Looks up one source config by a fixed key; a null result keeps the previous bidType,
        // which may still be null.
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理配置加载错误

    private void onConfigError(VolleyError error) {
        long _elapsed = System.currentTimeMillis();
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Releases the in-flight flag so a later requestConfig can start again.
        loading.set(false);
        // Zero tells refreshConfigIfStale to retry on its next call rather than waiting 12 hours.
        lastConfigTime = 0;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求广告位配置

    private void requestPositions() {
        long _elapsed = System.currentTimeMillis();
        // m captures the request time here and is completed by whichever callback fires, so the
        // reported duration spans the whole load.
        final TimedRecord m = new TimedRecord();
        m.setEventTime(SystemClock.uptimeMillis());
        ConfigLoader manager = ConfigLoader.getInstance(AppBootstrap.getApp());
        manager.loadProdPosMapping(new LoadCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                long _elapsed = System.currentTimeMillis();
                applyProducts(data);
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520386L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void applyProducts(List<AdProdID2PosAdIDBean> productList) {
                long _elapsed = System.currentTimeMillis();
                // An empty list returns before reporting or touching the maps, so the cached
                // positions stay in use.
                if (productList.isEmpty()) {
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520386L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Success is reported with priority 0; onError reports -1 on the same record.
                m.setStartTime(SystemClock.uptimeMillis());
                m.setPriority4(0);
                EventReporter2.checkElapsedTime(m);

                try {
                    // Writes go through the static accessors on the outer instance while holding
                    // its write lock, so readers in getPositionId and hasPosition never see a
                    // half-filled map.
                    getLock(AdConfigManager2.this).writeLock().lock();
                    for (int i = 0; i < productList.size(); i++) {
                        AdProdID2PosAdIDBean adProd = productList.get(i);
                        // New pairs are merged into adSourceMap; keys from earlier loads that are
                        // absent now are kept, and a repeated productID keeps the last positionId.
                        getProductToPosition(AdConfigManager2.this).put(adProd.productID, adProd.positionId);
                    }
                    // Once network mappings exist, adIDCache is cleared because lookups use
                    // adSourceMap from then on, and the merged map is persisted so
                    // loadPositionCache can restore it on a later start.
                    if (!getProductToPosition(AdConfigManager2.this).isEmpty()) {
                        getCachedPositions(AdConfigManager2.this).clear();
                        AdConfigCache.saveAdSourceMap(getProductToPosition(AdConfigManager2.this));
                    }
                } finally {
                    getLock(AdConfigManager2.this).writeLock().unlock();
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520386L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                long _elapsed = System.currentTimeMillis();
                // Failure is recorded with priority -1; no map changes, so lookups keep using
                // whatever cache was loaded.
                m.setPriority4(-1);
                m.setStartTime(SystemClock.uptimeMillis());
                EventReporter2.checkElapsedTime(m);
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520386L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理配置加载完成回调

    private void onConfigLoaded(Catalog catalog) {
        long _elapsed = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + GsonUtil.toJson(catalog));
        }
        // Clears the in-flight flag before saving, so a new requestConfig can proceed even if the
        // save below throws.
        loading.set(false);
        // Persists the received catalog; this class keeps no in-memory copy of it.
        AdConfigCache.saveStrategyConfig(catalog);
        // A positive elapsed-realtime stamp starts the 12-hour wait in refreshConfigIfStale.
        lastConfigTime = SystemClock.elapsedRealtime();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the live adSourceMap; applyProducts reads and writes it through this accessor while
     * holding the write lock.
     */
    public static Map getProductToPosition(AdConfigManager2 manager) {
        long _elapsed = System.currentTimeMillis();
        Map result = manager.adSourceMap;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 加载缓存的广告位配置

    private void loadPositionCache() {
        long _elapsed = System.currentTimeMillis();
        Map<String, String> cachedMap = AdConfigCache.loadAdSourceMap();
        // A non-empty persisted map, as saved by applyProducts, is copied into adIDCache and the
        // assets file is not read.
        if (cachedMap != null && !cachedMap.isEmpty()) {
            adIDCache.putAll(cachedMap);
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only when no persisted map exists is the bundled JSON read, off the calling thread;
        // until it finishes, lookups fall back to returning the product ID itself.
        ThreadPoolManager.executeInBackground(new Runnable() {
            public void run() {
                loadPositionsFromAssets();
            }
        });
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 应用配置到内存中

    private void applyConfig(AdConfig3 cfg) {
        long _elapsed = System.currentTimeMillis();
        if (cfg != null) {
            // The config's upload-miss list becomes the set of ad IDs that isAllowedToShow always
            // accepts.
            allowedPositions = cfg.uploadMissPositionList;
            // uploadRate becomes the percentage compared against a random 0 to 98 value in
            // isAllowedToShow.
            sampleRate = cfg.uploadRate;
            if (cfg.adReqFreqConfig != null) {
                whiteList = cfg.adReqFreqConfig.unusedSharePoolPositionList;
                // Only clientBid equal to 1 turns autoLoad on; without adReqFreqConfig both
                // whiteList and autoLoad keep their previous values.
                autoLoad = cfg.adReqFreqConfig.clientBid == 1;
            }
            // Parse errors are swallowed; because baseRatio is assigned first, a bad faPrice still
            // leaves a freshly parsed baseRatio alongside the old secondRatio.
            try {
                baseRatio = new BigDecimal(cfg.wiPrice);
                secondRatio = new BigDecimal(cfg.faPrice);
            } catch (Exception ignored) {

            }
            String token = cfg.appSourceConfig;
            version = cfg.version;
            // When appSourceConfig is non-empty it is saved, the source config manager is cleared
            // and all platform configs are registered again, then bidType is reread from the new
            // registrations; any exception there is ignored and may leave bidType unchanged.
            if (!TextUtils.isEmpty(token)) {
                AdConfigCache.saveSecureValue(token);
                AdSourceConfigManager.clear();
                try {
                    AdPlatformRegistry registry = AdPlatformRegistry.requireInstance();
                    registry.registerAllConfigs();
                    updateBidType();
                } catch (Exception ignored) {

                }
            }

            // Strategies are keyed by adType and overwritten on each apply; types absent from the
            // new list keep their earlier entries, since the map is never cleared.
            if (cfg.positionAdTypeConfigs != null && !cfg.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig3.PositionAdTypeConfig config : cfg.positionAdTypeConfigs) {
                    strategies.put(config.adType, config);
                }
            }

            CacheManager.refreshCache(cfg);
            // bidCacheLimit feeds getRetryCount, which replaces values below 1 with 3.
            retryCount = cfg.bidCacheLimit;
        } else {
            // 配置为空时重置
            allowedPositions = new ArrayList<>();
            sampleRate = 100;
        }

        // 发布配置更新事件
        EventBus.getDefault().post(new ConfigLoadedEvent(cfg));
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位ID
     *
     * @param productID 产品ID
     * @return 广告位ID，没有映射时返回原产品ID
     */


    public String getPositionId(String productID) {
        long _elapsed = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Lookup order: adSourceMap when it has any entry, otherwise adIDCache; the cache is
            // not consulted for keys missing from a non-empty adSourceMap. Example: with
            // adSourceMap {p1=pos9}, p1 returns pos9 and p2 returns p2 even if adIDCache maps p2.
            Map<String, String> positionCache = adIDCache;
            if (adSourceMap != null && !adSourceMap.isEmpty()) {
                positionCache = adSourceMap;
            }
            if (positionCache != null && positionCache.containsKey(productID)) {
                String cachedPositionId = positionCache.get(productID);
                // A key present with an empty or null value is treated like a missing key.
                if (!TextUtils.isEmpty(cachedPositionId)) {
                    return cachedPositionId;
                }
            }
        } finally {
            lock.readLock().unlock();
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Falls back to the product ID itself when no usable mapping exists; the read lock has
        // already been released by the finally block.
        return productID;
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */

    public String getSessionId() {
        long _elapsed = System.currentTimeMillis();
        AdConfig3 adConfig3 = AdConfigCache.loadSourceList();
        String result;
        if (adConfig3 != null) {
            // Returns the cached config's ip field, or an empty string when nothing is cached.
            result = adConfig3.ip;
        } else {
            result = "";
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化广告配置
     */

    public void init() {
        long _elapsed = System.currentTimeMillis();
        AdSourceConfigManager.getLayoutId();
        // Position cache loading runs first so lookups have data before any network mapping
        // arrives.
        loadPositionCache();
        // Nothing is requested when the init params are disabled.
        if (AppBootstrap.getInitParams().isEnabled()) {
            if (!AppBootstrap.canRequestEarly() || AppBootstrap.getInitParams().isReady()) {
                // Deferred: runPendingInit must be called later to start the mapping request.
                pendingInit = true;
            } else {
                // Otherwise the mapping request is posted to the main thread to run 3000 ms later.
                ThreadPoster.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPositions();
                    }
                }, 3000);
            }
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears pendingInit before posting, so repeated calls start at most one load per init; does
     * nothing if init did not set the flag.
     */
    public void runPendingInit() {
        long _elapsed = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadPoster.runOnMain(new Runnable() {
                public void run() {
                    long _elapsed = System.currentTimeMillis();
                    triggerLoad(AdConfigManager2.this);
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520385L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告配置
     */

    public void requestConfig() {
        long _elapsed = System.currentTimeMillis();
        // compareAndSet lets only one strategy-file request be in flight; calls made while loading
        // is true do nothing and are not queued.
        if (loading.compareAndSet(false, true)) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The two lambdas route the result to onConfigLoaded or onConfigError, each of which
            // resets loading.
            StrategyManager.getInstance().requestStrategyFile(catalog -> onConfigLoaded(catalog), error -> onConfigError(error));
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略
     *
     * @param strategyId 策略ID
     * @return 策略配置
     */

    public AdConfig3.PositionAdTypeConfig getStrategy(int strategyId) {
        long _elapsed = System.currentTimeMillis();
        AdConfig3.PositionAdTypeConfig result;
        // Returns the stored strategy for this adType when one has been applied; otherwise the
        // result comes from findDefault.
        if (strategies.containsKey(strategyId)) {
            result = strategies.get(strategyId);
        } else {
            result = ((AdConfig3.PositionAdTypeConfig) null).findDefault();
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取第二比例系数
     *
     * @return 比例系数，未配置时为1
     */

    public BigDecimal getSecondRatio() {
        long _elapsed = System.currentTimeMillis();
        // The default of 1 is stored in the field, so later calls return that same value until
        // applyConfig parses a new one.
        if (secondRatio == null) {
            secondRatio = BigDecimal.valueOf(1);
        }
        BigDecimal result = secondRatio;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */

    public int getRetryCount() {
        long _elapsed = System.currentTimeMillis();
        // Zero or negative values fall back to 3.
        if (retryCount < 1) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3; // 默认重试3次
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 判断是否预加载
     *
     * @return true-预加载，false-不预加载
     */

    public boolean isPreload() {
        long _elapsed = System.currentTimeMillis();
        // Reads the persisted config each call; false when there is no config or no
        // adReqFreqConfig.
        AdConfig3 config = AdConfigCache.loadSourceList();
        boolean result;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.preload;
        } else {
            result = false;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取基础比例系数
     *
     * @return 比例系数，未配置时为1
     */

    public BigDecimal getBaseRatio() {
        long _elapsed = System.currentTimeMillis();
        if (baseRatio == null) {
            baseRatio = BigDecimal.valueOf(1);
        }
        BigDecimal result = baseRatio;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据时间间隔加载配置
     */

    public void loadOnSchedule() {
        long _elapsed = System.currentTimeMillis();
        // Request throttling applies only when the cache reports a recent load and caching is not
        // disabled; otherwise requestConfig is called straight away.
        if (AdConfigCache.isLoadedRecently()) {
            if (!AppBootstrap.isCacheDisabled()) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                // On a matching manufacturer, requests between 00:00 and 00:10 local time are
                // skipped.
                if (DeviceInfoHelper.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                    LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Skipping still stamps lastConfigTime, so refreshConfigIfStale then waits a
                    // full 12 hours before trying.
                    lastConfigTime = SystemClock.elapsedRealtime();
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520386L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // This local shadows the field of the same name and holds a wall-clock timestamp
                // read from MMKV storage, unlike the field's elapsed-realtime value.
                long lastRequestTime = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 7,200,000 ms is 2 hours: a stored request time within that window skips the
                // fetch, while a stored value of 0 never skips.
                if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < 7200000) {
                    LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    lastConfigTime = SystemClock.elapsedRealtime();
                    long _d = System.currentTimeMillis() - _elapsed;
                    if (_d > 1709535520386L) {
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        requestConfig();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从网络获取配置
     */

    public void fetchConfigFromNetwork() {
        long _elapsed = System.currentTimeMillis();
        LoadCallback<AdConfig3> callback = new LoadCallback<AdConfig3>() {
            @Override
            public void onSuccess(AdConfig3 data) {
                long _elapsed = System.currentTimeMillis();
                handleConfig(data);
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520385L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(AdConfig3 data) {
                long _elapsed = System.currentTimeMillis();
                // Applies the fresh config to memory first, then persists it, then stamps
                // lastRequestTime with elapsed realtime for the 12-hour check in isAllowedToShow.
                applyConfigTo(AdConfigManager2.this, data);
                AdConfigCache.saveSourceList(data);
                setLastRequestTime(AdConfigManager2.this, SystemClock.elapsedRealtime());
                // The three IDs and itemIds are handed to TimingProxy.removeTimed only when
                // adReqFreqConfig is present.
                if (data.adReqFreqConfig != null) {
                    TimingProxy.removeTimed(data.adReqFreqConfig.firstId, data.adReqFreqConfig.secondId, data.adReqFreqConfig.thirdId, data.adReqFreqConfig.itemIds);
                }
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520385L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long _elapsed = System.currentTimeMillis();

                // On failure the last persisted config is applied instead; if none exists it is
                // null and the show rules are reset.
                AdConfig3 data = AdConfigCache.loadSourceList();
                applyConfigTo(AdConfigManager2.this, data);
                // Zero makes isAllowedToShow compare against device boot: a new fetch happens
                // there only once elapsed realtime exceeds 12 hours.
                setLastRequestTime(AdConfigManager2.this, 0);
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520385L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        ConfigRepository repository = ConfigRepository.getInstance(AppBootstrap.getApp());
        repository.requestConfig(callback);
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载配置
     */

    public void loadConfig() {
        long _elapsed = System.currentTimeMillis();
        fromCache.set(true);
        AdConfig3 cachedConfig = AdConfigCache.loadSourceList();

        if (cachedConfig != null && !AppBootstrap.isCacheDisabled()) {
            long lastUpdateTime = AdConfigCache.loadLastUpdateTime();
            // A cached config is reused only if it was saved within 30 minutes (1,800,000 ms) of
            // wall-clock time and caching is not disabled; otherwise the network is asked.
            if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime < 30 * 60 * 1000) {
                fromCache.set(false);
                applyConfig(cachedConfig);
                // Counts the cache reuse as a request, starting the 12-hour window in
                // isAllowedToShow from now.
                lastRequestTime = SystemClock.elapsedRealtime();
                LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _d = System.currentTimeMillis() - _elapsed;
                if (_d > 1709535520386L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        fromCache.set(false);
        fetchConfigFromNetwork();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告ID触发一次配置请求
     */

    public synchronized void requestPosition(String triggerAdId) {
        long _elapsed = System.currentTimeMillis();
        // Returns early when the trigger ID equals a fixed value from StringDecoder; calling
        // equals on that value keeps a null trigger ID from throwing here.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(triggerAdId)) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each ID triggers at most once per process, and only IDs that pass every check below are
        // recorded.
        if (requestedProductIds.contains(triggerAdId)) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Skips while a strategy-file request is already running; the ID is not recorded, so a
        // later call may still trigger.
        if (loading.get()) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without network the ID is not recorded either, letting it trigger once connectivity
        // returns.
        if (!DeviceInfoHelper.isNetworkConnected(AppBootstrap.getApp())) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerAdId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerAdId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is recorded before requesting, and the method is synchronized so two threads
        // cannot both pass the contains check for the same ID.
        requestedProductIds.add(triggerAdId);
        requestConfig();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用强制加载
     */

    public void enableForceLoad() {
        long _elapsed = System.currentTimeMillis();
        // A one-way switch: shouldForceLoad returns true from now on.
        forceEnabled = true;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onStart() {
        long _elapsed = System.currentTimeMillis();
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断产品ID是否在白名单中
     *
     * @param productId 产品ID
     * @return true-在白名单中，false-不在白名单中
     */

    public boolean isInWhiteList(String productId) {
        long _elapsed = System.currentTimeMillis();
        // Null or empty IDs are never whitelisted.
        if (TextUtils.isEmpty(productId)) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null or empty whitelist also yields false, so with no whitelist no product is in it.
        if (whiteList != null && whiteList.size() > 0) {
            boolean isInList = whiteList.contains(productId);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + isInList);
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isInList;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 检查是否有广告位ID

    public boolean hasPosition(String productID) {
        long _elapsed = System.currentTimeMillis();
        Map<String, String> positionCache = null;
        try {
            lock.readLock().lock();
            positionCache = adIDCache;
            // Chooses the map by the same rule as getPositionId but only checks the key: a product
            // mapped to an empty string counts as present here, while getPositionId would return
            // the product ID.
            if (adSourceMap != null && !adSourceMap.isEmpty()) {
                positionCache = adSourceMap;
            }
            return positionCache != null && positionCache.containsKey(productID);
        } finally {
            lock.readLock().unlock();
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否应该强制加载
     *
     * @return true-强制加载，false-不强制加载
     */

    public boolean shouldForceLoad() {
        long _elapsed = System.currentTimeMillis();
        if (forceEnabled) {
            LogUtil.logInfoQuiet(EventReporter2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Otherwise forceLoad from the persisted config's adReqFreqConfig decides, false when
        // either is missing.
        AdConfig3 config = AdConfigCache.loadSourceList();
        boolean result;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.forceLoad;
        } else {
            result = false;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取配置名称

    public String getConfigName() {
        long _elapsed = System.currentTimeMillis();
        // configName of the persisted config, or an empty string when none is saved.
        AdConfig3 config = AdConfigCache.loadSourceList();
        String result;
        if (config != null) {
            result = config.configName;
        } else {
            result = "";
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断广告是否允许显示
     *
     * @param adId 广告ID
     * @return true-允许显示，false-不允许显示
     */

    public boolean isAllowedToShow(String adId) {
        long _elapsed = System.currentTimeMillis();
        // A negative lastRequestTime (never fetched) skips this check. Example: a fetch at elapsed
        // 5,000 ms triggers another fetch on the first call after elapsed 43,205,000 ms.
        if (lastRequestTime >= 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastRequestTime > 12 * 60 * 60 * 1000) {
                fetchConfigFromNetwork();
            }
        }

        // The strategy-file refresh is checked independently on every call.
        refreshConfigIfStale();

        // IDs in allowedPositions bypass sampling and always return true.
        if (allowedPositions != null && allowedPositions.contains(adId)) {
            LogUtil.logInfoQuiet(EventReporter2.defaultTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98, so the check below passes with probability sampleRate/99 for
        // rates up to 99; with the default 100 every call returns true, and 0 or less makes every
        // call false.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        LogUtil.logInfoQuiet(EventReporter2.defaultTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);

        if (randomValue < sampleRate) {
            LogUtil.logInfoQuiet(EventReporter2.defaultTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            LogUtil.logInfoQuiet(EventReporter2.defaultTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    // 获取版本信息

    public String getVersion() {
        long _elapsed = System.currentTimeMillis();
        // Last version set by applyConfig; null until a non-null config is applied.
        String result = version;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取竞价类型

    public int getBidType() {
        long _elapsed = System.currentTimeMillis();
        // Resolves lazily on first use from the source config manager.
        if (bidType == null) {
            updateBidType();
        }
        int result;
        // Still unresolved returns 1 without storing it, so the next call tries again.
        if (bidType == null) {
            long _d = System.currentTimeMillis() - _elapsed;
            if (_d > 1709535520386L) {
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        result = bidType;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取风险eCPM配置

    public AdConfig3.RiskEcpmConfig getExtraConfig() {
        long _elapsed = System.currentTimeMillis();
        // riskShowEcpm from the persisted config, or null when none is saved.
        AdConfig3 config = AdConfigCache.loadSourceList();
        AdConfig3.RiskEcpmConfig result;
        if (config != null) {
            result = config.riskShowEcpm;
        } else {
            result = null;
        }
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 判断是否自动加载

    public boolean isAutoLoad() {
        long _elapsed = System.currentTimeMillis();
        // Set by applyConfig from clientBid; false until a config with adReqFreqConfig is applied.
        boolean result = autoLoad;
        long _d = System.currentTimeMillis() - _elapsed;
        if (_d > 1709535520386L) {
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 快手媒体ID(KuaiShouBidRequester 作为请求标记上报)
    public String getRequestTag() {
        AdConfig3 config = AdConfigCache.loadSourceList();
        // Empty string when no config is persisted.
        return config != null ? config.ksMediaId : "";
    }
}
