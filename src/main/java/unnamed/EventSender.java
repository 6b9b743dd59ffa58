/*
 * Sends events either by name to EventTracker's local cache or as an HTTP POST of JSON through one
 * lazily created Volley queue. The two POST entry points differ only in the Volley priority of the
 * request. Both need the report URL from the app config at call time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Sends EventTracker2's events: a named event goes to the local statistics cache (EventTracker); a direct report is
 * POSTed as JSON to the report URL of the app config (AdConfig4.getReportUrl); without one, the error callback answers.
 */
public final class EventSender {
    /**
     * Created eagerly when the class loads; the queue inside it is made on the first post.
     */
    private static final EventSender INSTANCE = new EventSender();

    private RequestQueue queue;

    private EventSender() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void sendNamed(String eventName, JSONObject json) {
        // The object goes to the tracker as given, with no null replacement.
        EventTracker.getInstance(AppHelper.getApplication()).track(eventName, json);
    }

    public void sendWithCallbacks(JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> success,
                                  RequestCallbacks.ErrorListener error) {
        // IMMEDIATE is taken ahead of LOW and NORMAL requests waiting in the same queue.
        post(json, success, error, Request.Priority.IMMEDIATE);
    }

    public void sendAsync(JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> success,
                          RequestCallbacks.ErrorListener error) {
        post(json, success, error, Request.Priority.LOW);
    }

    private synchronized void post(JSONObject json, final RequestCallbacks.SuccessCallback<JSONObject> success,
                                   final RequestCallbacks.ErrorListener error, final Request.Priority priority) {
        // The URL is read on every post, so a config loaded later takes effect. A missing config
        // and an empty URL both fail at once through the error callback, and no request is made.
        AdConfig4 config = AppBootstrap.getAppConfig();
        String url = config == null ? null : config.getReportUrl();
        if (TextUtils.isEmpty(url)) {
            if (error != null) {
                error.onError(new VolleyError("no report url"));
            }
            return;
        }
        // Made once under this method's lock from the application context, so all posts share one
        // queue and no activity is held.
        if (queue == null) {
            Context context = AppHelper.getApplication();
            queue = Volley.newRequestQueue(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, json,
                response -> {
                    if (success != null) {
                        success.onSuccess(response);
                    }
                },
                volleyError -> {
                    if (error != null) {
                        error.onError(volleyError);
                    }
                }) {
            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        queue.add(request);
    }
}
