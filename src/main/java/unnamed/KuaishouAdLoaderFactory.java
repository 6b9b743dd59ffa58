/*
 * Starts the KsAdSDK at most once at a time, guarded by isInit. The first caller reads the app id
 * from the config and calls init and start. Callers arriving while that is in progress wait in
 * pendingCallbacks and receive the same result. On success, pause() is called, so later callers
 * are answered with success at once. Failure resets isInit so a later call can try again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 快手广告 SDK 初始化(快手广告注册 k 的 returnType), 与穿山甲的 AdSdkManager、优量汇的 GdtInitHelper 同一形态
 */
public class KuaishouAdLoaderFactory extends PausableTask {

    // 初始化进行中时等待结果的回调
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * Set by the first startTask call and cleared again only when a failure is reported.
     */
    public final AtomicBoolean isInit = new AtomicBoolean(false);

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getPriority() {
        return 30002;
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {
        // No callback here, so only callers already queued hear this attempt's result.
        startTask(context, config, null);
    }

    @Override
    public void startTask(Context context, AdConfig4 config, ResultCallback callback) {
        // compareAndSet lets exactly one caller run the initialisation; the others are answered
        // now or queued.
        if (!isInit.compareAndSet(false, true)) {
            if (callback != null) {
                if (isPaused()) {
                    // The success path calls pause(), so a paused task answers success
                    // immediately.
                    callback.onResult(true, null);
                } else {
                    synchronized (pendingCallbacks) {
                        // Because this is a HashSet, adding the same callback object twice still
                        // produces only one call.
                        pendingCallbacks.add(callback);
                    }
                }
            }
            return;
        }
        String appId = null;
        List<String> appIds = config.getList(getKey());
        if (appIds != null && appIds.size() > 0) {
            // Only the first entry is used; a missing or empty list leaves appId null and leads to
            // the failure branch.
            appId = appIds.get(0);
        }
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reporting the failure also resets isInit, so a later call can retry.
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .debug(config.isDebug())
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        pause();
                        notifyInitResult(true, null, callback);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The failure message joins the SDK's code and message.
                        notifyInitResult(false, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, callback);
                    }
                })
                .build();
        KsAdSDK.init(context, sdkConfig);
        // init is called before start; the outcome arrives later through the KsInitCallback above.
        KsAdSDK.start();
    }

    public final void notifyInitResult(boolean success, String msg, ResultCallback callback) {
        if (!success) {
            // Reset before any callback runs, so a callback that retries gets through the
            // compareAndSet.
            isInit.set(false);
        }
        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (pendingCallbacks) {
            // Queued callbacks are called under the lock, then cleared, so each queued callback
            // hears exactly one result.
            for (ResultCallback cb : pendingCallbacks) {
                cb.onResult(success, msg);
            }
            pendingCallbacks.clear();
        }
    }
}
