/*
 * Keeps the current user's profile in memory, loads it from the server or from an MMKV cache, and
 * hands the result to waiting callers. requestUserInfo is the main entry point. It answers at once
 * when a profile is held, adds callers to the running request while one is in flight, may serve a
 * recent cached copy, and otherwise calls fetchConfig. That call's result goes through
 * onUserInfoResponse or handleLoadFailure into dispatchUserInfo. The shared state (userInfo, the
 * two bind flags, loadFailed and the three callback lists) is written by these handlers and by the
 * login and bind responses. It is read by the getters, by whenReady, and by the request methods
 * that refuse to run before a profile exists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Methods are expected to be called from one thread at a time. The callback lists are
 * copy-on-write, but the plain fields are not synchronized.
 */
public class UserInfoManager {
    /**
     * Client for every server call made here: fetchConfig, fetchList, submitFourFields and
     * submitMap.
     */
    private final AdApiClient2 userApi;
    /**
     * Set true only by handleLoadFailure when neither the server nor the cache gave a profile.
     * requestUserInfo resets it before each new fetch. While it is true and userInfo is null,
     * whenReady fails callers immediately instead of queuing them.
     */
    private boolean loadFailed = false;
    /**
     * Raised when requestUserInfo serves the cached profile. refreshUserInfo consumes it once to
     * fetch a fresh copy.
     */
    private boolean needsRefresh = false;
    /**
     * Callers waiting on the single in-flight fetch. A non-empty list means a request is already
     * running, so new callers join it instead of starting another. Both lists are cleared after
     * every dispatch or failure.
     */
    private final List<RequestCallbacks.SuccessCallback<UserInfo>> successCallbacks;
    private final List<RequestCallbacks.ErrorListener> errorCallbacks;
    /**
     * Current profile. It stays null until a fetch, login or bind response, or a cache hit sets
     * it.
     */
    private UserInfo userInfo;
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Restored from MMKV in the constructor. saveLoginTime replaces it with the profile's ctime
     * whenever that value is non-zero.
     */
    private long loginTime;
    /**
     * Set by setSyncTime. getSyncTime falls back to loginTime while this is not positive.
     */
    private long syncTime;
    /**
     * Listeners registered by whenReady. They are not removed after notification, so each one
     * receives onReady or onFailed again on every later dispatch or total failure.
     */
    private List<ConfigParams> pendingCallbacks;
    /**
     * MMKV instance ID and keys for the login time, sync time and cached profile. Each is produced
     * by StringDecoder once, at class load.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeStampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Restores loginTime and syncTime from MMKV so the getters return the persisted values before
     * any network call. Absent keys read back as 0 through decodeLong.
     */
    public UserInfoManager(Context context){
        this.userApi = new AdApiClient2(context);
        successCallbacks  = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loginTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        syncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Success path of loginWithAccount. It parses the response, caches it, stores its ctime,
     * raises bindWeixin if flagged, then passes the profile to the caller. Unlike
     * dispatchUserInfo, it leaves bindAli, SyncedClock and the waiting lists untouched.
     */
    private void handleUserResponse(RequestCallbacks.SuccessCallback listener, JSONObject jsonObject) {
        // Each method records its start time and prints the elapsed milliseconds only when they
        // exceed a fixed threshold. These blocks never change a result.
        final long invokerStartMs = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        // The response is turned back into a string and parsed by fastjson into UserInfo. This
        // replaces the held profile.
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        // saveLoginTime ignores a ctime of 0, so a response without ctime keeps the previous login
        // time.
        saveLoginTime(userInfo.getCtime());
        // The flag is only ever raised on this path. A response saying "not bound" does not clear
        // an earlier true.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory flag only. It is set by the login, bind, dispatch and update paths,
     * never read from the cache directly.
     */
    public boolean isBindWeixin() {
        final long invokerStartMs = System.currentTimeMillis();
        boolean result = bindWeixin;
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLoginTime() {
        final long invokerStartMs = System.currentTimeMillis();
        long result = loginTime;
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until some load has completed. Callers that need to wait should use whenReady
     * or requestUserInfo instead.
     */
    public UserInfo getUserInfo() {
        final long invokerStartMs = System.currentTimeMillis();
        UserInfo result = userInfo;
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Three outcomes. A held profile triggers onReady now. A failed last load triggers onFailed
     * now. Otherwise the listener is queued until dispatchUserInfo or handleLoadFailure runs.
     */
    public void whenReady(ConfigParams configParams) {
        final long invokerStartMs = System.currentTimeMillis();
        if (userInfo != null) {
            configParams.onReady(userInfo);
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadFailed) {
            configParams.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The list is created in the constructor and never reassigned, so this check always
        // passes.
        if (pendingCallbacks != null) {
            pendingCallbacks.add(configParams);
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the four values to the server unless WeChat is already bound, in which case it only
     * logs. A successful response becomes the new profile through applyUserInfoResponse. Errors
     * are only logged, so the caller gets no signal either way.
     */
    public void bindWeixinAccount(String weChatName, String iconUrl, String appId, String clientAppId) {
        final long invokerStartMs = System.currentTimeMillis();
        if (bindWeixin) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userApi.submitFourFields(weChatName,iconUrl,appId,clientAppId, this::applyUserInfoResponse, error -> {
            final long callbackStartMs = System.currentTimeMillis();
            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            final long costMs = System.currentTimeMillis() - callbackStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as handleUserResponse but with no listener to notify. It is used as the
     * bind-WeChat success handler.
     */
    private void applyUserInfoResponse(JSONObject jsonObject) {
        final long invokerStartMs = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveLoginTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless requestUserInfo has served a cached profile since the last refresh. The
     * flag is cleared before the request is sent, so a second call cannot start a duplicate. A
     * failed refresh is swallowed and is not retried.
     */
    public void refreshUserInfo() {
        final long invokerStartMs = System.currentTimeMillis();
        if (needsRefresh) {
            needsRefresh = false;
            userApi.fetchConfig(jsonObject -> updateUserInfo(jsonObject), new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    final long invokerStartMs = System.currentTimeMillis();
                    final long costMs = System.currentTimeMillis() - invokerStartMs;
                    if (costMs > 1709535520527L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a refreshed profile quietly. It replaces the profile and both bind flags (so either
     * can drop back to false) and resets the clock base. It does not write the cache or notify any
     * callbacks. A null parse result keeps the old profile.
     */
    private void updateUserInfo(JSONObject jsonObject) {
        final long invokerStartMs = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (null != userInfo) {
            this.userInfo = userInfo;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            // The server's current timestamp becomes the wall-time base, replacing any base set
            // from a cached copy.
            SyncedClock.setWallTimeBase(this.userInfo.getCurrentTimeStamp());
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In-memory flag, written by dispatchUserInfo, updateUserInfo and bindAliAccount.
     */
    public boolean isBindAli() {
        final long invokerStartMs = System.currentTimeMillis();
        boolean result = bindAli;
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: the first caller with no profile and no fresh cache adds its callbacks and starts
     * fetchConfig. A second caller arriving before the response sees non-empty lists and only adds
     * its own. dispatchUserInfo then calls both and clears the lists. A caller passing two null
     * callbacks leaves the lists empty, so the next caller starts another fetch.
     */
    public void requestUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        final long invokerStartMs = System.currentTimeMillis();
        if(null != userInfo){
            if (successCallback != null) {
                successCallback.onSuccess(userInfo);
            }
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Either list being non-empty is taken as proof that a fetch is already running.
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (successCallback != null) {
                successCallbacks.add(successCallback);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (successCallback != null) {
            successCallbacks.add(successCallback);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        // Debug builds skip the cache shortcut and always go to the server.
        if (!AppBootstrap.isDebug()) {
            UserInfo cachedUser = loadCachedUserInfo();
            // Example: a login time saved ten minutes ago gives 600000 ms, under the 1800000 ms
            // limit, so the cache is used. An absent key reads as 0, which makes the difference
            // the whole epoch and forces a fetch.
            long lastLoginTime = MmkvStore2.getMmkv(mmkvId).decodeLong(loginTimeKey);
            // a cached user saved within the last 30 minutes is used without a network request
            if (cachedUser != null && System.currentTimeMillis() - lastLoginTime < TimeUnit.MINUTES.toMillis(30L)) {
                LogUtil.logInfoQuiet(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marks the served copy as stale so a later refreshUserInfo replaces it from the
                // server.
                needsRefresh = true;
                // skipCache true prevents the cached copy from being written back or used to reset
                // the clock and login time.
                dispatchUserInfo(cachedUser, true);
                final long costMs = System.currentTimeMillis() - invokerStartMs;
                if (costMs > 1709535520527L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Cleared before the new attempt so whenReady callers queue rather than fail while it
        // runs.
        loadFailed = false;
        userApi.fetchConfig(jsonObject -> onUserInfoResponse(jsonObject), error -> handleLoadFailure(error));
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Server success path. skipCache false makes dispatchUserInfo update the clock base, login
     * time and cache.
     */
    private void onUserInfoResponse(JSONObject jsonObject) {
        final long invokerStartMs = System.currentTimeMillis();
        dispatchUserInfo(JSON.parseObject(jsonObject.toString(), UserInfo.class), false);
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to any cached profile, with no age limit, even in debug builds. Only when no
     * usable cache exists is the load marked failed and every waiting error listener and whenReady
     * listener told.
     */
    private void handleLoadFailure(VolleyError volleyError) {
        final long invokerStartMs = System.currentTimeMillis();
        UserInfo cachedUser = loadCachedUserInfo();
        if (cachedUser != null) {
            dispatchUserInfo(cachedUser, true);
        } else {
            loadFailed = true;
            // Turned off on total failure. dispatchUserInfo turns it back on once a profile
            // arrives.
            SyncManager.getInstance().setActive(false);
            for (RequestCallbacks.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onError(volleyError);
                }
            }
            if (pendingCallbacks != null) {
                for (ConfigParams configParams : pendingCallbacks) {
                    configParams.onFailed(volleyError.getMessage());
                }
            }
        }
        // On the cache path dispatchUserInfo has already cleared these lists. On the failure path
        // this is what lets the next requestUserInfo start a new fetch.
        successCallbacks.clear();
        errorCallbacks.clear();
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when parsing throws, or when the stored deviceId is set
     * but differs from this app's package key. cacheUserInfo stamps that key on every saved
     * profile. An empty stored deviceId is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        final long invokerStartMs = System.currentTimeMillis();
        try {
            String userInfoJson = MmkvStore2.getMmkv(mmkvId).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(userInfoJson)) {
                UserInfo deviceId = JSON.parseObject(userInfoJson, UserInfo.class);
                if (TextUtils.isEmpty(deviceId.getDeviceId()) || deviceId.getDeviceId().equals(AppBootstrap.getPackageKey(AppBootstrap.getApp()))) {
                    // The stored timestamp is from when the profile was saved, so it is replaced
                    // with the local current time before use.
                    deviceId.setCurrentTimeStamp(System.currentTimeMillis());
                    final long costMs = System.currentTimeMillis() - invokerStartMs;
                    if (costMs > 1709535520527L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return deviceId;
                }
                final long costMs = System.currentTimeMillis() - invokerStartMs;
                if (costMs > 1709535520527L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Central fan-out for fetched or cached profiles. State is updated first, then the pending
     * request is flushed, then the success callbacks run, so callbacks observe the new flags. For
     * a null profile, no success or error callback is called, but whenReady listeners still get
     * onReady with null.
     */
    private void dispatchUserInfo(UserInfo userInfo, boolean skipCache) {
        final long invokerStartMs = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (userInfo != null) {
            // Reactivated on every non-null dispatch, undoing the deactivation in
            // handleLoadFailure.
            SyncManager.getInstance().setActive(true);
            bindWeixin = this.userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            // Skipped for cached copies so their local timestamp does not become the clock base
            // and the cache is not rewritten with itself.
            if (!skipCache) {
                SyncedClock.setWallTimeBase(this.userInfo.getCurrentTimeStamp());
                saveLoginTime(this.userInfo.getCtime());
                cacheUserInfo(this.userInfo);
            }
            // Runs only when a profile is present, and after the fields above are updated.
            SdkInitializer.getInstance().flushPendingRequest();
            for (RequestCallbacks.SuccessCallback<UserInfo> successCallback : successCallbacks) {
                if (successCallback != null) {
                    successCallback.onSuccess(this.userInfo);
                }
            }
        }
        // Cleared even when the profile is null, so callers queued for that round get no answer
        // and the next request starts a new fetch.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingCallbacks != null) {
            for (ConfigParams configParams : pendingCallbacks) {
                configParams.onReady(this.userInfo);
            }
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Independent of the held state. It calls fetchList and passes the parsed result straight to
     * the caller, without storing it in userInfo or using the shared waiting lists.
     */
    public void fetchUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        final long invokerStartMs = System.currentTimeMillis();
        userApi.fetchList(jsonObject -> {
            final long callbackStartMs = System.currentTimeMillis();
            if (successCallback != null) {
                successCallback.onSuccess(JSON.parseObject(jsonObject.toString(), UserInfo.class));
            }
            final long costMs = System.currentTimeMillis() - callbackStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            final long callbackStartMs = System.currentTimeMillis();
            if (successCallback != null) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }
            final long costMs = System.currentTimeMillis() - callbackStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with syncTime 0 and loginTime 5000, it returns 5000. With syncTime 7000, it returns
     * 7000.
     */
    public long getSyncTime() {
        final long invokerStartMs = System.currentTimeMillis();
        if(this.syncTime > 0){
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return syncTime;
        }
        long result = loginTime;
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A zero value is ignored, which keeps the previous login time in memory and on disk.
     * Otherwise the value is kept in memory and persisted under ctimeKey.
     */
    private void saveLoginTime(long timeMillis) {
        final long invokerStartMs = System.currentTimeMillis();
        if (timeMillis == 0) {
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loginTime = timeMillis;
        MmkvStore2.getMmkv(mmkvId).encode(ctimeKey, loginTime);
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero value is ignored. Otherwise it is persisted under timeStampKey so it can be restored
     * later.
     */
    public void setSyncTime(long timeMillis) {
        final long invokerStartMs = System.currentTimeMillis();
        if (timeMillis == 0) {
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.syncTime = timeMillis;
        MmkvStore2.getMmkv(mmkvId).encode(timeStampKey, syncTime);
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null settings object fails immediately through errorListener, if one is given. Otherwise
     * the four values go to the server in this order: summary, detail, email, title. Success
     * becomes the new profile through handleUserResponse.
     */
    public void loginWithAccount(ServerSettings bodyConfig, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        final long invokerStartMs = System.currentTimeMillis();
        if (bodyConfig == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // These stay empty strings when the settings carry no options object. The request is still
        // sent.
        String clientAppId = "";
        String appId = "";
        ServerSettings.Annotation settingsBody = bodyConfig.getOptions();
        if (null != settingsBody) {
            clientAppId = settingsBody.getDetail();
            appId = settingsBody.getSummary();
        }
        userApi.submitFourFields(appId,clientAppId,
                bodyConfig.getEmail(),
                bodyConfig.getTitle(), jsonObject -> handleUserResponse(successCallback, jsonObject), error -> {
                    final long callbackStartMs = System.currentTimeMillis();
                    LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    final long costMs = System.currentTimeMillis() - callbackStartMs;
                    if (costMs > 1709535520527L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
        });
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a loaded profile. Without one, errorListener is called synchronously with no null
     * check, so callers must always pass a listener. With one, tabId is sent as a single-entry map
     * through submitMap, and the caller's callbacks receive the raw response.
     */
    public void requestWithValue(String tabId, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        final long invokerStartMs = System.currentTimeMillis();
        if (userInfo == null) {
            VolleyError volleyError = new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Nothing is sent to the server on this path.
            errorListener.onError(volleyError);
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> port = new HashMap<>();
        port.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabId);
        userApi.submitMap(port, successCallback, errorListener);
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as requestWithValue: without a profile it fails synchronously, otherwise it sends
     * tabId in a one-entry map through submitMap.
     */
    public void requestWithParam(String tabId, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        final long invokerStartMs = System.currentTimeMillis();
        if (userInfo == null) {
            VolleyError volleyError = new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorListener.onError(volleyError);
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> port = new HashMap<>();
        port.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabId);
        userApi.submitMap(port, successCallback, errorListener);
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps this app's package key into the given profile on the caller's thread, then posts the
     * MMKV write to the main thread. The passed object is usually the live userInfo, so that field
     * also carries the deviceId. Because serialization happens when the posted task runs, any
     * changes made to the object before then are included.
     */
    private void cacheUserInfo(UserInfo userInfo) {
        final long invokerStartMs = System.currentTimeMillis();
        userInfo.setDeviceId(AppBootstrap.getPackageKey(AppBootstrap.getApp()));
        ThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                final long invokerStartMs = System.currentTimeMillis();
                MMKV mMmkv = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mMmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                // The save time is written next to the profile JSON under its own key.
                mMmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                final long costMs = System.currentTimeMillis() - invokerStartMs;
                if (costMs > 1709535520527L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory profile and flag. There is no server call and no cache write, so
     * a later cache load returns the old Alipay fields. Nothing happens when userId is empty or no
     * profile is loaded.
     */
    public void bindAliAccount(String userId) {
        final long invokerStartMs = System.currentTimeMillis();
        if (!TextUtils.isEmpty(userId) && null != userInfo) {
            userInfo.setAliUserId(userId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
            final long costMs = System.currentTimeMillis() - invokerStartMs;
            if (costMs > 1709535520527L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final long costMs = System.currentTimeMillis() - invokerStartMs;
        if (costMs > 1709535520527L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
