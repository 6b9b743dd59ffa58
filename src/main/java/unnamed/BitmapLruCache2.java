/*
 * Caches bitmaps weighed by pixel byte size and hands them out through weak references. A
 * synchronized list records successfully put bitmaps in insertion order, so eviction drops the
 * oldest entry. Overridden clear and remove keep that list in step with the superclass store.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache2 extends SizeLruCache {

    private final List<Bitmap> bitmapList;

    public BitmapLruCache2(int maxSize) {
        super(maxSize);
        bitmapList = Collections.synchronizedList(new LinkedList<Bitmap>());
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        bitmapList.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            // The list is appended only after the superclass accepts the entry, so rejected puts
            // are never evicted later.
            bitmapList.add(value);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Row bytes include padding, e.g. 400 row bytes × 300 rows = 120000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap evictEldest() {
        // Removing index 0 of an empty LinkedList throws IndexOutOfBoundsException.
        return bitmapList.remove(0);
    }

    @Override
    public Bitmap remove(String key) {
        // Looked up before super.remove so the same bitmap can still be found and dropped from the
        // eviction list.
        Bitmap bitmap =  super.get(key);
        if (bitmap != null) {
            bitmapList.remove(bitmap);
        }
        return super.remove(key);
    }
}
