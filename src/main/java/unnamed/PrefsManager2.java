/*
 * Keeps one shared wrapper of the config SharedPreferences, rebuilt only when a different
 * application context arrives, so unsaved puts made through it are seen by every caller. Reads
 * take the value from the getAll() map and return it only if it has the requested type, otherwise
 * the default. Puts collect in one lazily made editor; commit2 writes it synchronously and
 * applyAsync in the background, each then dropping the editor so the next put starts a new batch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "config" SharedPreferences with its pending edits. Reads give the default when the key holds a value
 * of another type (several settings share one key name).
 */
public class PrefsManager2 {

    private static final String CONFIG_PREFS = "config";
    private static PrefsManager2 configPrefs;
    private static Context configContext;

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsManager2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized PrefsManager2 getConfigPrefs(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity: whenever the application context object differs from the cached
        // one, the wrapper is replaced and any unsaved edits in the old one are left behind.
        if (configPrefs == null || configContext != appContext) {
            configPrefs = new PrefsManager2(appContext.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE));
            configContext = appContext;
        }
        return configPrefs;
    }

    private <T> T read(String key, Class<T> type, T defaultValue) {
        // A missing key gives null, which isInstance rejects, so the default comes back; likewise
        // an Integer stored under a key read with getLong yields the default, because an Integer
        // is not a Long.
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return read(key, String.class, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Unboxing never meets null here, since read returns either a stored Boolean or the boxed
        // default.
        return read(key, Boolean.class, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return read(key, Integer.class, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return read(key, Long.class, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public PrefsManager2 putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PrefsManager2 putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PrefsManager2 putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PrefsManager2 putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    /** Writes the pending edits now; false when nothing was pending or the write failed. */
    public synchronized boolean commit2() {
        // With no put since the last write, nothing is committed and false is returned, so false
        // alone does not mean the disk write failed.
        if (editor == null) {
            return false;
        }
        boolean written = editor.commit();
        editor = null;
        return written;
    }

    /** Writes the pending edits in the background. */
    public synchronized void applyAsync() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
