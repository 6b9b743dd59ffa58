/*
 * Drives ad preloading and polling loads through one shared instance. startPreload fetches a
 * PreLoadBean from ConfigLoader, and loadPositions starts up to adLoadQueueSize AdLoadController3
 * loads from its positionList. Each load's success or failure callback pulls the next remaining
 * config, so the list drains as a rolling window rather than all at once. requestedPositions,
 * guarded by rwLock, is shared by this preload path and by loadAd, so a position id that already
 * has an open request is skipped, while cachedConfigs tracks configs whose callbacks have not yet
 * run. When fill is true and cachedConfigs empties, requestPreload hands a further round to
 * AdPreloadManager3 with the stored queueSize, and loadFromCache separately turns an already
 * cached AdLoader into an AdInfo4 for a controller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理器
 *
 * 主要功能：
 * 1. 调用 ConfigLoader 获取 PreLoadBean（包含预加载位置配置）
 * 2. 按配置逐个发起广告加载
 * 3. 轮询加载及从缓存中取出广告
 */
public class AdPreloadManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys are vAdPosId-or-adPosId on the preload path and cacheKey on the polling path. An id is
     * added before its load starts and removed in both the success and failure callbacks, so a
     * load that never calls back keeps its id blocked.
     */
    private final Set<String> requestedPositions = new HashSet<>(); // 已发起请求的广告位，包括预加载和轮询
    /**
     * Configs whose load has been triggered but whose callback has not yet run; preloadWhenEmpty
     * treats an empty list as the end of a round. A copy-on-write list lets toString iterate it
     * while callbacks remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> cachedConfigs = new CopyOnWriteArrayList<>(); // 正在加载中的广告配置信息
    /**
     * Membership checks take the read lock, and add and remove take the write lock; the check and
     * the following mark are separate lock sections.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock(); // 广告位请求状态锁
    /**
     * Set once by requestPreload and not reset anywhere in this class, so the handoff to
     * AdPreloadManager3 runs at most once per instance.
     */
    private final AtomicBoolean running = new AtomicBoolean(false); // 防止重复触发预加载

    /**
     * Set before the config request and cleared only in its onError, so a failed config fetch
     * allows another attempt while a successful one blocks further startPreload calls.
     */
    private final AtomicBoolean started = new AtomicBoolean(false); 
    /**
     * Makes release refresh the ad pool only on its first call.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Default load window of 3, replaced by adLoadQueueSize once a config arrives and later passed
     * to AdPreloadManager3.startPreload.
     */
    private int queueSize = 3;
    /**
     * Returns the single instance held by SingletonHolder.
     */
    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 请求预加载配置并按配置加载广告，只在未开始时执行
     *
     * @param fill true 时仅在加载列表为空时触发预加载
     */
    public void startPreload(boolean fill) {
    
        // compareAndSet lets only the first caller past this point until onError clears the flag;
        // later calls just log a warning.
        if (started.compareAndSet(false, true)) {
            AdStatLogger.logStart();
   
            ConfigLoader.getInstance(AppBootstrap.getApp()).loadPreLoad(new LoadCallback<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean bean) {
                    
                    // fill is captured here and passed through every later load and callback of
                    // this round.
                    loadPositions(bean, fill);
                }

                @Override
                public void onError(String error) {
                
                    // 失败时重置 started 标志，以便可以重新尝试预加载
                    started.set(false);
                }
            });
        } else {
        
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按预加载配置发起广告加载
     *
     * @param bean ConfigLoader.loadPreLoad() 返回的 PreLoadBean，包含 adLoadQueueSize、positionList 等
     * @param fill true 时仅在加载列表为空时触发预加载
     */
    private void loadPositions(PreLoadBean bean, boolean fill) {
        // 未初始化时跳过广告加载操作
        if (!AppBootstrap.isInitialized()) {
            // Returning here leaves started set, so startPreload will not fetch the config again
            // by itself.
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // loadCount starts as the configured window and is cut to the list size below. Example:
        // adLoadQueueSize 3 with 5 positions gives 3 iterations; with 2 positions it gives 2.
        int loadCount = bean.adLoadQueueSize;
        queueSize = loadCount;
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> adConfigList = bean.positionList;
        // positionList 包含预加载位置配置
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.toString());
        // An empty list counts as a finished round, so with fill set and nothing in flight the
        // next round is requested at once.
        if (adConfigList.isEmpty()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadWhenEmpty(fill);
            return;
        } else {

            if (adConfigList.size() < queueSize) {
                loadCount = adConfigList.size();
            }

            // Each iteration consumes the head entry: loadConfig removes it whether it starts a
            // load or skips it, and after a skip it recurses through loadFirst to the next head,
            // so skipped positions do not use up the window. Example: [A cached, B, C, D] with a
            // window of 2 starts B and C and leaves D for a later callback.
            for(int i = 0; i < loadCount; ++i) {

                // Needed because skips inside loadConfig can drain the list before loadCount
                // iterations are reached.
                if (adConfigList.isEmpty()) {
                    return;
                }

                PreLoadBean.AdConfigBean config = adConfigList.get(0);
                loadConfig(adConfigList, config, fill);
            }
            return;
        }
    }

    /**
     * 加载列表中的第一个广告配置
     *
     * @param adConfigList 广告配置列表
     * @param isFill true 时仅在加载列表为空时触发预加载
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> adConfigList, boolean isFill) {
        // Does nothing on an empty list, which ends both the chain of skips and the
        // callback-driven follow-ups.
        if (!adConfigList.isEmpty()) {
            loadConfig(adConfigList, adConfigList.get(0), isFill);
        }
    }

    /**
     * 根据广告位配置发起广告加载
     *
     * @param adConfigList 广告配置列表
     * @param config PreLoadBean.AdConfigBean 对象，包含 adPosId、vAdPosId 等字段
     * @param isFill true 时仅在加载列表为空时触发预加载
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> adConfigList, PreLoadBean.AdConfigBean config, boolean isFill) {

        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // A non-empty vAdPosId takes precedence as the key for the cache check and the request
        // mark, while the ValueHolder task is still built from adPosId.
        String posId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // An already cached position is dropped from the list without a request, and the next head
        // is tried.
        if (AdCacheManager.getInstance().hasCachedAd(posId)) {

            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            adConfigList.remove(config);
            loadFirst(adConfigList, isFill);
            return;
        } else {

            // A position with an open request, from this path or from loadAd, is also dropped and
            // skipped.
            if (isPositionRequested(posId)) {

                LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                adConfigList.remove(config);
                loadFirst(adConfigList, isFill);
                return;
            } else {

                // Marked before the controller is built, so a later check from this or the polling
                // path sees the position as taken.
                markPositionRequested(posId);

                ValueHolder task = new ValueHolder(adPosId);

                AdLoadController3 adLoadController3 = new AdLoadController3(AppBootstrap.getApp(), task, new LayoutState(), new AdEventLogger() {
                    @Override
                    public void onAdFailed(String error) {
                        // Failure and success are handled the same way: free the position id, drop
                        // the config from the in-flight list, pull the next config, then check
                        // whether the round has ended.
                        super.onAdFailed(error);
                        unmarkPositionRequested(posId);
                        cachedConfigs.remove(config);
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.toString());
                        loadFirst(adConfigList, isFill);

                        // 加载结束后，加载列表为空时触发预加载
                        preloadWhenEmpty(isFill);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        unmarkPositionRequested(posId);
                        cachedConfigs.remove(config);
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.toString());
                        loadFirst(adConfigList, isFill);
                        preloadWhenEmpty(isFill);
                    }
                });

                // The config leaves the pending list and joins cachedConfigs before the load is
                // triggered, so a callback that runs during the trigger finds it there and the
                // in-flight list does not look empty too early.
                adConfigList.remove(config);
                cachedConfigs.add(config);

                // A position with a vAdPosId is triggered through refreshOnResume, and any other
                // through setRetryFlags.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    adLoadController3.refreshOnResume();
                } else {
                    adLoadController3.setRetryFlags();
                }
                LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedConfigs.toString());
            }
        }
    }

    /**
     * 广告位是否已发起请求
     *
     * @param posId 广告位id 
     */
    private boolean isPositionRequested(String posId) {
        // The read lock lets several membership checks run together, while add and remove wait for
        // the write lock.
        rwLock.readLock().lock();
        try {
            return requestedPositions.contains(posId);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    /**
     * 标记广告位已发起请求
     *
     * @param posId 广告位id 
     */
    private void markPositionRequested(String posId) {
        rwLock.writeLock().lock();
        try {
            requestedPositions.add(posId);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * 清除广告位的请求标记
     *
     * @param adPosId 广告位id 
     */
    private void unmarkPositionRequested(String adPosId) {
        rwLock.writeLock().lock();
        try {
            requestedPositions.remove(adPosId);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * 当加载列表为空时触发预加载
     *
     * @param isFill true 时仅在加载列表为空时触发；false 时不触发
     */
    private void preloadWhenEmpty(boolean isFill) {
        // Only a fill round with nothing in flight continues; without fill, or while loads are
        // still open, only a debug line is written.
        if (isFill && cachedConfigs.isEmpty()) {
            requestPreload();

        } else if (!isFill) {
        
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
         
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

 
    /**
     * 触发预加载，只执行一次，加载数量为 queueSize
     */
    private void requestPreload() {
        // compareAndSet lets only the first call hand off, including calls that arrive through
        // preloadNow.
        if (running.compareAndSet(false, true)) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes queueSize, which holds adLoadQueueSize if a config has been loaded and 3
            // otherwise.
            AdPreloadManager3.getInstance().startPreload(queueSize);
        }
    }

    /**
     * 轮询加载
     * @param adLoaderChain
     * @param isHighFrequency
     */
    public void loadAd(AdLoaderChain adLoaderChain,boolean isHighFrequency) {

        // A null chain is logged and ignored.
        if(adLoaderChain ==null) {
             LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String adUnitId = adLoaderChain.getAdUnitId();
        // cacheKey, not the ad unit id, is the key used for deduplication in requestedPositions.
        String sidCode = adLoaderChain.cacheKey;

        // In high-frequency mode the load goes ahead only when the position has no config, or when
        // its config has cacheEmptyAutoPush enabled and the chain is empty; normal mode skips
        // these checks.
        if(isHighFrequency) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adUnitId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!adLoaderChain.isEmpty()) {
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // An open request for this key, from an earlier poll or from the preload path, ends the
        // call.
        if (isPositionRequested(sidCode)) {              
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        markPositionRequested(sidCode);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sidCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 拷贝一份避免ecpm混乱
        AdLoadController3 sourceAdLoadController3 = adLoaderChain.getAdConfig();
        AdLoadController3 adLoadController3 = AdLoadController3.duplicate(sourceAdLoadController3);

        // The listener is set on the copy only, and frees the key on success and on failure alike.
        adLoadController3.setAdListener(new AdEventLogger() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                AdPreloadManager.this.unmarkPositionRequested(sidCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdPreloadManager.this.unmarkPositionRequested(sidCode);
            }
        });

        // 是否聚合
        if (sourceAdLoadController3.isFlag512Set()) {
            // With flag 512 set on the source, high frequency calls setLoadedFlags and normal mode
            // calls refreshAll; otherwise high frequency calls reloadOnce and normal mode calls
            // setRequestedFlags.
            if (isHighFrequency) {
                adLoadController3.setLoadedFlags();
            } else {
                adLoadController3.refreshAll();
            }
        } else {
            if (isHighFrequency) {
                adLoadController3.reloadOnce();
            } else {
                adLoadController3.setRequestedFlags();
            }
        }
    }

    /**
     * Hands off to AdPreloadManager3 directly, without fetching a config; it is ignored once
     * running is set.
     */
    public void preloadNow() {
        requestPreload();
    }

    /**
     * Starts a fill round, so follow-up rounds are requested when the in-flight list empties.
     */
    public void preloadAll() {
        startPreload(true);
    }

    public boolean isRunning() {
        return running.get();
    }

    public boolean isStarted() {
        return started.get();
    }

    /**
     * 以高频方式进行轮询加载
     */
    public void loadAdAndPush(AdLoaderChain adLoaderChain) {
        loadAd(adLoaderChain,true);
    }

    /**
     * 只执行一次：刷新广告池
     */
    public void release() {
        // Later calls are ignored, so the pool is refreshed once per instance.
        if (released.compareAndSet(false, true)) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().refresh();

        }
    }

 
    /**
     * 从缓存中取出已加载的广告，交给控制器的副本处理
     *
     * @param faceController AdLoadController3 实例
     */
    public void loadFromCache(AdLoadController3 faceController) {
        if (faceController == null) {
            return;
        }

        String posId = faceController.getDefaultPositionId();
        // Without a position config, or with cacheNotEmptyAutoBidding off, nothing is taken from
        // the cache.
        PositionConfigBean config = AdConfigCache.getPositionConfig(posId);

        if (config == null) {
            return;
        }

        // 处理1：是否开启优先获取缓存功能
        if (!config.isCacheNotEmptyAutoBidding()) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 处理2：尝试从缓存拿广告
        AdLoader cacheLoader = null;

        // Lookup order: first the default report spec's getOrCreateAdLoader, keyed by retry label,
        // default position id and page name with false as the last argument, then AdCacheManager's
        // cached loader for the effective position id; the first non-null result is used.
        cacheLoader = AdCacheManager.getDefaultReportSpec().getOrCreateAdLoader(faceController.getRetryCountLabel(), faceController.getDefaultPositionId(), faceController.getPageName(), false);
        if (cacheLoader != null) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdCacheManager adCacheManager = AdCacheManager.getInstance();
            cacheLoader = adCacheManager.getCachedLoader(faceController.getEffectivePositionId());
            if (cacheLoader != null) {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // When neither source yields a loader, the call ends without touching any controller.
        if (cacheLoader == null) {
            return;
        }
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());

        // The built AdInfo4 goes to the controller returned by duplicate, not to faceController.
        AdLoadController3 copyController = AdLoadController3.duplicate(faceController);
        copyController.setAdConfig(buildAdInfo(cacheLoader));
    }

    /**
     * 将 AdLoader 的缓存信息转换为 AdInfo4
     */
    private AdInfo4 buildAdInfo(AdLoader adLoader) {
        AdInfo4 adInfo4 = new AdInfo4();

        // A null loader yields an AdInfo4 with no fields set; the only caller here passes a
        // non-null loader.
        if (adLoader != null) {
            adInfo4.setPlacementId(adLoader.getPositionId());
            adInfo4.setTitle(adLoader.getAdSource().getName());
            adInfo4.setEcpm(adLoader.getEcpm());
            adInfo4.setImageUrl(adLoader.getAdInfo().getImageUrl());
            adInfo4.setExpireTime(adLoader.getExpireTime());
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());

        }

        return adInfo4;
    }

    
    // ==================== 内部辅助类 ====================

    /**
     * 单例持有类
     */
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once, on the first
         * getInstance call.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }
}
