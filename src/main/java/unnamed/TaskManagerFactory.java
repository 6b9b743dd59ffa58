package unnamed;

import android.content.Context;

/**
 * Makes an AlarmScheduler whose alarms are broadcast under the given action.
 */
public final class TaskManagerFactory {
    private final Context context;

    private TaskManagerFactory(Context context) {
        // The application context, so the factory does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static TaskManagerFactory create(Context context) {
        return new TaskManagerFactory(context);
    }

    public AlarmScheduler withTag(String action) {
        // Each call makes a new scheduler for the given action.
        return new AlarmScheduler(context, action);
    }
}
