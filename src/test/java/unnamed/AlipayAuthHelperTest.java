/*
 * Checks that AlipayAuthHelper, once registered under AuthProvider's canonical name, answers an
 * order authorization in a Robolectric activity by calling the handler's onFailure with code 501.
 * Each handler callback counts down a shared latch, and onFailure also records its code, which the
 * test thread reads after the wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AlipayAuthHelperTest {

    @Test
    public void alipayPayWithoutSdkFailsWith501() throws Exception {
        // the pairing ClassAliasBootstrap.registerAll() makes
        ModuleRegistry.registerModule(AuthProvider.class.getCanonicalName(), AlipayAuthHelper.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The latch lets the test thread block until either callback runs; a success leaves code
        // at 0 and fails the 501 check.
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger();

        ModuleRegistry.getModule(AuthProvider.class).authorizeWithCredentials(activity, "order", "no-1", new PayResultHandler() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onFailure(int failCode, String message) {
                code.set(failCode);
                done.countDown();
            }
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(501, code.get());
    }
}
