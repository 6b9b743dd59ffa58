/*
 * Reports a refresh layout's move from one RefreshState to another, with the layout typed as
 * InitConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态变化监听
 */
public interface RefreshStateListener {
    void onStateChanged(@NonNull InitConfig refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
