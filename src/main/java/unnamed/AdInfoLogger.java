/*
 * Keeps an insertion-ordered map of named facts behind a lock on the map itself. Each setter
 * writes a fixed key through put, where null removes the key. toJson copies the current entries
 * into a new JSONObject under the same lock, so a snapshot never sees a half-applied write.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Facts about one loaded ad (SDK fields read by reflection, bidding times and prices, app info of a download ad),
 * recorded by its AdLoader and sent with its win/loss reports.
 */
public class AdInfoLogger {

    /**
     * When iterated, the map keeps first-insertion order. Re-putting an existing key keeps its
     * place, while a key that was removed and then set again moves to the end.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private void put(String key, Object value) {
        // Uses the same monitor as get and toJson, so writes from several threads cannot corrupt
        // the map or interleave with a snapshot.
        synchronized (values) {
            // Null removes the key instead of storing it, so a cleared fact disappears from toJson
            // rather than showing as a null entry.
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }

    public Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    /**
     * The long is boxed to a Long before it is stored.
     */
    public void setBidTime(long bidTime) { put("bidTime", bidTime); }

    public void setCustExtInfo(String info) { put("custExtInfo", info); }

    public void setFirstField(String v) { put("firstField", v); }

    public void setSecondField(String v) { put("secondField", v); }

    public void setThirdField(String v) { put("thirdField", v); }

    public void setFourthField(String v) { put("fourthField", v); }

    public void setFifthField(String v) { put("fifthField", v); }

    public void setWinInfo(String v) { put("winInfo", v); }

    public void setLossInfo(String v) { put("lossInfo", v); }

    public void setAdClassName(String v) { put("adClassName", v); }

    public void setAppName(String v) { put("appName", v); }

    public void setAppVersion(String v) { put("appVersion", v); }

    public void setDeveloperName(String v) { put("developerName", v); }

    public void setPermissionUrl(String v) { put("permissionUrl", v); }

    public void setPrivacyUrl(String v) { put("privacyUrl", v); }

    /**
     * Writes the same "appName" key as setAppName, so whichever of the two runs last wins.
     */
    public void recordAppName(String v) { put("appName", v); }

    public void recordCallbackExtra(String v) { put("callbackExtra", v); }

    public void recordCorporationName(String v) { put("corporationName", v); }

    public void recordDescription(String v) { put("description", v); }

    public void recordPackageName(String v) { put("packageName", v); }

    public void setHost2(String v) { put("host", v); }

    public void setLabel3(String v) { put("label", v); }

    public void setModel(String v) { put("model", v); }

    public void setPayload(String v) { put("payload", v); }

    public void setPrefix(String v) { put("prefix", v); }

    public void setTag(String v) { put("tag", v); }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        synchronized (values) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                try {
                    // An entry that JSONObject rejects is skipped, so one bad value does not lose
                    // the rest.
                    json.put(e.getKey(), e.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    @Override
    public String toString() {
        // Builds a new JSON snapshot on every call, so the text reflects the values at that
        // moment.
        return toJson().toString();
    }
}
