// Stand-in for GDTAdSdk of the Tencent GDT ad SDK: init keeps the app id; the manager has no pending app installs.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static volatile String appId;
    private static final GDTAdManger MANAGER = new GDTAdManger();

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static GDTAdManger getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManger {
        /** The buyer id of the s2s bidding request: the stand-in names the app id it was started with. */
        public String getBuyerId(Map<String, Object> params) {
            return appId == null ? "" : "gdt-buyer-" + appId;
        }

        /** Returns 0: the stand-in has no downloaded-but-not-installed app to offer, so no dialog is shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
