package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;

/** What AdConfigManager2 takes from a loaded global ad config (fetchConfigFromNetwork's success path). */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerJobTest {

    @Test
    public void loadedConfigGivesTypeSettingsPriceRatiosAndCacheLimit() {
        // The manager keeps state through MMKV, which must be ready first.
        MmkvStore.getInstance().ensureInitialized();
        AdConfig3.PositionAdTypeConfig reward = AdConfig3.PositionAdTypeConfig.newInstance();
        reward.adType = 5;
        reward.expireTime = 60_000L;
        AdConfig3 config = new AdConfig3();
        config.positionAdTypeConfigs = Collections.singletonList(reward);
        config.wiPrice = "0.5";
        config.faPrice = "1.5";
        // 0 counts as no cache limit configured, which leads to the default of 3 checked below.
        config.bidCacheLimit = 0;

        AdConfigManager2 manager = AdConfigManager2.getInstance();
        AdConfigManager2.applyConfigTo(manager, config);

        assertEquals(60_000L, manager.getStrategy(5).expireTime);
        // a type the config does not name gets the defaults
        assertEquals(AdConfig3.PositionAdTypeConfig.DEFAULT_EXPIRE_TIME, manager.getStrategy(9).expireTime);
        // BigDecimal.equals also compares scale, so the ratio must keep the config's "0.5"
        // exactly; "0.50" would fail.
        assertEquals(new BigDecimal("0.5"), manager.getBaseRatio());
        assertEquals(new BigDecimal("1.5"), manager.getSecondRatio());
        // no cache limit configured: 3
        assertEquals(3, manager.getRetryCount());
        // a product without a mapped position keeps its own id
        assertEquals("prod-1", manager.getPositionId("prod-1"));
    }
}
