/*
 * Keeps the process Application in a static field so code without a Context can reach one; init
 * must run first, since getContext throws IllegalStateException until it has.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder2 {

    private static Application application;

    public static void init(Application app) {
        application = app;
        // Storage paths are refreshed from the same Application, so they are ready as soon as init
        // returns.
        ConstantHolder.StoragePaths.refreshPaths(app);
    }

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application.getApplicationContext();
    }
}
