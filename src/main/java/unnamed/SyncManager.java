/*
 * Fetches, caches and hands out a remote ad configuration through one lazily created instance,
 * gated by three flags (active, permissionGranted, resumed) that callers flip through setActive
 * and postAction. Listener requests from requestData receive LoadParams, either through
 * fetchRemoteConfig when privacy terms are agreed or through startLegacyFetch otherwise; the
 * single callback from request receives an AdConfigBean through scheduleRefresh and
 * onConfigLoaded. Results pass through applyConfig, which updates in-memory fields and
 * preferences, and each listener is notified once and then dropped. The flags requesting, syncing
 * and scheduled each keep one request of their path in flight, and each error handler retries
 * once. Static helpers at the end give collaborating classes such as ResponseHandler and
 * LateToggleListener access to private state and methods.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile SyncManager instance;
    /**
     * Status code stamped on every response parsed from the server, on both the rule path and the
     * device-info path.
     */
    private static final int PAGE_UE = 200;
    /**
     * Status code handed to listeners and the pending callback while the manager is marked offline
     * by setActive(false).
     */
    private static final int PAGE_OFFLINE = -2;
    /**
     * Preference store opened in the constructor; it holds the values loadPrefs reads back and the
     * serialized config written by saveDataAsync.
     */
    private PreferenceHelper prefs;
    /**
     * URL of the last applied config. When it is non-empty, requestData answers from memory
     * without a network call unless forceLoad is set, and the value is also pushed to the app
     * config as the user id.
     */
    private String cacheKey;
    /**
     * Enabled value of the last applied config; loadPrefs defaults it to true, and resolveEnabled
     * falls back to it when there is no override.
     */
    private boolean enabledFlag;
    public int level;
    /**
     * Holds the finished value of the last config, not its enabled value; applyConfig reads the
     * old value before overwriting it to detect a false-to-true change.
     */
    public boolean enabled;
    /**
     * Null means no override; a non-null value wins over enabledFlag in resolveEnabled.
     */
    public Boolean boolOverride;
    /**
     * Config produced by the scheduleRefresh path; request returns it directly once cached is set,
     * and dispatchEvent filters events by its tags.
     */
    private AdConfigBean data;
    /**
     * Set with lastSyncTime by markCached; scheduleRefresh and scheduleDailyRefresh skip work
     * while lastSyncTime falls on the same day as now.
     */
    private boolean cached;
    private long lastSyncTime;
    /**
     * Listeners waiting for the next LoadParams; notifyListeners calls every one and then empties
     * the list, so each listener hears at most one result.
     */
    private List<ResultCallback4> listeners;
    /**
     * Single pending config callback; a new call to request replaces it, and it is cleared after
     * delivery so it fires at most once.
     */
    private ResultCallback8 callback;
    /**
     * The three retry counters are only ever incremented, here or through the static increment
     * helpers. After a path's first failure, later failures on that path report an error instead
     * of retrying.
     */
    private int remoteRetryCount = 0;
    private int legacyRetryCount = 0;
    private int refreshRetryCount = 0;
    private boolean prefsLoaded = false;
    /**
     * Set when a finished config arrives while an ad is displayed, so the network refetch in
     * applyConfig runs on the next finished config instead.
     */
    private boolean refreshDeferred = false;
    /**
     * Created on the first upload and reused for later uploads.
     */
    private JsonPostRequest cacheLoader;
    /**
     * Guard for startLegacyFetch; cleared by onLegacyConfigLoaded or by the legacy error handler.
     */
    private boolean syncing;
    private boolean offline;
    /**
     * Guard for fetchRemoteConfig; cleared only by applyResult or by the remote error handler.
     */
    private boolean requesting;
    /**
     * Guard for scheduleRefresh; cleared by onConfigLoaded or by the refresh error handler.
     */
    private boolean scheduled;
    /**
     * Per-device minute in the range 0 to 9 for the after-midnight refresh. Zero doubles as "not
     * computed", so a device whose value is 0 recomputes it on every call.
     */
    private int refreshDelayMinute;
    /**
     * True while a requestData call is waiting for one of the gates; notifyListeners clears it.
     */
    private boolean fetchPending;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean active = false;
    private boolean permissionGranted = false;
    private boolean resumed = false;
    /**
     * Keeps the 00:00–00:10 window from posting more than one delayed refresh; onRetryTimer clears
     * it.
     */
    private boolean dailyRefreshPosted;

    private SyncManager() {
        // On Android 10 and above the permission is counted as granted without a check; below
        // that, the runtime check decides, and handleAction can still grant it later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                AppBootstrap.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            this.permissionGranted = true;
        }
        this.prefs = new PreferenceHelper(AppBootstrap.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A copy-on-write list lets listeners be added from callbacks while notifyListeners
        // iterates a snapshot.
        this.listeners = new CopyOnWriteArrayList<>();
        // Reading the stored values here lets the first requestData call answer from memory before
        // any network traffic.
        loadPrefs();
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids taking the lock on every call,
     * and the second test inside the lock stops two threads from both constructing an instance.
     */
    public static SyncManager getInstance() {
        // Each method measures its own elapsed time and prints it only when it exceeds the fixed
        // threshold; this has no effect on state or return values.
        long __s = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager();
                }
            }
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Posts the given parameters as JSON, logs success or failure through AdStatLogger, and
     * reports to the optional callback with (true, "") or (false, error message). When there is no
     * application context the method returns without calling the callback.
     */
    public void uploadWithCallback(final String __params, final UploadCallback resultCallback) {
        long __s = System.currentTimeMillis();
        Application __context = AppBootstrap.getApp();
        if (__context == null) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cacheLoader == null) {
            cacheLoader = new JsonPostRequest(__context);
        }
        cacheLoader.postJson(__params,
            new RequestCallbacks.SuccessCallback() {
                @Override
                public void onSuccess(final Object response) {
                    long __s = System.currentTimeMillis();
                    // The response is cast to JSONObject, so the request must deliver that type or
                    // this throws.
                    handleResult((JSONObject) response);
                    long __c = System.currentTimeMillis() - __s;
                    if (__c > 1709535520452L) {
                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResult(final JSONObject resp) {
                    long __s = System.currentTimeMillis();
                    AdStatLogger.logMessage(__params, true);
                    if (resultCallback != null) {
                        resultCallback.onResult(true, "");
                    }
                    long __c = System.currentTimeMillis() - __s;
                    if (__c > 1709535520452L) {
                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            },
            new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    long __s = System.currentTimeMillis();
                    AdStatLogger.logMessage(__params, false);
                    if (resultCallback != null) {
                        // The message comes from the VolleyError and may be null, so the callback
                        // must tolerate a null string.
                        resultCallback.onResult(false, error.getMessage());
                    }
                    long __c = System.currentTimeMillis() - __s;
                    if (__c > 1709535520452L) {
                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * true lifts the offline state, resumes a waiting legacy fetch if the app is already resumed,
     * and tries the daily refresh. false marks the manager offline and answers every waiting
     * listener and the pending callback with the offline status.
     */
    public void setActive(boolean allowed) {
        long __s = System.currentTimeMillis();
        if (allowed) {
            active = true;
            offline = false;
            // A requestData call that deferred because it was not active is replayed here, but
            // only once resumed is also set; otherwise handleAction replays it later.
            if (fetchPending && resumed) {
                startLegacyFetch();
            }
            scheduleRefresh();
        }
        else {
            offline = true;
            LoadParams __pn = new LoadParams();
            __pn.statusCode = PAGE_OFFLINE;
            // notifyListeners also clears fetchPending and empties the listener list, so deferred
            // requests are dropped rather than retried.
            notifyListeners(__pn);
            AdConfigBean __data = new AdConfigBean();
            __data.statusCode = PAGE_OFFLINE;
            ResultCallback8 __callback = this.callback;
            if (__callback != null) {
                __callback.onResult(__data);
                // Cleared after delivery so a later success cannot call the same callback a second
                // time.
                this.callback = null;
            }
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the device-info request that produces data, unless a request is already in flight, a
     * sync already succeeded today, or a gate is closed. On success it parses the config, records
     * status, waits for the ad request, runs the optional load helper and then onConfigLoaded; on
     * error it retries once.
     */
    public void scheduleRefresh() {
        long __s = System.currentTimeMillis();
        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (scheduled) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A sync cached on an earlier day is dropped so it can run again. Example: lastSyncTime is
        // yesterday 23:50 and now is 00:05, the two dates format differently, so cached becomes
        // false and the request proceeds.
        if (cached) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                long __c = System.currentTimeMillis() - __s;
                if (__c > 1709535520455L) {
                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            cached = false;
        }
        // All three gates must be open; setActive(true) and both handleAction branches call this
        // method again as each gate opens, so a skipped refresh is retried then.
        if (!active || !permissionGranted || !resumed) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request so that calls arriving while it is in flight return at the first
        // check.
        scheduled = true;
        new AdReportClient(AppBootstrap.getApp().getApplicationContext())
            .reportDeviceInfo(
                new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(final Object response) {
                        long __s = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520452L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(final JSONObject resp) {
                        long __s = System.currentTimeMillis();
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + resp);
                        // data is replaced before the ad request, and applyLoadResult and the
                        // helper callback then mutate this same object.
                        data = ConfigParser.parseConfig(resp);
                        data.statusCode = PAGE_UE;
                        reportStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), data.url, data.enabled, data.level, data.finished);
                        // The ad request reports back a string, and applyLoadResult continues the
                        // flow with it.
                        AdConfigManager.getInstance().requestAd(AppBootstrap.getApp().getApplicationContext(),
                            (final String response) -> applyLoadResult(response)
                        );
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520452L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void applyLoadResult(final String finalUrl) {
                        long __s = System.currentTimeMillis();
                        // A non-empty string from the ad request forces enabled on; an empty or
                        // null string leaves the parsed value unchanged.
                        if (!TextUtils.isEmpty(finalUrl)) {
                            data.enabled = true;
                        }
                        // With a load helper, its boolean is stored in data.reported and passed on
                        // as the override. Without one, onConfigLoaded runs at once with a null
                        // override, which clears any in-memory override.
                        if (AppBootstrap.getAppConfig().getLoadHelper() != null) {
                            AppBootstrap.getAppConfig().getLoadHelper().load(data, new Callbacks2.ToggleCallback() {
                                @Override
                                public void onResult(final boolean flag) {
                                    long __s = System.currentTimeMillis();
                                    data.reported = flag;
                                    // Posted to the main thread so onConfigLoaded changes shared
                                    // fields on the same thread as handleAction and the delayed
                                    // timer.
                                    ThreadPoster.runOnMain(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                long __s = System.currentTimeMillis();
                                                onConfigLoaded(data, flag);
                                                long __c = System.currentTimeMillis() - __s;
                                                if (__c > 1709535520452L) {
                                                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }
                                        }
                                    );
                                    long __c = System.currentTimeMillis() - __s;
                                    if (__c > 1709535520452L) {
                                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                        }
                        else {
                            onConfigLoaded(data, null);
                        }
                        // Runs right after the helper is started, so it may log before the helper
                        // has answered.
                        AdStatLogger.logDetail(data, finalUrl);
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520452L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(final VolleyError error) {
                        long __s = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Cleared before the retry so the retry gets past the in-flight guard.
                        scheduled = false;
                        // Only the first error in the instance's lifetime retries, and the retry
                        // goes through every check at the top again. Later errors give the pending
                        // callback status 500; if no callback is pending, nothing is delivered.
                        if (refreshRetryCount == 0) {
                            refreshRetryCount++;
                            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            scheduleRefresh();
                        }
                        else if (callback != null) {
                            AdConfigBean __data = new AdConfigBean();
                            __data.statusCode = 500;
                            callback.onResult(__data);
                            callback = null;
                        }
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520453L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips work if today's sync is already cached. Between 00:00 and 00:10 it posts one delayed
     * refresh at a per-device minute; at any other time it calls scheduleRefresh directly, which
     * applies its own gates.
     */
    public void scheduleDailyRefresh() {
        long __s = System.currentTimeMillis();
        if (cached && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (dailyRefreshPosted) {
                    LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __c = System.currentTimeMillis() - __s;
                    if (__c > 1709535520455L) {
                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Spread the refreshes right after midnight by a per-device minute offset
                if (refreshDelayMinute == 0) {
                    // hashCode % 10 lies in −9..9, so Math.abs gives 0..9 and cannot overflow.
                    // Example: a hash of −1234 gives −4, stored as 4.
                    refreshDelayMinute = Math.abs(DeviceInfoHelper.getDeviceIdentifier(AppBootstrap.getApp()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Waits until the device minute, or runs at once if that minute has passed.
                // Example: with device minute 7, a call at 00:03 waits (7−3)·60000 = 240000 ms,
                // and a call at 00:08 waits 0 ms. Seconds are logged but not used in the delay.
                long __delay = ((refreshDelayMinute < minute ? 0 : (refreshDelayMinute - minute) * 60L * 1000L));
                if (__delay < 0) {
                    __delay = 0;
                }
                LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + __delay);
                // onRetryTimer clears dailyRefreshPosted before calling scheduleRefresh, so a
                // later call in the window can post again.
                mainHandler.postDelayed(() -> onRetryTimer(), __delay);
                dailyRefreshPosted = true;
                long __c = System.currentTimeMillis() - __s;
                if (__c > 1709535520455L) {
                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        scheduleRefresh();
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes request() answer from data and makes both refresh methods skip for the rest of the
     * day.
     */
    public void markCached() {
        long __s = System.currentTimeMillis();
        cached = true;
        lastSyncTime = System.currentTimeMillis();
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a stored boolean flag and defaults to false when it is absent.
     */
    public boolean hasFeature() {
        long __s = System.currentTimeMillis();
        boolean __result = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getCacheKey() {
        long __s = System.currentTimeMillis();
        String __result = cacheKey;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * The stored values are read only on the first call, while the user-id push below runs on
     * every call, so a later call re-applies the id once the app config exists.
     */
    public void loadPrefs() {
        long __s = System.currentTimeMillis();
        if (!prefsLoaded) {
            String __k = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Defaults to true when nothing is stored, so a fresh install counts as enabled until
            // a config says otherwise.
            boolean __f = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            cacheKey = __k;
            enabledFlag = __f;
            level = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            enabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is read only when its key exists; otherwise it stays null and
            // resolveEnabled falls back to enabledFlag.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                boolOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(cacheKey) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().setUserId(cacheKey);
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until the scheduleRefresh path has succeeded once in this process.
     */
    public AdConfigBean getResponse() {
        long __s = System.currentTimeMillis();
        AdConfigBean __result = data;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Hops to the main thread so handleAction mutates the gate flags on the same thread as the
     * other main-thread callbacks.
     */
    public void postAction(final int action) {
        long __s = System.currentTimeMillis();
        ThreadPoster.runOnMain(() -> handleAction(action));
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the event through RuleRequest unless the current config lists tags and this id is not
     * among them. Example: with tags ["3","5"], event 4 is only logged locally as filtered, while
     * event 5 is sent; null or empty tags send everything.
     */
    public void dispatchEvent(final int eventId, final String fallback) {
        long __s = System.currentTimeMillis();
        Application __context = AppBootstrap.getApp();
        if (__context == null) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (data != null && data.tags != null && !data.tags.isEmpty() && !data.tags.contains(String.valueOf(eventId))) {
            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStatLogger.logStatusCode(eventId, fallback, true, false);
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new RuleRequest(__context).reportEvent(eventId, fallback);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the given code through RuleRequest; it does nothing when there is no application
     * context.
     */
    public void cancelItem(final int pageCode) {
        long __s = System.currentTimeMillis();
        Application __context = AppBootstrap.getApp();
        if (__context == null) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new RuleRequest(__context).reportStatus(pageCode);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An explicit override, whether from the load helper or from preferences, wins over the
     * config's own enabled value.
     */
    public boolean resolveEnabled() {
        long __s = System.currentTimeMillis();
        if (boolOverride != null) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return boolOverride;
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledFlag;
    }

    /**
     * Actions 1 and 2 open the permission gate and actions 3 and 4 open the resumed gate. Each
     * gate opens only once and then tries the refresh, and other values are ignored. request
     * passes its pageIndex here, so only 1 to 4 lead anywhere.
     */
    private void handleAction(int action) {
        long __s = System.currentTimeMillis();
        if (action == 1 || action == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                scheduleRefresh();
            }
        }
        else if (action == 3 || action == 4) {
            if (!resumed) {
                resumed = true;
                if (fetchPending) {
                    // A waiting requestData call is replayed on the path it would have chosen: the
                    // remote rule fetch once privacy is agreed, otherwise the legacy fetch if the
                    // manager is active.
                    if (PrivacyPolicyManager.getInstance().isAgreed()) {
                        fetchRemoteConfig();
                    }
                    else if (active) {
                        startLegacyFetch();
                    }
                }
                scheduleRefresh();
            }
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries the sources in order: the in-memory URL unless forceLoad is set, then "no network"
     * (−1), then the rule fetch if privacy is agreed, then "offline" (−2), then the legacy fetch.
     * When a gate is still closed the listener stays registered and fetchPending records the wait.
     */
    public void requestData(ResultCallback4 listener, boolean forceLoad) {
        long __s = System.currentTimeMillis();
        // Example: cacheKey is non-empty and forceLoad is false, so the listener at once receives
        // status 200 with the stored URL, flag, level and finished value, and no listener is
        // registered.
        if (!forceLoad && !TextUtils.isEmpty(cacheKey)) {
            LoadParams __pn = new LoadParams();
            __pn.statusCode = 200;
            __pn.url = cacheKey;
            __pn.enabled = enabledFlag;
            __pn.level = level;
            // The field named enabled holds the last finished value, so it is copied into finished
            // here.
            __pn.finished = enabled;
            listener.onResult(__pn);
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfoHelper.isNetworkConnected(AppBootstrap.getApp().getApplicationContext())) {
            LoadParams __pn = new LoadParams();
            __pn.statusCode = -1;
            listener.onResult(__pn);
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            // The listener is registered before the fetch so notifyListeners reaches it. If
            // loading is blocked, it stays registered until some later notify.
            addListener(listener);
            if (!AppBootstrap.getAppConfig().isLoadBlocked()) {
                // The rule fetch runs at once if the app is resumed or the timing check passes;
                // otherwise handleAction(3 or 4) replays it.
                if (resumed || TimedChecks.DeviceChecks.isTimingOk()) {
                    fetchRemoteConfig();
                }
                else {
                    fetchPending = true;
                }
            }
        }
        else {
            if (offline) {
                LoadParams __pn = new LoadParams();
                __pn.statusCode = PAGE_OFFLINE;
                listener.onResult(__pn);
                long __c = System.currentTimeMillis() - __s;
                if (__c > 1709535520455L) {
                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            addListener(listener);
            if (active && resumed) {
                startLegacyFetch();
            }
            else {
                fetchPending = true;
                if (!active) {
                    // When not active, user info is fetched with callbacks that ignore both the
                    // result and the error.
                    ModuleRegistry.getModule(UserService.class).fetchUserInfo(
                        new RequestCallbacks.SuccessCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                long __s = System.currentTimeMillis();
                                handleUserInfo((UserInfo) response);
                                long __c = System.currentTimeMillis() - __s;
                                if (__c > 1709535520453L) {
                                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            public void handleUserInfo(UserInfo response) {
                                long __s = System.currentTimeMillis();
                                long __c = System.currentTimeMillis() - __s;
                                if (__c > 1709535520453L) {
                                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        },
                        new RequestCallbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                long __s = System.currentTimeMillis();
                                long __c = System.currentTimeMillis() - __s;
                                if (__c > 1709535520453L) {
                                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                }
            }
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON payload of event name and message, using a default string when the message is
     * null, then logs and tracks it. A JSONException only prints a stack trace, and the possibly
     * partial payload is still tracked.
     */
    private void recordEvent(String eventName, String message) {
        long __s = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            String __message = message == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), __message);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
        EventTracker.getInstance(AppBootstrap.getApp()).track(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the status payload from a fixed field plus the given values, then logs and tracks it;
     * serialization errors only print a stack trace.
     */
    private void reportStatus(String deviceId, String userId, boolean enabled, int level, boolean finished) {
        long __s = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finished);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
        EventTracker.getInstance(AppBootstrap.getApp()).track(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the rule config unless a fetch is already in flight. Success parses it into
     * LoadParams with status 200 and hands it to processResult, either directly for a valid
     * session or after the ad request. Errors retry once and then notify listeners with 500.
     */
    private void fetchRemoteConfig() {
        long __s = System.currentTimeMillis();
        if (requesting) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting = true;
        new RuleRequest(AppBootstrap.getApp().getApplicationContext())
            .fetchRule(
                new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(final Object response) {
                        long __s = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520453L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(final JSONObject resp) {
                        long __s = System.currentTimeMillis();
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + resp);
                        LoadParams __pn = ConfigParser.parseRule(resp);
                        __pn.statusCode = PAGE_UE;
                        // Copied into locals before reportStatus; the same LoadParams object is
                        // later passed on and may be changed by applyVerified.
                        String __finalUrl = __pn.url;
                        boolean __finalEnabled = __pn.enabled;
                        reportStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), __finalUrl, __finalEnabled, __pn.level, __pn.finished);
                        if (TimedChecks.DeviceChecks.isValidSession()) {
                            processResult(__pn);
                        }
                        else {
                            // Outside a valid session the ad request must answer first, and a
                            // non-empty answer turns enabled on before processing.
                            AdConfigManager.getInstance().requestAd(AppBootstrap.getApp().getApplicationContext(), (final String response) -> applyVerified(__pn, response));
                        }
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520453L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void applyVerified(final LoadParams np, final String response) {
                        long __s = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(response)) {
                            np.enabled = true;
                        }
                        processResult(np);
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520453L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long __s = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Only the first error in the instance's lifetime retries; each later
                        // error notifies every waiting listener with 500 and drops them.
                        if (remoteRetryCount == 0) {
                            remoteRetryCount++;
                            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Cleared before the retry because the guard at the top would
                            // otherwise return at once.
                            requesting = false;
                            fetchRemoteConfig();
                        }
                        else {
                            LoadParams __pn = new LoadParams();
                            __pn.statusCode = 500;
                            notifyListeners(__pn);
                            requesting = false;
                        }
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520454L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the device-info request and passes success to ResponseHandler with this instance.
     * Errors retry once and then notify listeners with 500; syncing stays set until one of these
     * outcomes.
     */
    private void startLegacyFetch() {
        long __s = System.currentTimeMillis();
        if (syncing) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        syncing = true;
        new AdReportClient(AppBootstrap.getApp().getApplicationContext())
            .reportDeviceInfo(new ResponseHandler(this),
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long __s = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        if (legacyRetryCount == 0) {
                            legacyRetryCount++;
                            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Cleared before the recursive call so the syncing guard does not
                            // block the retry.
                            syncing = false;
                            startLegacyFetch();
                        }
                        else {
                            LoadParams __pn = new LoadParams();
                            __pn.statusCode = 500;
                            notifyListeners(__pn);
                            syncing = false;
                        }
                        long __c = System.currentTimeMillis() - __s;
                        if (__c > 1709535520455L) {
                            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a rule result, saves its timestamp, notifies listeners and ends the in-flight rule
     * request. The save argument is !enabled, so only a disabled result reaches preferences.
     * Example: enabled true keeps the new values in memory only; enabled false persists them.
     */
    private void applyResult(LoadParams processedParams, Boolean override) {
        long __s = System.currentTimeMillis();
        String __finalUrl = processedParams.url;
        boolean __finalEnabled = processedParams.enabled;
        applyConfig(__finalUrl, __finalEnabled, processedParams.level, processedParams.finished, !__finalEnabled, override);
        BlackBoxManager.saveTimestamp(processedParams.timestamp);
        notifyListeners(processedParams);
        requesting = false;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null listeners are ignored; the list is recreated only if the field was null.
     */
    private void addListener(ResultCallback4 listenerItem) {
        long __s = System.currentTimeMillis();
        if (listenerItem == null) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listenerItem);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears fetchPending, may withdraw privacy agreement, then delivers to every listener and
     * empties the list. Example: an eligible account receiving status 200 whose own
     * resolveEnabled() is false gets setAgreed(false, true), so later requestData calls take the
     * legacy path.
     */
    private void notifyListeners(LoadParams listenerParams) {
        long __s = System.currentTimeMillis();
        fetchPending = false;
        if (PrivacyPolicyManager.getInstance().isAccountEligible() && listenerParams.statusCode == 200 && !listenerParams.resolveEnabled()) {
            PrivacyPolicyManager.getInstance().setAgreed(false, true);
        }
        List<ResultCallback4> __listeners = this.listeners;
        if (__listeners != null) {
            // The copy-on-write iterator walks a snapshot, so a listener added during the loop is
            // not called but is removed by the clear below.
            for (ResultCallback4 listenerItem : __listeners) {
                listenerItem.onResult(listenerParams);
            }
            this.listeners.clear();
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the delayed post from scheduleDailyRefresh fires; clearing the flag first lets the
     * next day's window post again.
     */
    private void onRetryTimer() {
        long __s = System.currentTimeMillis();
        dailyRefreshPosted = false;
        scheduleRefresh();
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the config with fastjson on a background thread so the preference write does not
     * block the caller.
     */
    private void saveDataAsync(final AdConfigBean responseToSave) {
        long __s = System.currentTimeMillis();
        ThreadPoster.postToBackground(
            new Runnable() {
                @Override
                public void run() {
                    long __s = System.currentTimeMillis();
                    prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JSON.toJSONString(responseToSave));
                    long __c = System.currentTimeMillis() - __s;
                    if (__c > 1709535520453L) {
                        System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a load helper, the result waits for LateToggleListener before being applied; without
     * one, it is applied at once with a null override.
     */
    private void processResult(LoadParams processedParams) {
        long __s = System.currentTimeMillis();
        if (AppBootstrap.getAppConfig().getLoadHelper() != null) {
            AppBootstrap.getAppConfig().getLoadHelper().load(processedParams, new LateToggleListener(this, processedParams));
        }
        else {
            applyResult(processedParams, null);
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a result into memory, pushes the URL as user id, and optionally persists it. It also
     * triggers AdConfigManager2's network fetch when finished turns from false to true, or when a
     * deferred fetch is pending.
     */
    private void applyConfig(String finalUrl, boolean enabled, int level, boolean finished, boolean save, Boolean override) {
        long __s = System.currentTimeMillis();
        cacheKey = finalUrl;
        enabledFlag = enabled;
        this.level = level;
        // Must read this.enabled before the assignment below replaces it. Example: old false, new
        // finished true, no ad on screen, so fetch now; with an ad displayed, refreshDeferred is
        // set and the next finished config fetches.
        if (finished && (!this.enabled || refreshDeferred)) {
            if (!AppBootstrap.isAdDisplayed()) {
                AdConfigManager2.getInstance().fetchConfigFromNetwork();
                refreshDeferred = false;
            }
            else {
                refreshDeferred = true;
            }
        }
        this.enabled = finished;
        // Replaced even with null, which clears an in-memory override. Preferences are written
        // only for a non-null override, so the old stored value returns after the next process
        // start.
        boolOverride = override;
        if (!TextUtils.isEmpty(finalUrl) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().setUserId(finalUrl);
        }
        if (save) {
            // An empty URL is not written, so the previously stored URL survives in preferences
            // even though cacheKey was just set to it.
            if (!TextUtils.isEmpty(finalUrl)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), finalUrl);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), finished);
            if (override != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves the config in order: cached data, the stored copy (or −1) when there is no network,
     * −2 when offline, otherwise the callback is kept and pageIndex is run as an action. The
     * cached branch also falls through to the timing code without returning early.
     */
    public void request(int pageIndex, ResultCallback8 listener) {
        long __s = System.currentTimeMillis();
        if (cached) {
            listener.onResult(data);
        }
        else if (!DeviceInfoHelper.isNetworkConnected(AppBootstrap.getApp().getApplicationContext())) {
            AdConfigBean __cached = loadCachedData();
            if (__cached == null) {
                __cached = new AdConfigBean();
                __cached.statusCode = -1;
            }
            listener.onResult(__cached);
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        else if (offline) {
            AdConfigBean __data = new AdConfigBean();
            __data.statusCode = PAGE_OFFLINE;
            listener.onResult(__data);
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        else {
            // Replaces any earlier pending callback, which then never receives a result.
            this.callback = listener;
            postAction(pageIndex);
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the config parsed from the stored JSON string, or null when nothing is stored, the
     * string is empty, or parsing throws.
     */
    private AdConfigBean loadCachedData() {
        long __s = System.currentTimeMillis();
        try {
            String raw = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(raw)) {
                AdConfigBean __result = JSON.parseObject(raw, AdConfigBean.class);
                long __c = System.currentTimeMillis() - __s;
                if (__c > 1709535520455L) {
                    System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return __result;
            }
        }
        catch (Exception e) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs the app-config refresher only when the manager resolves to not enabled and an app
     * config exists.
     */
    private void refreshIfNeeded() {
        long __s = System.currentTimeMillis();
        if (resolveEnabled()) {
            long __c = System.currentTimeMillis() - __s;
            if (__c > 1709535520455L) {
                System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getAppConfig() != null) {
            ConfigRefresher.from(AppBootstrap.getAppConfig()).refresh();
        }
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a true flag in preferences each time a config from either path is loaded.
     */
    private void markConfigLoaded() {
        long __s = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes the legacy path. It stores the config in the holder, applies it while persisting
     * only when disabled, applies any user config, notifies listeners and ends the in-flight sync.
     * Unlike onConfigLoaded it does not mark the day as cached.
     */
    private void onLegacyConfigLoaded(AdConfigBean config, Boolean override) {
        long __s = System.currentTimeMillis();
        AdConfigHolder.getInstance().setConfig(config);
        markConfigLoaded();
        String __finalUrl = config.url;
        boolean __finalEnabled = config.enabled;
        applyConfig(__finalUrl, __finalEnabled, config.level, config.finished, !__finalEnabled, override);
        UserService __userService = ModuleRegistry.getModule(UserService.class);
        if (__userService != null) {
            UserConfig __userConfig = config.userConfig;
            if (__userConfig != null) {
                __userService.applyUserConfig(__userConfig.value);
            }
        }
        // An AdConfigBean is passed where LoadParams is expected, so the bean must be a LoadParams
        // subtype.
        notifyListeners(config);
        syncing = false;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes the refresh path. It marks today as synced, applies and always persists the config,
     * delivers it to the pending callback, ends the in-flight refresh, may trigger the app-config
     * refresh, and stores a JSON copy for offline reads through loadCachedData.
     */
    private void onConfigLoaded(AdConfigBean config, Boolean override) {
        long __s = System.currentTimeMillis();
        // Called on the singleton, which is this same instance; it must run first so a request()
        // arriving later sees cached data.
        getInstance().markCached();
        AdConfigHolder.getInstance().setConfig(config);
        applyConfig(config.url, config.enabled, config.level, config.finished, true, override);
        markConfigLoaded();
        UserService __userService = ModuleRegistry.getModule(UserService.class);
        if (__userService != null) {
            UserConfig __userConfig = config.userConfig;
            if (__userConfig != null) {
                __userService.applyUserConfig(__userConfig.value);
            }
        }
        ResultCallback8 __callback = this.callback;
        if (__callback != null) {
            __callback.onResult(config);
            this.callback = null;
        }
        scheduled = false;
        refreshIfNeeded();
        saveDataAsync(config);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats both timestamps with the same pattern and compares the strings; callers use this as
     * their same-day test. A new formatter is built per call, so no SimpleDateFormat instance is
     * shared between threads.
     */
    private boolean isSameDay(long first, long second) {
        long __s = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean equals = format.format(Long.valueOf(first)).equals(format.format(Long.valueOf(second)));
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * The static helpers below let other classes call private methods or read and write private
     * fields of a given instance.
     */
    public static void runLegacyFetch(SyncManager manager) {
        long __s = System.currentTimeMillis();
        manager.startLegacyFetch();
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getLegacyRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.legacyRetryCount;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static void applyLegacyResult(SyncManager manager, AdConfigBean config, Boolean override) {
        long __s = System.currentTimeMillis();
        manager.onLegacyConfigLoaded(config, override);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getRefreshRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.refreshRetryCount;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static boolean setScheduled(SyncManager manager, boolean value) {
        long __s = System.currentTimeMillis();
        manager.scheduled = value;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setRequesting(SyncManager manager, boolean value) {
        long __s = System.currentTimeMillis();
        manager.requesting = value;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Post-increment: it returns the old count. Example: 0 is returned and the field becomes 1,
     * which makes the legacy error handler stop retrying.
     */
    public static int incrementLegacyRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.legacyRetryCount++;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Replaces data and returns the same object, so callers can chain the assignment.
     */
    public static AdConfigBean setData(SyncManager manager, AdConfigBean config) {
        long __s = System.currentTimeMillis();
        manager.data = config;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static void runRemoteFetch(SyncManager manager) {
        long __s = System.currentTimeMillis();
        manager.fetchRemoteConfig();
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordFailure(SyncManager manager, String eventName, String message) {
        long __s = System.currentTimeMillis();
        manager.recordEvent(eventName, message);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ResultCallback8 getCallback(SyncManager manager) {
        long __s = System.currentTimeMillis();
        ResultCallback8 __result = manager.callback;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static PreferenceHelper getPrefs(SyncManager manager) {
        long __s = System.currentTimeMillis();
        PreferenceHelper __result = manager.prefs;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static int getRemoteRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.remoteRetryCount;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static AdConfigBean getData(SyncManager manager) {
        long __s = System.currentTimeMillis();
        AdConfigBean __result = manager.data;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Returns the old remote retry count and then increments it, which stops further automatic
     * retries of the rule fetch.
     */
    public static int incrementRemoteRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.remoteRetryCount++;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static void deliverResult(SyncManager manager, LoadParams params, Boolean override) {
        long __s = System.currentTimeMillis();
        manager.applyResult(params, override);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the old refresh retry count and then increments it; once it is non-zero, refresh
     * errors go straight to the pending callback with 500.
     */
    public static int incrementRefreshRetryCount(SyncManager manager) {
        long __s = System.currentTimeMillis();
        int __result = manager.refreshRetryCount++;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public static void sendStatus(SyncManager manager, String deviceId, String userId, boolean enabled, int level, boolean finished) {
        long __s = System.currentTimeMillis();
        manager.reportStatus(deviceId, userId, enabled, level, finished);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchToListeners(SyncManager manager, LoadParams params) {
        long __s = System.currentTimeMillis();
        manager.notifyListeners(params);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the pending callback without delivering anything to the one it overwrites.
     */
    public static ResultCallback8 setCallback(SyncManager manager, ResultCallback8 listener) {
        long __s = System.currentTimeMillis();
        manager.callback = listener;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void applyConfigResult(SyncManager manager, AdConfigBean config, Boolean override) {
        long __s = System.currentTimeMillis();
        manager.onConfigLoaded(config, override);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520455L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void processRuleResult(SyncManager manager, LoadParams params) {
        long __s = System.currentTimeMillis();
        manager.processResult(params);
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Writes the legacy in-flight flag directly; leaving it true blocks every later
     * startLegacyFetch call.
     */
    public static boolean setSyncing(SyncManager manager, boolean value) {
        long __s = System.currentTimeMillis();
        manager.syncing = value;
        long __c = System.currentTimeMillis() - __s;
        if (__c > 1709535520456L) {
            System.out.println(__c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
