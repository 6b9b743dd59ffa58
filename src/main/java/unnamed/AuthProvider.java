/*
 * Extends AppProvider with token storage and two sign-in routes. One is interactive authorization
 * with an optional mock mode; the other authorizes with an account and password and reports
 * through a PayResultHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AuthProvider extends AppProvider {
    void storeCredentials(Context context, String token);

    void authorize(
            Activity activity, boolean enableMock, AuthResultHandler callback
    );

    void authorizeWithCredentials(
            Activity activity, String account, String password, PayResultHandler callback
    );
}
