package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Activity stack kept by AppActivityManager once the Application registers it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackJobTest {

    @Test
    public void tracksTheTopActivity() {
        // The manager is a process-wide instance; init has to run before the activities are
        // created, or their creation is not seen.
        AppActivityManager manager = AppActivityManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());

        // create() alone is enough: the top entry follows creation, not resume.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), manager.getTopActivity());
        assertSame(RuntimeEnvironment.getApplication(), manager.getContext());

        second.destroy();
        assertSame(first.get(), manager.getTopActivity());
        first.destroy();
        // Once the last tracked activity is destroyed, it is no longer reported as the top.
        assertNotSame(first.get(), manager.getTopActivity());
    }
}
