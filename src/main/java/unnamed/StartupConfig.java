/*
 * Holds a single lazily created instance whose JSON handler ignores the payload and only records
 * the home-page analytics event.
 */
package unnamed;

import org.json.JSONObject;

public class StartupConfig implements JsonHandler {
    public static StartupConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void handleJson(JSONObject jSONObject) {
        AnalyticsEvents.trackHomePage();
    }

    /**
     * JVM class initialization creates INSTANCE exactly once, the first time SingletonHolder is
     * used.
     */
    public static class SingletonHolder {
        private static final StartupConfig INSTANCE = new StartupConfig();

        private SingletonHolder() {
        }

        public static StartupConfig getInstance() {
            return INSTANCE;
        }
    }

    private StartupConfig() {
    }
}
