package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts how often the app comes to the front (ActivityState.count): a start of an activity while none was
 * started, or after the main page reported itself hidden, is a new opening.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly. It registers only if an Application is available at that moment; otherwise
     * it never counts anything.
     */
    public static final LifecycleTracker tracker = new LifecycleTracker();

    private final ActivityState state = new ActivityState();
    private int startedActivities;

    private LifecycleTracker() {
        Application application = AppHelper.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public ActivityState getCurrentState() {
        return state;
    }

    /** The main page was hidden: the next activity start counts as a new opening. */
    public static void reportHidden() {
        // Leaves startedActivities alone, so the next start of any activity counts as a new
        // opening even while others are still started.
        tracker.state.visible = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts started, not yet stopped activities. Moving between two activities adds no
        // opening, because one is still started.
        startedActivities++;
        if (!state.visible) {
            state.visible = true;
            state.count++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Clamped at 0, since a stop can arrive for an activity started before registration.
        if (startedActivities <= 0) {
            startedActivities = 0;
            state.visible = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
