// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (MSA OAID SDK, native code only). Plain: this device has no
// OAID provider, so InitSdk answers the listener at once with "not supported" and empty ids, and returns
// NOT_SUPPORTED.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int NOT_SUPPORTED = 1;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }
            });
        }
        return NOT_SUPPORTED;
    }
}
