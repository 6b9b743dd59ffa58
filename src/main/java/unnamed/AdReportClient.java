/*
 * Sends device and custom event reports to request URLs produced by encryptWithKey, and records
 * each report as a named event through EventTracker2. reportDeviceInfo first builds a JSON body of
 * device attributes. It then waits for AdConfigManager.requestAd and
 * BlackBoxManager.requestBlackBox to call back before reportRequestEvent adds the black box id and
 * ad ids and sends the body. After sending, uploadTimestampChange compares the first install time
 * with lastReportTime, which is loaded from preferences when the object is built. It persists and
 * tracks the time only when it differs. reportCustomEvent is a simpler single request plus one
 * tracked event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdReportClient extends BaseRequestHelper {

    /**
     * Preference store opened once per instance; it must be declared before lastReportTime because
     * that field's initializer reads from it.
     */
    private PreferenceHelper eventTracker = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * In-memory copy of the last persisted report time, kept in step with the preference value by
     * uploadTimestampChange.
     */
    private long lastReportTime = eventTracker.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public AdReportClient(Context context) {
        super(context);
    }

    /**
     * Runs inside the black box callback and mutates the same params object built in
     * reportDeviceInfo. A failure while adding fields is only printed, and the request still goes
     * out with whatever fields were added.
     */
    private void reportRequestEvent(JSONObject bodyJson, Set adIds, String url,
                                    RequestCallbacks.SuccessCallback<JSONObject> successListener,
                                    RequestCallbacks.ErrorListener errorListener, long lastTime, String blackBoxId) {
        long startTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(blackBoxId)) {
                bodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBoxId);
            }
            // 将收集到的广告id写入请求体
            JSONArray adArray = new JSONArray();
            // i gives each id its own consecutive index, so three ids fill positions 0, 1 and 2.
            int i = 0;
            for (Iterator iterator = adIds.iterator(); iterator.hasNext(); i++) {
                // The cast means a non-String element throws, which skips the put of the ad array
                // below.
                adArray.put(i, (String) iterator.next());
            }
            bodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body is logged only in debug builds.
        if (AppBootstrap.isDebug()) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyJson.toString());
        }
        JsonApiCall.newBuilder(context)
                .url(url)
                .params(bodyJson)
                .successCallback(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .execute();

        // Called right after dispatch rather than from successListener, so the timestamp is
        // recorded whatever the server answers.
        uploadTimestampChange(lastTime);
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only above this fixed threshold; the branch does not
        // affect the request.
        if (endTime - startTime > 1709535520460L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only on a change. If lastReportTime is 500 and targetTime is 500, nothing happens. If
     * targetTime is 900, the field and the preference become 900 and one event is tracked, so
     * repeating the call with 900 tracks nothing more.
     */
    private void uploadTimestampChange(long targetTime) {
        long endTime2 = System.currentTimeMillis();
        if (targetTime != lastReportTime) {
            lastReportTime = targetTime;
            eventTracker.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), targetTime);

            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserToken());
                // The tracked event carries the new time, formatted, together with the user token.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatMillis(lastReportTime, null));
                EventTracker2.getInstance().trackNamed(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - endTime2 > 1709535520460L) {
            System.out.println(endTime - endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public String encryptWithKey(String url) {
        long startTime = System.currentTimeMillis();
        // Combines the OS tag and getSecretKey() to turn a request path into the URL used by both
        // report methods.
        String encryptWithKey = CryptoUtil.encryptWithKey(CryptoUtil.getOsTag(), getSecretKey(), url);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520460L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptWithKey;
    }

    @Override public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520460L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * 上报设备信息
     */
    public void reportDeviceInfo(
            final RequestCallbacks.SuccessCallback<JSONObject> listener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is computed before any parameters, and the lambdas below capture it for later
        // use.
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            // Captured here and later passed as lastTime, so the install time is what
            // uploadTimestampChange compares and persists.
            long firstInstallTime = DeviceInfoHelper.getFirstInstallTime(context);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            String userAgent = DeviceInfoHelper.getUserAgent();
            String systemUserAgent = DeviceInfoHelper.getSystemUserAgent();
            // Each user agent is URL-encoded and added only when non-empty.
            if (!TextUtils.isEmpty(userAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(systemUserAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemUserAgent));
            }
            // Location is added only when the config enables it and a result exists, with its two
            // values stored under separate keys. JSONObject.put rejects NaN or infinite doubles,
            // so such a value ends the whole build in the catch below.
            if (AppBootstrap.getAppConfig().isLocationEnabled()) {
                double[] location = DeviceInfoHelper.getLocation(context);
                if (location != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isAdbEnabled(context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isUnknownSourcesEnabled(context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo2.getVersion());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isSimCardReady());
            // The selected ad id, when present, goes in as a one-element array.
            String adId = AdConfigManager.getInstance().getSelectedAdId();
            if (!TextUtils.isEmpty(adId)) {
                JSONArray adArray = new JSONArray();
                adArray.put(adId);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adArray);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // A HashSet, so duplicate valid ad ids are sent once.
            Set adIds = new HashSet();
            // Nothing is sent unless requestAd and then requestBlackBox both call back. An
            // exception while building params skips this call, so no report is sent at all.
            AdConfigManager.getInstance().requestAd(context, responseBody -> {
                long startTime21 = System.currentTimeMillis();
                adIds.addAll(AdConfigManager.getInstance().getValidAdIds());
                BlackBoxManager.requestBlackBox(boxId -> reportRequestEvent(params, adIds, url, listener, errorListener, firstInstallTime, boxId));
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime21 > 1709535520460L) {
                    System.out.println(endTime2 - startTime21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520460L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自定义事件上报
     */
    public void reportCustomEvent(String name) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            JsonApiCall.newBuilder(context)
                    .url(url)
                    .params(params)
                    .method(1)
                    .build()
                    .execute();

            JSONObject extraParams = new JSONObject();
            try {
                extraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserToken());
                extraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                EventTracker2.getInstance().trackNamed(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520460L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
