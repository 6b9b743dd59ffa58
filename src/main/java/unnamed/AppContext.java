/*
 * Static access to the server base address from AdConstants5 and the Application stored in
 * AppHelper.
 */
package unnamed;

import android.content.Context;

/**
 * 应用 Context 与服务地址的静态入口
 */
public class AppContext {

    /** 服务端基础地址 */
    public static String getBaseValue() {
        return AdConstants5.baseUrl;
    }

    public static Context getContext() {
        return AppHelper.getApplication();
    }
}
