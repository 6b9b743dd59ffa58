/*
 * Decides a startup toggle and reports it to a callback. load first runs initStartup, which either
 * waits briefly for the shared static cachedEnabled or, when the settings flag is set, fills it
 * from config preferences. load then reports true if cachedEnabled is true, and otherwise passes
 * on params.enabled.
 */
package unnamed;

public class StartupLoader implements Callbacks {

    /**
     * Null means not yet known. The field is shared by all instances and read from preferences
     * only while it is still null.
     */
    public static Boolean cachedEnabled;

    public void initStartup() {
        if (!SettingsManager.getInstance().hasFlagSet()) {
            // Poll up to 20 times, 50 ms apart, until cachedEnabled has been set
            for (int i = 0; cachedEnabled == null && i < 20; i++) {
                // The loop never assigns cachedEnabled itself, so it ends early only if another
                // thread sets it, and otherwise gives up after about one second.
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (cachedEnabled == null) {
                cachedEnabled = PrefsManager.getConfigPrefs(AppHelper.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }

            // Decoded message is built but not used
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedEnabled;
        }
    }

    @Override
    public void load(LoadParams params, Callbacks2.ToggleCallback callback) {
        initStartup();

        Boolean enabled = cachedEnabled;
        // A null value here is treated like false, so the request's own enabled value decides.
        if (enabled != null && enabled)
        {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            callback.onResult(true);

        } else {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.enabled;

            callback.onResult(params.enabled);
        }
    }
}
