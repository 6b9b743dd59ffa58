/*
 * Decides whether the app may be used, through one shared instance whose blocked flag and two
 * config flags are first read from preferences. checkAccess answers each request at once, or
 * queues it in pendingCallbacks while no server result is held. handleResponse takes that result:
 * on status 200 it stores and persists the flags, updates config through applyResponse and
 * updateConfig, then answers the queued callbacks. A blocked or logout state opens a notice screen
 * and sets loggedOut. attachActivity stores an activity and callback; release later uses them to
 * show the privacy policy, or else cancels the stored logout callbacks.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogoutGuard {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static LogoutGuard instance;

    // 是否拦截
    private boolean blocked = false;

    // 是否已经退出
    private boolean loggedOut = false;

    /**
     * Set from preferences at construction and later by updateConfig; when true, checkAccess shows
     * the logout tip and answers true.
     */
    private boolean logoutEnabled;
    /**
     * When true, callbacks answered with a logout tip are kept in logoutCallbacks so release can
     * cancel them; attachActivity also ignores its arguments unless this is true.
     */
    private boolean persistEnabled;

    /**
     * Last status-200 result; persistFlags reads source and description from it, and checkAccess
     * only queues requests while it is null.
     */
    private AdConfigBean response;

    /**
     * Requests waiting for handleResponse; each one is answered and removed by flushPending.
     */
    private List<ResultCallback5> pendingCallbacks;
    /**
     * Callbacks answered with a logout tip; release cancels them when no activity is attached, and
     * clears them on every call.
     */
    private List<ResultCallback5> logoutCallbacks;

    private Activity activity;
    private StateCallback callback;

    private LogoutGuard() {
        // Restores a blocked state written by persistFlags on an earlier run; it defaults to false
        // when nothing was saved.
        PreferenceHelper preferenceHelper = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        blocked = preferenceHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // The two config flags are read from a second preferences file, and both default to false
        // on first run.
        PreferenceHelper privacyHelper = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutEnabled = privacyHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        persistEnabled = privacyHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        logoutCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Creates the instance lazily under a class lock, checking for null again inside the lock so
     * that two racing first callers build it only once; any construction error is rethrown. Like
     * every method here, it prints its elapsed time only when that time exceeds a fixed threshold.
     */
    public static LogoutGuard getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutGuard.class) {
                try {
                    if (instance == null) {
                        instance = new LogoutGuard();
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709535520461L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        LogoutGuard logoutGuard = instance;
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1709535520461L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoutGuard;
    }

    public void handleResponse(AdConfigBean data) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null result or any status other than 200 answers every queued callback with false and
        // leaves the flags unchanged.
        if (data != null && data.statusCode == 200) {
            // The response is stored before persistFlags runs, because persistFlags reads source
            // and description from this field.
            this.response = data;
            persistFlags(data.clickable);
            applyResponse(data);

            // The notice screens open only when requests are queued, and clickable takes
            // precedence over showClose. With clickable=false and showClose=true, the logout tip
            // opens and the queued callbacks get true. With both false, no screen opens and they
            // get false.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                if (data.clickable) {
                    showUnusableNotice();
                } else if (data.showClose) {
                    // Queued callbacks are copied before flushPending clears the queue, so release
                    // can still cancel them later.
                    if (persistEnabled) {
                        for (ResultCallback5 item : pendingCallbacks) {
                            logoutCallbacks.add(item);
                        }
                    }
                    showLogoutTip();
                }

                flushPending(data.clickable || data.showClose);
            }

        } else {
            flushPending(false);
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (data != null ? data.statusCode : null));
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both flags in memory and passes them, together with the timestamp, to LogoutChecker to
     * be saved.
     */
    public void updateConfig(boolean showClose, boolean visible, long timestamp2) {
        long currentTimeMillis = System.currentTimeMillis();
        logoutEnabled = showClose;
        persistEnabled = visible;
        LogoutChecker.getInstance(AppBootstrap.getApp())
                .savePreferences(showClose, visible, timestamp2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the pair only when not blocked and persistEnabled is true; otherwise nothing is
     * stored, so release falls back to cancelling logoutCallbacks.
     */
    public void attachActivity(Activity activity, StateCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (blocked) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709535520461L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (!persistEnabled) {
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis22 > 1709535520461L) {
                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            this.activity = activity;
            this.callback = callback;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709535520461L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True if either a persisted block or the logout config is active.
     */
    public boolean isBlocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean e = blocked || logoutEnabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    /**
     * Lets callers set or reset the flag that the two show methods set to true.
     */
    public void setLoggedOut(boolean loggedOut) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loggedOut = loggedOut;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查准入
    public void checkAccess(ResultCallback5 responseCallback) {
        // Checks in order. If blocked, it shows the notice and answers true. Else if
        // logoutEnabled, it shows the logout tip and answers true. Else if the SyncManager feature
        // is present, it answers false. Otherwise it answers false, unless the request is queued
        // for handleResponse.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blocked);

        if (blocked) {
            showUnusableNotice();
            responseCallback.onResult(true);
        } else if (logoutEnabled) {
            // The callback is kept only when persistEnabled is true, so release can cancel it
            // after the tip is dismissed.
            if (persistEnabled) {
                logoutCallbacks.add(responseCallback);
            }
            showLogoutTip();
            responseCallback.onResult(true);
        } else if (SyncManager.getInstance().hasFeature()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            responseCallback.onResult(false);
        } else {
            // Queuing needs all three conditions: the device is online, no response is held, and
            // the privacy policy is not yet agreed. If any one fails, the request falls through to
            // an immediate false.
            if (DeviceInfoHelper.isNetworkConnected(AppBootstrap.getApp().getApplicationContext()) && response == null) {
                if (!PrivacyPolicyManager.getInstance().isAgreed()) {
                    pendingCallbacks.add(responseCallback);
                    LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709535520461L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            }
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            responseCallback.onResult(false);
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709535520461L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag set by setLoggedOut or by opening either notice screen.
     */
    public boolean isLoggedOut() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = loggedOut;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * When z is true, it shows the privacy policy on the attached activity, or, if none is
     * attached, calls onCancel on each stored logout callback. When z is false, it only clears.
     * Either way the list and the attachment are reset, so the next release starts empty.
     */
    public void release(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
            } else {
                for (ResultCallback5 item : logoutCallbacks) {
                    item.onCancel();
                }
            }
        }

        logoutCallbacks.clear();
        activity = null;
        callback = null;

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 展示应用不可用通知页面
     */
    private void showUnusableNotice() {
        // Marks the user as logged out before starting the notice from the application context, so
        // isLoggedOut is already true when the screen appears.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApp());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示注销页面
     */
    private void showLogoutTip() {
        // Sets loggedOut first, as showUnusableNotice does, then starts the logout tip screen from
        // the application context.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = true;
        LogoutTipActivity.start(AppBootstrap.getApp());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null timestamp2 is passed on as 0.
     */
    private void applyResponse(AdConfigBean data) {
        long currentTimeMillis = System.currentTimeMillis();
        updateConfig(data.showClose, data.visible, data.timestamp2 != null ? data.timestamp2 : 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers each queued request with z, then empties the queue, so each request is answered at
     * most once per response.
     */
    private void flushPending(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        for (ResultCallback5 item : pendingCallbacks) {
            item.onResult(z);
        }
        pendingCallbacks.clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Updates blocked in memory and writes it, with the response's source and description, to
     * preferences so the constructor restores it on the next launch. The response field must
     * already be set.
     */
    private void persistFlags(boolean clickable) {
        long currentTimeMillis = System.currentTimeMillis();
        blocked = clickable;
        PreferenceHelper helper = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), clickable);
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.source);
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.description);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
