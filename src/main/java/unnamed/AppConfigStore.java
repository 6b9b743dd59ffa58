/*
 * Stores a single JSON string under one key in a named MMKV store and reads it back, parsing it
 * into AdStatsData. When the store cannot be obtained, reads return an empty string and writes do
 * nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class AppConfigStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Any exception thrown while parsing is caught and turned into a null result instead of being
     * propagated.
     */
    public static AdStatsData loadConfig() {
        String value = loadJson();
        try {
            return JSON.parseObject(value, AdStatsData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String loadJson() {
        MMKV mmKV = MmkvStore.getInstance().getMmkv(storeId);
        if (null != mmKV) {
            return mmKV.decodeString(valueKey, "");
        }
        return "";
    }

    public static void saveJson(String json) {
        MMKV mmKV = MmkvStore.getInstance().getMmkv(storeId);
        if (null != mmKV) {
            mmKV.encode(valueKey, json);
        }
    }


}
