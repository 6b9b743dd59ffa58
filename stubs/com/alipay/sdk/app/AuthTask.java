// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask): the Alipay app is absent, so every authorisation answers
// "cancelled by the user" (resultStatus 6001) with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once, where the SDK's authV2 blocks until authorisation ends.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled");
        result.put("result", "");
        return result;
    }
}
