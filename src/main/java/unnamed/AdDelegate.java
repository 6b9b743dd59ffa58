package unnamed;

import android.content.Context;

/**
 * The work behind the ad service module (AdServiceImpl, registered for BridgeApi): started with a context, it tells
 * its callback whether the ad SDK is up, i.e. whether the ad component has handed AppBootstrap its AdConfig4.
 */
public class AdDelegate implements AdService {

    private SuccessCallback<Boolean> callback;

    @Override
    public void start(Context context) {
        // Ready only with a non-null context and an app config already set; a null context reports
        // false instead of throwing.
        boolean ready = context != null && AppBootstrap.getAppConfig() != null;
        // A start before setCallback reports nothing, and the result is not kept for a callback
        // set later.
        if (callback != null) {
            callback.onSuccess(ready);
        }
    }

    @Override
    public void setCallback(SuccessCallback<Boolean> callback) {
        this.callback = callback;
    }
}
