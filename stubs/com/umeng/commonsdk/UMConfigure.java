// Stand-in for the Umeng common SDK (com.umeng.umsdk:common), which is not on a public registry: it keeps what
// preInit/init were given and sends nothing. As in the SDK, init with an empty app key leaves it uninitialised.
package com.umeng.commonsdk;

import android.content.Context;
import android.text.TextUtils;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = !TextUtils.isEmpty(key);
    }
}
