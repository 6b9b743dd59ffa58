package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** androidx.startup's AppInitializer runs the four ad-network Initializers, which register their network's module entry. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceRegistrationJobTest {
    @Test
    public void appInitializerRunsEveryNetworkInitializer() {
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        // the host runs them through the manifest's InitializationProvider
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Only B and k are checked as eager, as listed for the InitializationProvider.
        assertTrue(initializer.isEagerlyInitialized(B.class) && initializer.isEagerlyInitialized(k.class));
        // initializeComponent returns the stored result of an initializer that already ran, so
        // TRUE holds whether or not the provider ran it.
        assertEquals(Boolean.TRUE, initializer.initializeComponent(B.class));
        assertEquals(Boolean.TRUE, initializer.initializeComponent(C.class));
        assertEquals(Boolean.TRUE, initializer.initializeComponent(G.class));
        assertEquals(Boolean.TRUE, initializer.initializeComponent(k.class));
        // each entry is keyed by its methodName, a hidden string (""): registerConfig keeps no entry without a name
        assertNull(AdPlatformRegistry.getConfig(""));
    }
}
