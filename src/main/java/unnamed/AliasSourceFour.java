/*
 * Adds ad-module init and start entry points, each taking a Context, to AppProvider.
 */
package unnamed;

import android.content.Context;

/**
 * 模块别名四: 广告模块的初始化/启动入口(ClassAliasBootstrap 注册为 BaiduSdkInitializer)
 */
public interface AliasSourceFour extends AppProvider {

    void initAd(Context context);

    void startAd(Context context);
}
