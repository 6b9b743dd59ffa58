// Stand-in for TTAdConfig of the Pangle / CSJ (TTAdSdk) ad SDK: the init settings this app passes.
package com.bytedance.sdk.openadsdk;

/**
 * Init settings stored by a builder; useTextureView, titleBarTheme, allowShowNotify,
 * directDownloadNetworkType and supportMultiProcess drop their argument in this stub, unlike the
 * SDK's builder, which keeps them.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private String data;
    private TTCustomController customController;

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder() {
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
