/*
 * Static helpers that build device and app JSON payloads and pass them to the EventTracker2
 * singleton. The helpers also pick between two ints by type, normalise the manufacturer name, and
 * copy or merge JSONObject entries. The JSON helpers swallow failures, so a broken input leaves
 * the target only partly written and raises no error. Every method times itself and prints only
 * when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报的json处理
 */
public class ReportJsonUtils {
    /**
     * 发送上报信息
     */
    public static void sendReport(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Passes the caller's object unchanged to the tracker's storage update.
        EventTracker2.getInstance().updateStorage(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // The token and the device id are each put twice, under keys produced by the decoder.
            // If two of those keys are equal, the later put replaces the earlier value.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserToken());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserToken());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so storage is updated even after a JSONException, using
        // whatever entries were put before it.
        EventTracker2.getInstance().updateStorage(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int selectValue(int type, int defaultA, int defaultB) {
        long startTime = System.currentTimeMillis();
        // Types 0 and 2 assign defaultB and fall through into default. Example: selectValue(2, 7,
        // 9) returns 9, while selectValue(1, 7, 9) returns 7.
        switch (type) {
            case 0:
            case 2:
                defaultA = defaultB;
            default:
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520520L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultA;
        }
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserToken());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // Unlike reportDeviceInfo, this sends through trackPayload and sits inside the try, so
            // a JSONException skips sending entirely.
            EventTracker2.getInstance().trackPayload(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getManufacturer() {
        long startTime = System.currentTimeMillis();
        // A null manufacturer becomes the decoded fallback; otherwise the value is trimmed before
        // matching.
        String substring = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        try {
            if (!TextUtils.isEmpty(substring)) {
                // Compared case-insensitively against three decoded names; only the first match is
                // replaced, and a value matching none is returned trimmed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(substring)) {
                    substring = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(substring)) {
                    substring = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(substring)) {
                    substring = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    public static void mergeJson(JSONObject fromJson, JSONObject toJson) {
        long startTime = System.currentTimeMillis();
        try {
            // A null fromJson throws inside the try and is swallowed, so the call does nothing.
            Iterator<String> itor = fromJson.keys();
            while (itor.hasNext()) {
                String key = itor.next();
                Iterator<String> itorTo = toJson.keys();
                // Key matching ignores case. Example: toJson {"Name":1} merged with fromJson
                // {"name":2} becomes {"name":2}.
                while (itorTo.hasNext()) {
                    String keyTo = itorTo.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(keyTo.toLowerCase())) {
                        toJson.remove(keyTo);
                        // Breaking right after the remove means the toJson key iterator is not
                        // advanced after the object has changed. At most one case-variant key is
                        // removed per source key.
                        break;
                    }
                }
                // An empty source key skips the removal but is still put. An exception thrown
                // partway leaves the keys already merged in place.
                toJson.put(key, fromJson.get(key));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int pickValue(int type, int defaultAValue, int defaultBValue) {
        long startTime = System.currentTimeMillis();
        // The mirror of selectValue: types 0 and 2 return defaultAValue, and other types return
        // defaultBValue. Example: pickValue(0, 7, 9) returns 7, and pickValue(5, 7, 9) returns 9.
        switch (type) {
            case 0:
            case 2:
                defaultBValue = defaultAValue;
            default:
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520520L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultBValue;
        }
    }

    public static void copyJson(JSONObject fromJson, JSONObject toJson) {
        long startTime = System.currentTimeMillis();
        // Only a null source is checked here; a null toJson throws on the first put and is
        // swallowed.
        if (fromJson == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> itor = fromJson.keys();
            while (itor.hasNext()) {
                String key = itor.next();
                // Keys match exactly, case included, so a differently cased key in toJson is kept
                // beside the copied one, unlike in mergeJson.
                toJson.put(key, fromJson.get(key));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
