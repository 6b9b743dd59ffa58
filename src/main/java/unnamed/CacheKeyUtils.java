package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Cache key utilities.
 */
public final class CacheKeyUtils {
	/**
	 * Cache key separator.
	 */
	private static final String SEPARATOR = "_";

	/** An empty string. */
	private static final String EMPTY = "";

	/** Disallow instantiation. */
	private CacheKeyUtils() {
	}

	/**
	 * Generate cache keys based on supplied key prefix.
	 * @param keyPrefix The key prefix.
	 * @param cache The cache.
	 * @return the {@link List} of cache keys.
	 */
	public static List<String> keysWithPrefix(String keyPrefix, ImageCache cache) {
		final List<String> keys = new ArrayList<String>();
		for (String key : cache.keys()) {
			if (key.startsWith(keyPrefix)) {
				keys.add(key);
			}
		}
		return keys;
	}

	/**
	 * Build cache key using the specified parameters.
	 * @param keyPrefix The key prefix.
	 * @param targetSize The target size.
	 * @return the cache key for use with memory cache implementations
	 * @see #keysWithPrefix(String, ImageCache)
	 */
	public static String buildKey(String keyPrefix, ImageSize targetSize) {
		return new StringBuilder(keyPrefix)
				.append(SEPARATOR)
				.append(targetSize.getWidth())
				.append(EMPTY)
				.append(targetSize.getHeight())
				.toString();
	}

	/**
	 * Create a {@link Comparator} that compares keys without prefixes.
	 * @return the {@link String#compareTo(String) comparator}.
	 */
	public static Comparator<String> prefixComparator() {
		return new Comparator<String>() {
			@Override
			public int compare(String sortBy, String object) {
				final String str1 = sortBy.substring(0, sortBy.lastIndexOf(CacheKeyUtils.SEPARATOR));
				final String str2 = object.substring(0, object.lastIndexOf(CacheKeyUtils.SEPARATOR));
				return str1.compareTo(str2);
			}
		};
	}

	/**
	 * Obtain cached data with matching key prefix.
	 * @param keyPrefix The prefix to use.
	 * @param cache The cache containing the data.
	 * @return the {@link List} of cached values or an empty list if nothing
	 * is found in the cache.
	 */
	public static List<Bitmap> valuesWithPrefix(String keyPrefix, ImageCache cache) {
		final List<Bitmap> values = new ArrayList<Bitmap>();
		for (String key : cache.keys()) {
			if (key.startsWith(keyPrefix)) {
				values.add(cache.get(key));
			}
		}
		return values;
	}

	/**
	 * Remove cache keys with matching prefixes.
	 * @param keyPrefix the cache key prefix to match.
	 * @param cache The cache to remove the keys from.
	 */
	public static void removeWithPrefix(String keyPrefix, ImageCache cache) {
		final List<String> removeList = new ArrayList<String>();
		for (String key : cache.keys()) {
			if (key.startsWith(keyPrefix)) {
				removeList.add(key);
			}
		}

		for (String key : removeList) {
			cache.remove(key);
		}
	}

}
