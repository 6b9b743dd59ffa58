package unnamed;

/**
 * The app's foreground state as LifecycleTracker sees it: how often the app came to the front, and whether it is there.
 */
public class ActivityState {
    /**
     * Both fields start at 0 and false until LifecycleTracker sets them.
     */
    public int count;
    public boolean visible;
}
