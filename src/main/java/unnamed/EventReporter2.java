/*
 * Builds statistics events for the ad core and passes each one to EventTracker's local cache
 * through sendJson. Each report method turns its argument into a JSONObject with toJson, then adds
 * its own keys with putQuiet, such as code and msg, stage, price or timings. The event is sent
 * under a name decoded by StringDecoder. Keys are added quietly: a value JSONObject rejects is
 * left out instead of failing the report. The class holds no state and cannot be instantiated.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Statistics facade of the ad core: turns a report bean (any plain object: its fields become JSON) and its
 * code into one event and hands it to the local statistics cache (EventTracker), which batches and
 * uploads it. Its event names are hidden strings like those that the other sendJson callers pass, so
 * EventTracker's session filter judges them as it judges theirs.
 */
public final class EventReporter2 {
    public static final String defaultTag = "EventReporter2";

    private EventReporter2() {
    }

    /** A fresh id for one ad request / impression. */
    public static String getIdentity() {
        // A random UUID's 36 characters minus its four hyphens, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Sends one event to the local statistics cache. */
    public static void sendJson(String eventName, JSONObject json) {
        // A null object is sent as an empty one, so the tracker always receives an object.
        EventTracker.getInstance(AppHelper.getApplication()).track(eventName, json == null ? new JSONObject() : json);
    }

    public static void reportBean(Object bean) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(bean));
    }

    public static void reportEvent(Object bean) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(bean));
    }

    public static void reportEvent(Object bean, int code, String message) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), put(toJson(bean), code, message));
    }

    public static void reportEventDetailed(Object bean, Object exposureLog, int code, String message) {
        JSONObject json = put(toJson(bean), code, message);
        // A null exposure log leaves the key out, because org.json's put with a null value removes
        // the key; otherwise its String.valueOf text is stored.
        putQuiet(json, "exposure", exposureLog == null ? null : String.valueOf(exposureLog));
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportAdResult(Object bean, int result) {
        JSONObject json = toJson(bean);
        putQuiet(json, "result", result);
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportCount(Object bean, int stage) {
        JSONObject json = toJson(bean);
        putQuiet(json, "stage", stage);
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportFail(Object bean, int code, String message) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), put(toJson(bean), code, message));
    }

    public static void reportDetail(Object bean, String placement, int stage, Object adId) {
        JSONObject json = toJson(bean);
        putQuiet(json, "placement", placement);
        putQuiet(json, "stage", stage);
        putQuiet(json, "ad_id", adId == null ? null : String.valueOf(adId));
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportBriefInfo(Object params) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(params));
    }

    public static void reportAll(Object record) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(record));
    }

    public static void reportFullInfo(Object record) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(record));
    }

    public static void sendPair(Object slotId, Object placementId) {
        JSONObject json = new JSONObject();
        // String.valueOf turns a null id into the text "null", so both keys are always present.
        putQuiet(json, "slot_id", String.valueOf(slotId));
        putQuiet(json, "placement_id", String.valueOf(placementId));
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void sendReport(Object bean, boolean isBid, double price) {
        JSONObject json = toJson(bean);
        putQuiet(json, "bid", isBid);
        // A NaN or infinite price makes JSONObject throw; putQuiet swallows that, and the event
        // goes out without a price.
        putQuiet(json, "price", price);
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void sendDetailedReport(Object record, long startTime, long endTime, long showTime) {
        JSONObject json = toJson(record);
        putQuiet(json, "start", startTime);
        putQuiet(json, "end", endTime);
        // Derived, not measured: start 1000 and end 1350 give cost 350. An end before the start
        // gives a negative cost.
        putQuiet(json, "cost", endTime - startTime);
        putQuiet(json, "show", showTime);
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void sendCodeMessage(int code, String message) {
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), put(new JSONObject(), code, message));
    }

    /** Reports how long ago (uptime) the record was made. */
    public static void checkElapsedTime(Object record) {
        JSONObject json = toJson(record);
        // SystemClock.uptimeMillis() at the moment of this call: milliseconds since boot, not
        // counting deep sleep.
        putQuiet(json, "uptime", SystemClock.uptimeMillis());
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Checks run in order. Null gives an empty object. A JSONObject is returned as the same
     * instance, so keys the callers add also land in the caller's object. A String is used as the
     * text, and anything else is serialised by fastjson.
     */
    static JSONObject toJson(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        try {
            String text = bean instanceof String ? (String) bean : JSON.toJSONString(bean);
            // Only text starting with a brace is parsed as an object. Anything else, such as "5"
            // for the number 5 or "[1,2]" for a list, is kept whole under "value"; an empty string
            // becomes value "".
            if (!TextUtils.isEmpty(text) && text.startsWith("{")) {
                return new JSONObject(text);
            }
            JSONObject json = new JSONObject();
            json.put("value", text);
            return json;
        } catch (Exception e) {
            JSONObject json = new JSONObject();
            putQuiet(json, "value", String.valueOf(bean));
            return json;
        }
    }

    /**
     * Adds code and msg in place and returns the same object for chaining; a null message leaves
     * msg out.
     */
    private static JSONObject put(JSONObject json, int code, String message) {
        putQuiet(json, "code", code);
        putQuiet(json, "msg", message);
        return json;
    }

    /**
     * JSONException is swallowed, so a bad value drops only its own key instead of the whole
     * event.
     */
    private static void putQuiet(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Copies the position's limits (eCPM floor, show cap) onto the report record before it is sent. */
    public static void applyPositionLimits(TimedRecord record, PositionConfigBean config) {
        // The cast narrows the config's limit to int, dropping any fraction. A null config or
        // record throws NullPointerException.
        record.setEcpmLimit((int) config.getEcpmLimit());
        record.setShowLimit(config.getShowLimit());
    }
}
