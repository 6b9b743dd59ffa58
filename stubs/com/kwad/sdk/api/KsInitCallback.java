// Stand-in for KsInitCallback of the Kuaishou ad SDK: the answer to KsAdSDK.init.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
