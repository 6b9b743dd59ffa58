package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Size-limited bitmap cache that evicts the least recently used bitmap first */
public class LruBitmapCache extends SizeLruCache {

    private static final float LOAD_FACTOR = 1.1f;
    private static final int INITIAL_CAPACITY = 10;

    /** Access-ordered map, so iteration starts at the least recently used entry */
    private final Map<String, Bitmap> lruMap = Collections.synchronizedMap(new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    /**
     * @param maxSize Maximum sum of the sizes of the Bitmaps in the cache (in bytes)
     */
    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    @Override
    public void clear() {
        lruMap.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String uri) {
        lruMap.get(uri);
        return super.get(uri);
    }

    @Override
    public boolean put(String uri, Bitmap bitmap) {
        boolean result = super.put(uri, bitmap);
        if (result)
            lruMap.put(uri, bitmap);

        return result;
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap evictEldest() {
        Bitmap eldest = null;

        synchronized (lruMap) {
            Iterator<Map.Entry<String, Bitmap>> it = lruMap.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<String, Bitmap> item = it.next();
                eldest = item.getValue();
                it.remove();
            }
        }
        return eldest;
    }

    @Override
    public Bitmap remove(String uri) {
        lruMap.remove(uri);
        return super.remove(uri);
    }
}
