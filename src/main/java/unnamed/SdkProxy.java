/*
 * Implements UserService by handing every call to a UserInfoManager under the manager's own method
 * names. Requests go out with success and error callbacks, the token and account setters become
 * bind calls, and the getters return the manager's values unchanged. The manager is created only
 * in setApplication, so that method must run before any other. Each method times the handed-over
 * call and prints the elapsed milliseconds with a decoded string only above the fixed threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * Forwards user calls to {@link UserInfoManager}, timing each call.
 */
public class SdkProxy extends ApplicationHolderBase implements UserService {
    /**
     * This field is null until setApplication runs; every other method dereferences it and throws
     * NullPointerException if it is called first.
     */
    private UserInfoManager impl;

    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessCallback<UserInfo> callback, RequestCallbacks.ErrorListener error) {
        long t1 = System.currentTimeMillis();
        // The user info comes back through callback or error rather than as a return value, so the
        // timing covers only how long requestUserInfo takes to return.
        impl.requestUserInfo(callback, error);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void postJson(String subUrl, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener error) {
        long t1 = System.currentTimeMillis();
        // postJson goes to requestWithParam and requestJson goes to requestWithValue; keep this
        // pairing when renaming either side.
        impl.requestWithParam(subUrl, callback, error);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJson(String subUrl, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener error) {
        long t1 = System.currentTimeMillis();
        impl.requestWithValue(subUrl, callback, error);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSyncInterval(long interval) {
        long t1 = System.currentTimeMillis();
        impl.setSyncTime(interval);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getStartTime() {
        long t1 = System.currentTimeMillis();
        // getStartTime reads getSyncTime, the counterpart of the setSyncTime call in
        // setSyncInterval, while getElapsedTime reads getLoginTime.
        long time = impl.getSyncTime();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    @Override
    public long getElapsedTime() {
        long t1 = System.currentTimeMillis();
        long time = impl.getLoginTime();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    @Override
    public boolean isReady() {
        long t1 = System.currentTimeMillis();
        // isReady returns the manager's isBindAli result, and isLoggedIn below returns
        // isBindWeixin.
        boolean loggedIn = impl.isBindAli();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedIn;
    }

    @Override
    public boolean isLoggedIn() {
        long t1 = System.currentTimeMillis();
        boolean launched = impl.isBindWeixin();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    @Override
    public UserInfo getUserInfo() {
        long t1 = System.currentTimeMillis();
        UserInfo info = impl.getUserInfo();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void logout() {
        long t1 = System.currentTimeMillis();
        // logout consists only of the manager's refreshUserInfo call.
        impl.refreshUserInfo();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long t1 = System.currentTimeMillis();
        // The base class receives the application first, then a new manager is built from it.
        // Calling this again replaces the manager, so this proxy no longer refers to the old one.
        super.setApplication(application);
        impl = new UserInfoManager(application);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setListener(ConfigParams l) {
        long t1 = System.currentTimeMillis();
        // The listener is passed to whenReady rather than stored here.
        impl.whenReady(l);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long t1 = System.currentTimeMillis();
        // setToken binds the token as an Ali account; updateAccount below passes its four values
        // to bindWeixinAccount in the same order.
        impl.bindAliAccount(token);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateAccount(String appId, String accessToken, String accountId, String email) {
        long t1 = System.currentTimeMillis();
        impl.bindWeixinAccount(appId, accessToken, accountId, email);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyUser(ServerSettings serverSettings, RequestCallbacks.SuccessCallback<UserInfo> callback, RequestCallbacks.ErrorListener error) {
        long t1 = System.currentTimeMillis();
        // verifyUser hands the settings and both callbacks to loginWithAccount; since nothing is
        // returned, results arrive only through those callbacks.
        impl.loginWithAccount(serverSettings, callback, error);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
