/*
 * Wraps another ImageCache and expires entries lazily. put records the insertion time only when
 * the delegate accepts the bitmap. get evicts an entry from both the delegate and the timestamp
 * map once it is older than the time-to-live. clear and remove act on both maps, while keys passes
 * straight through and can still list expired entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements ImageCache {
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<>());
    private final long ttlMillis;
    private final ImageCache delegate;

    public ExpiringBitmapCache(ImageCache imageCache, long j) {
        this.delegate = imageCache;
        // The constructor takes seconds, so 30 becomes 30000 ms.
        this.ttlMillis = j * 1000;
    }

    @Override
    public void clear() {
        this.delegate.clear();
        this.timestamps.clear();
    }

    @Override
    public Bitmap get(String str) {
        Long aLong = this.timestamps.get(str);
        // An entry with no recorded time, such as one put into the delegate directly, never
        // expires here.
        if (aLong != null && System.currentTimeMillis() - aLong > this.ttlMillis) {
            this.delegate.remove(str);
            this.timestamps.remove(str);
        }
        return this.delegate.get(str);
    }

    @Override
    public boolean put(String str, Bitmap bitmap) {
        boolean put = this.delegate.put(str, bitmap);
        if (put) {
            this.timestamps.put(str, System.currentTimeMillis());
        }
        return put;
    }

    @Override
    public Collection<String> keys() {
        return this.delegate.keys();
    }

    @Override
    public Bitmap remove(String str) {
        this.timestamps.remove(str);
        return this.delegate.remove(str);
    }
}
