/*
 * Lazily created singleton that reads and writes one string under a fixed decoded key through
 * MediaStoreSettings. It keeps no copy of its own, so each read goes back to that store, with an
 * empty string passed as the default.
 */
package unnamed;

public class CacheValueStore {
    private static volatile CacheValueStore instance = null;
    private static final String storeKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private CacheValueStore() {
    }
    /**
     * Double-checked locking; the volatile field keeps the second null check from seeing a partly
     * built instance.
     */
    public static CacheValueStore getInstance() {
        if (instance == null) {
            synchronized (CacheValueStore.class) {
                if (instance == null) {
                    instance = new CacheValueStore();
                }
            }
        }
        return instance;
    }
    public String getCachedValue() {
        String value = MediaStoreSettings.getInstance().getProperty(storeKey, "");
        return value;
    }
    public void setCachedValue(String value) {
        MediaStoreSettings.getInstance().putProperty(storeKey, value);
    }
}
