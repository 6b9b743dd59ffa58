/*
 * Checks how long cached ad loaders stay valid. The first test feeds CacheManager a config that
 * limits platform csj of ad type 3 to 5 seconds, records a load start and moves the system clock
 * past the limit. The second caches a fixed-price loader and a bidding loader at the same price
 * under key 3 in one AdLoaderCache2, and checks that only the younger one survives the filter. The
 * loader helper gives each loader a source whose key is the platform name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

/** A cached loader stays valid only as long as the config's limit for its ad type and platform. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheExpiryJobTest {

    private static AdLoader loader(String platform, int adType) {
        // A PausableTask whose key names the platform; together with the item's ad type it selects
        // the limit.
        PausableTask source = new PausableTask() {
            @Override
            public void initialize(Context context, AdConfig4 config) {
            }

            @Override
            public String getKey() {
                return platform;
            }
        };
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("code-1");
        item.setAdType(adType);
        return new AdLoader(RuntimeEnvironment.getApplication(), source, item, null, null, "") { };
    }

    @Test
    public void cachedLoaderExpiresAfterTheConfiguredSeconds() {
        AdConfig3.ConfigItem limit = new AdConfig3.ConfigItem();
        limit.limitedPlatform = "csj";
        // limitedTime counts seconds: 5 here, so a 6-second advance expires the loader.
        limit.limitedTime = 5;
        AdConfig3.ConfigGroup group = new AdConfig3.ConfigGroup();
        // adPositionType 3 matches the ad type 3 the loader is built with.
        group.adPositionType = 3;
        group.platformLimits = Collections.singletonList(limit);
        AdConfig3 config = new AdConfig3();
        config.impressionLimits = Collections.singletonList(group);
        // what AdConfigManager2.applyConfig does with a loaded global config
        CacheManager.refreshCache(config);

        AdLoader loader = loader("csj", 3);
        // The validity window starts at this recorded time.
        CacheManager.recordLoadStart(loader);
        assertTrue(CacheManager.isCacheValid(loader));

        // ShadowSystemClock moves the clock the cache reads, with no real waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        assertFalse(CacheManager.isCacheValid(loader));
    }

    /** An expired loader leaves the cache, also when a cached loader of another kind has its price. */
    @Test
    public void expiredLoaderLeavesTheCacheBesideAnotherAtItsPrice() {
        AdLoader fixedPrice = loader("csj", 3);
        fixedPrice.ecpm = 50.0;
        // finishLoad marks the loader loaded; its cache age counts from this clock time.
        fixedPrice.finishLoad();
        AdLoaderCache2 cache = new AdLoaderCache2();
        cache.cacheAdLoader("3", fixedPrice);
        // 20 minutes pass before the second loader joins, so the two differ in age.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        AdLoader bidding = new AdLoader(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), null, null, "") {
            @Override
            public boolean isSupportBidding() {
                return true;
            }
        };
        // The bidding loader gets its price through setBidPrice, equal to the first loader's ecpm
        // of 50.
        bidding.setBidPrice(50.0);
        bidding.finishLoad();
        cache.cacheAdLoader("3", bidding);

        // the first loader's 30 minutes are over, the second's are not
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));

        // Worked ages: the first is 20 + 11 = 31 minutes old, past 30; the second is 11 minutes
        // old, so one key stays.
        assertEquals(1, cache.getFilteredKeys("3", true).size());
        // getKeys gives what remains, and its first entry holds the bidding loader.
        assertSame(bidding, cache.getKeys("3").iterator().next().loader);
    }
}
