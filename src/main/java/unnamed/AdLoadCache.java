/*
 * Groups ad requests by page name so that one request per page does the loading while later
 * requests for the same page wait and share its result. addRequest stores the first request of a
 * page in a per-page list, marks it as loading and installs a listener on it. Later requests that
 * are different instances are appended to that list as waiters. When the loading request succeeds,
 * its listener removes its own entry, hands its loader to every remaining waiter and drops the
 * page. When it fails, every waiter gets the failure instead. cancelRequests removes a request
 * early, and all of this state lives in the one map of the singleton instance.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求缓存管理类，用于管理待处理的广告请求
 */
public class AdLoadCache {

    /**
     * 缓存条目类，用于存储请求和加载状态
     */
    public static class CacheEntry {
        /**
         * 与缓存条目关联的广告请求对象
         */
        private AdLoadController3 request;
        /**
         * 表示当前请求是否正在加载中
         */
        private boolean loading;

        /**
         * 默认构造方法，私有以防止外部直接创建实例
         */
        private CacheEntry() {
        }

        /**
         * 设置缓存条目的广告请求对象
         * @param cacheEntry 缓存条目
         * @param request 广告请求对象
         * @return 设置后的广告请求对象
         */
        public static AdLoadController3 setRequest(CacheEntry cacheEntry, AdLoadController3 request) {
            long startTime = System.currentTimeMillis();
            // The entry is found later only through equals, which compares this request, so the
            // request must be set before the entry is stored or used for a lookup.
            cacheEntry.request = request;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * 设置缓存条目的加载状态
         * @param cacheEntry 缓存条目
         * @param loading 加载状态
         * @return 设置后的加载状态
         */
        public static boolean setLoading(CacheEntry cacheEntry, boolean loading) {
            long startTime = System.currentTimeMillis();
            // Only the first entry of a page gets this flag. It takes no part in equals or
            // hashCode, so a lookup entry without the flag still matches the stored loading entry.
            cacheEntry.loading = loading;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * 获取与缓存条目关联的广告请求对象
         * @return 广告请求对象
         */
        public static AdLoadController3 getRequest(@NonNull CacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            AdLoadController3 result = cacheEntry.request;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 检查缓存条目是否正在加载中
         * @return 是否正在加载中
         */
        public static boolean isLoading(CacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            boolean result = cacheEntry.loading;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 重写equals方法，比较两个缓存条目是否相等
         * @param obj 要比较的对象
         * @return 是否相等
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520409L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof CacheEntry)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520409L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            CacheEntry that = (CacheEntry) obj;
            // Equality depends only on the wrapped requests, so a throwaway entry wrapping the
            // same request matches the stored one; this is what makes contains, indexOf and remove
            // work in this class. Example: with list [A loading, B], remove(new entry of A) takes
            // out the first element and leaves [B].
            boolean result = this.request.equals(that.request);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 重写hashCode方法，返回缓存条目的哈希码
         * @return 哈希码
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Hashes the same request that equals compares, which keeps the two consistent; the
            // request must be set before the entry is hashed.
            int result = this.request.hashCode();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 请求回调类，继承自AdListener，用于处理广告请求的回调
     */
    public static class RequestCallback implements AdListener {
        /**
         * 与回调关联的广告请求对象
         */
        public final AdLoadController3 request;

        /**
         * 构造方法，初始化请求对象
         * @param request 广告请求对象
         */
        public RequestCallback(@NonNull AdLoadController3 request) {
            // Holds the request this listener is installed on; in addRequest this is the same
            // object whose result the listener passes to the waiters.
            this.request = request;
        }
    }

    /**
     * 单例持有者类
     */
    public static class InstanceHolder {
        /**
         * AdLoadCache的单例实例
         */
        private static final AdLoadCache instance = new AdLoadCache();

        /**
         * 私有构造方法，防止外部创建实例
         */
        private InstanceHolder() {
        }

        /**
         * 获取AdLoadCache的单例实例
         * @return AdLoadCache的单例实例
         */
        public static @NonNull AdLoadCache getInstance() {
            long startTime = System.currentTimeMillis();
            // Holder idiom: the instance is created when InstanceHolder is first initialized,
            // which the JVM does once and thread-safely on the first call here.
            AdLoadCache result = instance;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520408L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取AdLoadCache的单例实例
     * @return AdLoadCache的单例实例
     */
    public static @NonNull AdLoadCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Every caller gets this one instance and therefore shares one map of pending requests.
        AdLoadCache result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 待处理请求的缓存映射，键为页面名称
     */
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Returns the live map itself, so removals made through it, as in the listener callbacks,
     * change this cache's state directly.
     */
    public static Map getPendingRequests(AdLoadCache cache) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<CacheEntry>> result = cache.pendingRequests;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从指定请求所在页面的缓存条目中移除该请求，并返回剩余条目
     *
     * @param request 广告请求对象
     * @return 移除后的缓存条目列表，如果不存在则返回null
     */
    private List<CacheEntry> doPollRequests(@NonNull AdLoadController3 request) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间戳
        final String pageName = request.getPageName(); // 获取请求的页面名称
        // Returns null when there is no page name, no list for the page, or an empty list.
        // Otherwise it returns the page's live list after the request's entry is removed.
        if (pageName == null) {
            // 如果页面名称为空，记录耗时，然后返回null
            long endTime = System.currentTimeMillis(); // 获取方法结束执行的时间戳
            long duration = endTime - startTime; // 计算方法执行耗时
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时
            }
            return null;
        }
        // containsKey and get are separate calls, so the key can disappear between them; the null
        // check below covers that case.
        if (pendingRequests.containsKey(pageName)) {
            // 如果待处理请求中包含该页面名称
            final CopyOnWriteArrayList<CacheEntry> requests = pendingRequests.get(pageName);
            if (requests == null || requests.isEmpty()) {
                // 如果缓存条目列表为空或为空列表，记录耗时并返回null
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime; // 计算方法执行耗时
                if (duration > 1709535520409L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时
                }
                return null;
            }
            // A new entry wrapping the request is enough to remove the stored one, because equals
            // compares only requests. If no entry matches, remove changes nothing and the list
            // comes back unchanged.
            final CacheEntry cacheEntry = new CacheEntry();
            CacheEntry.setRequest(cacheEntry, request); // 创建缓存条目并移除请求
            requests.remove(cacheEntry);

            long endTime = System.currentTimeMillis(); // 获取方法结束执行的时间戳
            long duration = endTime - startTime; // 计算方法执行耗时
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时
            }
            // Example: polling [A loading, B, C] with A returns the same list, now [B, C]. The
            // page key stays in the map, so callers remove the page themselves when they are done
            // with it.
            return requests;
        }

        // 如果待处理请求中不包含该页面名称，记录耗时并返回null
        long endTime = System.currentTimeMillis(); // 获取方法结束执行的时间戳
        long duration = endTime - startTime; // 计算方法执行耗时
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时
        }
        return null;
    }

    /**
     * Static route into doPollRequests, so the anonymous listener in addRequest can call it with
     * AdLoadCache.this.
     */
    public static List pollRequests(AdLoadCache cache, AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        List<CacheEntry> result = cache.doPollRequests(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告请求对象是否有效
     * @param request 广告请求对象
     * @return 是否有效
     */
    public boolean isAdValid(@Nullable AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        // A missing request or page name counts as valid and returns true.
        final String pageName = request != null ? request.getPageName() : null;
        if (pageName == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Nullable
        final AdLoader loader = request.getLoader();
        // A request with no loader, or with a destroyed one, also returns true.
        if (loader == null || loader.isDestroyed()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // False is returned only when a live loader is still loading or already holds a loaded ad;
        // a live loader in neither state falls through to true.
        if (loader.isLoading()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isAdLoaded()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 添加广告请求到缓存中；页面没有等待中的请求时，由该请求发起加载
     * @param pageName 页面名称
     * @param request 广告请求对象
     * @return 是否作为等待者加入了已有的加载请求
     */
    public boolean addRequest(@Nullable String pageName, @NonNull AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        // Null and empty page names are both rejected with false, and nothing is stored.
        if (TextUtils.isEmpty(pageName)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        CopyOnWriteArrayList<CacheEntry> pageRequests;
        // Reuses the page's list when one exists. In the null branch a fresh list is used for this
        // call only and is not put in the map.
        if (pendingRequests.containsKey(pageName)) {
            pageRequests = pendingRequests.get(pageName);
            if (pageRequests == null) {
                pageRequests = new CopyOnWriteArrayList<>();
            }
        } else {
            pageRequests = new CopyOnWriteArrayList<>();
            // A new page gets an empty list stored right away, so this request takes the loading
            // path below.
            pendingRequests.put(pageName, pageRequests);
        }
        final CacheEntry cacheEntry = new CacheEntry();
        CacheEntry.setRequest(cacheEntry, request);
        // A non-empty list means a load for this page is already registered, so this request can
        // at most join as a waiter.
        if (!pageRequests.isEmpty()) {
            if (pageRequests.contains(cacheEntry)) {
                // indexOf finds the stored entry equal to the new one. If that entry wraps this
                // very instance, the request is already registered and false is returned with no
                // change.
                final CacheEntry entry = pageRequests.get(pageRequests.indexOf(cacheEntry));
                if (CacheEntry.getRequest(entry) == request) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520409L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // An equal but different request is not added when the matching stored entry is
                // the loading one; only the debug log records it.
                if (CacheEntry.isLoading(entry)) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520409L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Every other request is appended as a waiter, and true tells the caller it joined a
            // pending load whose outcome reaches it through the loading request's listener.
            pageRequests.add(cacheEntry);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520409L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With an empty list this request becomes the page's loader, and its entry is the one
        // marked loading.
        CacheEntry.setLoading(cacheEntry, true);
        // The listener passes this request's result to whatever waiters are in the page list when
        // the callback runs.
        request.setAdListener(new RequestCallback(request) {
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                // Removing the loader's own entry leaves only waiters in the returned list; null
                // means nothing is pending for the page.
                final List<CacheEntry> entries = pollRequests(AdLoadCache.this, request);
                if (entries == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520408L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A copy-on-write list is iterated over a snapshot, so adds or removals during the
                // loop do not disturb it. Each waiter's load tracker receives the same message.
                for (CacheEntry entry : entries) {
                    //noinspection DataFlowIssue
                    CacheEntry.getRequest(entry).getLoadTracker().onAdFailed(message);
                }
                // Dropping the page lets the next addRequest for it start a fresh load.
                getPendingRequests(AdLoadCache.this).remove(request.getPageName());
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520408L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Same poll as on failure: the list returned holds only the waiters.
                List<CacheEntry> entries = pollRequests(AdLoadCache.this, request);
                if (entries == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520408L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoader loader = request.getLoader();
                if (loader != null) {
                    // Calls beginShare once, then addShareCount once per waiter, and each waiter
                    // takes the same loader as its current one. Example: with two waiters,
                    // beginShare is followed by two addShareCount calls; with no waiters only
                    // beginShare runs.
                    loader.beginShare();
                    for (CacheEntry entry : entries) {
                        loader.addShareCount();
                        //noinspection DataFlowIssue
                        CacheEntry.getRequest(entry).setCurrentLoader(loader);
                    }
                    getPendingRequests(AdLoadCache.this).remove(request.getPageName());
                } else {
                    // Without a loader, the success is turned into a failure. That second poll
                    // finds the loader's entry already gone, so it returns the remaining waiters,
                    // or null if none are left.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520408L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The error flag is cleared and the entry stored only after the listener is in place.
        // False here means the request did not join as a waiter; it is the page's loading entry.
        request.clearErrorFlag();
        pageRequests.add(cacheEntry);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 取消指定的广告请求
     * @param request 广告请求对象
     */
    public void cancelRequests(@Nullable AdLoadController3 request) {
        long startTime = System.currentTimeMillis();
        final String pageName = request != null ? request.getPageName() : null;
        if (pageName != null) {
            // 只有发起加载的请求被取消时，等待它的请求才失败、页面才移除；等待者只移出列表
            final CacheEntry cacheEntry = new CacheEntry();
            CacheEntry.setRequest(cacheEntry, request);
            final List<CacheEntry> pageRequests = pendingRequests.get(pageName);
            // The loading flag must be read before doPollRequests removes the entry, and the
            // lookup uses a throwaway entry matched by equals.
            final boolean loading = pageRequests != null && pageRequests.contains(cacheEntry)
                    && CacheEntry.isLoading(pageRequests.get(pageRequests.indexOf(cacheEntry)));
            final List<CacheEntry> entries = doPollRequests(request);
            // Example: with [A loading, B], cancelling A fails B with a message and removes the
            // page, while cancelling B only shrinks the list to [A].
            if (loading && entries != null) {
                for (CacheEntry entry : entries) {
                    //noinspection DataFlowIssue
                    CacheEntry.getRequest(entry).
                            getLoadTracker().
                            onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (loading) {
                pendingRequests.remove(pageName);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520409L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
