package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private SharedPreferences prefs;

    /**
     * @param context Context to use
     * @param prefFileName SharedPreferences file name
     */
    public PreferenceHelper(Context context, String prefFileName) {
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Save a String value in preferences
     */
    public void putString(String key, String value) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520097L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Save a int value in preferences
     */
    public void putInt(String key, int value) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Save a float value in preferences
     */
    public void putFloat(String key, float value) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }

    /**
     * Save a long value in preferences
     */
    public void putLong(String key, long value) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Save a boolean value in preferences
     */
    public void putBoolean(String key, boolean value) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520097L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get a String stored at attribute key
     *
     * @return The return value or an empty string if not found
     */
    public String getString(String key) {
        long now = System.currentTimeMillis();
        String fres = prefs.getString(key, "");
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520097L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }

    /**
     * Get a int stored at attribute key
     *
     * @return The return value or 0 if not found
     */
    public int getInt(String key) {
        long now = System.currentTimeMillis();
        int fres = prefs.getInt(key, 0);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }

    /**
     * Get a float stored at attribute key
     *
     * @return The return value or 0.0f if not found
     */
    public float getFloat(String key) {
        long now = System.currentTimeMillis();
        float fres = prefs.getFloat(key, 0.0f);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return fres;
    }

    /**
     * Get a long stored at attribute key
     *
     * @return The return value or 0 if not found
     */
    public long getLong(String key) {
        long now = System.currentTimeMillis();
        long fres = prefs.getLong(key, 0);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }

    /**
     * Get a boolean stored at attribute key
     *
     * @return The return value or false if not found
     */
    public boolean getBoolean(String key) {
        long now = System.currentTimeMillis();
        boolean fres = prefs.getBoolean(key, false);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }

    /**
     * Get a boolean stored at attribute key
     *
     * @return The return value or def if not found
     */
    public boolean getBoolean(String key, boolean def) {
        long now = System.currentTimeMillis();
        boolean fres = prefs.getBoolean(key, def);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }

    /**
     * Remove a attribute from shared preferences
     *
     * @return Whether the commit succeeded
     */
    public boolean remove(String key) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        boolean tmpres = editor.commit();
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520097L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpres;
    }

    /**
     * Check if a key exists in preferences
     */
    public boolean contains(String key) {
        long now = System.currentTimeMillis();
        boolean fres = prefs.contains(key);
        long used = System.currentTimeMillis() - now;
        if (used > 1709535520098L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fres;
    }
}
