// Stand-in for TTAdSdk of the Pangle / CSJ ad SDK: init and start answer success through the callback on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        MANAGER.context = context.getApplicationContext();
    }

    /**
     * Start always answers success on the main looper here and never calls fail, unlike the SDK,
     * which reports start errors through fail.
     */
    public static void start(Callback callback) {
        StandIn.post(() -> {
            started = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
