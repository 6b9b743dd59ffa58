/*
 * Keeps a process-wide stack of activities and, separately, a "current" activity, and answers
 * questions about the top entry and the entry just below it. Callers push and pop activities
 * themselves. setCurrentActivity never touches the stack, so the two can disagree. Title and
 * screen-URL lookups return an empty string when the stack is null or too short, or when the entry
 * is not the expected type. clearStack drops the whole stack, and the next pushActivity creates a
 * new one.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {
    private static final String EMPTY = "";
    /**
     * Created eagerly, so the null check in getInstance only matters if this field is ever reset
     * to null.
     */
    private static ActivityStackManager INSTANCE = new ActivityStackManager();
    private Stack<Activity> activityStack;
    private Activity currentActivity;
    private ActivityListener listener;

    private ActivityStackManager() {
        activityStack = new Stack();
    }

    public static ActivityStackManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityStackManager();
        }

        return INSTANCE;
    }

    /**
     * A null activity is ignored. The listener fires on every non-null call, even when the same
     * activity is set again.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            currentActivity = activity;
            if (listener != null) {
                listener.onActivityChanged();
            }
        }

    }

    public String getPreviousActivityTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // Index size-2 is the entry just under the top: with A, B, C pushed in that order this
            // returns B's title.
            Activity previousActivity = activityStack.get(activityStack.size() - 2);
            if (previousActivity instanceof BaseActivity && previousActivity.getTitle() != null) {
                return (String) previousActivity.getTitle();
            }
        }

        return "";
    }

    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity previousActivity = activityStack.get(activityStack.size() - 2);
            if (previousActivity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker)previousActivity).getScreenUrl();
            }
        }

        return "";
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            // Recreates the stack after clearStack has set it to null.
            if (activityStack == null) {
                activityStack = new Stack();
            }

            activityStack.push(activity);
        }

    }

    public Activity getTopActivity() {
        return activityStack != null && !activityStack.empty() && activityStack.size() > 0 ? activityStack.peek() : null;
    }

    public String getCurrentActivityTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            Activity activity = activityStack.peek();
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }

        return "";
    }

    public void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    public void clearStack() {
        // Until the next push, title and URL lookups return "" and getTopActivity returns null.
        activityStack = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getCurrentScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            Activity activity = activityStack.peek();
            if (activity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker)activity).getScreenUrl();
            }
        }

        return "";
    }

    /**
     * Removes the first entry equal to the activity wherever it sits, not only at the top; an
     * activity not on the stack leaves it unchanged.
     */
    public void popActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }

    }

    public interface ActivityListener {
        void onActivityChanged();
    }
}
