// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK), which no
// registry serves. It sends nothing: it keeps the super properties, profile, id and the tracked events in memory
// (events only while data collection is enabled), so that the app's calls run.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options = new SAConfigOptions("");
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions configOptions) {
        INSTANCE.options = configOptions;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!options.dataCollectEnabled) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            JSONObject all = new JSONObject(superProperties.toString());
            copy(properties, all, false);
            event.put("properties", all);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public synchronized void identify(String id) {
        distinctId = id;
    }

    public synchronized void enableDataCollect() {
        options.dataCollectEnabled = true;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties, false);
    }

    public synchronized void profileSet(JSONObject properties) {
        copy(properties, profile, false);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        copy(properties, profile, true);
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    /** The events tracked so far (newest last). */
    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    private static void copy(JSONObject from, JSONObject to, boolean onlyNew) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            if (onlyNew && to.has(key)) {
                continue;
            }
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
