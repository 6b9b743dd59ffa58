package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base implementation for size-limited bitmap caches.
 * Provides {@link #bitmapList queue for Bitmaps} and multithreaded access.
 */
public abstract class SizeLruCache extends BitmapRefFactory {

    private static final int MAX_SIZE_MB     = 16;
    private static final int MAX_SIZE_BYTES  = MAX_SIZE_MB * 1024 * 1024;

    /** Synchronized List for multi thread processing */
    private final List<Bitmap> bitmapList = Collections.synchronizedList(new LinkedList<Bitmap>());

    private final int maxSize;

    private final AtomicInteger currentSize;

    public SizeLruCache(int maxSize) {
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();

        if (maxSize > MAX_SIZE_BYTES) {
            AppLogger.logWarning("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
        }
    }

    /** @return Maximum size of cache (in bytes) */
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public void clear() {
        bitmapList.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putted = false;
        int valueSize = sizeOf(value);
        int sizeLimit = getMaxSize();

        int validSize = currentSize.get();
        if (valueSize < sizeLimit) {
            while (validSize + valueSize > sizeLimit) {
                Bitmap removedValue = evictEldest();
                if (bitmapList.remove(removedValue)) {
                    validSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmapList.add(value);
            currentSize.addAndGet(valueSize);
            putted = true;
        }
        super.put(key, value);
        return putted;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmapList.remove(value)) {
                currentSize.addAndGet(-sizeOf(value));
            }
        }
        return super.remove(key);
    }

    /** Returns size of Bitmap in bytes. */
    public abstract int sizeOf(Bitmap data);

    /** Removes and returns the next Bitmap to drop from the cache. */
    public abstract Bitmap evictEldest();
}
