package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Login by style, as the account component starts it.
 */
public interface LoginStateListener {

    /**
     * The callback receives the outcome of the login started in this style.
     */
    void login(String loginStyle, Context context, LoginCallback loginCallback);
}
