/*
 * Checks two activity trackers. AppActivityManager, set up by init with the Application, reports
 * the newest living activity and falls back to the one below as activities are destroyed.
 * ActivityStackManager, cleared first, reports the top BaseActivity and its title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Activity stacks kept by AppActivityManager and ActivityStackManager once the Application registers their trackers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackJobTest {

    @Test
    public void tracksTheTopActivity() {
        AppActivityManager manager = AppActivityManager.getInstance();
        // init ties the manager to the Application, whose context getContext then returns.
        manager.init(RuntimeEnvironment.getApplication());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), manager.getTopActivity());
        assertSame(RuntimeEnvironment.getApplication(), manager.getContext());

        second.destroy();
        assertSame(first.get(), manager.getTopActivity());
        first.destroy();
        // After the last destroy the first activity has left the stack, so the top is something
        // else or null.
        assertNotSame(first.get(), manager.getTopActivity());
    }

    @Test
    public void givesTheTitleOfTheOnlyPage() {
        ActivityStackManager stack = ActivityStackManager.getInstance();
        // The stack is a singleton shared across tests, so it is cleared to make the new page the
        // only entry.
        stack.clearStack();
        Activity page = Robolectric.buildActivity(TitledPage.class).setup().get();
        // The title is set after setup, so the manager must read it when asked rather than keep
        // the value from creation.
        page.setTitle("Home");
        assertSame(page, stack.getTopActivity());
        assertEquals("Home", stack.getCurrentActivityTitle());
    }

    public static class TitledPage extends BaseActivity {
    }
}
