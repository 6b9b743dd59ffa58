/*
 * Exposes one boolean flag kept in the user preferences of the application context. Reads fall
 * back to false when the key is absent, and writes are committed at once. A single shared instance
 * is reached through the nested holder class.
 */
package unnamed;

public class AdConfigImpl implements BooleanToggle {

    @Override
    public boolean isEnabled() {
        return PrefsManager.getUserPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PrefsManager prefs = PrefsManager.getUserPrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), enabled);
        // The caller receives whatever commit2 reports for this write.
        return prefs.commit2();
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static final AdConfigImpl instance = new AdConfigImpl();

        private SingletonHolder() {}

        public static AdConfigImpl getInstance() {
            return instance;
        }
    }

    public static AdConfigImpl getInstance() {
        return AdConfigImpl.SingletonHolder.getInstance();
    }
}
