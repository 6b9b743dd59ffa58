/*
 * Process-wide, lazily created singleton that maps string keys to TimedRecord values. getInstance
 * uses double-checked locking on a volatile field, but reads and writes to the map itself take no
 * lock.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class EntryCache {
    private static volatile EntryCache instance;
    private LinkedTreeMap<String, TimedRecord> entries = new LinkedTreeMap<>();

    public static EntryCache getInstance() {
        if (instance == null) {
            synchronized (EntryCache.class) {
                if (instance == null) {
                    instance = new EntryCache();
                }
            }
        }

        return instance;
    }

    public TimedRecord getEntry(String key) {
        // A null or empty key returns null without consulting the map; putEntry does no such
        // check.
        return TextUtils.isEmpty(key) ? null : this.entries.get(key);
    }

    public void putEntry(String key, TimedRecord entry) {
        this.entries.put(key, entry);
    }
}
