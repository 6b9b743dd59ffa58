/*
 * Sends ad events as JSON requests and feeds every response into a debounced event tracker.
 * Subclasses supply the endpoint, which also tags each request. track and flush hand work to the
 * tracker. submitEvent builds its request through buildRequest, so each response reaches the
 * tracker queue through the pre-listener before the success callback only logs it. The request URL
 * is the app-wide base value with the given path appended.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseAdRequester extends BaseRequestHelper implements EventReporter4, JsonLogger {
    /**
     * The tracker is given this object as its reporter when the field is set up, before the
     * constructor body runs.
     */
    private final DebouncedTracker eventLogger = new DebouncedTracker(this);

    public BaseAdRequester(Context context) {
        super(context);
    }

    @Override
    public final String getSecretKey() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public abstract String getEndpoint();

    /**
     * Plain concatenation, so the path must carry any separator it needs after the base value.
     */
    public String getRequestUrl(String path) {
        return AppContext.getBaseValue() + path;
    }

    @Override
    public final void track(String eventId, JSONObject eventData) {
        eventLogger.track(eventId, eventData);
    }

    @Override
    public void flush() {
        eventLogger.flush();
    }

    @Override
    public void submitEvent(JSONObject eventData) {
        // The endpoint string doubles as the request tag, so requests from one subclass share a
        // tag.
        buildRequest().setTag(getEndpoint())
                .setBody(eventData)
                .setMethod(1)
                .setResponseListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // Only logs here; queuing the response happened earlier in the
                        // pre-listener from buildRequest.
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        LogUtil.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }).setErrorCallback(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // The error message is appended to the log text; the event is not retried
                        // here.
                        LogUtil.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + error.getMessage());
                    }
                }).build().send();
    }

    /**
     * Every builder from here carries the pre-listener, so callers that add their own success
     * callback still get the queuing step first.
     */
    public final CachingJsonRequest.Builder buildRequest() {
        return new CachingJsonRequest.Builder(context).setPreListener(new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                eventLogger.addToQueue(response);
            }
        });

    }
}
