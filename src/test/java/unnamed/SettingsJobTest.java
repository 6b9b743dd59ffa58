/*
 * Checks SettingsManager's stored values through its public calls: each launch increment raises
 * the count by one, and setting the flag both stores it and posts a sticky FlagChangedEvent. After
 * initDefaultValueIfNeeded the flag reads false, and an int setting of 0 reads as
 * AdConstants5.DEFAULT_SETTING_VALUE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App settings (SettingsManager over the config prefs, MMKV and the debug properties file). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private final SettingsManager settings = SettingsManager.getInstance();

    @Before
    public void initStore() {
        // Runs before each test so the MMKV-backed settings have an initialized store.
        MmkvStore.getInstance().ensureInitialized();
    }

    @Test
    public void countsLaunchesAndNotifiesTheFlag() {
        // Compared to the count read first, since earlier tests in the JVM may have raised it.
        long launches = SettingsManager.getLaunchCount();
        SettingsManager.incrementLaunchCount();
        assertEquals(launches + 1, SettingsManager.getLaunchCount());

        settings.setFlagAndNotify(true);
        assertTrue(settings.readFlagDefaultFalse());
        // A sticky event is kept by EventBus, so it can be read without a registered subscriber.
        assertTrue(EventBus.getDefault().getStickyEvent(FlagChangedEvent.class).enabled);
    }

    @Test
    public void settingsOfAnotherTypeReadAsTheirDefault() {
        // every key is a hidden string (""): the default-value string overwrites the flag
        settings.initDefaultValueIfNeeded();
        assertFalse(settings.readFlagDefaultFalse());
        assertTrue(settings.readFlagDefaultTrue());
        assertTrue(settings.isExpiredByDate());
    }

    @Test
    public void unsetIntSettingFallsBackToTheSdkVersion() {
        // Zero reads back as the default constant, while 7 reads back as itself.
        settings.putIntSetting(0);
        assertEquals(AdConstants5.DEFAULT_SETTING_VALUE, settings.getIntSetting());
        settings.putIntSetting(7);
        assertEquals(7, settings.getIntSetting());
    }
}
