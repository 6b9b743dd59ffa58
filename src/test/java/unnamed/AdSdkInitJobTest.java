package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Each ad network's init task (PausableTask.startTask) answers through its SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty result list.
     */
    private final List<Boolean> results = new ArrayList<>();

    private AdConfig4 config() {
        return AdConfig4.builder().setContext(context).build();
    }

    // the builder of the app has no setter for the networks' ids yet (they are hidden strings, ""), so the test puts one in
    private static void setField(AdConfig4 config, String name, Object value) throws Exception {
        // getDeclaredField throws if the field is renamed, which fails the test rather than
        // skipping the setup.
        Field f = AdConfig4.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(config, value);
    }

    @Test
    public void csjInitSucceedsWithItsAppId() throws Exception {
        AdConfig4 config = config();
        setField(config, "csjAppId", "5001121");
        AdSdkManager csj = new AdSdkManager();
        csj.startTask(context, config, (ok, msg) -> results.add(ok));
        // The main looper is idled so that any callback posted to the main thread has run before
        // the result is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(true), results);
        assertTrue(csj.isPaused());
    }

    @Test
    public void csjInitWithoutAppIdFails() {
        AdSdkManager csj = new AdSdkManager();
        csj.startTask(context, config(), (ok, msg) -> results.add(ok));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(false), results);
        assertFalse(csj.isPaused());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void kuaishouInitSucceedsWithItsAppId() throws Exception {
        AdConfig4 config = config();
        KuaishouAdLoaderFactory ks = new KuaishouAdLoaderFactory();
        // Kuaishou's id goes into the config's id map under the factory's own key, the key its
        // task reads.
        Field f = AdConfig4.class.getDeclaredField("idsByPlatform");
        f.setAccessible(true);
        ((Map<String, List<String>>) f.get(config)).put(ks.getKey(), Collections.singletonList("90010"));
        ks.startTask(context, config, (ok, msg) -> results.add(ok));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(true), results);
        assertTrue(ks.isPaused());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void gdtInitTakesItsIdFromTheNetworkListWhenTheConfigHasNone() throws Exception {
        AdConfig4 config = config();
        Field f = AdConfig4.class.getDeclaredField("idsByPlatform");
        f.setAccessible(true);
        ((Map<String, List<String>>) f.get(config)).put("", Collections.singletonList("1110001"));
        GdtInitHelper gdt = new GdtInitHelper();
        gdt.startTask(context, config, (ok, msg) -> results.add(ok));
        // No looper is idled here, so the GDT task answers within startTask itself.
        assertEquals(Collections.singletonList(true), results);
        assertTrue(gdt.isPaused());
        assertTrue(com.qq.e.comm.managers.GDTAdSdk.isInitialized());
    }
}
