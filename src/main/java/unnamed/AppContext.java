package unnamed;

import android.content.Context;

/**
 * 应用 Context 与服务地址的静态入口
 */
public class AppContext {

    public static Context getContext() {
        return AppHelper.getApplication();
    }
}
