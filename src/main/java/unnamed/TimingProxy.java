/*
 * Clears cached timed records for three single ids and an optional list of ids by writing null
 * into EntryCache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * 配置下发需要作废的记录: 把这些 id 下缓存的 TimedRecord(EntryCache)清掉。
 */
public class TimingProxy {

    public static void removeTimed(String firstId, String secondId, String thirdId, List<String> itemIds) {
        drop(firstId);
        drop(secondId);
        drop(thirdId);
        if (itemIds != null) {
            for (String id : itemIds) {
                drop(id);
            }
        }
    }

    private static void drop(String id) {
        EntryCache cache = EntryCache.getInstance();
        // Empty ids, and ids with no entry, are skipped, so nothing is written for them.
        if (!TextUtils.isEmpty(id) && cache.getEntry(id) != null) {
            cache.putEntry(id, null);
        }
    }
}
