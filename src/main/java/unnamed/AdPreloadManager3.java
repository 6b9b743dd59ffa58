/*
 * Keeps ad caches filled for the positions listed in a high-ECPM configuration bean, which it gets
 * from AdConfigCache or from ConfigLoader. startPreload flattens the config into the positionItems
 * queue, and dispatchPending starts up to the requested number of AdLoadController3 loads. Each
 * load callback clears its key from loadingKeys and starts the next queued item, so a batch runs
 * until the queue and loadingKeys are both empty; then requestInProgress is cleared and
 * AdPreloadManager is released. A position still below minCacheCount after a load gets a delayed
 * retry whose wait grows with its count in loadCounts, and inFlightKeys stops a second retry for
 * the same key. loadPosition, refreshPosition and preloadPosition handle single positions through
 * prefetchItem, and checkPositionRule decides whether a scene key may use a position type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 */
public final class AdPreloadManager3 {

    // 日志TAG
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 所有配置 flatten（包含 pool 和 errorPool），按顺序加载
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    // 正在加载中的位置集合（内部使用 adPositionType 字符串作为 key）
    private final Set<String> loadingKeys = new HashSet<>();
    // 每个广告位的加载次数统计（内部使用 adPositionType 字符串作为 key）
    private final Map<String, Integer> loadCounts = new HashMap<>();
    // 预请求标志集合（延迟重试期间的标志）
    private final Set<String> inFlightKeys = Collections.synchronizedSet(new HashSet<>());
    // 读写锁，保证多线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 预加载监听器
    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<>();
    // 请求开始时间
    private long requestStartTime;
    // 配置获取时间，用于判断配置是否过期（12小时过期）
    private long configFetchTime;
    // 配置加载完成时间
    private long cacheLoadTime;
    // 请求进行中标志
    private final AtomicBoolean requestInProgress = new AtomicBoolean(false);

    /**
     * 单例实例
     *
     * @return AdPreloadManager实例
     */
    public static AdPreloadManager3 getInstance() {
        // Wall-clock time around the lookup is measured, and the difference is printed to standard
        // output only when it exceeds the fixed threshold in the condition; the same timing guard
        // wraps every method and callback in this class.
        long a=System.currentTimeMillis();
        // The JVM initialises InstanceHolder on its first access, so the single instance is
        // created lazily and exactly once, even when several threads call this at the same time.
        AdPreloadManager3 res = InstanceHolder.getInstance();
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 单例持有者类
     * 使用静态内部类来实现线程安全的单例模式
     */
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialisation. Only the field initialisers run,
         * so the queue starts empty, configFetchTime starts at 0 and requestInProgress starts
         * false.
         */
        private static final AdPreloadManager3 INSTANCE = new AdPreloadManager3();

        /**
         * 获取单例实例
         * 
         * @return AdPreloadManager实例
         */
        public static AdPreloadManager3 getInstance() {
            long a=System.currentTimeMillis();
            // The field is already set once the holder class is initialised, so a plain read is
            // enough here.
            AdPreloadManager3 res = INSTANCE;
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }


    /**
     * 获取配置并按需预加载指定广告位
     *
     * @param positionType 广告位类型
     */
    public void loadPosition(String positionType) {
        // Single-position load that does nothing unless AdPreloadManager reports running.
        // Otherwise it fetches configs, from the cache or from the network when the cache has
        // expired, and the callback preloads the matching item through prefetchItem when its cache
        // is short. onPreloadComplete also uses this method as its retry path.
        long a=System.currentTimeMillis();
        if (!AdPreloadManager.getInstance().isRunning()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // fetchConfigs calls this callback directly on its cached branch and from inside
        // ConfigLoader's callback on its network branch, so code after this call cannot assume
        // that the lookup has already run.
        fetchConfigs(new LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                // 查找指定广告位配置
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = null;
                // A null or empty list leaves item null, which leads to the not-found log below.
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem i : items) {
                        // Positions are matched on the string form of the int adPositionType, so
                        // position type 5 matches the key "5". The first match wins, and items are
                        // ordered pool first, then error pool.
                        if (positionType.equals(String.valueOf(i.getAdPositionType()))) {
                            item = i;
                            break;
                        }
                    }
                }

                if (item != null) {
                    // 找到配置，未达标时进行预加载
                    if (!isPoolSatisfied(AdPreloadManager3.this, item)) {
                        prefetchItemTimed(AdPreloadManager3.this, item);
                    } else {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 未找到配置，轻日志
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // All the lookup logic sits in handleList; onSuccess only forwards the list to it.
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                handleList(items);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long a=System.currentTimeMillis();
                // A config failure on this path is only logged. Nothing is retried and no flag
                // changes.
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 判断配置是否过期
     *
     * @param config 配置对象
     * @return 是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // Returns expired when more than 12 hours (12*60*60*1000 = 43,200,000 ms) have passed
        // since configFetchTime, or when config is null. configFetchTime is set only after a
        // successful network fetch. While it is still 0, every cached config counts as expired, so
        // the first fetchConfigs in a process goes to the network.
        long a=System.currentTimeMillis();
        // Example: a config fetched at time t and checked at t+11h passes the age test. At t+13h
        // it is expired, whatever the cached bean contains.
        boolean expired = System.currentTimeMillis() - configFetchTime > 12 * 60 * 60 * 1000 || config == null;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    // 开始预加载：获取配置后按指定并发数分发加载任务
    public void startPreload(final int concurrency) {
        // Marks a batch as running, loads the configs, and hands the flattened list to
        // dispatchPending with concurrency as the batch size. compareAndSet only moves the flag
        // from false to true. This method has no early return, so calling it again while a batch
        // runs replaces positionItems with the new list.
        long a=System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestInProgress.compareAndSet(false, true);
        fetchConfigs(new LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                // The list always comes from flattenConfigs and is a new ArrayList. The later
                // remove and removeAll calls therefore shrink this copy and leave the config
                // bean's own lists untouched.
                setPositionItems(AdPreloadManager3.this, items);
                // 开始分发加载任务
                dispatchPendingBatch(AdPreloadManager3.this, concurrency);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                handleList(items);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long a=System.currentTimeMillis();
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Without this reset, preloadPosition would keep refusing every request, because
                // no batch was started that could drain and clear the flag.
                getRequestInProgress(AdPreloadManager3.this).compareAndSet(true, false);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 分发待处理的加载任务
     * 从待加载队列中取出指定数量的任务并发起加载
     *
     * @param count 要分发的加载任务数量
     */
    private void dispatchPending(int count) {
        // Starts the first round of queued loads. A null or empty queue ends the batch at once:
        // requestInProgress is cleared and AdPreloadManager is released.
        long a=System.currentTimeMillis();
        if (positionItems == null || positionItems.isEmpty()) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加载完成，更新请求进行中标志
            requestInProgress.compareAndSet(true, false);
            // This is the batch end. Clearing the flag above lets preloadPosition accept requests
            // again.
            AdPreloadManager.getInstance().release();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 从待加载队列中移除缓存已满足要求的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> needPreloadItems = new ArrayList<>();
        // needPreloadItems collects the items whose cache already meets minCacheCount, and
        // removeAll then drops them from the queue so only short positions are loaded. For
        // example, a queue [A enough, B, C enough] becomes [B].
        for (int i = 0; i < positionItems.size(); i++) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = positionItems.get(i);
            if (hasEnoughCached(item)) {
                needPreloadItems.add(item);
            }
        }
        positionItems.removeAll(needPreloadItems);
        // Every queued position already met its minimum, so the batch ends here without starting
        // any load.
        if(positionItems.isEmpty()) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加载完成，更新请求进行中标志
            AdPreloadManager.getInstance().release();
            requestInProgress.compareAndSet(true, false);
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 计算实际要加载的广告数量
        int positionCount = Math.min(count, positionItems.size());

        // 循环创建并加载广告
        for (int i = 0; i < positionCount; i++) {
            // loadItem removes the item it handles. For a key that is already loading, it also
            // moves on through loadNextItem to later items. The queue can therefore empty before
            // positionCount iterations have run.
            if (positionItems.isEmpty()) {
                long b=System.currentTimeMillis();
                if(b-a>1709535520349L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The index is always 0 because loadItem removes the item it handles, which moves the
            // queue forward.
            loadItem(positionItems.get(0));
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 优先使用未过期的缓存配置，否则从网络获取
    private void fetchConfigs(final LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        // Passes flattened config items to cb. A cached config less than 12 hours past the last
        // network fetch is used directly. Otherwise the network is asked. If that request fails,
        // the cached config is used even when expired, and cb.onError is reached only when there
        // is no cached config at all.
        long a=System.currentTimeMillis();
        // 记录请求开始时间
        requestStartTime = System.currentTimeMillis();
        // 优先从缓存获取配置
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        // This is also true when cachedConfig is null, so the else branch always has a non-null
        // config for flattenConfigs.
        if (isConfigExpired(cachedConfig)) {
            // 缓存无效，走网络请求
            ConfigLoader.getInstance(AppBootstrap.getApp()).loadHighEcpmConfig(new LoadCallback<HighEcpmPositionConfigBean>() {
                public void handleBean(HighEcpmPositionConfigBean netConfig) {
                    long a=System.currentTimeMillis();
                    // Only a successful network response resets configFetchTime, which starts a
                    // fresh 12-hour window for isConfigExpired.
                    setConfigFetchTime(AdPreloadManager3.this, System.currentTimeMillis());
                    setCacheLoadTime(AdPreloadManager3.this, System.currentTimeMillis());
                    // AdPoolManager receives the new config before cb runs, so any batch or
                    // prefetch that cb starts comes after this call. The bean is written to
                    // AdConfigCache only after cb returns.
                    AdPoolManager.getInstance().applyHighEcpmConfig(netConfig);
                    // 成功：回调配置 + 缓存
                    cb.onSuccess(getConfigItemsTimed(AdPreloadManager3.this, netConfig));
                    // 写入缓存
                    AdConfigCache.saveHighEcpmConfig(netConfig);
                    long b=System.currentTimeMillis();
                    if(b-a>1709535520348L){
                        System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onSuccess(HighEcpmPositionConfigBean result) {
                    long a=System.currentTimeMillis();
                    handleBean(result);
                    long b=System.currentTimeMillis();
                    if(b-a>1709535520348L){
                        System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(final String err) {
                    long a=System.currentTimeMillis();
                    // cacheLoadTime is updated even on failure, but configFetchTime is not. The
                    // cached config therefore stays expired, and the next fetch tries the network
                    // again.
                    setCacheLoadTime(AdPreloadManager3.this, System.currentTimeMillis());
                    // 接口请求失败，上报错误日志并获取缓存数据
                    ErrorResponse2 errorResponse = new ErrorResponse2();
                    errorResponse.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorResponse.resultInfo = err;
                    // 上报错误
                    EventReporter2.reportBean(errorResponse);
                    // cachedConfig was read before the request and may be older than 12 hours;
                    // only null is checked here.
                    if (cachedConfig != null) {
                        AdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                        // 缓存有数据，使用缓存数据
                        cb.onSuccess(getConfigItemsTimed(AdPreloadManager3.this, cachedConfig));
                    } else {
                        cb.onError(err);
                    }
                    long b=System.currentTimeMillis();
                    if(b-a>1709535520348L){
                        System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // On a cache hit, configFetchTime is left alone, so the 12-hour window still counts
            // from the last network success.
            cacheLoadTime = System.currentTimeMillis();
            AdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
            // cb is called directly here, so on this path it runs synchronously inside
            // fetchConfigs.
            cb.onSuccess(flattenConfigs(cachedConfig));
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 始终从网络获取配置，失败时回退到缓存配置
     *
     * @param cb 配置回调
     */
    public void refreshConfigs(final LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        // Works like fetchConfigs but skips the expiry check and always asks the network first.
        // refreshPosition uses it so that a single-position refresh acts on the latest config.
        // Success and failure are handled the same way as in fetchConfigs, including the fallback
        // to any cached config.
        long a=System.currentTimeMillis();
        // 记录请求开始时间
        requestStartTime = System.currentTimeMillis();
        // Read before the request so the error callback can fall back to it.
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        ConfigLoader.getInstance(AppBootstrap.getApp()).loadHighEcpmConfig(new LoadCallback<HighEcpmPositionConfigBean>() {
            public void handleBean(HighEcpmPositionConfigBean netConfig) {
                long a=System.currentTimeMillis();
                setConfigFetchTime(AdPreloadManager3.this, System.currentTimeMillis());
                setCacheLoadTime(AdPreloadManager3.this, System.currentTimeMillis());
                AdPoolManager.getInstance().applyHighEcpmConfig(netConfig);
                cb.onSuccess(getConfigItemsTimed(AdPreloadManager3.this, netConfig));
                // 写入缓存
                AdConfigCache.saveHighEcpmConfig(netConfig);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onSuccess(HighEcpmPositionConfigBean result) {
                long a=System.currentTimeMillis();
                handleBean(result);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(final String err) {
                long a=System.currentTimeMillis();
                setCacheLoadTime(AdPreloadManager3.this, System.currentTimeMillis());
                // 上报错误
                ErrorResponse2 errorResponse = new ErrorResponse2();
                errorResponse.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
                errorResponse.resultInfo = err;
                EventReporter2.reportBean(errorResponse);
                // The fallback uses whatever is cached, with no age check.
                if (cachedConfig != null) {
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                    // 缓存有数据，使用缓存数据
                    cb.onSuccess(getConfigItemsTimed(AdPreloadManager3.this, cachedConfig));
                } else {
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cb.onError(err);
                }
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // errorPool items 排在 pool items 后面，整体按配置顺序加载
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs(final HighEcpmPositionConfigBean config) {
        // Builds a new list with poolConfigs first and errorPoolConfigs after, each in config
        // order; pool [P1, P2] and error [E1] give [P1, P2, E1]. Null or empty sublists are
        // skipped. The cached paths in fetchConfigs and findItemByPosition reach this method only
        // after isConfigExpired has rejected a null config.
        long a=System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> res = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> pool = config.poolConfigs;
        if (pool != null && !pool.isEmpty()) {
            // 添加首选池配置
            res.addAll(pool);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> error = config.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            // 添加错误池配置
            res.addAll(error);
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * 加载广告位
     *
     * @param item 广告位项
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Starts one queued load for item through a new AdLoadController3. If the item's key is
        // already in loadingKeys, the item is dropped from the queue and the next one is tried
        // instead, so a key that is still loading is not loaded a second time from the queue.
        long a=System.currentTimeMillis();
        // The key is the string form of adPositionType. loadingKeys, loadCounts and inFlightKeys
        // use this same form.
        String key = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();

        if (isKeyLoading(key)) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            // The item must be removed before loadNextItem runs. loadNextItem reads index 0, so
            // without the removal this same item would be picked again.
            positionItems.remove(item);
            loadNextItem();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final ValueHolder valueHolder = new ValueHolder(adPoolId);

        // 创建广告控制器
        final AdLoadController3 controller = new AdLoadController3(AppBootstrap.getApp(), valueHolder, new LayoutState());

        // 注册广告监听器
        controller.setAdListener(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                // The order matters. The key leaves loadingKeys before triggerLoadNext runs, so
                // that when the queue is empty loadNextItem can see no loads left and end the
                // batch. Listeners are told next, and handleLoadOutcome then resets the retry
                // count and schedules a retry only if the cache is still short.
                long a=System.currentTimeMillis();
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // 将该位置从正在加载集合中移除
                removeKeyTimed(AdPreloadManager3.this, key);
                // 触发加载下一个广告
                triggerLoadNext(AdPreloadManager3.this);
                // 通知监听器加载成功
                dispatchEventTimed(AdPreloadManager3.this, controller.getCurrentLoader(), item.getAdPositionType());
                // 重置加载次数并判断缓存数量是否满足要求
                handleLoadOutcomeTimed(AdPreloadManager3.this, true, key, item);
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // A failure also frees the key and moves the queue forward. A retry is scheduled
                // only when the item has at least one adConfig or bidConfig entry; with both lists
                // empty, the position waits for a later request.
                long a=System.currentTimeMillis();
                // 广告加载失败时的逻辑
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // 将该位置从正在加载集合中移除
                removeKeyTimed(AdPreloadManager3.this, key);
                // 触发加载下一个广告
                triggerLoadNext(AdPreloadManager3.this);
                // 检查配置中是否有广告实例或竞价实例
                ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // Example: adConfigs null and bidConfigs holding one entry make hasAdOrBitConfigs
                // true. Both lists null or empty make it false, and then no retry is scheduled.
                boolean hasAdOrBitConfigs = (adConfigs != null && !adConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                if (hasAdOrBitConfigs) {
                    // 未满足缓存要求时延迟重试
                    handleLoadOutcomeTimed(AdPreloadManager3.this, false, key, item);
                }
                long b=System.currentTimeMillis();
                if(b-a>1709535520347L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


        });

        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // The stat prefix includes adPoolId, so statistics from each controller can be told apart
        // by pool.
        controller.setStatPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // 配置并开始广告
        controller.setHighEcpmItem(item, requestStartTime, cacheLoadTime);
        // The item is removed so that the next loadNextItem call or dispatchPending iteration,
        // both of which read index 0, moves on to the following item.
        positionItems.remove(item);
        // 标记该位置为正在加载
        addLoadingKey(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load for a single position outside the queue. Unlike loadItem, it leaves
     * positionItems alone and its callbacks never call loadNextItem, so it does not advance a
     * batch. On failure it always goes through handleLoadOutcome, which may schedule a delayed
     * retry. The controller gets null where loadItem passes a new LayoutState.
     */
    private void prefetchItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long a=System.currentTimeMillis();
        String key = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        final ValueHolder valueHolder = new ValueHolder(adPoolId);

        // 已在加载中，避免重复加载
        if (isKeyLoading(key)) {
            // Returning here schedules no retry; the callback of the load already running for this
            // key handles the outcome.
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 创建广告控制器
        final AdLoadController3 controller = new AdLoadController3(AppBootstrap.getApp(), valueHolder, null);
        // 注册广告监听器
        controller.setAdListener(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long a=System.currentTimeMillis();
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // 将该位置从正在加载集合中移除
                removeKeyTimed(AdPreloadManager3.this, key);
                // 通知监听器加载成功
                dispatchEventTimed(AdPreloadManager3.this, controller.getCurrentLoader(), item.getAdPositionType());
                // 重置加载次数并判断缓存数量是否满足要求
                handleLoadOutcomeTimed(AdPreloadManager3.this, true, key, item);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long a=System.currentTimeMillis();
                // 广告加载失败时的逻辑
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // 将该位置从正在加载集合中移除
                removeKeyTimed(AdPreloadManager3.this, key);
                // 未满足缓存要求时延迟重试
                handleLoadOutcomeTimed(AdPreloadManager3.this, false, key, item);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


        });
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // 配置并开始广告
        controller.setHighEcpmItem(item, requestStartTime, cacheLoadTime);
        // 标记该位置为正在加载
        addLoadingKey(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that the listeners created in loadItem use to continue the queue.
     */
    public static void triggerLoadNext(AdPreloadManager3 manager) {
        long a=System.currentTimeMillis();
        manager.loadNextItem();
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Continues a batch. It starts the head of the queue; or, when the queue is empty and
     * loadingKeys is empty too, it clears requestInProgress and releases AdPreloadManager. While
     * loads are still running, the batch end is left to the last of their callbacks.
     */
    private void loadNextItem() {
        long a=System.currentTimeMillis();
        if (!positionItems.isEmpty()) {
            loadItem(positionItems.get(0));
        } else {
            // loadingKeys holds keys from both loadItem and prefetchItem, and both kinds are
            // counted here.
            if (!hasLoadingKeys()) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 更新请求进行中标志
                requestInProgress.compareAndSet(true, false);
                AdPreloadManager.getInstance().release();
            }
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners are kept in registration order, and each receives every success event from
     * dispatchEvent. A plain ArrayList allows duplicates, so adding the same listener twice makes
     * it receive each event twice.
     */
    public void addListener(Listener2<AdSnapshot> listener) {
        long a=System.currentTimeMillis();
        listeners.add(listener);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除预加载监听器
     *
     * @param listener 预加载监听器
     */
    public boolean removeListener(Listener2<AdSnapshot> listener) {
        // Removes the first occurrence found by equals and returns whether the listener was
        // present.
        long a=System.currentTimeMillis();
        boolean res = listeners.remove(listener);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Called only from load-success callbacks. Each listener gets its own new AdSnapshot, built
     * from the controller's current loader and the position type.
     */
    private void dispatchEvent(AdInfo2 loader, int positionType) {
        long a=System.currentTimeMillis();
        // 通知所有注册的监听器广告加载成功事件
        for (Listener2<AdSnapshot> listener : listeners) {
            listener.onResult(new AdSnapshot(loader, 2, positionType));
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to dispatchEvent and is used by the success callbacks of both loadItem and
     * prefetchItem.
     */
    public static void dispatchEventTimed(AdPreloadManager3 manager, AdInfo2 loader, int positionType) {
        long a=System.currentTimeMillis();
        manager.dispatchEvent(loader, positionType);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 延迟重试到期后调用
     * 缓存已满足要求时重置加载次数，否则记录加载次数并重新加载该广告位
     *
     * @param positionItem 广告位配置项
     * @param key 广告位key
     * @param currentCount 当前加载次数
     */
    private void onPreloadComplete(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionItem, final String key, int currentCount) {
        // Runs when a delayed retry posted by handleLoadOutcome fires. If the cache has filled in
        // the meantime, the count resets to 0. Otherwise the attempt number is stored and
        // loadPosition reloads the position. If that load fails, handleLoadOutcome is called again
        // and reads this higher count, which gives a longer delay.
        long a=System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // inFlightKeys must be cleared before loadPosition runs. A failure inside that load calls
        // handleLoadOutcome, which would otherwise find the key still pending and schedule
        // nothing. Trace: a first failure schedules attempt 1; the attempt fires with the cache
        // still short; loadCounts becomes 1; the reload fails; attempt 2 is scheduled with a
        // longer wait.
        if (hasEnoughCached(positionItem)) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 缓存已满足要求，重置加载次数
            resetLoadCount(key);
            // 清除预请求标志
            inFlightKeys.remove(key);
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 更新当前广告位的加载次数
        putLoadCount(key, currentCount);
        // 标记结束
        inFlightKeys.remove(key);
        // 重新加载该广告位
        loadPosition(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 处理加载结果
     * @param success 是否成功
     * @param key 广告位key
     * @param item 广告位配置项
     */
    private void handleLoadOutcome(final boolean success, final String key, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Shared by the loadItem and prefetchItem callbacks. A success resets the key's count, so
        // later retries start again from the shortest delay. After that, nothing is scheduled if
        // the cache meets minCacheCount or if a retry for the key is already pending.
        long a=System.currentTimeMillis();
        if (success) {
            //成功后重置加载次数
            resetLoadCount(key);
        }
        if (hasEnoughCached(item)) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 避免重复预请求
        if (inFlightKeys.contains(key)) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 懒加载：根据当前已加载次数计算下一次延迟时间
        int currentCount = getLoadCount(key);
        // Example: with loadCounts at 2, the next attempt is 3, and computeRetryDelay gives its
        // wait. The count itself is stored only when onPreloadComplete runs.
        int nextCount = currentCount + 1;
        int delay = computeRetryDelay(nextCount, item);
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextCount);
        // 延迟重试
        ThreadPoster.postToMainDelayed(() -> onPreloadComplete(item, key, nextCount), delay);
        // The key stays in inFlightKeys until onPreloadComplete removes it. During the wait,
        // further failures for this key schedule nothing, and preloadPosition refuses the key.
        inFlightKeys.add(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadOutcomeTimed(AdPreloadManager3 manager, boolean success, String key,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long a=System.currentTimeMillis();
        // Forwards to handleLoadOutcome for the anonymous listeners in loadItem and prefetchItem.
        manager.handleLoadOutcome(success, key, item);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算第 attempt 次重试的延迟（毫秒）
     * 在 minDuration 与 maxDuration（秒）之间按 stepCount 线性递增
     *
     * @param attempt 重试次数（从1开始）
     * @param item 广告位配置项
     * @return 延迟毫秒数
     */
    public static int computeRetryDelay(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Computes a linear ramp from minDuration to maxDuration seconds in stepCount - 1 integer
        // steps, capped at maxDuration and returned in milliseconds. Example: min 5, max 30,
        // stepCount 6 gives 5 steps of 5 seconds. Attempt 1 waits 5000 ms, attempt 3 waits 15000
        // ms, and attempt 10 is capped at 30000 ms.
        long a=System.currentTimeMillis();
        // A stepCount of 0, 1 or 2 gives a single step, so attempt 1 waits minDuration and every
        // later attempt waits maxDuration. Math.max keeps the divisor from being 0 or negative.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division drops the remainder. For example, min 5, max 12, stepCount 4 gives a
        // step size of 7/3 = 2. Attempt 4 then reaches 11 seconds, and only attempt 5 hits the
        // 12-second cap.
        int stepSize = (maxDuration - minDuration) / steps;
        int seconds = Math.min(minDuration + (attempt - 1) * stepSize, maxDuration);
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Converts seconds to milliseconds for ThreadPoster.postToMainDelayed.
        int delay = seconds * 1000;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }


    /**
     * 判断广告池是否满足缓存数量要求
     *
     * @param item 广告位配置项
     * @return 是否满足缓存要求
     */
    private boolean hasEnoughCached(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Compares the value that the default AdLoaderCache's getLoaderState returns for the
        // position key with the item's minCacheCount. Equal values count as enough: against a
        // minimum of 2, a value of 2 gives true and 1 gives false.
        long a=System.currentTimeMillis();
        String positionTypeStr = String.valueOf(item.getAdPositionType());

        AdLoaderCache loaderCache = AdCacheManager.getDefaultLoaderSpec();
        Integer state = loaderCache.getLoaderState(positionTypeStr, true);
        int current = state;
        int required = item.minCacheCount;
        boolean isEnough = current >= required;

        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + required);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnough;
    }

    /**
     * 获取当前广告位的加载次数
     *
     * @param key 广告位key
     * @return 加载次数
     */
    private int getLoadCount(final String key) {
        // Unknown keys read as 0 because ensureLoadCount inserts that entry first. Reading a count
        // therefore also adds the key to loadCounts.
        long a=System.currentTimeMillis();
        ensureLoadCount(key);
        int res = loadCounts.get(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 确保广告位的加载次数状态存在
     *
     * @param key 广告位key
     */
    private void ensureLoadCount(final String key) {
        // Handles both a missing key and a key mapped to null, since HashMap allows null values.
        // After this returns, get(key) can be unboxed to int in getLoadCount.
        long a=System.currentTimeMillis();
        if (!loadCounts.containsKey(key)) {
            loadCounts.put(key, 0);
        } else {
            if (loadCounts.get(key) == null) {
                loadCounts.put(key, 0);
            }
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 重置广告位的加载次数
     * @param key 广告位key
     */
    private void resetLoadCount(String key) {
        // Called on every load success and when a delayed retry finds the cache filled, so the
        // next failure starts again from attempt 1.
        long a=System.currentTimeMillis();
        loadCounts.put(key, 0);
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告位的加载次数
     * @param key 广告位key
     * @param count 加载次数
     */
    private void putLoadCount(String key, int count) {
        // Only onPreloadComplete stores a count here, namely the attempt number of the retry that
        // just fired.
        long a=System.currentTimeMillis();
        loadCounts.put(key, count);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 检查是否有正在加载的广告位
     * 
     * @return 是否有正在加载的广告位
     */
    private boolean hasLoadingKeys() {
        // loadingKeys is only read under the read lock and only changed under the write lock, in
        // addLoadingKey and removeLoadingKey. The finally block releases the lock whatever path
        // the body takes.
        long a=System.currentTimeMillis();
        try {
            // 读锁保护
            lock.readLock().lock();
            boolean val = loadingKeys.size() > 0;
            return val;
        } finally {
            lock.readLock().unlock();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    

    /**
     * 添加正在加载的广告位
     *
     * @param key 广告位key
     */
    private void addLoadingKey(String key) {
        // HashSet ignores a key that is already present, so one removeLoadingKey call clears the
        // key however many times it was added.
        long a=System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除正在加载的广告位
     *
     * @param key 广告位key
     */
    private void removeLoadingKey(final String key) {
        // Removing a key that is not in the set leaves the set unchanged.
        long a=System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // 写锁保护，移除元素
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void removeKeyTimed(AdPreloadManager3 manager, String key) {
        long a=System.currentTimeMillis();
        // Forwards to removeLoadingKey for the load callbacks, which call it before deciding on
        // the next load.
        manager.removeLoadingKey(key);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定广告位是否正在加载中
     * 
     * @param key 广告位key
     * @return 是否正在加载
     */
    private boolean isKeyLoading(String key) {
        // loadItem and prefetchItem check this before creating a controller; a true result makes
        // them skip the item.
        long a=System.currentTimeMillis();
        try {
            // 读锁保护
            lock.readLock().lock();
            boolean val = loadingKeys.contains(key);
            return val;
        } finally {
            lock.readLock().unlock();
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns, as a raw List, the new list built by flattenConfigs; the callers pass it straight
     * to cb.onSuccess.
     */
    public static List getConfigItemsTimed(AdPreloadManager3 manager, final HighEcpmPositionConfigBean config) {
        long a=System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> res = manager.flattenConfigs(config);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Replaces the queue reference with the given list without copying it, so any items left from
     * an earlier batch are dropped.
     */
    public static List setPositionItems(AdPreloadManager3 manager, List items) {
        long a=System.currentTimeMillis();
        manager.positionItems = items;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Sets the start of the 12-hour window checked by isConfigExpired. It is called only after a
     * successful network fetch.
     */
    public static long setConfigFetchTime(AdPreloadManager3 manager, long time) {
        long a=System.currentTimeMillis();
        manager.configFetchTime = time;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * cacheLoadTime is passed to every controller through setHighEcpmItem, on both the success and
     * the failure path of a network fetch.
     */
    public static long setCacheLoadTime(AdPreloadManager3 manager, long time) {
        long a=System.currentTimeMillis();
        manager.cacheLoadTime = time;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Gives startPreload's error callback access to the batch flag so it can clear it.
     */
    public static AtomicBoolean getRequestInProgress(AdPreloadManager3 manager) {
        long a=System.currentTimeMillis();
        AtomicBoolean res = manager.requestInProgress;
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static void dispatchPendingBatch(AdPreloadManager3 manager, int batchSize) {
        long a=System.currentTimeMillis();
        // Forwards to dispatchPending after startPreload has replaced the queue.
        manager.dispatchPending(batchSize);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-position refresh that always asks the network first, through refreshConfigs. It then
     * preloads the matching item through prefetchItem, but only if its cache is below
     * minCacheCount. preloadPosition calls it both for short positions and for positions missing
     * from the cached config.
     */
    public void refreshPosition(final String positionType) {
        long a=System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // Unlike loadPosition, this path has no check that AdPreloadManager is running.
        refreshConfigs(new LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                // 使用预请求流程，而不是直接调用loadItem
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem targetItem = null;
                // 查找指定广告位配置
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            targetItem = item;
                            break;
                        }
                    }
                }
                if (targetItem != null) {
                    // 找到配置：达标直接返回，未达标发起预请求
                    if (!isPoolSatisfied(AdPreloadManager3.this, targetItem)) {
                        // prefetchItem still skips the item if its key is already loading, for
                        // example while a batch load for it is running.
                        prefetchItemTimed(AdPreloadManager3.this, targetItem);
                    } else {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 未找到配置，轻日志
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long a=System.currentTimeMillis();
                handleList(items);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long a=System.currentTimeMillis();
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long b=System.currentTimeMillis();
                if(b-a>1709535520348L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检测广告池是否达标
     * @param manager 管理器实例
     * @param item 广告位配置项
     * @return true 表示达标（无需预请求），false 表示未达标（需预请求）
     */
    public static boolean isPoolSatisfied(AdPreloadManager3 manager, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // A true result means the cache meets minCacheCount and no prefetch is needed; false means
        // a prefetch should be started.
        long a=System.currentTimeMillis();
        boolean res = manager.hasEnoughCached(item);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 对指定广告位发起一次预请求
     * @param manager 管理器实例
     * @param item 广告位配置项
     */
    public static void prefetchItemTimed(AdPreloadManager3 manager, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long a=System.currentTimeMillis();
        // Forwards to prefetchItem so the config callbacks in loadPosition and refreshPosition can
        // start a single load.
        manager.prefetchItem(item);
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载指定广告位
     *
     * @param positionType 广告位类型
     * @param slotCode 触发来源
     */
    public void preloadPosition(String positionType,String slotCode) {
        // Check made before a position is needed. It refuses while a startPreload batch is running
        // or while a delayed retry for the position is pending. Otherwise it refreshes the
        // position when the cached config lacks it or its cache is short. slotCode only appears in
        // the logs.
        long a=System.currentTimeMillis();
        // 检查是否有请求正在进行中
        if (requestInProgress.get()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 检查该广告位是否已有延迟重试在途
        if (inFlightKeys.contains(positionType)) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 查找广告配置
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(positionType);
        // findItemByPosition also returns null for an expired config. Until the first network
        // fetch succeeds in this process, every call therefore ends in refreshPosition.
        if (item != null) {
            if (!hasEnoughCached(item)) {
                // 广告缓存不足，立即预加载
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getInstance().refreshPosition(positionType);
            }
            // 广告缓存充足，不预加载
        } else{
            // 未找到有效配置，立即刷新
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A position missing from the cache, or a cache that has expired, leads to the same
            // network refresh as a short cache.
            getInstance().refreshPosition(positionType);
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks up the position in the locally cached config only, never over the network. It returns
     * null when that config is null or older than 12 hours, or when no pool or error-pool item has
     * this position type.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(final String positionType) {
        long a=System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(cachedConfig)) {
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = flattenConfigs(cachedConfig);
        if (items != null && !items.isEmpty()) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    long b=System.currentTimeMillis();
                    if(b-a>1709535520349L){
                        System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Decides whether sceneKey may use this position type, treating highPoolConfigs as a block
     * list. By default it allows: a missing bean, missing rules, no rule for the type, or a rule
     * with an empty positionIdList all return true.
     */
    public boolean checkPositionRule(String sceneKey, PositionConfigBean positionConfigBean) {
        long a=System.currentTimeMillis();
        final AdConfig3 config = AdConfigCache.loadSourceList();
        // positionConfigBean is checked here before getAdPositionType is read from it further
        // down.
        if(positionConfigBean == null || config == null || config.highPoolConfigs == null || config.highPoolConfigs.size() == 0) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b=System.currentTimeMillis();
            if(b-a>1709535520349L){
                System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // In debug builds only, every rule's adType and positionIdList are written to the debug
        // log before the decision is made.
        if(AppBootstrap.isDebug()){
            StringBuilder sb = new StringBuilder();
            String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
            sb.append(pattern);
            for(AdConfig3.PositionRule rule : config.highPoolConfigs){
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(rule.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(rule.positionIdList != null) {
                    for (String key : rule.positionIdList) {
                        sb.append(key);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebug(logTag, sb.toString());
        }
        // The int position type is compared by value with each rule's adType.
        int positionType = positionConfigBean.getAdPositionType();
        // 遍历黑名单数组
        for (AdConfig3.PositionRule rule : config.highPoolConfigs) {
            // Only the first rule whose adType matches is consulted; any later rules for the same
            // type are never reached.
            if (positionType == rule.adType) {
                // 检查数组是否为空，如果为空则全部放行
                if (rule.positionIdList == null || rule.positionIdList.isEmpty()) {
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long b=System.currentTimeMillis();
                    if(b-a>1709535520349L){
                        System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // 如果在黑名单中拒绝，不在黑名单中放行
                boolean flag = !rule.positionIdList.contains(sceneKey);
                // Example: a rule with adType 3 and list [a, b] gives false for sceneKey a on type
                // 3 and true for c. Any key on type 4 falls through to the final true.
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
                long b=System.currentTimeMillis();
                if(b-a>1709535520349L){
                    System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return flag;
            }
        }

        // No rule covers this type, so the scene is allowed.
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b=System.currentTimeMillis();
        if(b-a>1709535520349L){
            System.out.println((b-a)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
