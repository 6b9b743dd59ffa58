/*
 * Obtains a device black-box string from the TDRisk SDK and hands it to callers through shared
 * static state. initialize starts the SDK on a background thread, where two sources report: the
 * SDK's onEvent callback, stored in callbackResult, and a direct getBlackBox() call, stored in
 * sdkResult. Both sources go through deliverResult, which serves on the main thread the callbacks
 * that requestBlackBox has queued. requestBlackBox answers at once from those results or from a
 * value kept in KvStorage; otherwise it queues the callback and, after the delay set by
 * saveTimestamp, delivers whatever result exists then. The delivered flag makes each request round
 * serve its queue once, and cachedBlackBox holds the last delivered value for getBlackBox.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾黑盒管理器
 */
public class BlackBoxManager {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 黑盒请求起始时间（用于计算耗时）
    public static long startTime = SystemClock.elapsedRealtime();

    // 黑盒是否已被分发（避免重复触发回调）
    private static final AtomicBoolean delivered = new AtomicBoolean(false);
    // 是否已完成首次统计（避免重复上报耗时指标）
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    // 当前缓存的黑盒值
    private static String cachedBlackBox;
    // 等待黑盒结果的回调列表
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    // 黑盒来源类型：-1=无效 0=onEvent 回调 1=SDK主动获取
    public static final int SOURCE_NONE = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_SDK = 1;

    // onEvent 回调触发的结果（first=黑盒值，second=来源类型）
    public static Pair<String, Integer> callbackResult;
    // SDK 主动获取的结果
    public static Pair<String, Integer> sdkResult;

    /**
     * 黑盒结果回调接口
     */
    public interface ResultCallback {
        void onResult(String blackBox);
    }

    /**
     * 统一结果分发入口
     *
     * <p>黑盒结果可能来自两个来源：onEvent() 回调和 SDK getBlackBox()，
     * 通过 AtomicBoolean 确保只分发一次，避免重复触发回调。</p>
     *
     * @param blackBox 黑盒值
     * @param source   来源类型
     * @param fromTime 起始时间，用于计算耗时
     */
    private static void deliverResult(String blackBox, int source, long fromTime) {
        long startMs = System.currentTimeMillis();
        // Callers include background threads such as the SDK callback and initialize's worker, so
        // the work is posted to the main thread, and queued callbacks run there.
        ThreadPoster.runOnMain(() -> {
            long posterStartMs = System.currentTimeMillis();
            // Delivers only a non-empty value, and only if a request is waiting and its round has
            // not been served. An empty result, or one arriving with no queued callback, is not
            // delivered here; later requests read it through getStoredBlackBox instead.
            if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !delivered.get()) {
                // Set before the callbacks run, so a second source whose task reaches the main
                // thread afterwards finds the round already served.
                delivered.set(true);
                cachedBlackBox = blackBox;
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(blackBox);
                }
                pendingCallbacks.clear();
                EventLogger.logStatus(!TextUtils.isEmpty(blackBox), SOURCE_NONE, SystemClock.elapsedRealtime() - fromTime);
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            if (initialized.get()) {
                long elapsed = System.currentTimeMillis() - posterStartMs;
                if (elapsed > 1709535520519L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The one-time report is marked before it is sent. For example, if onEvent's task
            // reaches the main thread first, trackTimed gets source 0, and the later SDK task
            // returns at the check above.
            initialized.set(true);
            EventLogger.trackTimed(false, SystemClock.elapsedRealtime() - fromTime, source);
            long elapsed = System.currentTimeMillis() - posterStartMs;
            if (elapsed > 1709535520519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取黑盒值
     *
     * @return 黑盒值，未获取时返回 null
     */
    public static String getBlackBox() {
        long startMs = System.currentTimeMillis();
        // Holds only a value that a request round has delivered, not callbackResult or sdkResult
        // directly. It stays null until some round delivers, possibly with an empty value.
        String result = cachedBlackBox;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求黑盒值
     *
     * <ol>
     *   <li>先取内存中已获得的黑盒值，没有则取 KV 存储中7天有效期内的黑盒值</li>
     *   <li>读取 KV 存储的延时时间</li>
     *   <li>仍无黑盒值且延时不为0时，延时后再分发当时已获得的黑盒值；否则直接回调</li>
     * </ol>
     *
     * @param callback 黑盒结果回调
     */
    public static void requestBlackBox(ResultCallback callback) {
        long startMs = System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Starts a new round, so a later SDK report can serve this request even after an earlier
        // round was closed.
        delivered.set(false);
        if (callback == null) {
            // With no callback there is nothing to serve, so the round is closed at once, and
            // neither source will deliver until the next request.
            delivered.set(true);
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1709535520519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads the in-memory results first. This call also logs a status event each time it finds
        // one.
        String blackBox = getStoredBlackBox();
        // 获取缓存并判断七天内是否有效
        if (TextUtils.isEmpty(blackBox)) {
            long lastTime = KvStorage.getTimestamp();
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The check uses wall-clock time because
            // elapsedRealtime restarts from zero at boot and could not be compared with a time
            // saved before a restart.
            if (System.currentTimeMillis() - lastTime < 7 * 24 * 60 * 60 * 1000L) {
                blackBox = KvStorage.getStringValue();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
            } else {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The delay in milliseconds written by saveTimestamp. It is read even when a value was
        // found, but only matters when none was.
        final long delay = KvStorage.getLongValue();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        // Waits only if there is still no value and a delay is configured. With a delay of 0, the
        // callback is answered at once, possibly with an empty value.
        if (TextUtils.isEmpty(blackBox) && delay != 0) {
            pendingCallbacks.add(callback);
            ThreadPoster.postToBackgroundDelayed(() -> {
                long nestedMs = System.currentTimeMillis();
                // Returns early if, during the wait, deliverResult served this round or the queue
                // was otherwise emptied.
                if (delivered.get() || pendingCallbacks.size() < 1) {
                    long elapsed = System.currentTimeMillis() - nestedMs;
                    if (elapsed > 1709535520519L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadPoster.runOnMain(() -> {
                    long mainMs = System.currentTimeMillis();
                    delivered.set(true);
                    // Re-reads the in-memory results at delivery time, so the callbacks get
                    // whatever a source reported during the wait, or an empty string if neither
                    // has reported.
                    String cachedValue = getStoredBlackBox();
                    cachedBlackBox = cachedValue;
                    for (ResultCallback cb : pendingCallbacks) {
                        cb.onResult(cachedValue);
                    }
                    LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedValue
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    // Cleared only after the log line, which records how many callbacks were
                    // served.
                    pendingCallbacks.clear();
                    EventLogger.logStatus(!TextUtils.isEmpty(cachedValue), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                    long elapsed = System.currentTimeMillis() - mainMs;
                    if (elapsed > 1709535520519L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed2 = System.currentTimeMillis() - nestedMs;
                if (elapsed2 > 1709535520519L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, delay);
        } else {
            // Answers on the calling thread, whereas the queued paths answer on the main thread.
            // The value may come from memory or from KvStorage, or it may be empty.
            delivered.set(true);
            cachedBlackBox = blackBox;
            callback.onResult(blackBox);
            EventLogger.logStatus(!TextUtils.isEmpty(blackBox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存延时时间
     *
     * @param timestamp 延时毫秒数
     */
    public static void saveTimestamp(long timestamp) {
        long startMs = System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        // Only stored here; the next requestBlackBox reads it back as its wait before delivering.
        KvStorage.setLongValue(timestamp);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 黑盒回调，交由 deliverResult() 分发
     */
    public static void onBlackBoxResult(String blackBox, int source, long startTime) {
        long startMs = System.currentTimeMillis();
        // Passes through to deliverResult, which measures from the given start time; initialize's
        // onEvent passes the shared startTime.
        deliverResult(blackBox, source, startTime);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断黑盒是否已分发
     *
     * @return 是否已完成一轮分发
     */
    public static boolean isDelivered() {
        long startMs = System.currentTimeMillis();
        // Reflects only the current round, since each requestBlackBox resets it.
        boolean result = delivered.get();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取存储的黑盒值（优先级：onEvent回调 > SDK返回 > 空字符串）
     *
     * @return 黑盒值
     */
    private static String getStoredBlackBox() {
        long startMs = System.currentTimeMillis();
        // Any non-null callbackResult wins, even if its value is empty, and sdkResult is then not
        // consulted.
        if (callbackResult != null) {
            // Each lookup that finds a result reports a status event with its source and the time
            // since startTime, so one requestBlackBox call can log this more than once.
            EventLogger.logStatus(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String value = callbackResult.first;
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1709535520519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (sdkResult != null) {
            EventLogger.logStatus(true, sdkResult.second, SystemClock.elapsedRealtime() - startTime);
            String value = sdkResult.first;
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1709535520519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns an empty string rather than null, so callers' TextUtils.isEmpty checks treat
        // "not yet reported" the same as an empty result.
        return "";
    }

    /**
     * 初始化黑盒 SDK
     *
     * <p>双重获取：</p>
     * <ul>
     *   <li>onEvent 回调：通过同盾事件回调获取黑盒结果</li>
     *   <li>主动获取：SDK 初始化后主动调用 getBlackBox() 获取黑盒</li>
     * </ul>
     * <p>SDK 初始化（initWithOptions）和 getBlackBox() 都在子线程执行。</p>
     */
    public static void initialize(Context context) {
        long startMs = System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reset so that all later timings measure from the start of initialization.
        startTime = SystemClock.elapsedRealtime();
        // The builder turns off collection of the installed package list and of sensor data, and
        // sets the country to TDRisk.COUNTRY_CN.
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        // SDK initialization and both black-box requests run off the calling thread. Their results
        // come back through deliverResult, which posts to the main thread.
        ThreadPoster.runInBackground(() -> {
            long nestedMs = System.currentTimeMillis();
            // A failed initialization is logged, and shown as a toast in debug builds, but does
            // not stop the work: the black-box requests below still run.
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppBootstrap.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long callbackMs = System.currentTimeMillis();
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (SystemClock.elapsedRealtime() - startTime)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // Stored before delivering, so a request made during or after delivery reads
                    // it through getStoredBlackBox.
                    callbackResult = new Pair<>(blackBox, SOURCE_CALLBACK);
                    onBlackBoxResult(blackBox, SOURCE_CALLBACK, startTime);
                    if (!TextUtils.isEmpty(blackBox)) {
                        // Only non-empty values are persisted. requestBlackBox uses
                        // KvStorage.getStringValue as its fallback when memory holds no value.
                        KvStorage.saveStringWithTime(blackBox);
                    }
                    // Every onEvent result, empty ones included, is passed on through a new
                    // AdApiClient.
                    AdApiClient apiClient = new AdApiClient(context);
                    apiClient.postValue(blackBox, null, null);
                    long elapsed = System.currentTimeMillis() - callbackMs;
                    if (elapsed > 1709535520518L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                // This synchronous call runs after the asynchronous request has been registered.
                // Its result is stored in sdkResult and offered to deliverResult, which skips
                // delivery if the round was already served.
                String blackBox = TDRisk.getBlackBox();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (SystemClock.elapsedRealtime() - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                sdkResult = new Pair<>(blackBox, SOURCE_SDK);
                deliverResult(blackBox, SOURCE_SDK, startTime);
            } catch (Exception e) {
                // An exception here is printed and leaves sdkResult unchanged.
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - nestedMs;
            if (elapsed > 1709535520519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
