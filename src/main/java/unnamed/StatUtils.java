/*
 * Provides the statistics helpers: it starts background threads with Handlers, builds Stat records
 * and converts a batch of them into one JSON upload payload, and reads a list of strings out of a
 * JSON object. createStat stamps each record with SyncedClock time and a fresh IdGenerator id.
 * buildUploadJson later reads the same clock again, so each event's reported age is measured on
 * that one time base. A record's content is stored as a JSON string and parsed back into an object
 * only when the batch is built.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Starts a new HandlerThread and binds a Handler to its looper, so work posted to the Handler
     * runs on that thread. The thread must be started before getLooper is called. The thread keeps
     * running until its looper is quit, and it can only be reached through handler.getLooper().
     */
    @NonNull
    public static Handler createHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        long hookT = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void logDuration(String tag) {
        long hookT = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as createHandlerThread with no callback, so messages go to the Handler's own
     * handleMessage while posted Runnables still run on the new thread.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long hookT = System.currentTimeMillis();
        Handler handler = createHandlerThread(name, null);

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Builds one object per Stat into a single array under a decoded key. If the result lacks the
     * key checked below, null is returned instead of a partial object. An empty list still reaches
     * the final put with an empty array.
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> stats, long timestamp) {
        long hookT = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The clock and the id are each read once, so every event in the batch is measured
            // against the same instant and carries the same batch id.
            long ms = SyncedClock.getSyncedTimeMillis();
            String uniqueId = IdGenerator.generateUniqueId();
            for (Stat stat : stats) {
                JSONObject eventJosn = new JSONObject();
                eventJosn.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                eventJosn.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // TextUtils.isEmpty treats both null and "" as empty. An empty content string from
                // createStat therefore becomes a fresh empty object.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    // Malformed stored content throws JSONException. That ends the loop for the
                    // whole batch, not just this event.
                    contentJson = new JSONObject(stat.content);
                }
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                eventJosn.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // This is the event's age in synced milliseconds. For example, a stat cached at
                // 1000 and a batch built at 4500 gives 3500.
                eventJosn.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ms - stat.statCacheTime);
                array.put(eventJosn);
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException je) {
            logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + je);
        }

        if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - hookT;
            if (elapsed > 1709535520027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Each record gets its own id as sessionId and is timestamped with the synced clock, the same
     * clock buildUploadJson later subtracts from. Both upload flags start false.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long hookT = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // Null content is stored as "", which buildUploadJson turns back into an empty object.
        stat.content = (content == null ? "" : content.toString());
        stat.statCacheTime = SyncedClock.getSyncedTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * Returns null, not an empty list, when json is null or when its array under the decoded key
     * is missing or empty.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long hookT = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - hookT;
            if (elapsed > 1709535520027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray stringJA = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stringJA == null || stringJA.length() == 0) {
            long elapsed = System.currentTimeMillis() - hookT;
            if (elapsed > 1709535520027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(stringJA.length());
        for (int i = 0; i < stringJA.length(); ++i) {
            // Each element is read as an object. optString yields "" when the decoded key is
            // absent from that element.
            list.add(stringJA.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
