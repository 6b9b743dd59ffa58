/*
 * The default onOffsetStateChanged passes expanded as the refresh flag and collapsed as the
 * load-more flag.
 */
package unnamed;

/**
 * AppBarLayout 偏移回调：展开时可刷新，收起时可加载
 */
public interface OffsetCallback {
    void setEnableRefreshAndLoadMore(boolean enableRefresh, boolean enableLoadMore);

    default void onOffsetStateChanged(boolean expanded, boolean collapsed) {
        setEnableRefreshAndLoadMore(expanded, collapsed);
    }
}
