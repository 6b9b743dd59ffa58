/*
 * Keeps one phase timeline per URL in a shared concurrent map and turns it into a statistics event
 * when the call ends. restartTask must come first, because each marking method only stamps a
 * timeline that already exists. disposeTask or reportTask then removes the timeline, so stamps
 * that arrive after the end, or before any start, are dropped. Since timelines are keyed by URL,
 * two overlapping calls to the same URL share one key, and the later start replaces the earlier
 * timeline.
 */
package unnamed;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timeline of the OkHttp calls that TimingEventListener watches: each phase of a call (DNS, connect, TLS, request,
 * response) is stamped per URL; when the call ends or fails its phase times (ms after the call start) go to the
 * statistics (EventReporter2) and the timeline is dropped.
 */
public final class TaskRegistry {
    /**
     * Keyed by URL; each value is a LinkedHashMap, so the reported phases keep the order in which
     * each was first stamped.
     */
    private static final Map<String, Map<String, Long>> CALLS = new ConcurrentHashMap<>();

    private TaskRegistry() {
    }

    /** callStart: a new call to the URL starts its timeline. */
    public static void restartTask(String url) {
        if (url == null) {
            return;
        }
        Map<String, Long> phases = new LinkedHashMap<>();
        phases.put("callStart", SystemClock.elapsedRealtime());
        // Replaces any timeline still open for the same URL.
        CALLS.put(url, phases);
    }

    /** dnsStart */
    public static void flushTask(String url) {
        mark(url, "dnsStart");
    }

    /** dnsEnd */
    public static void pauseTask(String url) {
        mark(url, "dnsEnd");
    }

    /** connectStart */
    public static void resumeTask(String url) {
        mark(url, "connectStart");
    }

    /** secureConnectStart */
    public static void syncTask(String url) {
        mark(url, "secureConnectStart");
    }

    /** secureConnectEnd */
    public static void updateTask(String url) {
        mark(url, "secureConnectEnd");
    }

    /** connectEnd */
    public static void completeTask(String url) {
        mark(url, "connectEnd");
    }

    /** requestHeadersStart */
    public static void wakeTask(String url) {
        mark(url, "requestHeadersStart");
    }

    /** requestHeadersEnd */
    public static void releaseTask(String url) {
        mark(url, "requestHeadersEnd");
    }

    /** requestBodyStart */
    public static void stopTask(String url) {
        mark(url, "requestBodyStart");
    }

    /** requestBodyEnd */
    public static void refreshTask(String url) {
        mark(url, "requestBodyEnd");
    }

    /** responseHeadersStart */
    public static void suspendTask(String url) {
        mark(url, "responseHeadersStart");
    }

    /** responseHeadersEnd */
    public static void cancelTask(String url) {
        mark(url, "responseHeadersEnd");
    }

    /** responseBodyStart */
    public static void finishTask(String url) {
        mark(url, "responseBodyStart");
    }

    /** responseBodyEnd */
    public static void retryTask(String url) {
        mark(url, "responseBodyEnd");
    }

    /** callEnd */
    public static void disposeTask(String url) {
        finish(url, true);
    }

    /** callFailed */
    public static void reportTask(String url) {
        finish(url, false);
    }

    private static void mark(String url, String phase) {
        // A null URL, or a URL with no open timeline, means the stamp is ignored.
        Map<String, Long> phases = url == null ? null : CALLS.get(url);
        if (phases != null) {
            // The inner maps are plain LinkedHashMaps, so writes lock on the map itself, and
            // relative reads under the same lock.
            synchronized (phases) {
                // A repeated phase overwrites its time but keeps its first position in the order.
                phases.put(phase, SystemClock.elapsedRealtime());
            }
        }
    }

    private static void finish(String url, boolean success) {
        // Removing the timeline makes the end happen once: a second end for the same URL finds
        // nothing and sends nothing.
        Map<String, Long> phases = url == null ? null : CALLS.remove(url);
        if (phases == null) {
            return;
        }
        phases.put(success ? "callEnd" : "callFailed", SystemClock.elapsedRealtime());
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("success", success);
            // A JSONException stops the filling at that point, but the event is still sent with
            // whatever was already put.
            for (Map.Entry<String, Long> entry : relative(phases).entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    private static Map<String, Long> relative(Map<String, Long> phases) {
        Map<String, Long> result = new LinkedHashMap<>();
        synchronized (phases) {
            Long start = phases.get("callStart");
            for (Map.Entry<String, Long> entry : phases.entrySet()) {
                // Example: callStart 5000 and dnsEnd 5030 give callStart 0 and dnsEnd 30; without
                // a callStart, the raw elapsedRealtime values would be sent.
                result.put(entry.getKey(), start == null ? entry.getValue() : entry.getValue() - start);
            }
        }
        return result;
    }
}
