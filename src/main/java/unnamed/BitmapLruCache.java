/*
 * Extends a size-bounded cache for bitmaps, measuring each bitmap in bytes and keeping its own
 * bitmap-to-size map beside the base cache. put, remove and clear update that map along with the
 * base cache, and evictEldest picks its victim from the map alone, so the map matches the cache
 * only while every change goes through these overrides.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends SizeLruCache {

    /**
     * Filled only by a successful put and emptied by remove, clear and eviction.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        // A weak reference does not by itself keep the bitmap from being garbage collected.
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        this.bitmapSizes.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            // The size is recorded only when the base cache accepted the entry, so a rejected
            // bitmap never becomes an eviction candidate.
            this.bitmapSizes.put(value, sizeOf(value));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Row bytes include padding, so a 100-pixel-wide ARGB_8888 bitmap with 400 row bytes and
        // height 50 counts as 20000.
        return value.getRowBytes() * value.getHeight();
    }

    // evicts the bitmap with the largest recorded size
    @Override
    public Bitmap evictEldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = this.bitmapSizes.entrySet();
        Bitmap leastUsedValue;
        // Iterating the entry set of a synchronizedMap must hold the map's own lock, or a
        // concurrent put could break the iteration.
        synchronized (this.bitmapSizes) {
            leastUsedValue = null;
            Integer leastUsedValueSize = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastUsedValue == null) {
                    leastUsedValue = entry.getKey();
                    leastUsedValueSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();
                    if (size.intValue() > leastUsedValueSize.intValue()) {
                        leastUsedValue = entry.getKey();
                        leastUsedValueSize = size;
                    }
                }
            }
        }
        // On an empty map the loop picks nothing, so null is removed and returned.
        this.bitmapSizes.remove(leastUsedValue);
        return leastUsedValue;
    }

    @Override
    public Bitmap remove(String key) {
        // The value is looked up before removal because afterwards the key no longer leads to it.
        Bitmap value = super.get(key);
        if (value != null) {
            this.bitmapSizes.remove(value);
        }

        return super.remove(key);
    }
}
