package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The per-process MMKV store of the given id (see MmkvStore2).
 */
public final class MmkvProvider {

    private MmkvProvider() {
    }

    /**
     * Only forwards to MmkvStore2.
     */
    public static MMKV getMmkv(String id) {
        return MmkvStore2.getMmkv(id);
    }
}
