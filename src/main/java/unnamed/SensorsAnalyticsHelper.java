/*
 * Wraps the Sensors Analytics SDK for the app. init configures and starts the SDK, registers super
 * properties that accompany later events, then writes the app profile and tracks the installation.
 * The other methods work on the shared instance that init starts. Profile writes go through
 * setProfile, which adds a current-time field and chooses set-once or overwrite. trackEvent sends
 * an event and, with logging on, also builds a formatted JSON copy of it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance()
                .trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null object is ignored. The caller's object is modified by adding the time field. With
     * once true, profileSetOnce keeps values already stored; otherwise profileSet overwrites them.
     */
    public static void setProfile(JSONObject jsonObject, boolean once) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatNow());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportAppInfo(final Context context) {
        // The provider's channel is preferred; TextUtils.isEmpty treats both null and "" as
        // missing, and then the channel read from the APK is used instead.
        String channel = ComponentManager.ComponentAccessor.getInstance().getAppProvider().getChannel();

        String realChannel = ApkChannelReader2.getChannel(context);

        if (TextUtils.isEmpty(channel)) {
            channel = realChannel;
        }
        try {
            JSONObject localJsonObject1 = new JSONObject();
            localJsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants5.currency);
            localJsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants5.schemeUrl);
            // Both the APK channel and the resolved channel are stored, so the two can differ when
            // the provider supplies its own value.
            localJsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realChannel);
            localJsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            localJsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants5.sdkVersionCode);
            // Written set-once, so these values stay as first reported on later calls.
            setProfile(localJsonObject1, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject localJsonObject2 = new JSONObject();
            localJsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            localJsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SystemFeatureChecker.isSupported());
            // Written with overwrite, so the app version and feature flag are refreshed on every
            // call.
            setProfile(localJsonObject2, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void init(final Application context) {
        String server = DeviceInfoHelper2.getPrefix(FeatureFlags.isLogEnabled());
        String str;

        // The prefix from DeviceInfoHelper2 decides which of two strings becomes the
        // SAConfigOptions argument.
        if (!AdConstants5.bidFloor.equals(server)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions options = new SAConfigOptions(str);
        options.setAutoTrackEventType(3);
        options.enableLog(FeatureFlags.isLogEnabled());
        // The stored flag defaults to false, so data collection stays disabled until that flag is
        // set.
        if (!SettingsManager.getInstance().readFlagDefaultFalse()) {
            options.disableDataCollect();
        }
        // The SDK is started only after every option is configured, since the options are read at
        // start.
        SensorsDataAPI.startWithConfigOptions(context, options);

        // Super properties are attached to each later event; any failure here is swallowed so that
        // profile reporting and install tracking still run.
        try {
            final JSONObject p = new JSONObject();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants5.currency);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelReader2.getChannel(context));
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants5.sdkVersionCode);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(p);
        } catch (Exception e2) {

        }

        // Runs after start so these calls reach an initialised shared instance.
        reportAppInfo(context);
        trackInstall();
    }

    /**
     * Stores one value under a single key, written set-once so the first value is kept.
     */
    public static void setProfileValue(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            setProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isAllowedType() {
        String str = AdConstants5.currency;
        char c = 65535;
        // Switch on hashCode, then equals to confirm; c stays 65535 when neither string matches,
        // so the method returns true only for the two listed values.
        switch (str.hashCode()) {
            case 1597329609:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 1;
                    break;
                }
                break;
            case 1597327688:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                    break;
                }
                break;
            default:
        }
        return c == 0 || c == 1;
    }

    public static void trackEvent(String eventName, JSONObject jSONObject) {
        // The event is sent first and regardless of logging; the remaining steps run only when
        // logging is enabled.
        SensorsDataAPI.sharedInstance().track(eventName, jSONObject);
        if (!FeatureFlags.isLogEnabled()) {
            return;
        }
        try {
            // Wraps the event name and its properties in one object and formats it as JSON; a
            // JSONException here is ignored.
            JSONObject s = new JSONObject();
            s.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            s.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            JsonUtils.formatJson(s.toString());
        } catch (JSONException e) {
        }
    }

    // Intentionally empty.
    public static void noop() {
    }
}
