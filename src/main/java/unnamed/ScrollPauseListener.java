/*
 * Pauses the ImageLoader2 handler while a list scrolls and resumes it when scrolling stops. Every
 * scroll callback is forwarded to an optional wrapped listener. Touch scrolling and flinging each
 * pause only when their flag is set, while the idle state always resumes.
 */
package unnamed;

import android.widget.AbsListView;

public class ScrollPauseListener implements AbsListView.OnScrollListener {
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener delegate;
    private final boolean pauseOnTouch;
    private ImageLoader2 handler;

    /**
     * Passes no wrapped listener, so callbacks only drive pause and resume.
     */
    public ScrollPauseListener(ImageLoader2 mgr, boolean onTouch, boolean onFling) {
        this(mgr, onTouch, onFling, null);
    }

    public ScrollPauseListener(ImageLoader2 mgr, boolean onTouch, boolean onFling, AbsListView.OnScrollListener wrapee) {
        handler = mgr;
        pauseOnTouch = onTouch;
        pauseOnFling = onFling;
        delegate = wrapee;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // A state other than these three leaves the handler untouched.
        switch (state) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                handler.resume();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouch) {
                    handler.pause();
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    handler.pause();
                }
                break;
        }
        // The wrapped listener runs after pause or resume, so it sees the handler already in the
        // new state.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, state);
        }
    }
}
