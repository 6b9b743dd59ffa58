/*
 * Delegates to MmkvStore2.getMmkv and returns whatever MMKV instance that gives for the key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvCache {
    public static MMKV getMmkv(String key) {
        return MmkvStore2.getMmkv(key);
    }
}
