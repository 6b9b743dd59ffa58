/*
 * Bitmap cache on top of SizeLruCache that counts reads of each cached bitmap. A successful put
 * resets the count to zero, and get adds one. evictEldest returns the bitmap with the fewest
 * reads, not the oldest. Values are held through weak references and sized by their pixel bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UsageAwareBitmapCache extends SizeLruCache {

    /**
     * Keyed by the bitmap itself, so one bitmap stored under two keys shares a single count.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());


    public UsageAwareBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap result = super.get(key);
        if (result != null) {
            Integer count = useCounts.get(result);
            if (count != null) {
                useCounts.put(result, count + 1);
            }
        }
        return result;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            useCounts.put(value, 0);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Bytes held by the pixels, e.g. 400 bytes per row times 100 rows gives 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap evictEldest() {
        Set<Map.Entry<Bitmap, Integer>> entrySet = useCounts.entrySet();

        Bitmap leastValue = null;
        Integer leastUses = null;
        // Iterating a synchronizedMap needs a manual lock on it. On ties, the first entry met
        // wins, and HashMap order is unspecified.
        synchronized (useCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                if (leastValue == null) {
                    leastValue = entry.getKey();
                    leastUses = entry.getValue();
                } else {
                    Integer uses = entry.getValue();
                    if (uses < leastUses) {
                        leastValue = entry.getKey();
                        leastUses = uses;
                    }
                }
            }
        }
        // With no entries, leastValue stays null and null is returned.
        useCounts.remove(leastValue);
        return leastValue;
    }

    @Override
    public Bitmap remove(String key) {
        // super.get is used so that the lookup does not add a read to the count.
        Bitmap value = super.get(key);
        if (value != null) {
            useCounts.remove(value);
        }
        return super.remove(key);
    }
}
