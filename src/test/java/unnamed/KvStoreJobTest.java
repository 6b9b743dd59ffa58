package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key-value settings store (MmkvStore / MmkvStore2 / KvStorage over the MMKV stand-in). */
@RunWith(RobolectricTestRunner.class)
public class KvStoreJobTest {

    /**
     * Runs before every test, so each test can read and write stores without first opening MMKV
     * itself.
     */
    @Before
    public void initStore() {
        // what AppBootstrap2.init() does first
        MmkvStore.getInstance().ensureInitialized();
    }

    @Test
    public void kvStorageKeepsValuesAcrossStoreLookups() {
        KvStorage.setSecondaryString("box-1");
        KvStorage.setLongValue(42L);

        // KvStorage and MmkvStore2 hand out the same store instance for this id, so values written
        // through one are read through the other.
        assertSame(KvStorage.getStore(), MmkvStore2.getMmkv(""));
        // the store ids and keys are hidden strings (""), so all values share key "": the last write wins
        assertEquals(42L, KvStorage.getLongValue());
        assertEquals("", KvStorage.getSecondaryString());

        KvStorage.saveStringWithTime("black-box");
        // The clock is read after the save, and the stored time is allowed five seconds of slack
        // for a slow run.
        long before = System.currentTimeMillis();
        assertEquals(before, KvStorage.getTimestamp(), 5_000L);
    }

    @Test
    public void clearAllEmptiesEveryOpenedStore() {
        MMKV store = MmkvStore.getInstance().getMmkv("settings");
        store.encode("launches", 3L);
        assertSame(store, MmkvStore.getInstance().getMmkv("settings"));

        // clearAll also reaches a store opened before it, so the value already written reads back
        // as the default 0.
        MmkvStore.getInstance().clearAll();

        assertEquals(0L, store.decodeLong("launches", 0L));
    }
}
