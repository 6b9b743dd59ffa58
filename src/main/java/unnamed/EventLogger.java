/*
 * Builds small JSONObject property sets and hands them to AppBootstrap.reportEvent under fixed
 * event names. trackEvent pairs an event name with a numeric value, and trackFlag pairs a flag key
 * with a boolean. logStatus writes a quiet log line and then reports isEnabled through trackFlag,
 * while trackTimed forwards modeValue to trackEvent under a fixed name. describeMode maps modeType
 * to one of two labels.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {
    public static void trackEvent(String eventName, long modeValue) {
        long startTime = System.currentTimeMillis();
        JSONObject props = new JSONObject();
        // If put throws, the stack trace is printed and the event is still reported with whatever
        // properties were added before the failure.
        try {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), modeValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520518L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void logStatus(boolean isEnabled, int modeType, long timestamp) {
        long startTime = System.currentTimeMillis();
        // All three arguments go into the log line, but only isEnabled is reported as an event.
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);

        trackFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520518L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static String describeMode(int modeType) {
        long startTime = System.currentTimeMillis();
        // Only modeType 1 gets the first label; every other value, including 0 and negatives, gets
        // the second.
        String result = modeType == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520518L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public static void trackFlag(String flagKey, boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagKey);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520518L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void trackTimed(boolean isLegacyVersion, long modeValue, int instanceType) {
        long startTime = System.currentTimeMillis();
        // Only modeValue reaches the report, paired with a fixed event name.
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), modeValue);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520518L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
