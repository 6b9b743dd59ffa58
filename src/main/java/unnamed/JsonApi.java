/*
 * Contract for a JSON-loading service: an enable flag, a cache duration, a URL, and callback-based
 * loading by file name, optionally with a key.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonApi extends AppProvider { boolean isEnabled(); long getCacheDuration(); /** * 加载json */
    void loadJson(String fileName, JsonCallback callback);

    /** * 加载json */
    void loadJsonWithKey(String KEY, String fileName, JsonCallback callback);


    String getUrl(); interface JsonCallback { /** * @param result whether succeed. */ void onJsonResult(boolean result, String reason, String message, JSONObject jsonArray); } }
