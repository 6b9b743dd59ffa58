/*
 * Sends reporting requests to the server: a status code, an event type and tag, and a set of
 * device details. Each report method first passes its API string through encryptWithKey, which
 * combines the OS tag, the key from getSecretKey and that string into the value used as the
 * request URL. Status and event reports are built with createLoader from the base class and only
 * log their outcome; the event report also records success or failure through AdStatLogger. Device
 * info goes through JsonApiCall with the caller's own callbacks. Every request is sent with method
 * 1, and any exception while building a request is caught and printed, so that request is dropped
 * without a callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据上报接口请求
 */
public class ReportClient extends BaseRequestHelper {
    /**
     * The context is handed to BaseRequestHelper; reportDeviceInfo later reads it through the
     * inherited context field.
     */
    public ReportClient(Context context) {
        super(context);
    }

    /**
     * Decodes the signing key on each call; encryptWithKey calls this for every request it builds.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // 签名的key
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520461L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * The returned value is used directly as the request URL by all three report methods, not as a
     * separate header or parameter.
     */
    @Override
    public String encryptWithKey(String content) {
        long startTime = System.currentTimeMillis();
        String os = DeviceInfoBuilder.getOsTag();
        // The OS tag, the secret key and the content are the only inputs, so the same content
        // always yields the same result for a given OS tag and key.
        String sign = DeviceInfoBuilder.buildSignature(os, getSecretKey(), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520461L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sign;
    }

    /**
     * Posts one JSON field holding the code; the outcome is only logged, and callers get no
     * callback.
     */
    public void reportStatus(int code) {
        long startTime = System.currentTimeMillis();
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = encryptWithKey(api);
        try {
            JSONObject postData = new JSONObject();
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            // Method 1 is Volley's POST, so the JSON object goes in the request body.
            createLoader()
                .setUrl(url)
                .setParams(postData)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520461L)
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520461L)
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setMethod(1)
                .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520461L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报设备信息
     *
     * @param successListener 成功回调
     * @param errorListener   错误回调
     */
    public void reportDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = encryptWithKey(api);

        try {
            JSONObject paramsJson = new JSONObject();
            String uaTag = DeviceInfoHelper.getUserAgent();
            String UAStringTag = DeviceInfoHelper.getSystemUserAgent();
            // The user-agent strings are added only when non-empty and are URL-encoded first; a
            // missing value leaves its key out of the JSON entirely.
            if (!TextUtils.isEmpty(uaTag)) {
                paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(uaTag));
            }
            if (!TextUtils.isEmpty(UAStringTag)) {
                paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(UAStringTag));
            }
            // Install time is always added, together with the ADB and unknown-sources flags and
            // the AppInfo2 data that follow.
            long nstalledTimeTag = DeviceInfoHelper.getFirstInstallTime(context);
            paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nstalledTimeTag);
            paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isAdbEnabled(context));//判断开发者模式
            paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isUnknownSourcesEnabled(context));//是否开启未信任来源

            paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo2.getInfo());

            // SIM readiness is added only when isVersionAllowed returns false.
            if (!TimedChecks.DeviceChecks.isVersionAllowed()) {
                //是否存在SIM卡
                paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.isSimCardReady());
            }
            // The selected ad id is sent only when isValidSession returns false and the id is
            // non-empty, and it is wrapped in a one-element JSON array.
            if (!TimedChecks.DeviceChecks.isValidSession()) {
                String adId = AdConfigManager.getInstance().getSelectedAdId();
                if (!TextUtils.isEmpty(adId)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(adId);
                    paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                }

            }

            // The complete parameter object is written to the debug log before sending.
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsJson.toString());
            // 创建接口请求loader，并设置参数和回调进行请求
            JsonApiCall apiCall = JsonApiCall.newBuilder(context)
                .url(url)
                .params(paramsJson)
                .successCallback(successListener)
                .errorListener(errorListener)
                .method(1)
                .build();
            // execute is reached only if every put above succeeded.
            apiCall.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520461L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends type and tag as two JSON fields. Both callbacks also capture them so AdStatLogger can
     * record the pair with its outcome.
     */
    public void reportEvent(int type, String tag) {
        long startTime = System.currentTimeMillis();
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = encryptWithKey(api);
        try {
            JSONObject postData = new JSONObject();
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            createLoader()
                .setUrl(url)
                .setParams(postData)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The last argument is true for a successful report; the error path passes
                    // false.
                    AdStatLogger.logStatusCode(type, tag, false, true);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520461L)
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    // Records the same type and tag as a failure, after logging the error message.
                    AdStatLogger.logStatusCode(type, tag, false, false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520461L)
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setMethod(1)
                .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520461L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
