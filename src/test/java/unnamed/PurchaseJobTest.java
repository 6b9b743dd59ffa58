package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay through the BuyFunction module the app registers: an unknown pay type and an empty VIP key are refused
 * at once (-1); a real order goes to the order server, whose address is hidden, and stays unpaid (error callback).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchaseJobTest {

    @Test
    public void payRefusesBadInputAndStaysUnpaidOnTheHiddenOrderServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the pairing ClassAliasBootstrap.registerAll() makes
        ModuleRegistry.registerModule(BuyFunction.class.getCanonicalName(), AliasTargetTwo.class);
        // getInnerBuy resolves BuyFunction through the registry, so the registration above must
        // come first.
        BuyFunction buy = AppBootstrap.getInnerBuy();
        List<String> results = new ArrayList<>();

        // Pay type 5 is refused synchronously with error code -1, as is the empty key on the next
        // line; no looper idling is needed for either.
        buy.pay(activity, 5, new FunctionInnerBuy.OrderOptions(), paid -> results.add("paid"), error -> results.add("error " + error.getErrorCode2()));
        buy.activateKey("", key -> results.add("key"), error -> results.add("error " + error.getErrorCode2()));
        assertEquals(List.of("error -1", "error -1"), results);

        // Pay type 1 is a real order: it goes over the network and ends in the error callback.
        buy.pay(activity, 1, new FunctionInnerBuy.OrderOptions(), paid -> results.add("paid"), error -> results.add("unpaid"));
        // The paused looper is idled by hand, up to 200 rounds of 50 ms, until the third result
        // arrives.
        for (int i = 0; i < 200 && results.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(List.of("error -1", "error -1", "unpaid"), results);
    }
}
