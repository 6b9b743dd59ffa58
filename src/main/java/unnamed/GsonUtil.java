/*
 * Serialises objects to JSON with one shared, default-configured Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

/** Gson 序列化工具 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
