/*
 * Gets a device id from the Main SDK under a main-thread timeout and reports it through
 * ResultCallback. init starts the timer and configures the SDK. After a short background delay it
 * resets both ids to SENTINEL and requests them, asking for lastId as well when isSameManufacturer
 * holds. Each listener stores its id and calls resolveId. resolveId waits until deviceId, and
 * lastId when hmsAvailable, differ from SENTINEL. It then cancels the timer, prefers lastId and
 * rejects empty or listed values. The timeout clears callback, so any later result is only logged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdLoader {
    /**
     * Marker for an id that has not arrived; resolveId stops while deviceId, or lastId when
     * hmsAvailable, still equals it.
     */
    private final static String SENTINEL = DecoderChunk.decode(new byte[]{}, new byte[]{});
    /**
     * Delay from init until onTimeout runs on the main looper unless resolveId cancels it first.
     */
    private static final long TIMEOUT_MS = 3000;
    /**
     * Passed to onFailure when the timer fires first; CODE_FAILURE is used instead when the
     * resolved id is rejected.
     */
    public static final int CODE_TIMEOUT = 500;
    public static final int CODE_FAILURE = -1;
    /**
     * Milliseconds init waits before the background task that resets and requests the ids.
     */
    public static final int DELAY_MS = 200;

    private Handler handler; // 主线程Handler
    private Runnable timeoutTask; // 超时任务

    /**
     * Set in the background task before any request; when true, resolveId also waits for lastId.
     */
    private boolean hmsAvailable = false;
    private String deviceId = DecoderChunk.decode(new byte[]{}, new byte[]{});

    private String lastId = DecoderChunk.decode(new byte[]{}, new byte[]{});

    private ResultCallback callback; // 用于回调的接口

    /**
     * 构造函数，传入结果回调
     *
     * @param callback 结果回调接口
     */
    public DeviceIdLoader(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 超时处理逻辑
     */
    private void onTimeout() {
        if (callback == null) {
            return;
        }

        callback.onFailure(CODE_TIMEOUT);
        LogUtil.logErrorQuiet(null, DecoderChunk.decode(new byte[]{}, new byte[]{}));
        // Clearing callback means a later resolveId neither succeeds nor fails, so the timeout is
        // the last report.
        callback = null;
    }

    /**
     * 设置最新的移动安全联盟ID
     */
    private String setLastId(String id) {
        this.lastId = id;
        return id;
    }

    /**
     * 解析最终返回id
     */
    private void triggerResolve() {
        resolveId();
    }

    /**
     * 设置最新的开放匿名设备标识符
     */
    private String setDeviceId(String id) {
        this.deviceId = id;
        return id;
    }

    private void resolveId() {
        if (SENTINEL.equals(deviceId)) {
            return;
        }

        if (hmsAvailable) {
            if (SENTINEL.equals(lastId)) {
                return;
            }
        }

        // lastId wins when it has arrived and is non-empty; e.g. deviceId "A" with lastId "B"
        // gives "B", while lastId still SENTINEL gives "A".
        String finalId = SENTINEL.equals(lastId) || TextUtils.isEmpty(lastId) ? deviceId : lastId;
        // 清理资源
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }
        // 验证获取的ID有效性
        if (TextUtils.isEmpty(finalId) || DecoderChunk.decode(new byte[]{}, new byte[]{}).equals(finalId) || DecoderChunk.decode(new byte[]{}, new byte[]{}).equals(finalId) || DecoderChunk.decode(new byte[]{}, new byte[]{}).equals(finalId)) {
            LogUtil.logErrorQuiet(null, DecoderChunk.decode(new byte[]{}, new byte[]{}) + finalId);
            // 执行回调
            if (callback != null) {
                callback.onFailure(CODE_FAILURE);
            }
            return;
        }
        LogUtil.logErrorQuiet(null, DecoderChunk.decode(new byte[]{}, new byte[]{}) + finalId);
        // callback is null after a timeout, so a late id is only logged.
        if (callback != null) {
            callback.onSuccess(finalId);
        }
    }

    public boolean setHmsAvailable(boolean available) {
        this.hmsAvailable = available;
        return available;
    }

    /**
     * 初始化方法，进行设备ID的加载
     *
     * @param context 上下文
     * @param name    名称
     */
    public void init(Context context, String name) {
        // 初始化超时任务
        handler = new Handler(Looper.getMainLooper());
        // The handler uses the main looper, so onTimeout always runs on the main thread.
        timeoutTask = this::onTimeout;
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        // 初始化第三方设备ID获取SDK
        Main.init(context, name);
        Main.setConfig(DecoderChunk.decode(new byte[]{}, new byte[]{}), DecoderChunk.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(DecoderChunk.decode(new byte[]{}, new byte[]{}), DecoderChunk.decode(new byte[]{}, new byte[]{}));
        ThreadPoster.postToBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Both ids go back to SENTINEL before the requests, so resolveId cannot resolve on
                // values from an earlier run.
                setDeviceId(DecoderChunk.decode(new byte[]{}, new byte[]{}));
                setLastId(DecoderChunk.decode(new byte[]{}, new byte[]{}));
                // hmsAvailable is decided before either request, so whichever listener answers
                // first sees whether both ids are needed.
                if (DeviceInfoHelper.isSameManufacturer()) {
                    setHmsAvailable(true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String otherid) {
                            setLastId(otherid);
                            triggerResolve();
                        }
                    });
                } else {
                    setHmsAvailable(false);
                }
                // Requested in both branches; when hmsAvailable is false this result alone
                // resolves.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String oaid) {
                        setDeviceId(oaid);
                        triggerResolve();
                    }
                });
            }
        }, DELAY_MS);
    }

    /**
     * 设备ID加载结果回调接口
     */
    public interface ResultCallback {
        /**
         * 成功回调
         *
         * @param id 成功获取到的设备ID
         */
        void onSuccess(@NonNull String id);

        /**
         * 失败回调
         *
         * @param errorCode 错误码
         */
        void onFailure(int errorCode);
    }
}
