/*
 * Singleton cache of MMKV stores keyed by ID, initialising MMKV with the app from Utils.getApp
 * before the first store is opened.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvStore {

    private static final MmkvStore instance = new MmkvStore();

    private final HashMap<String, MMKV> mmkvCache = new HashMap<>();
    private boolean initialized = false;

    private MmkvStore() {
    }

    public static MmkvStore getInstance() {
        return instance;
    }

    /**
     * Clears the contents of stores opened through getMmkv; the cache entries themselves are kept.
     */
    public void clearAll() {
        for (String key : mmkvCache.keySet()) {
            if (mmkvCache.containsKey(key)) {
                MMKV mmkv = mmkvCache.get(key);
                if (mmkv != null) {
                    mmkv.clearAll();
                }
            }
        }
    }

    public MMKV getMmkv(String mmkvId) {
        if (mmkvCache.containsKey(mmkvId)) {
            MMKV mmkv = mmkvCache.get(mmkvId);
            if (mmkv != null) {
                return mmkv;
            }
        }
        ensureInitialized();
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        // A null store is not cached, so a later call opens it again.
        if (mmkv != null) {
            mmkvCache.put(mmkvId, mmkv);
        }
        return mmkv;
    }

    public void ensureInitialized() {
        // The flag limits MMKV.initialize to the first call on this instance.
        if (!initialized) {
            MMKV.initialize(Utils.getApp());
            initialized = true;
        }
    }

}
