/*
 * Adapts the generic one-argument function interface to MainActivity by casting the argument to
 * String.
 */
package unnamed;

import com.syvetor.main.MainActivity;

// Forwards the received string to the activity
public final class MainActivityCallback implements ObjectFunction {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Throws ClassCastException if the argument is not a String, and the method always returns
        // null.
        activity.handleResult((String) p1);
        return null;
    }
}
