// Stand-in for SdkConfig of the Kuaishou ad SDK: the init settings this app passes.
package com.kwad.sdk.api;

/**
 * Builder writes into one SdkConfig that build() returns; getInitCallback is package-only and is
 * read by KsAdSDK.init.
 */
public class SdkConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private KsInitCallback initCallback;

    public String getAppId() {
        return appId;
    }

    KsInitCallback getInitCallback() {
        return initCallback;
    }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder() {
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            config.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
