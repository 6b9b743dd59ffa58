/*
 * Sets up a device query-id SDK and reports the result to the app. init checks the configured id,
 * restores a previously saved query id as a tag, starts the SDK and asks it for a query id
 * asynchronously. onQueryIdReceived checks the reply, retries once if it is invalid, and passes
 * valid ids to applyQueryId. applyQueryId either posts the id to UserService at once or holds it
 * in pendingQueryId until flushPendingRequest is called. A successful post saves the id to
 * preferences, and the next init reads it back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkInitializer {

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile SdkInitializer instance;

    /**
     * Stays null until init gets past its empty-id check, and every later step needs it.
     */
    private Context context;

    /**
     * Set only when the user info is not yet available; cleared by flushPendingRequest after it is
     * sent.
     */
    private String pendingQueryId;
    /**
     * Never reset, so only the first invalid reply in the object's lifetime triggers a retry.
     */
    private int retryCount = 0;

    private void sendRequest(String queryId) {
        long started = System.currentTimeMillis();
        // The post is asynchronous: success goes to handleServerResponse with the same queryId,
        // and failure is only logged.
        ModuleRegistry.getModule(UserService.class).postJson(queryId, response -> handleServerResponse(queryId, response), error -> {
            long errorStarted = System.currentTimeMillis();
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
            long errorDuration = System.currentTimeMillis() - errorStarted;
            if (errorDuration > 1709535520517L) {
                System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSON body is ignored. Success means only that queryId is saved to preferences, which is
     * where init later reads it from.
     */
    private void handleServerResponse(String queryId, JSONObject json) {
        long started = System.currentTimeMillis();
        PreferenceHelper preferenceHelper = new PreferenceHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        preferenceHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the single instance, checking twice so that the lock is taken only until the
     * first instance exists.
     */
    public static SdkInitializer getInstance() {
        long started = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        SdkInitializer result = instance;
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void fetchQueryId() {
        long started = System.currentTimeMillis();
        String appKey = AppBootstrap.getAppKey();
        // The SDK answers through the callback, possibly after this method has returned, so
        // results arrive in onQueryIdReceived.
        Main.getQueryID(context, appKey, null, 1, queryId -> onQueryIdReceived(queryId));
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long started = System.currentTimeMillis();
        // A query id is valid only if it contains at least one character other than '0'
        boolean valid = false;
        // Empty or null ids skip the loop and stay invalid. For example, "000" and " 00 " both
        // stay invalid after trimming, while "0a1" becomes valid at its second character.
        if (!TextUtils.isEmpty(queryId)) {
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }

        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!valid) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            if (AppBootstrap.isDebug() && DeviceInfoHelper.isNetworkConnected(context)) {
                ToastUtils2.showToast(context, errorMsg, true);
            }

            // The first failure makes retryCount 1, so one refetch runs and this call returns
            // without notifying anyone. A second failure makes it 2 and falls through to report
            // false.
            retryCount++;
            if (retryCount <= 1) {
                fetchQueryId();
                long duration = System.currentTimeMillis() - started;
                if (duration > 1709535520517L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyQueryId(queryId);
        }

        // Reached on success, or on failure once the retry is used up. The caller learns the
        // outcome only from here.
        StatusCallback callback = AppBootstrap.getAppConfig().sourceLabels();
        if (callback != null) {
            callback.onResult(valid, AppBootstrap.getTagStore().getSharedStore());
        }

        AdStatLogger.logUserFlag(valid);
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyQueryId(String queryId) {
        long started = System.currentTimeMillis();
        // If the id already equals the stored value, nothing is tagged or sent again.
        if (!queryId.equals(AppBootstrap.getTagStore().getSharedStore())) {
            AppBootstrap.addTag(queryId);
            UserService service = ModuleRegistry.getModule(UserService.class);
            // Without user info the request cannot go out yet, so the id is parked until
            // flushPendingRequest runs.
            if (service.getUserInfo() == null) {
                pendingQueryId = queryId;
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - started;
                if (duration > 1709535520517L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            sendRequest(queryId);
        } else {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application app, AdConfig4 config) {
        long started = System.currentTimeMillis();
        // This config value is the id passed to Main.init below. If it is empty, the SDK is never
        // started and the callback reports false at once.
        String shumeiId = config.bannerCount();
        if (TextUtils.isEmpty(shumeiId)) {
            StatusCallback callback = config.sourceLabels();
            if (callback != null) {
                callback.onResult(false, null);
            }
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - started;
            if (duration > 1709535520517L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Context must be set before fetchQueryId, because the response and preference steps
        // depend on it.
        context = app;
        PreferenceHelper helper = new PreferenceHelper(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String existingQueryId = helper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores the tag from the id saved by an earlier successful request, before any new id
        // arrives.
        if (!TextUtils.isEmpty(existingQueryId)) {
            AppBootstrap.addTag(existingQueryId);
        }
        Main.init(app, shumeiId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must come after Main.init and the two setConfig calls so the SDK is ready when it is
        // queried.
        fetchQueryId();
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the parked id if there is one and then clears it, so repeated calls post it at most
     * once. This should be called once user info becomes available.
     */
    public void flushPendingRequest() {
        long started = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingQueryId)) {
            sendRequest(pendingQueryId);
            pendingQueryId = null;
        }
        long duration = System.currentTimeMillis() - started;
        if (duration > 1709535520517L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
