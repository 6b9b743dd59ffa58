// Stand-in for cn.shuzilm.core.Main (Shuzilm device-fingerprint SDK, native code only). Plain: it keeps the
// configuration it is given and answers every id query with "" (no fingerprint is available on this device),
// through the listener, on the calling thread.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static String storeId;

    public static void init(Context context, String id) {
        storeId = id;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static String getQueryID(Context context, String channel, String message, int type, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
        return "";
    }
}
