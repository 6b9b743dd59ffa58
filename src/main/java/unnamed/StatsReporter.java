/*
 * Builds small JSON payloads for progress, click and status events and passes each to
 * EventReporter2.sendJson under an event name; all keys and event names come from
 * StringFog.decrypt at call time. The nested interfaces hold int codes for ad type, click type and
 * play state, plus string key constants. If a put throws JSONException, the trace is printed and
 * the partly filled object is still sent. reportStatus adds the user id from AppBootstrap's config
 * only when that id is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报类
 */
public class StatsReporter {

    public interface EventKeys {
        String KEY_CODE = StringFog.decrypt(new byte[]{}, new byte[]{});
        String KEY_STATUS = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Codes 1 to 6; reportClick takes adType as a plain int, so callers are not held to these
     * values.
     */
    public interface AdType {
        int TYPE_A = 1;
        int TYPE_B = 2;
        int TYPE_C = 3;
        int TYPE_D = 4;
        int TYPE_E = 5;
        int TYPE_F = 6;
    }

    /**
     * Click position codes 1 to 4, likewise not enforced by reportClick.
     */
    public interface ClickType {
        int TYPE_A = 1;
        int TYPE_B = 2;
        int TYPE_C = 3;
        int TYPE_D = 4;
    }

    public interface PlayState {
        int STATE_PLAYING = 1;
        int STATE_PAUSED = 2;
    }

    public interface ReportKeys {
        String KEY_EVENT = StringFog.decrypt(new byte[]{}, new byte[]{});
        String KEY_VALUE = StringFog.decrypt(new byte[]{}, new byte[]{});
        String KEY_TIME = StringFog.decrypt(new byte[]{}, new byte[]{});
        String KEY_USER = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 上报进度
     */
    public static void reportProgress(int interval, int duration) {
        long ts = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), duration);
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so a payload missing later keys can still be sent.
        EventReporter2.sendJson(StringFog.decrypt(new byte[]{}, new byte[]{}), json);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520515L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

    }

    /**
     * 点击上报
     */
    public static void reportClick(int clickPos, int adType) {
        long ts = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), adType);
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), clickPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringFog.decrypt(new byte[]{}, new byte[]{}), json);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520515L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));


    }

    /**
     * 反馈上报
     */
    public static void reportStatus(int reason) {
        long ts = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), reason);
            // TextUtils.isEmpty treats null and "" alike, so either one omits the user field;
            // getUserId is read twice, once to test and once to store.
            if (!TextUtils.isEmpty(AppBootstrap.getAppConfig().getUserId())) {
                json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringFog.decrypt(new byte[]{}, new byte[]{}), json);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520515L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

    }


}
