/*
 * Contract for a keyed byte cache with init, clear, put, get, remove and forced expiry, plus the
 * entry type it stores. An entry has two deadlines: a hard one checked by the expiry methods and a
 * soft one checked by the staleness methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.android.volley.Header;

public interface CacheStore {
    void initialize();

    void clear();

    void put(String key, CacheStore.Entry entry);

    @Nullable
    CacheStore.Entry get(String key);

    void remove(String key);

    void markExpired(String key, boolean hard);

    /**
     * Plain mutable record; headers starts as an empty map, so it is non-null until a caller sets
     * it to something else.
     */
    public static class Entry {
        public byte[] data;
        public String etag;
        public long softExpireTime;
        public long createdAt;
        public long expireAt;
        public Map<String, String> headers = Collections.emptyMap();
        public List<Header> dependencies;
        public long softExpireAt;

        public boolean isExpired() {
            return this.isExpiredAt(System.currentTimeMillis());
        }

        /**
         * The comparison is strict, so an entry is still live at the exact deadline: with expireAt
         * 1000, time 1000 gives false and time 1001 gives true.
         */
        public boolean isExpiredAt(long time) {
            return this.expireAt < time;
        }

        public boolean isStale() {
            return this.isStaleAt(System.currentTimeMillis());
        }

        /**
         * Staleness reads softExpireAt, with the same strict rule, so an entry is stale only once
         * time passes that value.
         */
        public boolean isStaleAt(long time) {
            return this.softExpireAt < time;
        }
    }
}
