/*
 * Wraps one of three named SharedPreferences files chosen by the static factories, and each
 * factory call makes a new wrapper. Typed number and boolean reads fall back to the default when
 * the stored value has another type. Writes gather in one lazily created editor: applyAsync or
 * saveChanges hand it to apply(), commit2 to commit(), and the next put then starts a fresh
 * editor. Pending writes belong to one wrapper, so two wrappers of the same file never see each
 * other's unsaved puts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的封装：三份存储（配置、用户、会话），读取带默认值；写入先记在编辑器里，
 * applyAsync/saveChanges 异步提交，commit2 同步提交并返回结果。
 */
public class PrefsManager {
    private static final String CONFIG = "prefs_config";
    private static final String USER = "prefs_user";
    private static final String SESSION = "prefs_session";

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsManager(Context context, String name) {
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefsManager getConfigPrefs(Context context) {
        return new PrefsManager(context, CONFIG);
    }

    public static PrefsManager getUserPrefs(Context context) {
        return new PrefsManager(context, USER);
    }

    public static PrefsManager getSessionPrefs(Context context) {
        return new PrefsManager(context, SESSION);
    }

    /** 清空三份存储（退出登录、重置时）。 */
    public static void clearAllPrefs() {
        // Each file is cleared with apply(); a wrapper elsewhere that still holds uncommitted puts
        // is not touched and writes them back if it is applied later.
        Context context = AppHelper.getApplication();
        for (String name : new String[]{CONFIG, USER, SESSION}) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public String getString(String key, String defValue) {
        // Unlike the number and boolean reads, a non-String value here is not caught, so the
        // ClassCastException reaches the caller.
        return prefs.getString(key, defValue);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public PrefsManager putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PrefsManager putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PrefsManager putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PrefsManager putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public void applyAsync() {
        // Dropping the editor after apply makes the next put start a new batch; with nothing
        // pending, an empty editor is still created and applied.
        edit().apply();
        editor = null;
    }

    public void saveChanges() {
        applyAsync();
    }

    public boolean commit2() {
        boolean ok = edit().commit();
        editor = null;
        return ok;
    }
}
