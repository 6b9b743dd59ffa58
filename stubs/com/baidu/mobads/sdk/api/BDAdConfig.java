// Stand-in for BDAdConfig of the Baidu mobads SDK: init keeps the app sid; there is no callback to answer.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static volatile String initedAppSid;
    private final String appName;
    private final String appSid;

    private BDAdConfig(String appName, String appSid) {
        this.appName = appName;
        this.appSid = appSid;
    }

    /**
     * This stub only records the app sid, whereas the real SDK starts its own initialisation here.
     */
    public void init() {
        initedAppSid = appSid;
    }

    public static String getInitedAppSid() {
        return initedAppSid;
    }

    public static class Builder {
        private String appName;
        private String appSid;

        public Builder() {
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appSid);
        }
    }
}
