package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The show counter of AdLoaderDispatcher's trackers (PersistentCounter) is kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class AdCountersJobTest {

    @Test
    public void counterGoesOnFromTheStoredCount() {
        MmkvStore.getInstance().ensureInitialized();
        // the app's user (UserService, registered at start) started now: counting stops only for users older than a day
        ModuleRegistry.getModule(UserService.class).setSyncInterval(System.currentTimeMillis());
        List<String> told = new ArrayList<>();

        PersistentCounter first = new PersistentCounter();
        // Each setCallback call counts once and reports the new count as a string.
        first.setCallback(told::add);
        first.setCallback(told::add);
        // a new counter (as after a restart) reads the stored count and goes on from it
        new PersistentCounter().setCallback(told::add);

        // Three reports: two from the first counter, one from the new one; if the first said 5,
        // the third says 7.
        assertEquals(3, told.size());
        assertEquals(Integer.parseInt(told.get(0)) + 2, Integer.parseInt(told.get(2)));
    }
}
