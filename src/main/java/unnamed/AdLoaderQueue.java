/*
 * Keeps a bounded, thread-guarded set of ad loaders for one ad channel and acts as that channel's
 * listener. shouldLoad admits a loader only while the set holds fewer than maxSize entries, adds
 * it under the write lock and logs the decision through saveToCache. onAdLoaded later takes the
 * loader out again, either by set equality or by matching source type and position id. getPriority
 * reports the current set size under the read lock, and onAdFailed overwrites the capacity with
 * the size it is given.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Abstract; getChannelName is used in the log messages here but is not defined in this class.
 */
public abstract class AdLoaderQueue implements AdChannelListener {
    /**
     * Set lazily by the first saveToCache call and then reused as the debug log tag for every
     * later message.
     */
    public String cacheName;  // 广告缓存
    /**
     * Capacity checked by shouldLoad; it stays 0 until assigned, so every shouldLoad call is
     * refused until then.
     */
    public int maxSize; //缓存池容量
    /**
     * Loaders currently admitted; a HashSet, so a loader that is equal to one already present is
     * not stored twice.
     */
    public Set<AdLoader> loaders = new HashSet<>();  //去重
    /**
     * Guards loaders; writes take the write lock, and getPriority takes the read lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Must be called with the write lock held, as onAdLoaded does, because it mutates loaders
     * through the iterator.
     */
    private void removeDuplicate(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();

        while (iterator.hasNext()) {
            AdLoader other = iterator.next();

            // Matches on both source type and position id; matching only one of them is not
            // enough.
            if (other.getSourceType().equals(adLoader.getSourceType()) &&
                    other.getPositionId().equals(adLoader.getPositionId())) {
                iterator.remove();
                // Stops after the first match, so at most one loader is removed per call even if
                // several share the same pair.
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520393L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, boolean flag) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Tries exact set removal first and falls back to the field match only when the loader
            // itself was not found.
            if (!this.loaders.remove(adLoader)) {
                removeDuplicate(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520393L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        }
    }

    /**
     * Replaces the capacity with the given size; the set is not trimmed, so a smaller value only
     * blocks new admissions.
     */
    @Override
    public void onAdFailed(final int size) {
        long startTime = System.currentTimeMillis();
        this.maxSize = size;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520393L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public boolean shouldLoad(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The count is read once before adding, so both log messages report the size as it was
        // before this loader joined.
        final int loaderCount = getLoaderCount();
        // Example: with maxSize 3 and 2 loaders, 2 < 3 lets this loader in and the set grows to 3;
        // the next call sees 3 >= 3 and is refused.
        if (loaderCount >= maxSize) {
            saveToCache(adLoader,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            getChannelName() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            loaderCount +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            maxSize +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            adLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520393L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            // Refusal path: the loader is logged but never marked cached or added.
            return false;
        }

        // markCached is handed to the main-thread poster before the loader is added to the set.
        ThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                adLoader.markCached();
            }
        });
        // The write lock is released in the catch before rethrowing and again after the try on
        // success, so it is freed on both paths.
        lock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520393L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();

        // The success message is built from the same parts as the refusal message, with the
        // pre-add count.
        saveToCache(adLoader,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        getChannelName() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        loaderCount +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        maxSize +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        adLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520393L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return true;
    }

    /**
     * Derives the tag from the first loader seen; later loaders with a different cache tag do not
     * change it.
     */
    public void saveToCache(final AdLoader adLoader, final String str) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.cacheName)) this.cacheName = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getCacheTag();
        LogUtil.logDebug(this.cacheName, str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520393L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the number of admitted loaders, so a queue holding more loaders reports a higher
     * value.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520393L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        }
    }

    /**
     * Reads the set size directly without taking the lock; shouldLoad calls it before acquiring
     * the write lock.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        final int result = loaders.size();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520393L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
