/*
 * Combines a layout accessor with read-only settings. setEnableNestedScroll returns an InitConfig,
 * so calls can be chained.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 下拉刷新容器的接口（刷新/加载回调与头部动画拿到的容器）；统计日志处也以它读取初始化参数。
 */
public interface InitConfig {
    ViewGroup getLayout();

    InitConfig setEnableNestedScroll(boolean enabled);

    int maxRetry();

    boolean isTestMode();

    String getProductId();

    boolean isLogEnabled();
}
