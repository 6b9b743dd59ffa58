/*
 * Builds analytics payloads as JSON objects, hands each to SensorsAnalyticsHelper.trackEvent, and
 * moves a shared static stage value, currentEventCode, forward. Every payload starts from
 * buildEventObject (type, integer code, tracking flag), and helper methods then add elapsed times,
 * a three-way status value, the channel and time since resume. AtomicBoolean flags make several
 * reports fire at most once per process, and some flags are shared, so only the first of a group
 * of methods sends. A resume request that arrives before reportStartupCompleted is only recorded,
 * and reportStartupCompleted replays it afterwards. The page-view reports are gated on how far
 * currentEventCode has advanced.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every caller in the process shares the same timestamps, flags,
 * stage and channel.
 */
public class AnalyticsReporter {


    /**
     * Null means settings not yet read. isTrackingEnabled fills it once, and resetEnabledCache
     * sets it to false rather than null, so settings are never read again after a reset.
     */
    public static Boolean cachedEnabled = null; // lazy 缓存

    // 进程和首次启动时间戳 (毫秒)
    public static long processStartTime = 0L;
    /**
     * Zero means unset. It is stamped only through initLaunchTime, which runs after
     * reportFlagChange sends its event, and addTimingFields adds its second elapsed field only
     * once this is positive.
     */
    public static long firstLaunchTime = 0L;
    /**
     * Stamped by initAppStartTime at the end of reportStartupCompleted, and used by
     * reportResumeEvent for its elapsed-since-startup field.
     */
    public static long appStartTime = 0L;
    /**
     * Set each time the resume event is actually sent, and read by addResumeElapsed in the
     * page-view reports.
     */
    public static long lastResumeTime = 0L;

    // 当前上报阶段，取值见下方 EVENT_CODE_* 常量
    public static float currentEventCode = 0;

    // Constants for event codes
    public static final float EVENT_CODE_10 = 1.0F;
    /**
     * The stage values are floats compared with <, so their numeric order matters more than their
     * names. For example, EVENT_CODE_211 is 2.11F, which sorts above 2.1F and below 2.2F, and
     * EVENT_CODE_100 is 10.0F.
     */
    public static final float EVENT_CODE_20 = 2.0F;
    public static final float EVENT_CODE_21 = 2.1F;
    public static final float EVENT_CODE_22 = 2.2F;
    public static final float EVENT_CODE_23 = 2.3F;
    public static final float EVENT_CODE_24 = 2.4F;
    public static final float EVENT_CODE_25 = 2.5F;
    public static final float EVENT_CODE_30 = 3.0F;
    public static final float EVENT_CODE_41 = 4.1F;
    public static final float EVENT_CODE_42 = 4.2F;
    public static final float EVENT_CODE_43 = 4.3F;
    public static final float EVENT_CODE_51 = 5.1F;
    public static final float EVENT_CODE_52 = 5.2F;
    public static final float EVENT_CODE_60 = 6.0F;
    public static final float EVENT_CODE_70 = 7.0F;
    public static final float EVENT_CODE_80 = 8.0F;
    public static final float EVENT_CODE_90 = 9.0F;
    public static final float EVENT_CODE_100 = 10.0F;
    public static final float EVENT_CODE_211 = 2.11F;
    public static final float EVENT_CODE_212 = 2.12F;
    public static final float EVENT_CODE_221 = 2.21F;
    public static final float EVENT_CODE_222 = 2.22F;

    /**
     * These sub-stages are set by the boolean-taking report methods, each picking the first value
     * of a pair when its argument is true and the second when false.
     */
    public static final float EVENT_CODE_231 = 2.31F;
    public static final float EVENT_CODE_232 = 2.32F;
    public static final float EVENT_CODE_241 = 2.41F;
    public static final float EVENT_CODE_242 = 2.42F;
    public static final float EVENT_CODE_251 = 2.51F;
    public static final float EVENT_CODE_252 = 2.52F;

    // Event names as static constants
    public static final String eventNameA = StringDecoder.decode(
        new byte[]{}, new byte[]{}
    );
    public static final String eventNameB = StringDecoder.decode(
        new byte[]{}, new byte[]{}
    );

    // Static variable for channel
    public static String channel = "";

    // 上报标记
    public static final AtomicBoolean firstStartDone = new AtomicBoolean(false);
    /**
     * Set by reportStartupCompleted. reportResumeEvent reads it to decide between only recording
     * the request and sending its event.
     */
    public static final AtomicBoolean resumeReported = new AtomicBoolean(false);
    /**
     * One-shot guard for the event sent by reportResumeEvent's second branch.
     */
    public static final AtomicBoolean pauseReported = new AtomicBoolean(false);
    /**
     * Shared by reportPageView and reportPageViewLong, so only one page-view event can be sent per
     * process.
     */
    public static final AtomicBoolean pageReported = new AtomicBoolean(false);
    /**
     * Shared by reportPageExit, reportCustomEvent and reportCustomEventB, so only the first of the
     * three to run sends, and its stage value is the one that sticks.
     */
    public static final AtomicBoolean pageExitReported = new AtomicBoolean(false);
    /**
     * Shared by reportFlagEvent and reportFlagStateA: the first caller sends and sets stage 5.2 or
     * 5.1, and the other then does nothing.
     */
    public static final AtomicBoolean stateReported = new AtomicBoolean(false);
    /**
     * One-shot guard for reportFlagChange.
     */
    public static final AtomicBoolean flagReported = new AtomicBoolean(false);
    public static final AtomicBoolean configReported = new AtomicBoolean(false);



    /**
     * Reads SettingsManager on the first call only, and every later call returns the cached
     * Boolean unboxed.
     */
    public static boolean isTrackingEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = SettingsManager.getInstance().isValueSet();
        }
        return cachedEnabled;
    }


    /**
     * reportResumeEvent guards itself with its flags, so repeated calls here send at most one
     * event.
     */
    private static void reportDeferredResume() {
        reportResumeEvent(); // 内部带重复保护
    }


    /**
     * Has no one-shot guard, so each call sends another event and resets the stage to 2.0, even
     * from a later stage.
     */
    public static void reportLaunch() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ), obj);

        currentEventCode = EVENT_CODE_20;
    }


    /**
     * Only the first call, while the value is still zero, stamps the time, and later calls keep
     * it.
     */
    public static void initProcessStartTime() {
        if (processStartTime == 0L) {
            processStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + processStartTime;
        }
    }


    /**
     * Like initProcessStartTime, it keeps the first stamp and ignores later calls.
     */
    public static void initLaunchTime() {
        if (firstLaunchTime == 0L) {
            firstLaunchTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLaunchTime;
        }
    }


    /**
     * Like initProcessStartTime, it keeps the first stamp and ignores later calls.
     */
    public static void initAppStartTime() {
        if (appStartTime == 0L) {
            appStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartTime;
        }
    }


    /**
     * Adds elapsed milliseconds since processStartTime, and also since firstLaunchTime when that
     * is set. A JSON error is printed and leaves the object partly filled.
     */
    public static void addTimingFields(@NonNull JSONObject obj) {
        if (obj == null) return;
        try {
            long now = System.currentTimeMillis();
            // Subtracts processStartTime even if it is still zero. In that case the field holds
            // the raw current epoch milliseconds rather than a duration.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - processStartTime);
            // Present only after reportFlagChange has run initLaunchTime.
            if (firstLaunchTime > 0) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - firstLaunchTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks one of three decoded values, and the first matching test wins. The device-flag check
     * comes first, then SettingsManager.canProceed, then the fallback.
     */
    public static void addNetworkType(@NonNull JSONObject obj) {
        if (obj == null) return;
        String type;
        if (ChannelChecker.isDeviceFlagged(AppHelper.getApplication())) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (SettingsManager.getInstance().canProceed()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds milliseconds since the last sent resume event, and omits the field until one has been
     * sent.
     */
    public static void addResumeElapsed(@NonNull JSONObject obj) {
        if (obj == null) return;
        try {
            if (lastResumeTime > 0) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - lastResumeTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the channel only when setChannel has stored a non-empty value.
     */
    public static void addChannel(@NonNull JSONObject obj) {
        if (obj == null) return;
        if (!TextUtils.isEmpty(channel)) {
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets stage 1.0, the minimum the page-view reports require before they will send anything.
     */
    public static void reportInitialLaunch() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_10;
    }

    /**
     * Passes an empty second value, so putNonEmptyFields writes only the first field. It has no
     * one-shot guard and sets stage 2.2 on every call.
     */
    public static void reportDeferredEvent() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_22;
    }

    /**
     * Same shape as reportDeferredEvent, but leaves stage 2.1.
     */
    public static void reportProcessEvent() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_21;
    }

    /**
     * Same shape as reportDeferredEvent, but leaves stage 2.3.
     */
    public static void reportSignal() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_23;
    }

    /**
     * Same shape as reportDeferredEvent, but leaves stage 2.4.
     */
    public static void reportEventE() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_24;
    }

    /**
     * Same shape as reportDeferredEvent, but leaves stage 2.5.
     */
    public static void reportBackgroundEvent() {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = EVENT_CODE_25;
    }

    /**
     * Uses code 51 and writes one of two decoded values chosen by isEnabled. It sets stage 2.21
     * when true and 2.22 when false, on every call.
     */
    public static void reportSessionCode(boolean isEnabled) {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = isEnabled ?
            StringDecoder.decode(new byte[]{-56, -95, -76, -34, -74, -74}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -70, -86, -33, -119, -92}, new byte[]{});
        putNonEmptyFields(obj, key, value);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = isEnabled ? EVENT_CODE_221 : EVENT_CODE_222;
    }

    /**
     * Same shape as reportSessionCode, with stages 2.41 and 2.42.
     */
    public static void reportSessionStatus(boolean isEnabled) {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = isEnabled ?
            StringDecoder.decode(new byte[]{-56, -95, -76, -34, -74, -74}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -70, -86, -33, -119, -92}, new byte[]{});
        putNonEmptyFields(obj, key, value);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = isEnabled ? EVENT_CODE_241 : EVENT_CODE_242;
    }

    /**
     * Adds timing fields before the boolean, then sets stage 5.2. It is skipped entirely if
     * reportFlagStateA already consumed stateReported.
     */
    public static void reportFlagEvent(boolean isEnabled) {
        if (stateReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimingFields(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_52;
        }
    }

    /**
     * Sends once with code 3 and sets stage 3.0. It then stamps firstLaunchTime, so only payloads
     * built after this carry the since-launch elapsed field.
     */
    public static void reportFlagChange(boolean isEnabled) {
        if (flagReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_30;
            initLaunchTime();
        }
    }

    /**
     * Copies the caller's map after the base fields, so map keys with the same name replace them.
     * The timing fields are added last and replace any same-named map keys.
     */
    public static void reportPageExit(org.json.JSONObject mergedMap) {
        if (pageExitReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(obj, mergedMap);
            addTimingFields(obj);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_43;
        }
    }

    /**
     * Same as reportPageExit, but leaves stage 4.2 and competes for the same pageExitReported
     * flag.
     */
    public static void reportCustomEvent(org.json.JSONObject mergedMap) {
        if (pageExitReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(obj, mergedMap);
            addTimingFields(obj);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_42;
        }
    }

    /**
     * Same as reportPageExit, but leaves stage 4.1 and competes for the same pageExitReported
     * flag.
     */
    public static void reportCustomEventB(org.json.JSONObject mergedMap) {
        if (pageExitReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(obj, mergedMap);
            addTimingFields(obj);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_41;
        }
    }

    /**
     * Twin of reportFlagEvent with the same flag and payload, differing only in setting stage 5.1.
     */
    public static void reportFlagStateA(boolean isEnabled) {
        if (stateReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimingFields(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_51;
        }
    }

    /**
     * Does nothing before stage 1.0. Because && short-circuits, a stage of 7.0 or more leaves
     * pageReported untouched, so reportPageViewLong can still send while the stage is below 8.0.
     */
    public static void reportPageView(@NonNull String pageName) {
        if (currentEventCode < EVENT_CODE_10) return;
        if (currentEventCode < EVENT_CODE_70 && pageReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            addTimingFields(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addChannel(obj);
            addResumeElapsed(obj);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        }
    }

    /**
     * Like reportPageView but with code 10 and a higher limit of 8.0. Neither page-view method
     * changes currentEventCode.
     */
    public static void reportPageViewLong(@NonNull String pageName) {
        if (currentEventCode < EVENT_CODE_10) return;
        if (currentEventCode < EVENT_CODE_80 && pageReported.compareAndSet(false, true)) {
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            addTimingFields(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addChannel(obj);
            addResumeElapsed(obj);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        }
    }

    /**
     * Same shape as reportSessionCode, with stages 2.51 and 2.52.
     */
    public static void reportSessionChange(boolean isEnabled) {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = isEnabled ?
            StringDecoder.decode(new byte[]{-56, -95, -76, -34, -74, -74}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -70, -86, -33, -119, -92}, new byte[]{});
        putNonEmptyFields(obj, key, value);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = isEnabled ? EVENT_CODE_251 : EVENT_CODE_252;
    }

    /**
     * Same shape as reportSessionCode, with stages 2.31 and 2.32.
     */
    public static void reportStateEvent(boolean isEnabled) {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = isEnabled ?
            StringDecoder.decode(new byte[]{-56, -95, -76, -34, -74, -74}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -70, -86, -33, -119, -92}, new byte[]{});
        putNonEmptyFields(obj, key, value);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = isEnabled ? EVENT_CODE_231 : EVENT_CODE_232;
    }

    /**
     * Same shape as reportSessionCode, with stages 2.11 and 2.12.
     */
    public static void reportSessionFlag(boolean isEnabled) {
        JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = isEnabled ?
            StringDecoder.decode(new byte[]{-56, -95, -76, -34, -74, -74}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -70, -86, -33, -119, -92}, new byte[]{});
        putNonEmptyFields(obj, key, value);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        currentEventCode = isEnabled ? EVENT_CODE_211 : EVENT_CODE_212;
    }

    /**
     * The order matters for the replay. resumeReported is set first so the replayed
     * reportResumeEvent takes its sending branch, and appStartTime is stamped before the replay so
     * that event carries its elapsed field.
     */
    public static void reportStartupCompleted() {
        if (resumeReported.compareAndSet(false, true)) {
            // Read before anything is sent, so the payload records whether a resume request
            // arrived before startup completed.
            boolean state = firstStartDone.get();
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(obj);
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            currentEventCode = EVENT_CODE_60;
            initAppStartTime();
            if (state) {
                reportDeferredResume();
            }
        }
    }

    /**
     * Before reportStartupCompleted has run, this only notes the request in firstStartDone. After
     * that, it sends its event at most once.
     */
    public static void reportResumeEvent() {
        if (!resumeReported.get()) {
            firstStartDone.set(true);
        } else if (pauseReported.compareAndSet(false, true)) {
            // Stamped before building the payload, so later page views measure their
            // resume-elapsed field from this moment.
            lastResumeTime = System.currentTimeMillis();
            JSONObject obj = buildEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkType(obj);
            try {
                // When appStartTime is still zero, the elapsed-since-startup field is omitted.
                if (appStartTime > 0) {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            System.currentTimeMillis() - appStartTime);
                }
                addChannel(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            // Stage 7.0 stops reportPageView, which needs a stage below 7.0, but still allows
            // reportPageViewLong, which needs a stage below 8.0.
            currentEventCode = EVENT_CODE_70;
        }
    }

    /**
     * Retry entry point. Once pauseReported is set, further calls send nothing.
     */
    public static void retryDeferredResume() {
        reportDeferredResume();
    }

    /**
     * Same delegation as retryDeferredResume.
     */
    public static void retryDeferredReport() {
        reportDeferredResume();
    }

    /**
     * The first non-empty value wins. Later values, and null or empty input, are ignored.
     */
    public static void setChannel(String channelValue) {
        if (TextUtils.isEmpty(channel) && !TextUtils.isEmpty(channelValue)) {
            channel = channelValue;
        }
    }

    /**
     * After this runs, isTrackingEnabled returns false without consulting settings, so every later
     * payload carries false in its tracking field.
     */
    public static void resetEnabledCache() {
        cachedEnabled = false;
    }

    /**
     * Always returns a new object. If a put fails, the error is printed and the object comes back
     * with only the fields written before the failure.
     */
    @NonNull
    public static JSONObject buildEventObject(@NonNull String eventType, int eventCode) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrackingEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * keyA and keyB are written as values under two decoded keys. Each is skipped when null or
     * empty, so passing "" drops that field.
     */
    public static void putNonEmptyFields(@NonNull JSONObject obj, @NonNull String keyA, String keyB) {
        if (obj == null) return;
        try {
            if (!TextUtils.isEmpty(keyA)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyA);
            }
            if (!TextUtils.isEmpty(keyB)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every top-level key from src into dest, overwriting matches, and does nothing if
     * either object is null. An exception stops the loop and keeps the keys already copied.
     */
    public static void copyAllFields(org.json.JSONObject dest, org.json.JSONObject src) {
        if (dest == null || src == null) return;
        try {
            java.util.Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                dest.put(k, src.get(k));
            }
        } catch (Exception e) {
            // Silent fail
        }
    }
}
