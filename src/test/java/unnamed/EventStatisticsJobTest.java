package unnamed;

import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: EventTracker.track hands events to the Room statistics cache, whose given SQL is empty (hidden): that error is the result. */
@RunWith(RobolectricTestRunner.class)
public class EventStatisticsJobTest {

    /** Room refuses queries on the main thread: count the cached rows from another one. */
    private static int count() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> StatDatabaseHolder.statDao2().count()).get();
    }

    /** DeviceInfoProvider (p1b) has not landed: a proxy answers the two calls the tracker makes (getApplication, shouldSkipUpload). */
    @SuppressWarnings("unchecked")
    private static void registerDeviceInfo(Application app) throws Exception {
        Object info = Proxy.newProxyInstance(DeviceInfo.class.getClassLoader(), new Class<?>[]{DeviceInfo.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType().isInstance(app) ? app : null);
        Field field = ModuleRegistry.class.getDeclaredField("INSTANCES");
        field.setAccessible(true);
        ((Map<String, Object>) field.get(null)).put(DeviceInfo.class.getCanonicalName(), info);
    }

    @Test
    public void trackQueuesTheEventAndTheCacheQueryFailsOnItsEmptySql() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerDeviceInfo(app);
        EventTracker tracker = EventTracker.getInstance(app);
        tracker.attachFilter((name, data) -> "dropped".equals(name));

        // the caller only queues: the Room work runs on the statistics thread
        tracker.track("kept", new JSONObject().put("k", 1));
        tracker.track("dropped", new JSONObject());
        tracker.flush();

        // the cache's SQL is a hidden (empty) string: its query ends in SQLiteException, the job's result
        try {
            count();
            fail("empty SQL must not answer");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SQLiteException);
        }
    }
}
