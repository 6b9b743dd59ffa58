/*
 * Reads, writes and removes string values in one named MMKV instance, taking the key and value
 * from fields of a JSONObject. Each call adds a decoded prefix to the key before it touches MMKV.
 * A read falls back to the session SharedPreferences when MMKV gives back the default, so a value
 * found only in those preferences is still returned. When MmkvStore returns no MMKV instance, a
 * save reports false, a removal does nothing, and a read goes straight to the preferences.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonStore {

    private static final String storeKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * optString returns an empty string for a missing field, so a request with no key removes the
     * bare prefix key.
     */
    public static void removeValue(JSONObject obj) {
        String keyStr = obj.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        MMKV mmkv = MmkvStore.getInstance().getMmkv(storeKey);
        if (mmkv != null) {
            String fullKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + keyStr;
            mmkv.remove(fullKey);
        }
    }

    public static String getStoredValue(JSONObject obj) {
        String keyStr = obj.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String defaultVal = obj.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");

        String result = "";
        MMKV mmkv = MmkvStore.getInstance().getMmkv(storeKey);
        if (mmkv != null) {
            String fullKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + keyStr;
            // decodeString returns defaultVal when the key is absent, and that answer triggers the
            // fallback below.
            result = mmkv.decodeString(fullKey, defaultVal);
        }
        // The fallback also runs when MMKV really holds a value equal to the default. The
        // preferences lookup uses its own prefix. Example: with default "" and nothing stored in
        // MMKV, the preferences are read and their value, or "", is returned.
        if (defaultVal.equals(result)) {
            String sharedKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + keyStr;
            return PrefsManager.getSessionPrefs(AppHelper.getApplication()).getString(sharedKey, defaultVal);
        }
        return result;
    }

    public static boolean saveValue(JSONObject obj) {
        String keyStr = obj.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String val = obj.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        MMKV mmkv = MmkvStore.getInstance().getMmkv(storeKey);
        if (mmkv != null) {
            String fullKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + keyStr;
            // Returns MMKV's own success flag; a request with no value field stores an empty
            // string.
            return mmkv.encode(fullKey, val);
        }
        return false;
    }
}
