/*
 * Declares what a game screen exposes to other code: UI-thread and posted runnables, its GL
 * surface, resources, activity, feed ad container, and switches for ads, full screen and back
 * presses.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface GamePage {
    void post(Runnable action);
    GLSurfaceView getGlSurfaceView();
    void setAdVisible(boolean show);
    void setFullScreen(boolean show);
    void enableOnBackPressed(boolean enable);
    void runOnUiThread(Runnable action);
    Resources getResources();
    FeedAdContainerView getFeedAdContainer();
    Activity getActivity();
}
