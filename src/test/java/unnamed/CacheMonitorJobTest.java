package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CacheMonitorController that the start registers follows the ad global config: the high-price notify switch
 * (adReqFreqConfig.highPriceBackendNotify == 1) starts the cache scan on its own thread, any other value stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMonitorJobTest {

    @Test
    public void highPriceNotifySwitchStartsAndStopsTheCacheScan() throws Exception {
        // Start tasks finish first, so they cannot apply a config between the steps below.
        StartTasks.awaitIdle();
        AdConfig3 config = new AdConfig3();
        config.adReqFreqConfig = new AdConfig3.AdSettings();
        config.adReqFreqConfig.highPriceBackendNotify = 1;
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), config);
        // Checked right away: applying the switch starts the thread before applyConfigTo returns.
        // Stopping is not immediate, hence the poll of up to 2 s below.
        assertTrue(scanThreadAlive());

        config.adReqFreqConfig.highPriceBackendNotify = 0;
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), config);
        for (int i = 0; i < 200 && scanThreadAlive(); i++) {
            Thread.sleep(10);
        }
        assertFalse(scanThreadAlive());
    }

    private static boolean scanThreadAlive() {
        // The scan thread is found only by its name, "AdCacheMonitor".
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.isAlive() && t.getName().equals("AdCacheMonitor"));
    }
}
