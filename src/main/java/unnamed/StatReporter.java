package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics of one ad position's load (AdPositionLoader): the request header when the load starts, the detail
 * when an ad source answers, and the session's result; each goes to the statistics cache through EventReporter2.
 */
public final class StatReporter {

    private StatReporter() {
    }

    public static void sendHeader(AdReportData report) {
        // The header carries no elapsed field; the detail and session reports add one.
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter2.toJson(report));
    }

    public static void sendDetailedReport(AdReportData report) {
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), withElapsed(report));
    }

    public static void reportSessionStats(AdReportData report) {
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), withElapsed(report));
    }

    /**
     * The report's JSON plus "elapsed" from report.elapsedSinceBase().
     */
    private static JSONObject withElapsed(AdReportData report) {
        JSONObject json = EventReporter2.toJson(report);
        try {
            // A failed put is dropped, so the event still goes out, only without elapsed.
            json.put("elapsed", report.elapsedSinceBase());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
