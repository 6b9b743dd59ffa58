package unnamed;

import android.app.Application;

/**
 * 初始化器基类: 持有 Application, 并让静态入口拿到它
 */
public abstract class BaseInitializer {
    protected final Application context;

    public BaseInitializer(Application application) {
        this.context = application;
    }

    public void initialize() {
        if (AppHelper.getApplication() == null) {
            AppHelper.setApplication(context);
        }
    }
}
