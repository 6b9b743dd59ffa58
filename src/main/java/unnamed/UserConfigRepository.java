/*
 * Keeps the signed-in user's profile and a per-device config in memory, backed by MMKV, and
 * fetches both from the account API. Profile requests share one in-flight call: callers queue in a
 * list, and the response or error is posted to the main thread, where the whole queue is notified
 * and cleared. Config requests are not queued, so each call runs its own request. Both kinds of
 * bean are stored under keys built from a decoded prefix plus a hash of the device id, and lazy
 * getters read them back from those same keys. The login methods hand their callbacks straight to
 * LoginService, and the preference methods read and write the shared preference stores.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.talratra.guang.base.beans.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 用户信息与用户配置仓库(账号服务器的用户信息、用户配置, 支付宝/登录转发)。
 * 首次提交里它与广告配置仓库同名(ConfigRepository.2.java), 是另一个类, 故单独成文件。
 */
public class UserConfigRepository {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * instance to another thread.
     */
    private static volatile UserConfigRepository instance;
    /**
     * In-memory copy of the config, filled by saveConfig or lazily by getConfig from MMKV.
     */
    private ConfigBean configBean;
    /**
     * Cached profile; once it is non-null, fetchUserInfo answers from it and sends no request.
     */
    private UserInfo userInfo;
    /**
     * Callers waiting for the single in-flight profile request; each completion path clears it
     * after notifying every entry.
     */
    private List<InfoCallback> callbacks = new ArrayList<>();

    /**
     * True while a profile request is in flight; every completion path resets it before notifying
     * callbacks.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;


    private UserConfigRepository() {
        pushService = ComponentManager.Companion.getInstance()
            .getPushService();
    }

    private void handleUserInfo(JSONObject result) {
        // Runs on the main thread via onUserInfoResponse; the profile JSON is read from one field
        // of the response.
        String data = result.optString(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo entity = JSON.parseObject(data, UserInfo.class);
        // A missing or unparseable payload counts as a failure for every queued caller.
        if (entity == null) {
            failPendingCallbacks();
            return;
        }
        // The device key comes from another response field and defaults to an empty string, which
        // makes saveUserInfo fall back to the device id.
        saveUserInfo(result.optString(
            StringDecoder.decode(new byte[]{}, new byte[]{}), ""), entity);
        loading.set(false);
        for (InfoCallback item : callbacks) {
            if (item != null) {
                item.onSuccess(entity);
            }
        }
        callbacks.clear();
    }


    private void failPendingCallbacks() {
        // The flag is cleared first so that a later request can start even if a callback throws.
        loading.set(false);
        for (InfoCallback item : callbacks) {
            if (item != null) {
                item.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    private void handleConfigResponse(ConfigCallback callback, JSONObject result) {
        // No shared state is touched here, so no queueing is needed; only the result delivery is
        // posted to the main thread.
        String data = result.optString(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConfigBean bean = JSON.parseObject(data, ConfigBean.class);
        if (bean == null) {
            if (callback != null) {
                MainThreadExecutor.post(
                    () -> callback.onError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
        } else {
            saveConfig(bean);
            if (callback != null) {
                MainThreadExecutor.post(() -> callback.onSuccess(bean));
            }
        }
    }

    /**
     * 处理网络请求异常
     *
     * @param error
     */
    private void handleRequestError(VolleyError error) {
        // Posting keeps list changes and callback delivery on the main thread, the same as the
        // success path.
        MainThreadExecutor.post(() -> notifyCallbacksError(error));
    }

    private void fetchUserInfo(InfoCallback callback) {

        // A cached profile is returned synchronously on the calling thread, with no network call.
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            return;
        }

        // The callback is queued before the flag check, so a caller that arrives during a request
        // is notified along with the first caller.
        if (callback != null) {
            callbacks.add(callback);
        }

        // Only one request runs at a time; later callers wait in the list
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApiClient.getInstance()
                    .requestDeviceInfo(
                        response -> onUserInfoResponse(response),
                        error -> handleRequestError(error)
                    );
            } catch (Exception e) {
                // If the request cannot even be issued, the failure is posted so the flag is reset
                // and the queue is drained.
                MainThreadExecutor.post(() -> failPendingCallbacks());
            }
        }

    }


    private void notifyCallbacksError(VolleyError error) {
        loading.set(false);
        for (InfoCallback item : callbacks) {
            if (item != null) {
                // getMessage() can be null for a Volley error, so receivers must accept a null
                // message.
                item.onError(error.getMessage());
            }
        }
        callbacks.clear();
    }


    private void resetSession() {
        // Clears account user data through the component provider; it does not reset the cached
        // userInfo or configBean here.
        SensorsAnalyticsHelper.noop();
        ComponentManager.Companion.getInstance()
            .getAccountProvider()
            .clearUserData();
    }

    /**
     * The next getInstance builds a fresh repository, which drops the cached beans and any queued
     * callbacks.
     */
    public synchronized static void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    private void saveUserInfo(String deviceKey, UserInfo entity) {
        userInfo = entity;
        SensorsAnalyticsHelper.setProfileValue(entity.getUserId());
        MMKV mmkv = MmkvStore.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = JSON.toJSON(entity).toString();
        // Example: an empty device key makes the entry key the prefix plus md5(device id), which
        // is the first key getUserInfo tries; a non-empty key is found there only when it equals
        // the device id.
        String realKey = TextUtils.isEmpty(deviceKey) ? DeviceInfoHelper2.getDeviceId(
            FeatureFlags.getContext()) : deviceKey;
        mmkv.putString(
            StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5(realKey), str);
    }

    private void saveConfig(ConfigBean config) {
        configBean = config;
        MMKV mmkv = MmkvStore.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = JSON.toJSON(configBean).toString();
        // Config entries use String.hashCode of the device id, not md5, and getConfig reads that
        // same key.
        String imei = DeviceInfoHelper2.getDeviceId(FeatureFlags.getContext());
        mmkv.putString(
            StringDecoder.decode(new byte[]{}, new byte[]{}) + imei.hashCode(), str);
    }

    public static UserConfigRepository getInstance() {
        if (instance == null) {
            synchronized (UserConfigRepository.class) {
                if (instance == null) {
                    instance = new UserConfigRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Volley delivers the response, then handling moves to the main thread, where the callback
     * list is modified.
     */
    private void onUserInfoResponse(JSONObject result) {
        MainThreadExecutor.post(() -> this.handleUserInfo(result));
    }

    public UserInfo getUserInfo() {

        // The MMKV lookup happens only while nothing is cached; after a hit the in-memory copy is
        // returned without reading storage again.
        if (userInfo == null) {
            String id = DeviceInfoHelper2.getDeviceId(FeatureFlags.getContext());
            MMKV mmkv = MmkvStore.getInstance()
                .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            userInfo = JSON.parseObject(mmkv.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5(id), null),
                UserInfo.class);
            // Fall back to the entry keyed by the device key's hash code
            if (userInfo == null) {
                userInfo = JSON.parseObject(mmkv.getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + id.hashCode(), null),
                    UserInfo.class);
            }
        }

        // This is null when neither stored entry exists or parses; this method never triggers a
        // network request.
        return userInfo;
    }


    public void requestConfig(ConfigCallback callback) {
        try {
            AccountApiClient.getInstance()
                .requestPlainPost(
                    response -> handleConfigResponse(callback, response),
                    error -> {
                        if (callback != null) {
                            MainThreadExecutor.post(() -> callback.onError(error.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
    }

    public void loginWithAlipay(Context context, AuthCallback callback) {
        LoginService.getInstance()
            .requestAuth(context, new AuthCallback() {
                @Override
                public void onSuccess(AlipayAuthBean data) {
                    // The callback is used without a null check, so callers must pass a non-null
                    // one.
                    callback.onSuccess(data);
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(String error) {
                    callback.onError(error);
                }
            });
    }

    public void checkPreferences() {
        try {
            String saveData = PrefsManager.getUserPrefs(AppHelper.getApplication())
                .getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // An empty or missing value is read again once, after 2000 ms; whatever that second
            // read returns, null included, is passed on.
            if (TextUtils.isEmpty(saveData)) {
                MainThreadExecutor.postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       String savedData = PrefsManager.getUserPrefs(
                                                           AppHelper.getApplication())
                                                           .getString(
                                                               StringDecoder.decode(new byte[]{},
                                                                   new byte[]{}), null);
                                                       onPreferenceLoaded(savedData);
                                                   }
                                               }, 2000L
                );
            } else {
                onPreferenceLoaded(saveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginWithCheck(Context context, AdLoadListener2 listener) {
        LoginService.getInstance()
            .requestLoginChecked(context, new AdLoadListener2() {
                @Override
                public void onSuccess(AdLoadResult result) {
                    // Every result is forwarded unchanged; listener must be non-null.
                    listener.onSuccess(result);
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onError(String error) {
                    listener.onError(error);
                }
            });
    }

    public void setUserValue(String value) {
        // Null is ignored entirely, while an empty string skips tracking but is still written to
        // the config prefs.
        if (value == null) {
            return;
        }
        String item = ComponentManager.Companion.getInstance()
            .getUserProvider()
            .getUserValue();
        // The analytics event fires only when the value differs from the one the user provider
        // reports, so repeating the same value sends no duplicate event.
        if (!TextUtils.isEmpty(value) && !value.equals(item)) {
            try {
                JSONObject object = new JSONObject();
                object.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                SensorsDataAPI.sharedInstance()
                    .track(
                        StringDecoder.decode(new byte[]{},
                            new byte[]{}), object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PrefsManager editor = PrefsManager.getConfigPrefs(AppHelper.getApplication());
        editor.putString(
            StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        editor.commit2();
    }


    public void requestUserInfo(InfoCallback callback) {
        // fetchUserInfo reads and changes the callback list, so it is routed through
        // MainThreadExecutor rather than called directly.
        MainThreadExecutor.postOrRun(() -> UserConfigRepository.this.fetchUserInfo(callback),
            false);
    }


    public ConfigBean getConfig() {
        // Reads the hashCode-keyed entry written by saveConfig; it stays null if no config was
        // ever saved for this device id.
        if (configBean == null) {
            String id = DeviceInfoHelper2.getDeviceId(FeatureFlags.getContext());
            configBean = JSON.parseObject(MmkvStore.getInstance()
                    .getMmkv(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                    .getString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + id.hashCode(),
                        null),
                ConfigBean.class);
        }
        return configBean;
    }

    /**
     * Called from checkPreferences, either straight away or after the delayed retry, with null
     * possible.
     */
    public void onPreferenceLoaded(String data) {

    }


    /** setUserValue 存下的值 */
    public String getUserValue() {
        // Reads from the config prefs, where setUserValue writes; null if nothing has been stored.
        return PrefsManager.getConfigPrefs(AppHelper.getApplication())
            .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }
}
