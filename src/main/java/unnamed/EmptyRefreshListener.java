/*
 * No-op implementation of AdEventCallback in which every method has an empty body, usable wherever
 * a callback is required but no reaction is wanted.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Subclasses can extend this and override only the callbacks they need, inheriting silent handling
 * for the rest.
 */
public class EmptyRefreshListener implements AdEventCallback {

	@Override
	public void onResult2(@NonNull InitConfig result) {
	}

	@Override
	public void onResult(@NonNull InitConfig result) {
	}

	@Override
	public void onRequestFailed(LoadMoreFooter refreshLayout, int percent, int state) {
	}

	@Override
	public void onStateChanged(@NonNull InitConfig refreshLayout, @NonNull RefreshState flipStatus, @NonNull RefreshState newState) {

	}

	@Override
	public void setViewVisibility(AdLoaderSpec adLoaderSpec, boolean flag) {

	}

	@Override
	public void onSizeChanged(LoadMoreFooter refreshLayout, int i, int i1) {

	}

	@Override
	public void setExposed(LoadMoreFooter refreshLayout, boolean b) {

	}

	@Override
	public void onBiddingResult(LoadMoreFooter refreshLayout, boolean b, float v, int i, int i1, int i2) {

	}

	@Override
	public void onViewLayoutChanged(AdLoaderSpec adLoaderSpec, int i, int i1) {

	}

	@Override
	public void onViewBiddingResult(AdLoaderSpec adLoaderSpec, boolean b, float v, int i, int i1, int i2) {

	}

	@Override
	public void onViewSizeChanged(AdLoaderSpec adLoaderSpec, int i, int i1) {

	}
}
