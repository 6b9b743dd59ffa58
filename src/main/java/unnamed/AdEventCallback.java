/*
 * Declares the callbacks a host receives for ads tied to a LoadMoreFooter or an AdLoaderSpec:
 * bidding results with a success flag, a float and three ints, size and layout changes,
 * visibility, request failures with two codes, and exposure. It also inherits everything in
 * ExtendedHandler and RefreshStateListener.
 */
package unnamed;

public interface AdEventCallback
        extends ExtendedHandler, RefreshStateListener {
    void onBiddingResult(LoadMoreFooter loadMoreFooter, boolean success, float value, int first, int second, int third);

    void onViewSizeChanged(AdLoaderSpec adLoaderSpec, int width, int height);

    void onViewBiddingResult(AdLoaderSpec adLoaderSpec, boolean success, float value, int first, int second, int third);

    void onViewLayoutChanged(AdLoaderSpec adLoaderSpec, int width, int height);

    void onSizeChanged(LoadMoreFooter loadMoreFooter, int width, int height);

    void setViewVisibility(AdLoaderSpec adLoaderSpec, boolean visible);

    void onRequestFailed(LoadMoreFooter loadMoreFooter, int code, int extra);

    void setExposed(LoadMoreFooter loadMoreFooter, boolean exposed);
}
