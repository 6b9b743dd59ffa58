/*
 * Attaches push-message data to Intents, wraps a message into a JSON payload, and dispatches
 * incoming push messages. Two optional handlers are looked up by reflection once, at class load.
 * handleMessage first applies routing fields from the message JSON, then offers the raw message to
 * the first handler and then the second, and falls back to AppLauncher.tryLaunch only if neither
 * reports true. A failed lookup leaves its field null, and that handler is then skipped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHelper {
    /**
     * Both fields reference static methods taking (Context, String) and are null when the lookup
     * failed.
     */
    private static Method putExtra;
    private static Method handlePushMessage;

    static {
        // Each lookup has its own try block, so a missing first class or method does not stop the
        // second lookup.
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            putExtra = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlePushMessage = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
    }

    /**
     * Does nothing for a null intent or an empty key. The key is always stored under one decoded
     * extra name, while the value is stored under a second name only when non-empty, so a receiver
     * may find the key without any value.
     */
    public static void putStringExtras(Intent intent, String key, String value) {
        long startTime = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520427L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520427L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores key and message under decoded field names, with message parsed as a nested JSON
     * object. If message is not valid JSON, the exception is printed and the returned string holds
     * only what was put before the failure, for example just the key field.
     */
    public static String buildJsonPayload(String key, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = json.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520427L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies one string field of data into the intent. optString returns an empty string when the
     * field is absent, so the extra is written even then.
     */
    public static void putJsonExtra(Intent intent, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (intent == null || data == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520427L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520427L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any failure in this routing block, including a message that is not JSON or a failed activity
     * start, is swallowed, so the handler dispatch below still runs.
     */
    public static void handleMessage(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            // The routing object is optional. The channel is applied only when non-empty, but the
            // pending extra is always set, possibly to an empty string.
            JSONObject routing = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (routing != null) {
                String channel = routing.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channel)) {
                    AppBootstrap.setChannel(channel);
                }
                NotificationTracker.setPendingExtra(routing.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The launch activity starts only when a boolean routing flag is true and the app
                // config supplies an activity class. FLAG_ACTIVITY_NEW_TASK is added because
                // context need not be an Activity.
                if (routing.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        && AppBootstrap.getAppConfig() != null
                        && AppBootstrap.getAppConfig().getLaunchActivity() != null) {
                    Intent launchIntent = new Intent(context, AppBootstrap.getAppConfig().getLaunchActivity());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        } catch (Exception ignore) {
        }
        boolean handled = false;
        try {
            if (putExtra != null) {
                // invoke gets a null receiver because the method is static. A non-Boolean result
                // throws ClassCastException, which is caught and leaves handled false.
                Object result = putExtra.invoke(null, context, message);
                handled = result != null && (Boolean) result;
            }
        } catch (Exception ignore) {
        }
        // The second handler runs only when the first is absent, returned null or false, or threw.
        if (!handled) {
            try {
                if (handlePushMessage != null) {
                    Object result = handlePushMessage.invoke(null, context, message);
                    handled = result != null && (Boolean) result;
                }
            } catch (Exception ignore) {
            }
        }
        // AppLauncher.tryLaunch is the last resort when neither reflective handler accepted the
        // message.
        if (!handled) {
            AppLauncher.tryLaunch(context, message);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520427L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
