/*
 * Obtains the device's anonymous identifier (OAID) through one shared instance, caches it in
 * preferences, and reports the first load outcome ever seen to an event tracker. requestOaid is
 * the entry point. It applies a cached value at once, stops early after a stored network error,
 * ignores calls while a foreground fetch is pending, and otherwise starts fetchOaid. fetchOaid
 * picks DeviceIdLoader when the app config supplies a non-empty value and MiitHelper otherwise,
 * and both send their results into reportLoadResult and applyOaid. A foreground success ends with
 * SyncManager action 3; a foreground failure ends with action 4.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理设备匿名ID (OAID) 的单例类。
 * 负责获取OAID、持久化获取结果，并上报获取结果。
 */
public class OaidManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile ensures a thread that
     * reads a non-null value sees a fully constructed object.
     */
    private static volatile OaidManager instance;
    /**
     * Lets fetchOnce start the pre-warm fetch at most once per instance; it is never reset and is
     * not synchronized.
     */
    private boolean fetchStarted = false;
    private PreferenceHelper store;
    /**
     * Restored in the constructor and assigned only by a pre-warm success or setOaid. A foreground
     * success writes the value to preferences through applyOaid but leaves this field unchanged,
     * so the next requestOaid in the same process fetches again.
     */
    private String oaid;
    /**
     * reported is persisted so the load event is tracked once across launches. networkError is
     * persisted too; once set, every later requestOaid skips the foreground fetch and goes
     * straight to action 4.
     */
    private boolean reported, networkError;
    /**
     * Holds elapsedRealtime from when a foreground fetch starts, or -1 when none is pending, so it
     * also serves as the in-flight flag. If a loader never calls back, it stays set and
     * requestOaid ignores all later calls.
     */
    public static long startTime = -1L;

    /**
     * 初始化OaidManager。
     * 从持久化存储中恢复OAID及其上报状态。
     * @param context 用于初始化存储的上下文。
     */
    public OaidManager(Context context) {
        // Only reads cached state from preferences; no fetch starts until requestOaid is called.
        this.store = new PreferenceHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.oaid = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = this.store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.networkError = this.store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 上报OAID获取结果。
     * 记录耗时、结果码（成功/失败原因）和OAID值。通过持久化标记确保只上报一次。
     * @param context 上下文。
     * @param resultCode 获取OAID的结果码。
     * @param oaid 成功获取的OAID，失败时为空字符串。
     */
    private void reportLoadResult(Context context, int resultCode, String oaid) {
        long startMillis = System.currentTimeMillis();
        // Measured from requestOaid's start mark: a start at 10000 ms and a callback at 10350 ms
        // give 350. When no fetch is pending, startTime is -1 and the result is elapsedRealtime
        // plus one.
        long loadDuration = SystemClock.elapsedRealtime() - startTime;
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Cleared before the reported check, so a repeated outcome still releases requestOaid's
        // in-flight guard.
        startTime = -1L;
        // After the first tracked outcome, later outcomes are only logged, never tracked.
        if (this.reported) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            JSONObject params = new JSONObject();

            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadDuration);
                // The success flag is true only for code 200; every other code is treated as a
                // failure.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode == 200);
                String failReason;
                if (resultCode != 200) {
                    // Codes 500, 1008611, 1008612, 1008613 and 1008615 each replace this default
                    // reason. 1008614 and any unlisted code keep it.
                    failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    switch (resultCode) {
                        case 500:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008611:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008612:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008613:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008614:
                        default:
                            break;
                        case 1008615:
                            // As the last case, this one needs no break.
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // On failure the reason is stored in place of an identifier.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventTracker2.getInstance().trackNamed(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // Marked as reported whatever the result code, so a failure on first launch also
            // prevents any later success from being tracked.
            this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.reported = true;
            // Only a 500 while the device reports a connection sets the persisted error; a 500
            // while offline leaves later requests free to fetch again.
            if (resultCode == 500 && DeviceInfoHelper.isNetworkConnected(context)) {
                this.networkError = true;
                this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 是否跳过按应用配置获取OAID的方式。
     * @return 当前实现固定返回false。
     */
    private boolean checkDisabled() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always false, so the loader choice in fetchOaid depends only on the app config.
        return false;
    }

    /**
     * 应用获取到的OAID，并执行回调。
     * 同时将OAID持久化保存，并通知SyncManager。
     * @param oaid 获取到的OAID。
     * @param callback 操作完成后要执行的回调任务。
     */
    private void applyOaid(String oaid, Runnable callback) {
        long startMillis = System.currentTimeMillis();
        // Order matters here: the tag is removed, then the callback runs, then the value is
        // persisted, then action 3 is posted. The callback therefore runs before this value
        // reaches the store.
        AppBootstrap.removeTag(oaid);
        if (callback != null) {
            callback.run();
        }

        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        SyncManager.getInstance().postAction(3);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 启动OAID获取流程。
     * 应用配置提供了标识时使用DeviceIdLoader，否则使用MiitHelper；
     * 对于特定厂商会直接报告失败。
     * @param context 上下文。
     * @param isPreWarm 是否为预热加载。预热加载时不上报结果，成功后只保存OAID。
     * @param callback 非预热加载成功获取OAID后执行的回调。
     */
    private void fetchOaid(Context context, boolean isPreWarm, Runnable callback) {
        long startMillis = System.currentTimeMillis();
        // DeviceIdLoader is used only when the config is non-null and bannerCount is non-empty;
        // that same string is passed to its init.
        AdConfig4 config = AppBootstrap.getAppConfig();
        if (this.checkDisabled() || config == null || TextUtils.isEmpty(config.bannerCount())) {
            // A null manufacturer falls back to a decoded default; otherwise the trimmed name is
            // compared, ignoring case, with two decoded names. A match fails at once with code
            // 1008611 and no loader is started.
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // A pre-warm run never reports, so it neither reads nor clears startTime.
                if (!isPreWarm) {
                    this.reportLoadResult(context, 1008611, "");
                    SyncManager.getInstance().postAction(4);
                }

                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1709535520438L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            } else {
                (new MiitHelper(new MiitHelper.ResultCallback() {
                    @Override
                    public void onFailure(int reasonCode) {
                        long callbackStart = System.currentTimeMillis();
                        if (!isPreWarm) {
                            OaidManager.this.reportLoadResult(context, reasonCode, "");
                            SyncManager.getInstance().postAction(4);
                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709535520438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSuccess(@NonNull String oaid) {
                        long callbackStart = System.currentTimeMillis();
                        // A pre-warm success only refreshes the field and the store. It runs no
                        // callback, no report and no action 3.
                        if (isPreWarm) {
                            AppBootstrap.removeTag(oaid);
                            OaidManager.this.oaid = oaid;
                            OaidManager.this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            // Reporting runs before applyOaid, so the event is tracked before the
                            // caller's callback runs.
                            OaidManager.this.reportLoadResult(context, 200, oaid);
                            OaidManager.this.applyOaid(oaid, callback);
                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709535520438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                })).start(context);
            }
        } else {
            (new DeviceIdLoader(new DeviceIdLoader.ResultCallback() {
                @Override
                public void onFailure(int resultCode) {
                    long callbackStart = System.currentTimeMillis();
                    if (!isPreWarm) {
                        OaidManager.this.reportLoadResult(context, resultCode, "");
                        SyncManager.getInstance().postAction(4);
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520438L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long callbackStart = System.currentTimeMillis();
                    if (isPreWarm) {
                        AppBootstrap.removeTag(oaid);
                        OaidManager.this.oaid = oaid;
                        OaidManager.this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        OaidManager.this.reportLoadResult(context, 200, oaid);
                        OaidManager.this.applyOaid(oaid, callback);
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520438L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            })).init(context, config.bannerCount());
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Gives other classes access to the instance's preference helper, which they share with this
     * class.
     */
    public static PreferenceHelper getStore(OaidManager manager) {
        long startMillis = System.currentTimeMillis();
        PreferenceHelper result = manager.store;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Lets other classes run the same remove-tag, callback, persist and action-3 sequence.
     */
    public static void applyOaidThen(OaidManager manager, String oaid, Runnable callback) {
        long startMillis = System.currentTimeMillis();
        manager.applyOaid(oaid, callback);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets only the in-memory field without persisting it, and returns the argument unchanged.
     */
    public static String setOaid(OaidManager manager, String oaid) {
        long startMillis = System.currentTimeMillis();
        manager.oaid = oaid;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return oaid;
    }

    /**
     * Does not set startTime, so when no fetch is pending the reported duration is measured from
     * -1.
     */
    public static void reportResult(OaidManager manager, Context context, int resultCode, String oaid) {
        long startMillis = System.currentTimeMillis();
        manager.reportLoadResult(context, resultCode, oaid);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static OaidManager getInstance(Context context) {
        long startMillis = System.currentTimeMillis();
        OaidManager result = instance;
        if (instance == null) {
            synchronized (OaidManager.class) {
                result = instance;
                if (instance == null) {
                    result = new OaidManager(context);
                    instance = result;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 以预热模式触发的单次获取。
     * 避免对OAID进行重复的获取操作。
     * @param context 上下文。
     */
    private void fetchOnce(Context context) {
        long startMillis = System.currentTimeMillis();
        // Together with the flag, this keeps repeated requestOaid calls from starting more than
        // one refresh.
        if (this.fetchStarted) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.fetchStarted = true;
            this.fetchOaid(context, true, (Runnable)null);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 请求OAID的主入口。
     * 根据缓存、错误状态和进行中的请求决定直接应用缓存或启动获取流程。
     * @param context 上下文。
     * @param callback OAID准备就绪后要执行的回调。
     */
    public void requestOaid(Context context, Runnable callback) {
        long startMillis = System.currentTimeMillis();
        // Cached path: the callback runs synchronously with the stored value, and a silent
        // pre-warm fetch then refreshes the field and store for later calls.
        if (!TextUtils.isEmpty(this.oaid)) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.oaid);
            this.applyOaid(this.oaid, callback);
            this.fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (this.networkError) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SyncManager.getInstance().postAction(4);
            this.fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (startTime != -1L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Set before fetchOaid because the manufacturer path can report synchronously and
            // clear startTime; setting it afterwards would leave the guard stuck.
            startTime = SystemClock.elapsedRealtime();
            this.fetchOaid(context, false, callback);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
