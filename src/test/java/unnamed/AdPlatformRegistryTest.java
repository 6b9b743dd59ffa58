/*
 * Checks the ad-source registry from both sides: an entry registered under a name yields its init
 * task and version code, while an unknown name yields null, a fallback adapter and a failed start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Rules of the ad-source registry: a network is known only through the entry its module registered under a name. */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformRegistryTest {

    /**
     * Builds a registry entry whose modifiers value is read back as the entry's version code, as
     * the first test asserts.
     */
    private static AdSourceEntry baiduEntry(String name) {
        AdSourceEntry e = new AdSourceEntry();
        e.methodName = name;
        e.declaringClass = AdLoaderProvider.class;
        e.returnType = AdSdkInitializer.class;
        e.modifiers = 30001;
        return e;
    }

    @Test
    public void aRegisteredModuleGivesItsInitTaskAndVersion() {
        AdPlatformRegistry.registerConfig(baiduEntry("bd-test"));
        assertTrue(AdLoaderFactory.findAdSource("bd-test") instanceof AdSdkInitializer);
        assertEquals(30001, AdRegistry.getCurrentEntry("bd-test").getVersionCode());
        // Lookup is by exact name, so a name that was never registered finds nothing.
        assertNull(AdLoaderFactory.findAdSource("no-such-module"));
    }

    @Test
    public void aPlatformWithoutModuleGetsTheFallbackAndCannotStart() {
        // AppBootstrap must hold an app config first, since the registry instance is fetched with
        // it.
        AppBootstrap.init(RuntimeEnvironment.getApplication(),
                AdConfig4.builder().setContext(RuntimeEnvironment.getApplication()).build(), null);
        AdPlatformRegistry registry = AdPlatformRegistry.getInstance(AppBootstrap.getAppConfig());
        PausableTask adapter = registry.createAdapter("no-such-module");
        assertTrue(adapter instanceof FallbackAdapter);
        List<Boolean> results = new ArrayList<>();
        registry.startPlatform("never-registered", (ok, msg) -> results.add(ok));
        // The start callback has fired before startPlatform returns, as no looper is idled before
        // this assert.
        assertEquals(List.of(false), results);
    }
}
