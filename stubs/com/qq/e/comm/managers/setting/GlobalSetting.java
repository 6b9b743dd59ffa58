// Stand-in for GlobalSetting of the Tencent GDT ad SDK: the privacy switches this app sets.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static volatile boolean agreePrivacyStrategy = true;
    private static volatile boolean collectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }
}
