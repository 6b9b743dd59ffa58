/*
 * Event requester that forwards submitEvent and flush unchanged to BaseAdRequester, adding only an
 * elapsed-time check around each call. Its endpoint is built by passing one fixed key to
 * getRequestUrl. All request handling itself lives in the superclass.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class LocalEventSink extends BaseAdRequester {
    /**
     * Decoded once when the class loads; getEndpoint passes this same value to getRequestUrl on
     * every call.
     */
    private static final String storeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public LocalEventSink(Context context) {
        super(context);
    }

    @Override
    public void submitEvent(JSONObject str) {
        long startTime = System.currentTimeMillis();
        // The event object is passed on as received; this override adds no processing of its own.
        super.submitEvent(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520031L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520031L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        // The URL is recomputed from storeKey on each call rather than cached in this class.
        final String result = getRequestUrl(storeKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
