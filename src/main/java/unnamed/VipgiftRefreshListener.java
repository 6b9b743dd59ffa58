/*
 * Callback interface with a single method, which receives a non-null VipgiftRefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface VipgiftRefreshListener {

	void onRefresh2(@NonNull VipgiftRefreshLayout refreshLayout);
}
