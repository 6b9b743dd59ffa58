package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 刷新事件监听器
 */
public interface RefreshListener {

    /**
     * 刷新布局事件回调
     *
     * @param refreshLayout  VipgiftRefreshLayout实例
     */
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
