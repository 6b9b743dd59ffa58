package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The show counter of AdLoaderDispatcher's trackers (PersistentCounter) is kept across restarts; AdStatsCache counts each load by its ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdCountersJobTest {

    @Test
    public void counterGoesOnFromTheStoredCount() {
        MmkvStore.getInstance().ensureInitialized();
        // the app's user (UserService, registered at start) started now: counting stops only for users older than a day
        ModuleRegistry.getModule(UserService.class).setSyncInterval(System.currentTimeMillis());
        List<String> told = new ArrayList<>();

        PersistentCounter first = new PersistentCounter();
        first.setCallback(told::add);
        first.setCallback(told::add);
        // a new counter (as after a restart) reads the stored count and goes on from it
        new PersistentCounter().setCallback(told::add);

        assertEquals(3, told.size());
        assertEquals(Integer.parseInt(told.get(0)) + 2, Integer.parseInt(told.get(2)));
    }

    /** A load of a loader without an ad source is still counted for its ad type. */
    @Test
    public void loadOfALoaderWithoutAdSourceIsCounted() {
        MmkvStore.getInstance().ensureInitialized();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        AdStatsCache stats = AdStatsCache.getInstance();
        int before = stats.getTotalCount(3);

        stats.recordLoad(new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "") { });

        assertEquals(before + 1, stats.getTotalCount(3));
    }
}
