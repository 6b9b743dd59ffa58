package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad config fetch: the global ad configuration is requested as protobuf from the config server, whose
 * address is hidden, so AdConfigManager2's callback gets the error and the manager keeps its cached config.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdConfigFetchJobTest {

    /**
     * In PAUSED mode, main-looper tasks run only when idled, so the loop below has to pump them.
     */
    @Test
    public void configRequestOnTheHiddenServerEndsInOnError() throws Exception {
        List<String> results = new ArrayList<>();
        ConfigRepository.getInstance(RuntimeEnvironment.getApplication()).requestConfig(new LoadCallback<AdConfig3>() {
            @Override
            public void onSuccess(AdConfig3 data) {
                results.add("config");
            }

            @Override
            public void onError(String errorMsg) {
                results.add("error");
            }
        });
        // The result is posted back to the main looper; 200 rounds of 50 ms give it about 10 s
        // before the assertion fails.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Exactly one callback is expected: error, and never success.
        assertEquals(List.of("error"), results);
    }
}
