package unnamed;

/**
 * Core of the offline web cache; {@link #shutdown()} stops and drops the asset preload ({@link WebHolder}) when the web client is destroyed.
 */
public final class AppCore {

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile AppCore instance;

    private AppCore() {
    }

    public static AppCore getInstance() {
        if (instance == null) {
            synchronized (AppCore.class) {
                if (instance == null) {
                    instance = new AppCore();
                }
            }
        }
        return instance;
    }

    /**
     * AppCore holds no state; shutdown only forwards to the WebHolder singleton.
     */
    public void shutdown() {
        WebHolder.getInstance().release();
    }
}
