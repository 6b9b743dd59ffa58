/*
 * Turns a JSON action payload into an explicit Intent for YGSdkWebActivity and starts it. The
 * top-level object must carry an action type string equal to one expected value, plus a nested
 * data object. Every extra is then copied from that nested object, so a missing key becomes 0, an
 * empty string, or the boolean default given at each call. It returns true once startActivity has
 * been called. It returns false when the type does not match, when the data object is absent, or
 * when any exception is thrown while parsing or launching.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * ActionHandler instance: Json Web
 */
public class JsonWebLauncher extends ActionHandler {

    @Override
    public boolean openWebPage(Context context, String jsonContent) {

        long time = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            // optString returns an empty string for a missing key, so TextUtils.isEmpty rejects a
            // payload without a type before the equals test runs.
            String actionType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject yields null when the key is missing or holds a non-object value, and
            // the condition below then treats the payload as a failed launch.
            JSONObject jsonData = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(actionType) && actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && jsonData != null) {
                // optInt falls back to 0 when the field is absent or not numeric.
                int type = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The page code is kept in a local because it is written twice, here and again
                // under the key set further down.
                String pageCode = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode);
                // The second argument of each optBoolean is the value used when the payload omits
                // that flag, so some flags default to true and others to false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // The URL and format are read into locals because the URL is also handed to
                // PushMessageHelper.putStringExtras below.
                String decodeUrl = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String format = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), decodeUrl);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode);
                // The caller's Context need not be an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from any other kind of context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The single-argument optBoolean defaults to false when the key is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                PushMessageHelper.putJsonExtra(intent, jsonData);
                PushMessageHelper.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), decodeUrl);
                // setClass makes the Intent explicit, so it resolves only to YGSdkWebActivity.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
            } else {
                long time1 = System.currentTimeMillis() - time;
                if (time1 > 1709535520428L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            // Catching Exception covers malformed JSON as well as a failing startActivity. Both
            // print the stack trace and end in false.
            e.printStackTrace();
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1709535520428L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1709535520428L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
