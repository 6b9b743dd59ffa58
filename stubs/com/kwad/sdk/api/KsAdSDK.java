// Stand-in for KsAdSDK of the Kuaishou ad SDK: init answers success through the config's callback on the main looper;
// the load manager exists once init has been called.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static volatile KsLoadManager loadManager;
    private static volatile SdkConfig config;

    /**
     * Init always returns true and answers onSuccess here; onFail never fires, though the SDK can
     * report init failure through it.
     */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager(context.getApplicationContext());
        KsInitCallback callback = sdkConfig.getInitCallback();
        if (callback != null) {
            StandIn.post(callback::onSuccess);
        }
        return true;
    }

    public static void start() {
    }

    /** The load manager, or null before init (as the app's loaders expect). */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Tests only: back to the state before init. */
    public static void reset() {
        loadManager = null;
        config = null;
    }
}
