package unnamed;

import org.json.JSONObject;

/**
 * JSON 序列化接口
 */
public interface JsonSource {

    /**
     * @return JSONObject
     */
    JSONObject toJson();
}
