package unnamed;

import android.content.Context;

/**
 * Alipay login of the account component.
 */
public interface LoginCallbackSink {

    /** Authorises with Alipay; Alipay must be installed */
    void requestAuth(Context context, AuthCallback alipayLoginCallback);

    /**
     * Counterpart of requestAuth for the same context and callback.
     */
    void clearCallback(Context context, AuthCallback alipayLoginCallback);
}
