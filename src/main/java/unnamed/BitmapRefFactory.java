package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Base class for creating {@link ImageCache} implementations that store
 * their data using {@link Reference} subclasses.
 */
public abstract class BitmapRefFactory implements ImageCache {
	/** Stores the cached data. */
	private final Map<String, Reference<Bitmap>> cache =
			Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

	@Override
	public void clear() {
		cache.clear();
	}

	@Override
	public Bitmap get(String key) {
		Reference<Bitmap> ref = cache.get(key);
		return ref != null ? ref.get() : null;
	}

	@Override
	public boolean put(String key, Bitmap value) {
		cache.put(key, createReference(value));
		return true;
	}

	@Override
	public Collection<String> keys() {
		synchronized (cache) {
			return new HashSet<String>(cache.keySet());
		}
	}

	@Override
	public Bitmap remove(String key) {
		Reference<Bitmap> ref = cache.remove(key);
		return ref == null ? null : ref.get();
	}

	/**
	 * Create a reference of the desired type.
	 * @param value Value to be added.
	 * @return a {@link Reference} instance containing the specified value.
	 */
	public abstract Reference<Bitmap> createReference(Bitmap value);
}
