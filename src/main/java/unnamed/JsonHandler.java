/*
 * Receives a parsed JSONObject; the implementer decides how to handle it.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonHandler {
    void handleJson(JSONObject jsonObject);
}
