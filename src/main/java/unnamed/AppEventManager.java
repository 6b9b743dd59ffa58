/*
 * Keeps one process-wide instance that forwards JSON payloads to a JsonRequestSender3 and, for
 * reports, brackets the request with EventBus events. getInstance builds the instance lazily with
 * double-checked locking on a volatile field and keeps only the application context. sendReport
 * posts AdTypeConstants(1) before sending. The success callback then posts AdTypeConstants(2), or
 * the error callback posts AdTypeConstants(3), so subscribers can follow a report from start to
 * outcome. Each method also times itself and prints the duration only when it passes a fixed
 * limit.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEventManager {
    /**
     * Volatile, so that a thread passing the unsynchronized null check sees a fully constructed
     * instance that was written inside the lock.
     */
    private static volatile AppEventManager getInstance;
    private Context context;
    private JsonRequestSender3 sender;

    /**
     * Set once in the static block; sendReport uses it as the tag when it logs a JSONException.
     */
    public static final String reportKey;

    static {
        reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private AppEventManager(Context context) {
        // Keeping the application context stops the singleton from holding on to an Activity; the
        // sender is still built with the context that was passed in.
        this.context = context.getApplicationContext();
        this.sender = new JsonRequestSender3(context);
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument. The second null check inside the lock stops two threads that both passed the
     * first check from building two instances.
     */
    public static AppEventManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (getInstance == null) {
                synchronized (AppEventManager.class) {
                    if (getInstance == null) {
                        getInstance = new AppEventManager(context);
                    }
                }
            }
            return getInstance;
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709535520232L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void sendJson(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the channel string and payload straight to the sender; unlike sendReport, no
        // EventBus events are posted.
        this.sender.sendToChannel(str, jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520232L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendReport(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The start event goes out before the payload is built, so subscribers get it even when
        // building fails and no outcome event follows.
        EventBus.getDefault().post(new AdTypeConstants(1));
        try {
            JSONObject jSONObject = new JSONObject();
            // The payload carries a single field whose value is the caller's string.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // The callbacks run later, after sendReport has returned; the timing code below the
            // try does not wait for them.
            this.sender.sendJsonRequest(jSONObject, new RequestCallbacks.SuccessCallback() {
                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    handleSuccess((JSONObject) obj);
                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis22 > 1709535520232L) {
                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Ignores the response body and only posts the success event.
                public void handleSuccess(JSONObject jSONObject2) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdTypeConstants(2));
                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis22 > 1709535520232L) {
                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdTypeConstants(3));
                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis22 > 1709535520232L) {
                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // When building fails, no request is sent, so subscribers see only the start event.
            LogUtil.logException(reportKey, e);
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520232L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
