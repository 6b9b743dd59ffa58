package unnamed;

import android.app.Application;

/**
 * 初始化接口
 */
public interface AppInitializer {
    /**
     * 应用初始化
     *
     * @param app app.
     */
    void initialize(Application app);
}
