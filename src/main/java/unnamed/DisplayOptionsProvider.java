package unnamed;

/**
 * The shared display options of ad images: kept in the memory and the disk cache, rotated by their EXIF data.
 */
public final class DisplayOptionsProvider {

    /**
     * volatile, so the double-checked lazy build publishes a fully built config to other threads.
     */
    private static volatile HeaderMap config;

    private DisplayOptionsProvider() {
    }

    public static HeaderMap getConfig() {
        if (config == null) {
            synchronized (DisplayOptionsProvider.class) {
                // The second check under the lock keeps two racing threads from each building a
                // config.
                if (config == null) {
                    config = new HeaderMap.ConfigBuilder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .build();
                }
            }
        }
        return config;
    }
}
