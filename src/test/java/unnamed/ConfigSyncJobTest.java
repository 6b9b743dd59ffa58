package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote config / user-state sync: the connectivity service is looked up under its hidden name, so the
 * sync finds no network and answers its listener at once with the offline code -1, cached or forced.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncJobTest {

    @Test
    public void syncWithoutNetworkAnswersOffline() {
        List<Integer> codes = new ArrayList<>();
        // Asked once cached (false) and once forced (true). Both answers arrive before the check
        // without any looper idling, so they are given synchronously.
        SyncManager.getInstance().requestData(result -> codes.add(result.statusCode), false);
        SyncManager.getInstance().requestData(result -> codes.add(result.statusCode), true);
        assertEquals(List.of(-1, -1), codes);
    }
}
