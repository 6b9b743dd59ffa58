/*
 * Abstract action that stores a request and context via configure, then show2 passes both to the
 * shared TaskDispatcher.
 */
package unnamed;

import android.app.Activity;

public abstract class AdShowAction {
  public DownloadRequest request;
  public AdContext context;
  /**
   * Returns this so it can be chained; calling show2 before configure would pass null request and
   * context.
   */
  public final AdShowAction configure(AdContext context, DownloadRequest request) {
    this.request = request;
    this.context = context;
    return this;
  }
  public abstract AdPresenter createView(DownloadRequest request, Activity activity);
  public final void show2() {
    TaskDispatcher.getInstance().executeWithCallback(request, context);
  }
}
