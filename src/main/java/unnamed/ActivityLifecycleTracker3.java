/*
 * Registered as activity lifecycle callbacks, it records the time of each pause and, when an
 * activity starts after a gap since that pause longer than the store's refresh interval, sends one
 * named event through EventTracker2. The event carries the started activity's class name and
 * whether such an event was sent before. On that same path it stores a formatted boot time if none
 * is stored yet and switches PrivacySettings off if it was on. Each method wraps its work in two
 * clock reads and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag used for the debug log line in isSessionExpired.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the last pause time and the refresh interval; written in onActivityPaused and read in
     * isSessionExpired.
     */
    private TimestampStore sessionTimer;
    private PrivacySettings switchState;
    private TimeProvider bootStore;
    /**
     * The event reads this before it is set, so the first event carries false and every later one
     * carries true.
     */
    private boolean eventSent = false;

    public ActivityLifecycleTracker3() {
        this.bootStore = new TimeProvider();
        this.switchState = new PrivacySettings();
        this.sessionTimer = new TimestampStore();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        {
            // This pause time is the reference point that the next onActivityStarted measures its
            // gap against.
            this.sessionTimer.setTimestamp(System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Example: refresh interval 30000 ms, last pause at 1000000, start at 1040000 gives a
            // gap of 40000, which is above 30000, so the event is sent. The stored time is not
            // reset here, so later starts with no pause in between also count as expired.
            if (isSessionExpired()) {
                ensureSessionId();
                if (switchState.isEnabled()) {
                    switchState.setEnabled(false);
                }
                JSONObject eventData = new JSONObject();
                // Put before eventSent is set true below, so it reports the state from before this
                // event.
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSent);
                try {
                    // A failure to add the class name is swallowed so the event is still tracked
                    // without it.
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                    // intentionally empty
                }
                EventTracker2.getInstance().trackNamed(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
                eventSent = true;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        long currentTimeMs = System.currentTimeMillis();
        // the clock is never taken as earlier than the start of 2000
        long effectiveTimestamp = Math.max(currentTimeMs, 946656000000L);
        long storageTimestamp = this.sessionTimer.getTimestamp();
        // Math.abs means a stored time later than now also counts as distance from now.
        long elapsedTime = Math.abs(effectiveTimestamp - storageTimestamp);
        long sessionDuration = this.sessionTimer.getRefreshIntervalMs();
        // The test is strictly greater, so a gap exactly equal to the interval is not expired.
        boolean expired = elapsedTime > sessionDuration;
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void ensureSessionId() {
        long startTime = System.currentTimeMillis();
        {
            String storedBootTime = this.bootStore.getBootTime();
            // Writes only when nothing is stored, so the first formatted time is kept across later
            // expired starts.
            if (TextUtils.isEmpty(storedBootTime)) {
                String formattedDate = DateFormatUtils.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bootStore.setBootTime(formattedDate);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
