/*
 * Merges ad requests per slot id, so that one running request loads while later requests for the
 * same slot wait for its result. loadAd queues work on a single-thread executor, so requestAd
 * calls run one at a time. adCache maps each slot to its main request key and the follower keys
 * queued behind it. pendingKeys lists slots whose non-running request is loading. Listeners
 * attached in requestAd refresh the followers and drop these entries when a load ends.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按广告位合并广告请求的管理器：同一广告位的后续请求等待主请求的加载结果
 */
public class AdPreloadManager2 {
    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which getInstance
     * triggers, giving one shared manager without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();

        private SingletonHolder() {}

        public static AdPreloadManager2 getInstance() {
            return INSTANCE;
        }
    }

    // 核心缓存结构：<广告位Key, <主请求, List<从请求>>>
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> adCache = new ConcurrentHashMap<>();
    /**
     * A running request for a slot in this list is answered true at once. Duplicates are possible,
     * and each finished listener removes only one occurrence.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * One worker thread runs every requestAd call made through loadAd, so the check-then-put steps
     * on adCache and pendingKeys do not interleave with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 自定义请求Key类
    public static class AdRequestKey {
        /**
         * equals and hashCode dereference this field, so setRequest must run before the key is
         * used in any map or list lookup.
         */
        private AdController request;

        private AdRequestKey() {}

        public static AdController setRequest(AdRequestKey _this, AdController request) {
            return _this.request = request;
        }

        public static AdController getRequest(AdRequestKey _this) {
            return _this.request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdRequestKey)) return false;
            AdRequestKey that = (AdRequestKey) o;
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    public static AdPreloadManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns at once; the callback fires later on the executor thread with the decision made by
     * requestAd.
     */
    public void loadAd(final AdController request, final AdCallback2<Boolean> callback) {
        executor.execute(() -> {
            requestAd(request, callback);
        });
    }



    private void requestAd(final AdController request, final AdCallback2 callback) {
        final String requestKey = request.getSlotId();
        // A null or empty slot id cannot be grouped, so the request is answered false without
        // touching any state.
        if (TextUtils.isEmpty(requestKey)) {
            callback.onResult(false);
            return;
        }

        final AdRequestKey key = new AdRequestKey();
        AdRequestKey.setRequest(key, request);

        ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> cacheStore;
        // A running request tries to become the slot's main request; a non-running one tries to
        // join an existing main request as a follower.
        if (request.isRunning()) {
            // 主请求逻辑
            if (pendingKeys.contains(requestKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                String msg = request.getSlotId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // A non-running request for this slot is already loading, so this one is answered
                // true and is not registered.
                callback.onResult(true);
                return;
            }

            if (adCache.containsKey(requestKey)) {
                cacheStore = adCache.get(requestKey) ;
                if (cacheStore == null) {
                    cacheStore = new ConcurrentHashMap<>();
                }
            } else {
                cacheStore = new ConcurrentHashMap<>();
                adCache.put(requestKey, cacheStore);
            }

            // Only an empty store accepts a main key, so this path keeps at most one main key per
            // slot; a second running request is answered true.
            if (cacheStore.isEmpty()) {
                cacheStore.put(key, new CopyOnWriteArrayList<AdRequestKey>());
            } else {
                // 已有缓存，直接返回
                callback.onResult(true);
                return;
            }

            // Success and failure are handled alike: followers are refreshed and the slot leaves
            // adCache, so the next running request can become main. If findCachedEntries returns
            // null, the entry stays.
            AdRequestKey.getRequest(key).addListener(new RequestAdListener(request){
                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    String msg2 = request.getSlotId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // 获取从请求列表
                    List<AdRequestKey> slaves = findCachedEntries(request);
                    if (slaves == null) {
                        return;
                    }

                    // 通知等待中的从请求
                    for (AdRequestKey slave : slaves) {
                        AdRequestKey.getRequest(slave).refresh();
                    }
                    // 移除该广告位的缓存
                    adCache.remove(request.getSlotId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    String msg = request.getSlotId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});


                    // 获取从请求列表
                    List<AdRequestKey> slaves = findCachedEntries(request);
                    if (slaves == null) {
                        return;
                    }

                    // 通知等待中的从请求
                    for (AdRequestKey slave : slaves) {
                        AdRequestKey.getRequest(slave).refresh();
                    }
                    // 移除该广告位的缓存
                    adCache.remove(request.getSlotId());
                }
            });
            callback.onResult(false);
        } else {
            // 从请求逻辑
            if (adCache.containsKey(requestKey)) {
                ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> existingStore = adCache.get(requestKey);
                if (existingStore != null && !existingStore.isEmpty()) {
                    // Stores built by the main path hold one key, so the first key the iterator
                    // yields is the main request.
                    Iterator<AdRequestKey> mainKeyIterator = existingStore.keySet().iterator();
                    if (mainKeyIterator.hasNext()) {
                        AdRequestKey mainKey = mainKeyIterator.next();
                        CopyOnWriteArrayList<AdRequestKey> slaves = existingStore.get(mainKey);
                        if (slaves == null) {
                            slaves = new CopyOnWriteArrayList<>();
                            existingStore.put(mainKey, slaves);
                        }
                        // Example: running A stores {A: []} for slot s. A later non-running B for
                        // s is appended, giving [B], and is answered true. When A loads,
                        // B.refresh() runs and s leaves adCache.
                        slaves.add(key);
                        callback.onResult(true);
                        return;
                    }
                }
            }

            // With no main request, this request is tracked in pendingKeys until its own load
            // ends, and running requests for the slot get true meanwhile.
            AdRequestKey.getRequest(key).addListener(new RequestAdListener(request){
                @Override
                public void onAdFailed(String msg) {
                    pendingKeys.remove(requestKey);
                }

                @Override
                public void onAdLoaded() {
                    pendingKeys.remove(requestKey);
                }
            });

            pendingKeys.add(requestKey);
            callback.onResult(false);
        }
    }

    // 查找并返回缓存的从请求列表
    private List<AdRequestKey> findCachedEntries(final AdController request) {
        String requestKey = request.getSlotId();
        // Returns null for a null slot id, a missing or empty store, or a store whose follower
        // lists are all null.
        if (requestKey == null) {
            return null;
        }

        ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> cacheStore;
        List<AdRequestKey> slaves = null;
        if (adCache.containsKey(requestKey)) {
            cacheStore = adCache.get(requestKey);
            if (cacheStore != null && !cacheStore.isEmpty()) {
                Set<AdRequestKey> mainKeys = cacheStore.keySet();
                mainloop:
                {
                    // The labeled block stops the scan at the first main key with a non-null list.
                    for (AdRequestKey master : mainKeys) {
                        slaves = cacheStore.get(master);
                        if (slaves != null) {
                            break mainloop;
                        }
                    }
                }
            }
        }

        return slaves;
    }

    // 监听器
    public static class RequestAdListener extends AdEventLogger {

        /**
         * The anonymous subclasses in requestAd override onAdFailed and onAdLoaded and read the
         * captured request.
         */
        public final AdController request;

        public RequestAdListener(AdController request) {
            this.request = request;
        }
    }

    
}
