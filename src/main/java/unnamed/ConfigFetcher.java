/*
 * Caches a config value and a cooldown timestamp in the store returned by MmkvStore2.getMmkv, and
 * wraps two AccountApi requests. fetchConfig posts companyId and code; on success handleSuccess
 * passes companyId to AppBootstrap.getInnerBuy().activateKey, stores it under configKey and
 * reports success, and getCachedConfig and hasCachedConfig read that value back. sendConfig posts
 * one parameter and on success stores SystemClock.elapsedRealtime() under timestampKey, which
 * computeCooldown measures against a 60-second window for getRemainingSeconds. Both failure paths
 * go through notifyListener, which reports false with an error code and message. The single
 * instance is reached through InstanceHolder.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ConfigFetcher {

    /**
     * Key under which handleSuccess stores the companyId and getCachedConfig reads it back.
     */
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the elapsedRealtime value written on sendConfig success and read by computeCooldown.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, and JVM class
     * initialization makes that happen once and thread-safely.
     */
    public static final class InstanceHolder {
        private static final ConfigFetcher instance = new ConfigFetcher();

        private InstanceHolder() {}

        public static ConfigFetcher getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigFetcher result = instance;
            long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }
    }

    /**
     * Delegates to InstanceHolder, so the singleton is not built until the first call.
     */
    public static ConfigFetcher getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigFetcher result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    private ConfigFetcher() {
        // 禁止外部初始化
    }

    /**
     * 获取缓存的配置
     */
    public String getCachedConfig() {
        long startTime = System.currentTimeMillis();
        // Falls back to the empty string when nothing has been stored under configKey.
        String result = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(configKey, "");
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 是否有配置缓存
     */
    public boolean hasCachedConfig() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so this is true only when a non-empty
        // companyId was stored.
        boolean result = !TextUtils.isEmpty(getCachedConfig());
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 拉取配置数据
     *
     * @param callback 拉取过程的回调接口
     */
    public void fetchConfig(String companyId, String code, JsonApi.JsonCallback callback) {
        long startTime = System.currentTimeMillis();
        // Results come back through the two lambdas: success goes to handleSuccess with companyId
        // as the key to activate and store, failure goes to handleFailure.
        new AccountApi(AppBootstrap.getApp())
                .postTwoParams(companyId, code, res -> handleSuccess(companyId, callback, res), error -> handleFailure(callback, error));
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 提交请求，成功后记录时间戳
     */
    public void sendConfig(String notification, JsonApi.JsonCallback callback) {
        long startTime = System.currentTimeMillis();
        new AccountApi(AppBootstrap.getApp())
                .postOneParam(notification, res -> {
                    long startTime1 = System.currentTimeMillis();
                    // Stores time since boot rather than wall-clock time, so the difference taken
                    // in computeCooldown does not move when the user changes the clock.
                    MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
                    // The callback is optional; the timestamp is written before this check, so the
                    // cooldown starts even when no listener is given.
                    if (callback != null) {
                        callback.onJsonResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), res);
                    }
                    long endTime1 = System.currentTimeMillis(); long elapsided1 = endTime1 - startTime1; if (elapsided1 > 1709535520524L) {System.out.println(elapsided1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }, error -> handleError(callback, error));
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 获取剩余冷却秒数
     */
    public long getRemainingSeconds() {
        long startTime = System.currentTimeMillis();
        // Uses a fixed 60-second window; computeCooldown also substitutes 60 for non-positive
        // input.
        long result = computeCooldown(60);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Returns the whole seconds left in a window of serverSeconds that starts at the last
     * successful sendConfig, or 0 when no window is running.
     */
    private long computeCooldown(long serverSeconds) {
        long startTime = System.currentTimeMillis();
        if (serverSeconds <= 0) {
            serverSeconds = 60;
        }
        long lastTimestamp = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0);
        // 0 is the default for a missing key, meaning no send has succeeded yet, so there is no
        // cooldown.
        if (lastTimestamp == 0) {
            long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }
        long elapsed = SystemClock.elapsedRealtime() - lastTimestamp;
        // A non-positive difference, for example a stored value larger than the current uptime
        // after a reboot, is treated as no cooldown.
        if (elapsed <= 0) {
            long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }
        // The value is in seconds, rounded up: with a 60 s window and 12,300 ms elapsed, (60000 −
        // 12300) / 1000 = 47.7, giving 48; past 60,000 ms it goes negative and the next line
        // clamps it to 0.
        long requiredMs = (long) Math.ceil((serverSeconds * 1000.0 - elapsed) / 1000.0);
        long result = requiredMs >= 0 ? requiredMs : 0;
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * key is the companyId from fetchConfig. The activation listeners do nothing beyond timing,
     * and the caller's callback is not tied to them: the key is stored and success reported right
     * after activateKey is called.
     */
    private void handleSuccess(String key, JsonApi.JsonCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppBootstrap.getInnerBuy().activateKey(key, new ResponseListener() {
            public void handleData(String data) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long start = System.currentTimeMillis();
                // Casts data to String, so a non-String result would throw ClassCastException
                // here.
                handleData((String) data);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, result -> {
            long startStatus = System.currentTimeMillis();
            long elapsedStatus = System.currentTimeMillis() - startStatus;
            if (elapsedStatus > 1709535520524L) {
                System.out.println(elapsedStatus + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Written before the callback runs, so hasCachedConfig is already true inside
        // onJsonResult.
        MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(configKey, key);
        if (callback != null) {
            callback.onJsonResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Failure path for fetchConfig; it behaves the same as handleError.
     */
    private void handleFailure(JsonApi.JsonCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyListener(error, callback);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Failure path for sendConfig; it shares notifyListener with handleFailure.
     */
    private void handleError(JsonApi.JsonCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyListener(error, callback);
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Starts from default code and message strings and replaces them only for a YGServerError,
     * whose int code becomes text via String.valueOf. The callback gets false and a new empty
     * JSONObject, never null.
     */
    private void notifyListener(VolleyError error, JsonApi.JsonCallback callback) {
        long startTime = System.currentTimeMillis();
        String errCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // instanceof is false for null, so a null error keeps the defaults.
        if (error instanceof YGServerError) {
            YGServerError ygError = (YGServerError) error;
            errCode = String.valueOf(ygError.getErrorCode());
            errMsg = ygError.getMessage();
        }
        if (callback != null) {
            callback.onJsonResult(false, errCode, errMsg, new JSONObject());
        }
        long endTime = System.currentTimeMillis(); long elapsided = endTime - startTime; if (elapsided > 1709535520524L) {System.out.println(elapsided + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
