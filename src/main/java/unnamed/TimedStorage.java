/*
 * Sends named JSON events to EventTracker, either on the caller's thread or through
 * ThreadPoolManager, and can start a request whose success handler only writes a log line. Each
 * method reads the wall clock before and after its work and prints the elapsed milliseconds with a
 * decoded suffix when they exceed one fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedStorage extends BaseRequestHelper {

    public TimedStorage(Context context) {
        super(context);
    }

    /**
     * Runs on the background thread started by putAsync, so its timing includes put, which does
     * its own timing as well.
     */
    private void putInternal(String name, JSONObject data) {
        long start = System.currentTimeMillis();
        put(name, data);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520026L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putAsync(String name, JSONObject data) {
        long start = System.currentTimeMillis();
        // The timing here covers only handing the task to the pool, not the put itself. The lambda
        // holds the same JSONObject, so changes made to it before the task runs are sent too.
        ThreadPoolManager.executeInBackground(() -> putInternal(name,data));
        long end = System.currentTimeMillis();
        if (end - start > 1709535520026L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void put(String name, JSONObject data) {
        long start = System.currentTimeMillis();
        // Uses the context passed to the constructor through super and hands the event name and
        // data to the shared EventTracker.
        EventTracker.getInstance(context).track(name, data);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520026L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a string built by StringDecoder, wrapped in the same timing check as the other
     * methods.
     */
    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1709535520026L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The event string is used as the URL, with method code 0 and no params. Only a success
     * listener is set, so a failed request gets no handling here.
     */
    public void removeAsync(String event) {
        long start = System.currentTimeMillis();
        ApiRequest2.ApiRequestBuilder loader = createLoader();
        loader.setUrl(event)
                .setMethod(0)
                .setParams(null)
                .setSuccessListener(result -> {
                    long innerStart = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerEnd = System.currentTimeMillis();
                    if (innerEnd - innerStart > 1709535520026L) {
                        System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .request();
        // The outer timing measures building and starting the request, not waiting for its reply.
        long end = System.currentTimeMillis();
        if (end - start > 1709535520026L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
