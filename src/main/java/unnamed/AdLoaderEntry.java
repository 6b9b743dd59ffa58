/*
 * Wraps an ad loader with the moment it was loaded, a consumed flag and a log tag, so cached ads
 * can be ranked and aged. Entries are built through create, which stamps the current
 * SystemClock.elapsedRealtime, or createAt with a supplied time, and both write that time back
 * into the loader. compareTo delegates to comparePriority, so sorted collections order entries by
 * pricing kind, eCPM, priority, weight and load time. isExpired and getRemainingMillis measure age
 * on the same monotonic clock, and isExpired can replace the loader's own lifetime with a
 * per-position strategy value for priority-0 loaders.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Raw Comparable: compareTo casts its argument to AdLoaderEntry, so comparing with any other type
 * throws ClassCastException.
 */
public class AdLoaderEntry implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock; age checks subtract this from the
     * current elapsedRealtime, so a time from another clock would give a wrong age.
     */
    private final long loadTime;
    /**
     * Starts false in the constructor and changes only through setConsumed.
     */
    private boolean consumed;
    /**
     * Log tag for isExpired's debug output, made from a StringDecoder prefix and the loader's
     * position id.
     */
    private final String tag;

    private AdLoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // The loader's own load time is overwritten with this entry's, including for the throwaway
        // entry that canLoad builds.
        loader.setLoadTime(loadTime);
        this.consumed = false;

        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Stamps the entry with time since boot, so its age stays correct if the wall clock is
     * changed.
     */
    public static AdLoaderEntry create(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoaderEntry adLoaderEntry = AdLoaderEntry.createAt(loader, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderEntry;
    }

    public static AdLoaderEntry createAt(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        AdLoaderEntry adLoaderEntry = new AdLoaderEntry(loader, loadTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderEntry;
    }

    /**
     * Returns false for a null loader or a cached time of 0; otherwise returns whether an entry
     * dated at the cached time has expired, so true means the cached ad is already stale. Building
     * that entry also resets the loader's load time to the cached time.
     */
    public static boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getCachedTime() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isExpired = AdLoaderEntry.createAt(loader, loader.getCachedTime()).isExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    /**
     * Priority 0 marks a loader as idle; a null loader yields false and so is never idle.
     */
    private boolean isIdle(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean z = loader != null && loader.getPriority() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isConsumed() {
        long startTime = System.currentTimeMillis();
        boolean z = this.consumed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * A negative result puts this entry first, and identical loaders give 0. When both share a
     * pricing kind (bidding, multi-bidding or fixed price), higher eCPM wins, then earlier load
     * time, then hashCode. Otherwise, if neither is idle, the lower priority number wins, then the
     * lower weight, then hashCode. In every other case (one side idle with different kinds),
     * higher eCPM wins, then hashCode. Example: two bidding loaders at eCPM 8 and 5 give -1 for
     * the 8 side.
     */
    public int comparePriority(AdLoaderEntry entry) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader adLoader2 = entry.loader;
        if (adLoader == adLoader2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if ((adLoader.isBidding() && adLoader2.isBidding()) || ((adLoader.isMultiBidding() && adLoader2.isMultiBidding()) || (adLoader.isFixedPrice() && adLoader2.isFixedPrice()))) {
            if (adLoader.getEcpm() > adLoader2.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // At equal eCPM the older entry ranks first, e.g. load times 1000 and 2000 ms give
                // -1 for the 1000 one; only equal load times fall back to hashCode, which returns
                // 0 only when the hash codes match.
                int i = this.loadTime < entry.getLoadTime() ? -1 : this.loadTime > entry.getLoadTime() ? 1 : Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        } else if (!isIdle(adLoader) && !isIdle(adLoader2)) {
            // A lower priority number ranks first, and weight breaks ties with the lower weight
            // first, e.g. priority 2 weight 5 comes before priority 2 weight 9.
            if (adLoader.getPriority() < adLoader2.getPriority()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getPriority() > adLoader2.getPriority()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (adLoader.getWeight() < adLoader2.getWeight()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getWeight() > adLoader2.getWeight()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int compare = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        } else {
            int i2 = adLoader.getEcpm() > adLoader2.getEcpm() ? -1 : adLoader.getEcpm() < adLoader2.getEcpm() ? 1 : Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i2;
        }
    }

    /**
     * The lifetime comes from loader.getExpireMinutes alone, not from the strategy value isExpired
     * may use, and the result is clamped at 0. Example: a 30-minute lifetime loaded 10 minutes ago
     * gives 1,200,000 ms; loaded 40 minutes ago it gives 0.
     */
    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, TimeUnit.MINUTES.toMillis(loader.getExpireMinutes()) - (SystemClock.elapsedRealtime() - loadTime));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int i = comparePriority((AdLoaderEntry) o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns true once the age reaches the lifetime. The boundary itself counts as expired, so a
     * lifetime of 0 minutes means the entry is expired at once.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean idle = isIdle(loader);
        AdConfig3.PositionAdTypeConfig typeConfig = AdConfigManager2.getInstance().getStrategy(loader.getPosType());
        // For an idle loader while ads are enabled, the strategy's expireTime in milliseconds is
        // truncated to whole minutes, e.g. 1,800,000 ms gives 30 and 59,000 ms gives 0. Without a
        // strategy, or for a non-idle loader, the loader's own minutes apply.
        int expireMinutes = (idle && AdConfigManager2.isAdEnabled()) ? typeConfig != null ? (int) TimeUnit.MILLISECONDS.toMinutes(typeConfig.expireTime) : loader.getExpireMinutes() : loader.getExpireMinutes();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean z = (elapsedRealtime - this.loadTime) >= TimeUnit.MINUTES.toMillis((long) expireMinutes);
        LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + idle + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime - this.loadTime) / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController3 adRequest = loader.getAdRequest();
        // An expired idle loader gets a second check: if a request still holds it, the loader's
        // own lifetime replaces the strategy one. Example: strategy 5 minutes, loader 30 minutes,
        // age 10 minutes; the entry is expired under the strategy, but if the loader is still
        // contained the result becomes false.
        if (z && idle) {
            boolean contained;
            // When the ad request is missing or has ended in any of these states, only the target
            // request is checked for the loader.
            if (adRequest == null || adRequest.isDestroyed() || adRequest.isFinished() || adRequest.isFailed() || adRequest.isTimeout() || adRequest.isCanceled() || adRequest.isClosed()) {
                contained = loader.getTargetRequest() != null && loader.getTargetRequest().containsLoader(loader);
                LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + contained);
            } else {
                // An active ad request serves as the fallback when no target request is set.
                AdLoadController3 targetRequest = loader.getTargetRequest() != null ? loader.getTargetRequest() : loader.getAdRequest();
                contained = targetRequest != null && targetRequest.containsLoader(loader);
                LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + contained);
            }
            if (contained) {
                expireMinutes = loader.getExpireMinutes();
                z = (elapsedRealtime - this.loadTime) >= TimeUnit.MINUTES.toMillis((long) expireMinutes);
                LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
            } else {
                LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (z) {
            LogUtil.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Also read by comparePriority to break eCPM ties between same-kind loaders.
     */
    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long j = this.loadTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * The only write path for the consumed flag, which is read back through isConsumed.
     */
    public void setConsumed(boolean z) {
        long startTime = System.currentTimeMillis();
        this.consumed = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Summarises loader type, priority, weight, id, name, eCPM and the request's load session
        // id, using an empty string when no ad request is attached.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdRequest() == null ? "" : loader.getAdRequest().getLoadSessionId()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
