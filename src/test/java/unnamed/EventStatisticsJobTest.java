package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (JYApplication) attaches the session filter through NotificationTracker.flushToDatabase; the statistics
 * thread's first statement (given SQL hidden: "") ends it, and the crash handler asks for a restart: that is the job's result.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStatisticsJobTest {

    @Test
    public void statsThreadEndsOnItsEmptySqlAndTheSessionFilterKeepsCodeZeroEventsFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The statistics thread must already have ended when awaitEnd returns.
        assertFalse(StatsThread.awaitEnd().isAlive());
        try {
            // Room refuses queries on the main thread
            Executors.newSingleThreadExecutor().submit(() -> StatDatabaseHolder.statDao2().count()).get();
            fail("empty SQL must not answer");
        } catch (ExecutionException e) {
            // The failure happens inside the executor, and get wraps the SQLiteException in an
            // ExecutionException.
            assertTrue(e.getCause() instanceof SQLiteException);
        }
        // The crash handler's restart request shows up as ProcessPhoenix being the next started
        // activity.
        assertEquals(ProcessPhoenix.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        EventTracker tracker = EventTracker.getInstance(app);
        // hidden event name, code 0: the session filter drops it (only logged)
        tracker.track("", new JSONObject());
        try {
            // code 1 passes the filter to the ended thread (Robolectric refuses the message; Android had ended the process)
            tracker.track("", new JSONObject().put("", 1));
            fail("the ended statistics thread must not take events");
        } catch (IllegalStateException expected) {
        }
    }
}
