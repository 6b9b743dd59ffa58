// Stand-in for the TongDun device-risk SDK (packaged as cn.zenbedex.mobrisk.TDRisk, native code only). Plain:
// initWithOptions keeps the options; the "black box" (the SDK's opaque device token) is a random token made once
// per process after init, and "" before init.
package cn.zenbedex.mobrisk;

import android.content.Context;

import java.util.UUID;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static Builder options;
    private static String blackBox = "";

    public static synchronized void initWithOptions(Context context, Builder builder) {
        options = builder;
        if (blackBox.isEmpty()) {
            blackBox = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static class Builder {
        String partnerCode;
        String appKey;
        String country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }
}
