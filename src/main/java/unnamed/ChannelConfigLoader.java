/*
 * Reads a file's text through FileUtils3, parses it as one flat JSON object into a string map, and
 * splits off the channel entry. Callers get null when no text is read or the JSON fails.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelConfigLoader {
    private ChannelConfigLoader() {
    }


    public static final String CHANNEL_KEY = "channel";

    /**
     * A JSONException from parsing or from getString on any key discards the whole map and returns
     * null rather than a partial one.
     */
    public static Map<String, String> parseJsonMap(File file) {
        Map<String, String> result;
        try {
            String str = readFileText(file);
            if (str == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(str);
            Iterator keys = jSONObject.keys();
            result = new HashMap<String, String>();
            while (keys.hasNext()) {
                String next = keys.next().toString();
                String optString = jSONObject.getString(next);
                result.put(next, optString);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static NamedHeaders readChannelInfo(File file) {
        Map<String, String> parseJsonMap = parseJsonMap(file);
        if (parseJsonMap == null) {
            return null;
        }
        // The literal has the same value as CHANNEL_KEY. The channel may be null when absent, and
        // it is removed so the map passed on holds only the other entries.
        String str = parseJsonMap.get("channel");
        parseJsonMap.remove("channel");
        return new NamedHeaders(str, parseJsonMap);
    }

    public static String readFileText(File file) {
        return FileUtils3.readChannelString(file, 1903654775);
    }
}
