/*
 * Sends two one-shot analytics events through SensorsDataAPI: an app start event, then a home page
 * event. Each has an AtomicBoolean guard, so it is sent at most once until resetState clears the
 * guards. If trackHomePage runs before trackAppStart, it only sets pendingEndTrack, and
 * trackAppStart sends the home page event right after its own. The setters store the splash ad
 * state, the privacy agree time and the home page type and URL in static fields, which are read
 * when the events are built.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AnalyticsEvents {
    public static String sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static long privacyAgreeTimeMillis = 0L;
    /**
     * Zero means no duration has been recorded yet: recordDuration writes only while it is zero,
     * and trackAppStart adds it only when it is positive.
     */
    private static long durationMillis = 0L;
    private static String splashAdPassState = "";
    private static AtomicBoolean started = new AtomicBoolean(false);
    private static AtomicBoolean ended = new AtomicBoolean(false);
    /**
     * Public and never cleared here, so it stays set after resetState and makes the next
     * trackAppStart also send the home page event.
     */
    public static final AtomicBoolean pendingEndTrack = new AtomicBoolean(false);
    private static String homePageType = "";
    private static String homePageUrl = "";

    /**
     * compareAndSet lets only the first caller build and send the start event, even when several
     * threads race.
     */
    public static void trackAppStart() {
        if (started.compareAndSet(false, true)) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject json = buildEventJson(1, name);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), splashAdPassState);
                // A duration of zero (recordDuration not yet called) is left out of the event
                // instead of being sent as 0.
                if (durationMillis > 0L) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(json);
            // the home page event was requested before the start event was sent
            if (pendingEndTrack.get()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                trackHomePage();
            }
        }
    }

    /**
     * Every event goes to SensorsDataAPI under one fixed event name; the kind of event is carried
     * in the properties set by buildEventJson.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isLogEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = format + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Home page events need a sent start event first; before that the call is only remembered and
     * is replayed by trackAppStart.
     */
    public static void trackHomePage() {
        if (!started.get()) {
            // defer until the app start event has been sent
            pendingEndTrack.set(true);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (ended.compareAndSet(false, true)) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject json = buildEventJson(2, name);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageType);
                // An empty URL is left out, while the type is always put, even when it is empty.
                if (!TextUtils.isEmpty(homePageUrl)) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(json);
        }
    }

    /**
     * Only the two guards and the duration are cleared; the splash state, privacy time, home page
     * fields and pendingEndTrack keep their values.
     */
    public static void resetState() {
        started.set(false);
        ended.set(false);
        durationMillis = 0L;
    }

    public static void setHomePage(String homePageType, String homePageUrl) {
        AnalyticsEvents.homePageType = homePageType;
        // An empty URL does not overwrite a URL stored earlier, but the type is always replaced.
        if (!TextUtils.isEmpty(homePageUrl)) {
            AnalyticsEvents.homePageUrl = homePageUrl;
        }
    }

    /**
     * The count comes from the tracker's current state and is clamped to at least 1: no state or a
     * count of 0 gives 1, and a count of 3 gives 3. If a put fails, the exception is printed and
     * the partly filled object is still returned.
     */
    public static JSONObject buildEventJson(int activityStateValue, String activityState) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
            ActivityState state = LifecycleTracker.tracker.getCurrentState();
            int appLockOpenTime = state != null ? state.count : 0;
            if (appLockOpenTime <= 0) {
                appLockOpenTime = 1;
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appLockOpenTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void recordDuration() {
        // Runs once per reset. With the agree time at 1000 and the clock at 4500, it stores 3500.
        // If setPrivacyAgreeTime was never called, the base is 0 and the full epoch time is
        // stored.
        if (durationMillis == 0L) {
            durationMillis = System.currentTimeMillis() - privacyAgreeTimeMillis;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMillis;
        }
    }

    public static void setPrivacyAgreeTime(long agreePrivacyTimeMillis) {
        privacyAgreeTimeMillis = agreePrivacyTimeMillis;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + agreePrivacyTimeMillis;
    }

    public static void setSplashAdPassState(String splashAdPassState) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        AnalyticsEvents.splashAdPassState = splashAdPassState;
    }
}
