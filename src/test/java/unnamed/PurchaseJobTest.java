package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 27 (pay) through the BuyFunction module the app registers: an unknown pay type and an empty VIP key are
 * refused at once with -1, before any order is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {

    @Test
    public void payRefusesAnUnknownPayTypeAndAnEmptyKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the pairing ClassAliasBootstrap.registerAll() makes
        ModuleRegistry.registerModule(BuyFunction.class.getCanonicalName(), AliasTargetTwo.class);
        BuyFunction buy = AppBootstrap.getInnerBuy();
        List<String> results = new ArrayList<>();

        buy.pay(activity, 5, new FunctionInnerBuy.OrderOptions(), paid -> results.add("paid"), error -> results.add("error " + error.getErrorCode2()));
        buy.activateKey("", key -> results.add("key"), error -> results.add("error " + error.getErrorCode2()));
        assertEquals(List.of("error -1", "error -1"), results);
    }
}
