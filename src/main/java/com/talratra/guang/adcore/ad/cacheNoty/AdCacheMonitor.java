/*
 * init builds a worker HandlerThread, its Handler and the loader once, and start before init does
 * nothing. start posts the scan after AdCacheLoader.MILLIS_PER_MINUTE, and each scan reposts
 * itself by the same delay while running stays true. stop removes the pending scan. release also
 * quits the thread and drops all three, so a later init builds them anew. Every state change holds
 * the object's lock.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import unnamed.AdCacheLoader;

/**
 * 高价缓存监控: 全局配置打开高价通知(adReqFreqConfig.highPriceBackendNotify == 1)时由 CacheMonitorController 开启。
 * 开启后每分钟在自己的工作线程上用 {@link AdCacheLoader} 扫一遍两层广告缓存(已就绪、未展示、不低于底价、
 * 已缓存满 highPriceCacheTime 分钟的广告, 每类一个), 扫到的结果经 {@link AdCacheLoader#logMap} 记下。
 */
public class AdCacheMonitor {

    private HandlerThread thread;
    private Handler handler;
    private AdCacheLoader loader;
    private volatile boolean running;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            final AdCacheLoader l;
            final Handler h;
            // References are copied under the lock so refresh runs unlocked; after stop or release
            // the next run just returns.
            synchronized (AdCacheMonitor.this) {
                if (!running || loader == null || handler == null) {
                    return;
                }
                l = loader;
                h = handler;
            }
            l.refresh();
            h.postDelayed(this, AdCacheLoader.MILLIS_PER_MINUTE);
        }
    };

    public synchronized void init() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread(AdCacheMonitor.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
        loader = new AdCacheLoader(AdCacheLoader::logMap);
    }

    public synchronized void start() {
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.postDelayed(scan, AdCacheLoader.MILLIS_PER_MINUTE);
    }

    public synchronized void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(scan);
        }
    }

    public synchronized void release() {
        stop();
        if (thread != null) {
            // quitSafely still runs messages already due, and such a scan returns because running
            // is false.
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        loader = null;
    }
}
