package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * UrQuEnVariableMgr kept in SharedPreferences. Events wait while the privacy state holds them back
 * (PrivacyPolicyManager.isAgreed(), the same test EventTracker2 makes before sending).
 */
public class UrQuEnVariableStore implements UrQuEnVariableMgr {
    /**
     * File name of the preferences; changing it loses the values already stored.
     */
    private static final String PREFS = "ur_qu_en_variables";

    @Override
    public boolean shouldDeferEvents() {
        return PrivacyPolicyManager.getInstance().isAgreed();
    }

    @Override
    public void putVariable(String key, JSONObject value) {
        // A null value stores null, which SharedPreferences treats as removing the key; apply()
        // writes asynchronously.
        prefs().edit().putString(key, value == null ? null : value.toString()).apply();
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
