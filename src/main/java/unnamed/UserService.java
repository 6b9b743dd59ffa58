/*
 * Module contract for the user account: fetching and verifying user info, JSON calls by sub-URL,
 * token and login state, and a sync interval. The two default methods only forward, so an
 * implementation needs only setToken and setSyncInterval to cover them.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户服务模块(经 {@link ModuleRegistry#getModule(Class)} 获取; 实现: SdkProxy)
 */
public interface UserService extends AppProvider {

    /**
     * The result arrives through either the success callback or the error listener.
     */
    void fetchUserInfo(RequestCallbacks.SuccessCallback<UserInfo> callback, RequestCallbacks.ErrorListener error);

    void postJson(String subUrl, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener error);

    void requestJson(String subUrl, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener error);

    void setSyncInterval(long interval);

    long getStartTime();

    long getElapsedTime();

    boolean isReady();

    boolean isLoggedIn();

    UserInfo getUserInfo();

    void logout();

    void setToken(String token);

    void updateAccount(String appId, String accessToken, String accountId, String email);

    /**
     * Verification uses the given server settings and reports the verified user through the same
     * callback pair.
     */
    void verifyUser(ServerSettings serverSettings, RequestCallbacks.SuccessCallback<UserInfo> callback, RequestCallbacks.ErrorListener error);

    /** 用户信息就绪(或获取失败)时通知 listener */
    void setListener(ConfigParams listener);

    /** 与 {@link #setToken} 相同 */
    default void saveToken(String token) {
        setToken(token);
    }

    /** 应用服务端下发的用户同步间隔, 与 {@link #setSyncInterval} 相同 */
    default void applyUserConfig(long interval) {
        setSyncInterval(interval);
    }
}
