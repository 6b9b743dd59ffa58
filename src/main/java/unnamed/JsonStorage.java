/*
 * Keeps one JSONObject as a string under a single key in a PreferenceHelper store. readJson reads
 * the object back and writeJson replaces it whole. Each call times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {
    private final PreferenceHelper store;

    public JsonStorage() {
        this.store = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject readJson() {
        long start = System.currentTimeMillis();

        String data = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject;

        // A missing or empty stored string yields a new empty object, while unparsable text yields
        // null, so callers must handle both.
        if (TextUtils.isEmpty(data)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    public void writeJson(JSONObject json) {
        long start = System.currentTimeMillis();

        // A null json throws NullPointerException here, before anything is stored.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
