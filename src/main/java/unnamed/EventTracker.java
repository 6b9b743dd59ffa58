/*
 * Keeps one process-wide event tracker that forwards events to a LocalEventSink unless an attached
 * JsonPredicate accepts them. getInstance lazily builds the singleton. attachFilter must run
 * before track, because track calls the filter without a null check. attachFilter also hooks
 * activity lifecycle callbacks that flush the sink whenever the count of started activities falls
 * to zero or below. Every method times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker implements JsonLogger {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed tracker.
     */
    private static volatile EventTracker instance;
    /**
     * Receives every accepted event and every flush; it is created once from the context passed to
     * the first successful getInstance call.
     */
    private final JsonLogger delegate;
    /**
     * Set only by attachFilter; until then it is null and track cannot run.
     */
    private JsonPredicate filter;

    private EventTracker(Context context) {
        this.delegate = new LocalEventSink(context);
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls lock-free, and the second
     * test inside the lock stops two racing first callers from each building a tracker. The
     * context argument is used only by the call that creates the instance; later contexts are
     * ignored.
     */
    public static EventTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventTracker.class) {
                    if (instance == null) {
                        instance = new EventTracker(context);
                    }
                }
            } catch (Throwable e) {
                // Runs only when construction inside the lock threw; the throwable is rethrown
                // after the timing check, instance stays null, and the next call tries again.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
                throw e;
            }
        }
        // Reads the volatile field once into a local, so the timing code below cannot see a
        // different reference from the one returned.
        EventTracker result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Flushing is fully delegated; the tracker holds no buffered events of its own.
        delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void track(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // Events accepted by the filter are dropped and only logged
        if (!filter.accept(eventName, eventData)) {
            delegate.track(eventName, eventData);
        } else {
            // Only the event name goes into the debug log; the eventData of a filtered event is
            // not stored anywhere.
            LogUtil.logDebug(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}) + eventName
                            + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Stores the filter and registers a new lifecycle listener on the application obtained from
     * the DeviceInfo module in ModuleRegistry. Calling it twice keeps the newer filter but leaves
     * both listeners registered, each with its own counter and each flushing on its own.
     */
    public void attachFilter(JsonPredicate filter) {
        long startTime = System.currentTimeMillis();
        this.filter = filter;
        ModuleRegistry.getModule(DeviceInfo.class).getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    // Counts activities between onActivityStarted and onActivityStopped;
                    // activities started before registration are never counted, so their stop can
                    // push the value below zero.
                    private int startedActivities;

                    // Flushes pending events once no activity is started any more
                    private void flushIfInBackground() {
                        long startTime = System.currentTimeMillis();
                        // Any value of zero or less counts as background. Example: A starts (1), B
                        // starts (2), A stops (1, no flush), B stops (0, flush).
                        if (this.startedActivities > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709535520027L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }
                            return;
                        }
                        // Flushes through the outer tracker, which hands the call on to the sink.
                        EventTracker.this.flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    // Created, destroyed, paused, resumed and save-state events leave the counter
                    // untouched; only start and stop change it.
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        this.startedActivities++;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        // Decrements before the check, so the activity being stopped no longer
                        // counts as started.
                        this.startedActivities--;
                        flushIfInBackground();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709535520027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }
}
