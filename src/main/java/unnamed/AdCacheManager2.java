/*
 * Caches ad loaders per key string, each with a load timestamp, and starts new loads only while
 * fewer than five requests are pending, queuing the rest in FIFO order. Callers reach the
 * singleton through preload or loadAd. Those return early for a fresh cached loader or a key
 * already loading, queue the request at capacity, and otherwise start a controller. The
 * controller's callbacks store the result, free the pending slot, start the next queued request
 * and, when idle, reload expired entries. Freshness is judged against one static duration that
 * setCacheDurationMinutes changes, and getLoader, removeLoader and releaseLoader never start a
 * load.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理器
 *
 */
public class AdCacheManager2 {

  /**
   * 默认最大并发数为5
   */
  private static final int maxPending = 5;
  /**
   * 广告缓存过期时间 默认45分钟
   */
  private static long cacheDurationMillis = TimeUnit.MINUTES.toMillis(45);
  private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * 单例
   */
  private static volatile AdCacheManager2 instance;
  /**
   * 广告加载器缓存
   */
  private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
  /**
   * 广告加载时间缓存
   */
  private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
  /**
   * 正在加载的请求
   */
  private volatile Set<ValueHolder> pendingRequests = new HashSet<>();
  /**
   * 保护正在加载的请求集合的读写锁
   */
  private ReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * 等待请求队列
   */
  private Queue<ValueHolder> requestQueue = new LinkedBlockingQueue<>();
  /**
   * 最后一次刷新时间
   */
  private volatile long lastCheckTime;

  /**
   * 私有构造函数 - 单例模式
   */
  private AdCacheManager2() {
  }

  /**
   * 获取AdCacheManager单例实例
   *
   * @return AdCacheManager2实例
   */
  public static AdCacheManager2 getInstance() {
    // Every method here times itself and prints the elapsed milliseconds only when they exceed the
    // fixed constant used below; in this method the check sits in finally so it also runs on the
    // return path.
    long startTime = System.currentTimeMillis();
    try {
      // Double-checked locking: the outer check skips the monitor once the instance exists, and
      // the inner one stops two threads that both saw null from each building one; instance is
      // volatile so the reference is seen fully constructed.
      if (instance == null) {
        synchronized (AdCacheManager2.class) {
          if (instance == null) {
            instance = new AdCacheManager2();
          }
        }
      }
      return instance;
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 将广告请求添加到等待队列中
   *
   * @param holder 包含广告请求信息的ValueHolder对象
   */
  private void enqueue(ValueHolder holder) {
    long startTime = System.currentTimeMillis();
    // No deduplication happens here; a key queued twice is filtered later, when loadAd rejects it
    // as cached or already pending.
    requestQueue.add(holder);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 将广告请求添加到正在加载的请求集合中
   *
   * @param holder 包含广告请求信息的ValueHolder对象
   */
  private void addPendingRequest(ValueHolder holder) {
    long startTime = System.currentTimeMillis();
    // The write lock keeps additions and removals from racing with containsRequest's iteration
    // over the HashSet, which is not thread-safe on its own.
    lock.writeLock().lock();
    try {
      pendingRequests.add(holder);
    } finally {
      lock.writeLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 从正在加载的请求集合中移除指定的广告请求
   *
   * @param key 广告唯一标识符
   */
  private void removePendingByKey(String key) {
    long startTime = System.currentTimeMillis();
    lock.writeLock().lock();
    try {
      // Matches are collected first and removed after the loop, since removing from a HashSet
      // during for-each iteration throws ConcurrentModificationException; every entry with this
      // stored value is dropped, not just one.
      List<ValueHolder> toRemove = new ArrayList<>();
      for (ValueHolder r : pendingRequests) {
        if (r.getStoredValue().equals(key)) {
          toRemove.add(r);
        }
      }
      pendingRequests.removeAll(toRemove);
    } finally {
      lock.writeLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 检查指定的广告请求是否存在于正在加载的请求集合中
   *
   * @param holder 包含广告请求信息的ValueHolder对象
   * @return 如果存在相同的广告请求则返回true，否则返回false
   */
  private boolean containsRequest(ValueHolder holder) {
    long startTime = System.currentTimeMillis();
    lock.readLock().lock();
    try {
      // Requests are compared by stored value, so a different ValueHolder object carrying the same
      // key still counts as in flight.
      for (ValueHolder req : pendingRequests) {
        if (req.getStoredValue().equals(holder.getStoredValue())) {
          return true;
        }
      }
    } finally {
      lock.readLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return false;
  }

  /**
   * 处理等待队列中的下一个请求
   * <p>从请求队列中取出一个请求并尝试加载广告</p>
   */
  private void loadNextQueued() {
    long startTime = System.currentTimeMillis();
    Activity activity = AppBootstrap.getTopActivity();
    // Without a foreground activity nothing is dequeued; queued requests wait until a later
    // callback runs this again.
    if (activity != null) {
      // 跳过已缓存、已在加载或key为空的请求，直到有一个请求开始加载
      int pending = pendingRequests.size();
      ValueHolder next;
      // The size check ends the loop as soon as one preload adds to the set. With 3 pending and
      // queue [A, B] where A is cached, loadAd returns early for A, the size stays 3, B is polled
      // and started, the size becomes 4, and the loop stops. Empty keys are polled and dropped.
      while (pending < maxPending && pendingRequests.size() == pending && (next = requestQueue.poll()) != null) {
        if (!TextUtils.isEmpty(next.getStoredValue())) {
          preload(activity, next);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 刷新过期的广告加载器缓存
   * <p>在没有正在加载和排队的请求时检查缓存是否过期，并重新加载所有过期的广告</p>
   */
  private void refreshExpiredLoaders() {
    long startTime = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    // With lastCheckTime at its initial 0 the first call passes; afterwards a scan runs at most
    // once per cacheDurationMillis.
    if (now - lastCheckTime < cacheDurationMillis) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The scan runs only when nothing is pending or queued, and lastCheckTime advances only then,
    // so a busy period defers the scan to the next idle callback.
    if (pendingRequests.size() == 0 && requestQueue.size() == 0) {
      LogUtil.logInfoQuiet(logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      lastCheckTime = now;
    } else {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    for (String key : loaders.keySet()) {
      // Fresh entries are skipped; a stale one is reloaded through preload with the ValueHolder
      // its loader keeps, and because getLoader returns null for it, loadAd does not stop at the
      // cache check.
      if (loaders.get(key) != null && !isStale(key)) {
        continue;
      }
      Activity activity = AppBootstrap.getTopActivity();
      if (activity != null) {
        AdLoader loader = loaders.get(key);
        if (loader != null) {
          preload(activity, loader.getValueHolder());
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 检查指定广告是否已过期
   *
   * @param key 广告唯一标识符
   * @return 如果广告已过期则返回true，否则返回false
   */
  private boolean isStale(String key) {
    long startTime = System.currentTimeMillis();
    Long loadTime = loadTimes.get(key);
    // A key with no recorded time counts as stale. With the 45-minute default (2,700,000 ms), a
    // loader stored at t is still fresh at t+2,699,999 and stale from t+2,700,000, because the
    // test is >=.
    boolean stale = loadTime == null || System.currentTimeMillis() - loadTime >= cacheDurationMillis;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return stale;
  }

  /**
   * 根据key获取广告加载器
   *
   * @param key 广告唯一标识符
   * @return 广告加载器实例，如果不存在或已过期则返回null
   */
  public com.talratra.guang.adcore.ad.loader.AdLoader getLoader(String key) {
    long startTime = System.currentTimeMillis();
    com.talratra.guang.adcore.ad.loader.AdLoader loader = null;
    // A stale entry stays in both maps but is hidden from callers until refreshExpiredLoaders
    // reloads it or releaseLoader drops it.
    if (!isStale(key)) {
      loader = loaders.get(key);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }

  /**
   * 加载广告
   *
   * @param activity      当前Activity上下文
   * @param valueHolder   包含广告信息的ValueHolder对象
   * @param shouldDisplay 传给加载状态的标志
   */
  public void loadAd(Activity activity,
      ValueHolder valueHolder, boolean shouldDisplay) {
    long startTime = System.currentTimeMillis();
    // A missing activity or application context is only logged; the request is neither started nor
    // queued.
    if (activity == null || activity.getApplicationContext() == null) {
      LogUtil.logWarn(null,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String key = valueHolder.getStoredValue();
    if (getLoader(key) != null) {
      LogUtil.logVerbose(logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (containsRequest(valueHolder)) {
      LogUtil.logVerbose(logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // At capacity the request waits in requestQueue, and loadNextQueued picks it up when a running
    // load succeeds or fails.
    if (pendingRequests.size() >= maxPending) {
      enqueue(valueHolder);
      LogUtil.logVerbose(logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    LogUtil.logVerbose(logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    // shouldDisplay becomes the state's ready flag; preload always passes false.
    LayoutState state = new LayoutState();
    state.setActive(true);
    state.setReady(shouldDisplay);
    AdLoadController3 controller = new AdLoadController3(activity, valueHolder, state);
    controller.setAdListener(new AdEventLogger() {
      @Override
      public void onAdLoaded() {
        long callbackStart = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader loader = controller.getLoader();

        if (loader != null) {
          // The map stores loader.getCacheLoader() rather than the controller's loader itself, and
          // the timestamp written next starts that entry's freshness window.
          loaders.put(key, loader.getCacheLoader());
          loadTimes.put(key, System.currentTimeMillis());
          LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
          // The slot is freed first so loadNextQueued sees room under maxPending, and
          // refreshExpiredLoaders runs last because it returns unless both the pending set and the
          // queue are empty.
          removePendingByKey(key);
          loadNextQueued();
          refreshExpiredLoaders();
        }
        long elapsed = System.currentTimeMillis() - callbackStart;
        if (elapsed > 1709535520213L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onAdFailed(String error) {
        long callbackStart = System.currentTimeMillis();
        // A failed load frees its slot the same way, so the key can be requested again later
        // instead of being reported as already loading.
        removePendingByKey(key);
        loadNextQueued();
        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        refreshExpiredLoaders();
        long elapsed = System.currentTimeMillis() - callbackStart;
        if (elapsed > 1709535520213L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    // The request is registered before initialize so a callback fired during initialize finds and
    // removes the entry.
    addPendingRequest(valueHolder);
    controller.initialize();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 从缓存中移除指定的广告加载器
   * <p>移除前会检查加载器是否仍然有效</p>
   *
   * @param key 广告唯一标识符
   * @return 被移除的广告加载器实例，如果不存在或已过期则返回null
   */
  public com.talratra.guang.adcore.ad.loader.AdLoader removeLoader(String key) {
    long startTime = System.currentTimeMillis();
    if (key == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520214L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    com.talratra.guang.adcore.ad.loader.AdLoader removed = null;
    // Only a fresh entry is removed and returned; for a stale one null comes back and the entry
    // stays in the map, and loadTimes is not cleared in either case.
    if (getLoader(key) != null) {
      removed = loaders.remove(key);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return removed;
  }

  /**
   * 预加载单个广告
   *
   * @param activity    当前Activity上下文
   * @param valueHolder 包含广告信息的ValueHolder对象
   */
  public void preload(Activity activity, ValueHolder valueHolder) {
    long startTime = System.currentTimeMillis();
    // Preloads go through all of loadAd's activity, cache, duplicate and capacity checks, with the
    // ready flag false.
    loadAd(activity, valueHolder, false);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 批量预加载多个广告
   *
   * @param activity  当前Activity上下文
   * @param valueList 广告信息列表
   */
  public void preloadAll(Activity activity, List<String> valueList) {
    long startTime = System.currentTimeMillis();
    if (valueList != null && !valueList.isEmpty()) {
      for (String valueHolder : valueList) {
        // Each string is wrapped in a new ValueHolder; a null or empty list does nothing.
        preload(activity, new ValueHolder(valueHolder));
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 当缓存中的加载器与给定实例相同时将其从缓存中移除
   *
   * @param key    广告唯一标识符
   * @param loader 要移除的广告加载器实例
   */
  public void releaseLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    // This is an identity comparison: a loader reloaded under the same key in the meantime is a
    // different object and stays cached. A null key throws NullPointerException from
    // ConcurrentHashMap.get.
    if (loaders.get(key) == loader) {
      loaders.remove(key);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 设置缓存过期时间（以分钟为单位）
   *
   * @param minutes 缓存过期时间，单位为分钟
   */
  public void setCacheDurationMinutes(int minutes) {
    long startTime = System.currentTimeMillis();
    // cacheDurationMillis is static, so the change applies at once to every entry's freshness and
    // to the refresh interval; 30 gives 1,800,000 ms, and 0 makes every entry stale immediately.
    cacheDurationMillis = TimeUnit.MINUTES.toMillis(minutes);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709535520214L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
