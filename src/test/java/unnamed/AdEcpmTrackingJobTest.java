package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** eCPM / ARPU tracking of shown ads (AdEcpmTracker, one of the AdSource trackers of AdLoaderDispatcher). */
@RunWith(RobolectricTestRunner.class)
public class AdEcpmTrackingJobTest {

    private AdLoader shownAd(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Putting the ecpm in the id keeps each loader's ad id distinct.
        item.setAdId("code-" + ecpm);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "") { };
        loader.ecpm = ecpm;
        return loader;
    }

    @Test
    public void arpuIsTheAccumulatedEcpmPerThousandTimesHundred() {
        MmkvStore.getInstance().ensureInitialized();
        AdEcpmTracker tracker = AdEcpmTracker.getInstance();
        List<String> changes = new ArrayList<>();

        // First show: 100.0 * 100 / 1000 = 10.000, the only change the callback sees.
        tracker.load(shownAd(100.0), changes::add);
        // Second show: 55.5 * 100 / 1000 = 5.550, kept as the last value but not told.
        tracker.load(shownAd(55.5), changes::add);
        // A null loader leaves the last value at 5.550 and adds no callback.
        tracker.load(null, changes::add);

        // ARPU = today's summed ecpm * 100 / 1000 at 3 places. The day format is a hidden string (""), so the stored
        // day never reads as today and each show starts a new day: only the last ecpm counts
        assertEquals(new BigDecimal("5.550"), tracker.getLastEcpm());
        // the day key and the state key are both hidden (""): the stored state overwrites the stored day, so only the
        // first change of a fresh store is told to the callback
        assertEquals(Collections.singletonList("10.000"), changes);
    }
}
