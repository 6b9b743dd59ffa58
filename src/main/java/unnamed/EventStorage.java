/*
 * Keeps one JSON object of event properties as a string under a single SharedPreferences key,
 * parsing it again on each load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties EventTracker2 adds to every event, kept as one JSON object in SharedPreferences.
 */
public class EventStorage {
    private static final String PREFS = "event_storage";
    private static final String KEY = "properties";

    /**
     * Never returns null: a missing or unparsable value gives a new empty object.
     */
    public JSONObject load() {
        String text = prefs().getString(KEY, null);
        if (text != null) {
            try {
                return new JSONObject(text);
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    public void save(JSONObject json) {
        // Saving null stores a null string, which SharedPreferences treats as removing the key;
        // apply writes asynchronously.
        prefs().edit().putString(KEY, json == null ? null : json.toString()).apply();
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
