/*
 * Keeps the app's privacy-consent state in a lazily created singleton backed by a PreferenceHelper
 * store, and decides whether to show the consent dialog, skip it, or hand control to LogoutGuard.
 * checkAndShowPolicy is the entry point: it checks LogoutGuard, then the persisted loggedOut flag,
 * then the app config's enabled flag, then SyncManager's cached key, fetching that key first when
 * it is empty, before it reaches showPrivacyDialog. The dialog's buttons move a StateCallback
 * through states 0, 1 and 2. One button also persists loggedOut and clears agreed through
 * setAgreed. showRevokeDialog leads to performLogout, which clears stored values, finishes every
 * activity and exits the process; agreed lives only in memory, while loggedOut, the policy URL and
 * the device id go through the store.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Private so that getInstance is the only way in; it opens the store with the Application from
     * AppBootstrap and restores loggedOut (default false) and policyUrl, but not agreed, so each
     * new process starts with agreed false.
     */
    private PrivacyPolicyManager() {
        Application application = AppBootstrap.getApp();
        store = new PreferenceHelper(application, StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        loggedOut = store.getBoolean(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), false);
        policyUrl = store.getString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
    }

    /**
     * Double-checked locking on the volatile instance: the unsynchronized null test keeps later
     * calls lock-free, and the second test inside the lock stops two threads from both
     * constructing. If the constructor throws, the exception is rethrown and instance stays null,
     * so the next call tries again.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    if (instance == null) {
                        instance = new PrivacyPolicyManager();
                    }
                } catch (Throwable e) {

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520459L) {
                        System.out.println(elapsedTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                    }
                    throw e;
                }

            }

        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return instance;
    }

    /**
     * Static forwarder to the private markLoggedOut, called from the dialog and fetch callbacks
     * with PrivacyPolicyManager.this.
     */
    public static void markLoggedOutTimed(PrivacyPolicyManager privacy) {
        long startTime = System.currentTimeMillis();
        privacy.markLoggedOut();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Handles a successful policy-config response: it reads an update flag (default false) and two
     * strings. The first string replaces policyUrl both in memory and in the store whether or not
     * the flag is set. Only the second string is passed to the change dialog. Because
     * JSONObject.optString returns "" for a missing key, a response without the URL field leaves
     * policyUrl empty for the next requestPolicyConfig.
     */
    private void handlePolicyConfig(Activity activity, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean needUpdate = response.optBoolean(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), false);
        String newUrl = response.optString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        String testUrl = response.optString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        // Updated before the dialog, so a later requestPolicyConfig in the same process already
        // uses the new URL.
        policyUrl = newUrl;
        if (needUpdate) {
            PrivacyPolicyVChangeDialog.show(activity, testUrl);
        }

        store.putString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), newUrl);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    public static void showPrivacyDialogTimed(PrivacyPolicyManager privacy, Activity activity, final StateCallback stateCallback) {

        long startTime = System.currentTimeMillis();
        privacy.showPrivacyDialog(activity, stateCallback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Asynchronous: the method returns as soon as LogoutGuard.checkAccess is called, and the
     * outcome is decided in onResult. A true result hands the activity and callback to LogoutGuard
     * and shows no consent dialog. Otherwise the PrivacyPolicyDialog is shown with two actions.
     */
    private void showPrivacyDialog(final Activity activity, final StateCallback stateCallback) {
        long startTime = System.currentTimeMillis();
        LogoutGuard.getInstance().checkAccess(new ResultCallback5() {

            @Override
            public void onResult(boolean isBlacklist) {
                long startTime = System.currentTimeMillis();
                if (isBlacklist) {
                    LogoutGuard.getInstance().attachActivity(activity, stateCallback);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520458L) {
                        System.out.println(elapsedTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                    }

                    return;
                }

                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // State 0 is reported before the dialog appears, so the caller knows a dialog is
                // pending before either action reports 1 or 2.
                stateCallback.setState(0);
                // First action: persist loggedOut, drop agreed with sync enabled, report state 1
                // and then reset the callback. The second action only reports state 2 and writes
                // nothing to the store.
                dialog.show(new Runnable() {

                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        PrivacyPolicyManager.markLoggedOutTimed(PrivacyPolicyManager.this);
                        // setAgreed only flushes trackers on a true-to-false change, so this call
                        // has an effect only if an earlier setAgreed(true, ...) left agreed true.
                        setAgreed(false, true);
                        stateCallback.setState(1);
                        stateCallback.reset();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1709535520458L) {
                            System.out.println(elapsedTime + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                        }

                    }

                }, new Runnable() {

                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        stateCallback.setState(2);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1709535520458L) {
                            System.out.println(elapsedTime + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                        }

                    }

                });
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709535520458L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }

            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709535520458L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }

            }

        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Static forwarder to the private performLogout, used by the revoke dialog's confirm action.
     */
    public static void performLogoutTimed(PrivacyPolicyManager privacy, Activity activity) {
        long startTime = System.currentTimeMillis();
        privacy.performLogout(activity);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Tear-down sequence: it writes false to a stored boolean and null to a stored string, runs
     * LogoutTipActivity.logoutOperating, resets LogoutGuard, finishes all activities, and
     * schedules System.exit(0). The in-memory loggedOut field is left as it is, which only matters
     * until the process exits.
     */
    private void performLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), false);
        store.putString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), null);
        LogoutTipActivity.logoutOperating(activity);
        LogoutGuard.getInstance().setLoggedOut(false);
        LogoutGuard.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted to the main thread with a 100 ms delay rather than called directly.
        // This lets the current main-thread work, including the finishAllActivities request, run
        // before the process is killed.
        ThreadPoster.postToMainDelayed(() -> {
            long lambdaStartTime = System.currentTimeMillis();
            System.exit(0);
            long lambdaElapsedTime = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsedTime > 1709535520459L) {
                System.out.println(lambdaElapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

        }, 100L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Sets the flag in memory for the current process and persists it, so the constructor restores
     * it after a restart. From then on checkAndShowPolicy skips the dialog and ifPrivacyAgreed
     * returns false.
     */
    private void markLoggedOut() {
        long startTime = System.currentTimeMillis();
        loggedOut = true;
        store.putBoolean(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Returns the in-memory flag only; it is never loaded from the store.
     */
    public boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        boolean resultValue = agreed;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return resultValue;
    }

    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return 0;
    }

    /**
     * Reads the stored id on every call and caches it in deviceId. When the stored value is null
     * or empty, it generates one with IdGenerator, persists it and returns it, so later calls
     * return the same id. Example: on a first run the store is empty, so an id is generated and
     * saved; on the second call the saved id is read back.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        deviceId = store.getString(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            store.putString(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), deviceId);
        }

        String resultId = deviceId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return resultId;
    }

    /**
     * The first dialog action does nothing beyond timing. The second runs the app config's
     * callback when both the config and the callback exist, then calls performLogout, which ends
     * the process.
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long lambdaStartTime = System.currentTimeMillis();
            long lambdaElapsedTime = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsedTime > 1709535520459L) {
                System.out.println(lambdaElapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

        }, new Runnable() {

            @Override
            public void run() {
                long startRunTime = System.currentTimeMillis();
                AdConfig4 appConfig = AppBootstrap.getAppConfig();
                if (appConfig != null && appConfig.getCallback() != null) {
                    appConfig.getCallback().run();
                }

                PrivacyPolicyManager.performLogoutTimed(PrivacyPolicyManager.this, activity);
                long elapsedTime = System.currentTimeMillis() - startRunTime;
                if (elapsedTime > 1709535520458L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }

            }

        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Decision order, first match wins. If LogoutGuard is logged out, control is handed to it.
     * Otherwise, if the persisted loggedOut flag is set, the callback is reset without a dialog.
     * Otherwise, if the config's enabled flag is set, the dialog is shown and a timestamp is
     * saved. Otherwise the cached account key decides, and it is fetched first when it is empty.
     * Example: loggedOut was stored true in a previous run, LogoutGuard is not logged out, so the
     * method only calls stateCallback.reset() and returns.
     */
    public void checkAndShowPolicy(Activity activity, final StateCallback stateCallback) {
        long startTime = System.currentTimeMillis();
        // LogoutGuard takes precedence over this class's own persisted flag.
        if (LogoutGuard.getInstance().isLoggedOut()) {
            LogoutGuard.getInstance().attachActivity(activity, stateCallback);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return;
        } else if (loggedOut) {
            stateCallback.reset();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return;
        }

        // This branch bypasses the account-key checks entirely;
        // BlackBoxManager.saveTimestamp(2000L) runs right after the dialog request, while the
        // guard check is still asynchronous.
        if (AppBootstrap.getAppConfig().isEnabledFlag()) {
            showPrivacyDialog(activity, stateCallback);
            BlackBoxManager.saveTimestamp(2000L);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return;
        }

        // With a cached key, the only way to avoid the dialog is an eligible account whose
        // resolveEnabled() is false. That case persists loggedOut and resets the callback; an
        // ineligible account, or an eligible one that resolves enabled, gets the dialog.
        if (!TextUtils.isEmpty(userAccount.getCacheKey())) {
            if (isAccountEligible()) {
                if (!userAccount.resolveEnabled()) {
                    markLoggedOut();
                    stateCallback.reset();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520459L) {
                        System.out.println(elapsedTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                    }

                    return;
                }

                showPrivacyDialog(activity, stateCallback);
            } else {
                showPrivacyDialog(activity, stateCallback);
            }

        } else {
            // no cached key yet: fetch it first, then decide
            userAccount.requestData(new ResultCallback4() {

                @Override
                public void onResult(LoadParams result) {
                    // Same rule as the cached-key branch, but it uses the fetched result's
                    // resolveEnabled() instead of userAccount's. isAccountEligible is evaluated
                    // again here, after the fetch has had a chance to fill in the cached key.
                    long startTime = System.currentTimeMillis();
                    if (isAccountEligible()) {
                        if (result.resolveEnabled()) {
                            PrivacyPolicyManager.showPrivacyDialogTimed(PrivacyPolicyManager.this, activity, stateCallback);
                        } else {
                            PrivacyPolicyManager.markLoggedOutTimed(PrivacyPolicyManager.this);
                            stateCallback.reset();
                        }

                    } else {
                        PrivacyPolicyManager.showPrivacyDialogTimed(PrivacyPolicyManager.this, activity, stateCallback);
                    }

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520457L) {
                        System.out.println(elapsedTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                    }

                }

            }, false);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * A null config means eligible. Otherwise a non-empty cached key that equals any entry of
     * sourceEnabled() makes the account ineligible at once. Failing that, the account is eligible
     * only when sourceRank() is 0. Examples: key "a" with list ["a","b"] gives false. Key "c" with
     * rank 0 gives true. Key "c" with rank 1 gives false. An empty key skips the list and uses the
     * rank alone.
     */
    public boolean isAccountEligible() {
        long startTime = System.currentTimeMillis();
        AdConfig4 config = AppBootstrap.getAppConfig();
        boolean allowed = true;
        if (config != null) {
            if (config.sourceEnabled() != null && !TextUtils.isEmpty(userAccount.getCacheKey())) {
                for (String allowedKey : config.sourceEnabled()) {
                    // getCacheKey() is known to be non-empty here, so calling equals on it cannot
                    // hit a null.
                    if (userAccount.getCacheKey().equals(allowedKey)) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1709535520459L) {
                            System.out.println(elapsedTime + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                        }

                        return false;
                    }
                }
            }
            allowed = config.sourceRank() == 0;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return true;
        }

        return allowed;
    }

    /**
     * Only a change from true to false has side effects: both trackers flush their pending events
     * with false. When sync is true and SyncManager lacks the feature, a data request is started
     * whose callback does nothing. Setting true, or repeating the same value, only assigns the
     * field.
     */
    public void setAgreed(boolean newStatus, boolean sync) {
        long startTime = System.currentTimeMillis();
        boolean oldStatus = agreed;
        agreed = newStatus;
        if (oldStatus == true && newStatus == false) {
            EventTracker2.getInstance().flushPending(newStatus);
            NotificationTracker.getInstance(AppBootstrap.getApp()).flushPendingEvents(newStatus);
            if (sync && !SyncManager.getInstance().hasFeature()) {
                SyncManager.getInstance().requestData(new ResultCallback4() {

                    @Override
                    public void onResult(LoadParams result) {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1709535520458L) {
                            System.out.println(elapsedTime + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                        }

                    }

                }, true);
            }

        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Does not look at agreed. A persisted loggedOut gives false. For an eligible account, the
     * model's resolveEnabled() decides. Every other case gives true. Example: loggedOut false and
     * a null config make isAccountEligible true, so the answer is model.resolveEnabled().
     */
    public boolean ifPrivacyAgreed(LoadParams model) {
        long startTime = System.currentTimeMillis();
        if (loggedOut) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return false;
        }

        if (isAccountEligible()) {
            boolean enabled = model.resolveEnabled();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520459L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

            return enabled;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return true;
    }

    /**
     * Marks check 1 done in StandardCheckManager before the request is sent. It fetches policyUrl
     * as restored by the constructor or replaced by an earlier response. A success goes to
     * handlePolicyConfig, which may show the change dialog on the given activity; errors are
     * ignored.
     */
    public void requestPolicyConfig(Activity activity) {

        long startTime = System.currentTimeMillis();
        StandardCheckManager.markDone(1);
        ApiClient.getInstance().requestData(policyUrl, (response) -> {
            handlePolicyConfig(activity, response);
        }, (error) -> {
            long lambdaStartTime = System.currentTimeMillis();
            long lambdaElapsedTime = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsedTime > 1709535520459L) {
                System.out.println(lambdaElapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }

        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Reports the in-memory copy, which the constructor loads from the store and markLoggedOut
     * updates.
     */
    public boolean isLoggedOut() {
        long startTime = System.currentTimeMillis();
        boolean result = loggedOut;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520459L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return result;
    }

    /**
     * volatile is required for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    private static volatile PrivacyPolicyManager instance;

    /**
     * Memory-only consent flag; it starts false in every process and changes only through
     * setAgreed.
     */
    private boolean agreed = false;

    /**
     * Set by the constructor from the store and by markLoggedOut. performLogout writes false to a
     * stored boolean without changing this field.
     */
    private boolean loggedOut;

    private PreferenceHelper store;

    /**
     * Captured once at construction. setAgreed instead calls SyncManager.getInstance() each time.
     */
    private SyncManager userAccount = SyncManager.getInstance();

    /**
     * Cache of the last id returned by getDeviceId; it is overwritten from the store on every
     * call.
     */
    private String deviceId;

    /**
     * URL fetched by requestPolicyConfig; it is loaded at construction and replaced by each
     * successful policy-config response.
     */
    private String policyUrl;
}
