/*
 * Persists ignored version numbers as one string in a private "update_preference" file, reads them
 * back as a list, and appends new numbers without duplicates.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateIgnoreStore {
    private static final String PREFS_NAME = "update_preference";

    /**
     * Needs AppActivityManager to already hold a context; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences getPrefs() {
        return AppActivityManager.getInstance().getContext().getSharedPreferences(UpdateIgnoreStore.PREFS_NAME, 0);
    }

    public static List<String> getIgnoredVersions() {
        final String string = getPrefs().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<String>();
        }
        // The list is stored via List.toString(), i.e. "[a, b]"
        return new ArrayList<String>(Arrays.asList(string.replace("[", "").replace("]", "").split(",\\s*")));
    }

    /**
     * Example: with "[3, 5]" stored, adding 7 splits the string into 3 and 5, appends 7 and saves
     * "[3, 5, 7]", while adding 5 again returns without writing.
     */
    public static void addIgnoredVersion(final int n) {
        final List<String> ignoredVersions = getIgnoredVersions();
        if (ignoredVersions.contains(String.valueOf(n))) {
            return;
        }
        ignoredVersions.add(String.valueOf(n));
        getPrefs().edit().putString("ignoreVersions", ignoredVersions.toString()).apply();
    }
}
