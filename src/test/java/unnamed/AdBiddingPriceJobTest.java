/*
 * Checks AdLoaderComparator on loaders that carry only an ad id and an ecpm. They sort from
 * highest to lowest ecpm, a null loader sorts last, and equal prices compare as zero in both
 * orders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bidding winner is the loader with the highest price (AdLoaderComparator over DoubleComparator). */
@RunWith(RobolectricTestRunner.class)
public class AdBiddingPriceJobTest {

    private static AdLoader bid(String id, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(id);
        // An anonymous subclass with a null source and null listeners is enough, since only ecpm
        // is compared.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "") { };
        // ecpm is a field set directly, with no load run.
        loader.ecpm = ecpm;
        return loader;
    }

    @Test
    public void highestPriceSortsFirstAndAMissingLoaderLast() {
        AdLoader low = bid("low", 30.0);
        AdLoader high = bid("high", 80.5);
        AdLoader mid = bid("mid", 50.0);
        // The null sits second so the sort must move it behind every priced loader.
        List<AdLoader> bids = new ArrayList<>(Arrays.asList(low, null, high, mid));

        bids.sort(new AdLoaderComparator());

        // Expected order: 80.5, 50.0, 30.0, then null.
        assertEquals(Arrays.asList(high, mid, low, null), bids);
    }

    @Test
    public void equalPricesCompareAsEqual() {
        AdLoaderComparator comparator = new AdLoaderComparator();
        AdLoader a = bid("a", 40.0);
        AdLoader b = bid("b", 40.0);

        assertEquals(0, comparator.compare(a, a));
        // a tie answers "equal" both ways, as the sort's contract asks; the stable sort keeps the later one behind
        assertEquals(0, comparator.compare(a, b));
        assertEquals(0, comparator.compare(b, a));
    }
}
