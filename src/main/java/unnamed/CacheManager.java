/*
 * Keeps per-ad-type, per-platform time limits from an AdConfig3 and checks whether a loader's ad
 * is still within its limit. refreshCache rebuilds a static two-level map: the outer key is a
 * group's position type as a string, and the inner key is each item's platform name. getCachedEcpm
 * finds an item by the loader's ad type and source type and returns its limitedTime, or null.
 * recordLoadStart stores an elapsedRealtime timestamp per session id, and isCacheValid compares
 * the time since then with that limit. Lookups return null until refreshCache has run, and
 * isCacheValid returns false for a session with no recorded start.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {
    private static final String logTag;
    /**
     * Filled only by refreshCache, which clears it and rebuilds it as a whole.
     */
    private static final Map<String, Map<String, AdConfig3.ConfigItem>> cachedResults;
    /**
     * Values are SystemClock.elapsedRealtime milliseconds, so they count time spent in deep sleep.
     */
    private static final Map<String, Long> loadStartTimes;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        loadStartTimes = new HashMap<>();
        cachedResults = new HashMap<>();
    }

    // Looks up the configured cache limit (in seconds) for the loader's ad type and source;
    // returns null when nothing applies.
    public static Integer getCachedEcpm(AdLoader adLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        Integer result = null;

        // With nothing cached, every loader gets null; the lookup below does not run.
        boolean cacheEmpty = isCacheEmpty();
        if (cacheEmpty) {
            if (z) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
            }
        } else {
            // The ad type is turned into a string because refreshCache stores groups under
            // String.valueOf(adPositionType), so a match needs the two numbers to be equal.
            String idStr = String.valueOf(adLoader.getAdType());
            String sourceName = adLoader.getSource().getSourceType();
            boolean condition = adLoader.isBidding() || adLoader.isMultiBidding();

            Map<String, AdConfig3.ConfigItem> sourceMap = cachedResults.get(idStr);

            // An empty inner map is treated the same as a missing one: no limit, null result.
            if (sourceMap != null && sourceMap.size() != 0) {
                AdConfig3.ConfigItem item = sourceMap.get(sourceName);
                // A loader whose source has no item in this group gets no limit.
                if (item == null) {
                    if (z) {
                        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
                    }
                } else if (item.limitedBidding != 1 && condition) {
                    // bidding loaders only use items that are enabled
                    if (z) {
                        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
                    }
                } else {
                    // For a bidding or multi-bidding loader this branch is reached only when
                    // limitedBidding is 1; any other loader takes the limit whatever
                    // limitedBidding holds. For example, an item with limitedTime 30 gives 30.
                    if (z) {
                        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
                    }
                    result = item.limitedTime;
                }
            } else {
                if (z) {
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The clear runs first, so a null config or null group list leaves the cache empty and every
     * later lookup returns null.
     */
    public static void refreshCache(AdConfig3 adConfig3) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedResults.clear();
        if (adConfig3 != null) {
            List<AdConfig3.ConfigGroup> groups = adConfig3.impressionLimits;
            if (groups != null) {
                // index each group's items by name
                for (AdConfig3.ConfigGroup group : groups) {
                    Map<String, AdConfig3.ConfigItem> items = new HashMap<>();
                    for (AdConfig3.ConfigItem item : group.platformLimits) {
                        // If two items in a group share a platform name, the later one wins.
                        items.put(item.limitedPlatform, item);
                    }
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + group.adPositionType);
                    // If two groups share a position type, the later group's map replaces the
                    // earlier one.
                    cachedResults.put(String.valueOf(group.adPositionType), items);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = cachedResults.size() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public static void recordLoadStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String loaderKey = String.valueOf(adLoader.getSessionId());
        // A second call for the same session id overwrites the earlier start time.
        CacheManager.loadStartTimes.put(loaderKey, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasCachedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passing false skips the debug logging done inside the lookup. The result is true exactly
        // when a limit applies.
        Integer ecpm = getCachedEcpm(adLoader, false);
        boolean result = ecpm != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isCacheValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Long loadStartTime = loadStartTimes.get(String.valueOf(adLoader.getSessionId()));

        // Without a recorded start the session counts as invalid, and the configuration is not
        // consulted.
        if (loadStartTime == null) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Integer ecpm = getCachedEcpm(adLoader, true);
        // configured limit is in seconds
        long maxTime = ecpm != null ? ecpm * 1000L : 0L;

        // Worked example: a limit of 30 gives maxTime 30000, so a load recorded 25 s ago (25000
        // ms) is valid and one 31 s ago is not. A null limit gives maxTime 0, which passes only
        // when no time has passed.
        long elapsedTime = SystemClock.elapsedRealtime() - loadStartTime;

        // The bound is inclusive: elapsedTime equal to maxTime is still valid.
        boolean isValid = elapsedTime <= maxTime;
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }
}
