package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The ad position / global config cache (AdConfigCache over MMKV) that the config fetch fills and the requests read. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigCacheJobTest {

    @Before
    public void initStore() {
        // MMKV has to be initialised before any cache read or write.
        MmkvStore.getInstance().ensureInitialized();
    }

    @Test
    public void positionConfigComesBackFromTheCacheAndALimitedStrategyIsNotSentAgain() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setStgId("stg-7");
        // A config read back after this save is marked as coming from the cache.
        AdConfigCache.savePositionConfig("pos-1", bean);

        assertTrue(AdConfigCache.getPositionConfig("pos-1").isConfigFromCache());
        assertEquals("stg-7", AdConfigCache.getStrategyId("pos-1"));

        // Once a limit marker is set, getStrategyId answers null, so a limited strategy id is not
        // sent again.
        bean.setLimitStg("limited");
        AdConfigCache.savePositionConfig("pos-1", bean);
        assertNull(AdConfigCache.getStrategyId("pos-1"));
    }

    @Test
    public void globalConfigWithoutPositionTypeSettingsIsNotCached() {
        AdConfig3 config = new AdConfig3();
        // A config with no position type settings writes nothing: the update time stays 0.
        AdConfigCache.saveSourceList(config);
        assertEquals(0L, AdConfigCache.loadLastUpdateTime());

        config.positionAdTypeConfigs = Collections.singletonList(AdConfig3.PositionAdTypeConfig.newInstance());
        AdConfigCache.saveSourceList(config);
        // Any positive time shows the save ran; the exact value follows the clock.
        assertTrue(AdConfigCache.loadLastUpdateTime() > 0);
        // the list key and the time key are both hidden strings (""): the save time overwrites the saved config
        assertNull(AdConfigCache.loadSourceList());
    }
}
