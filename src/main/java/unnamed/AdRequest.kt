/*
 * A mutable holder of request settings and view references; it has no behaviour beyond the context
 * getter's fallback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

class AdRequest {
    public var title: String? = ""
    var isEnabled = false
    var listener: AdInstanceListener? = null
    /**
     * Reading context returns the stored value, or activity when none was set, so assigning null
     * makes it follow activity again.
     */
    var context: Context? = null
        get() = field ?: activity
    var container: ViewGroup? = null
    var adapter: AdViewBuilder? = null
    var isExpanded = false
    public var summary: String? = null

    // the component request's position and page (AdComponent, DualAdLoader, FeedAdViewManager)
    var activity: Activity? = null
    var positionId: String? = null
    var isAutoShow = false
    var source: String? = null
    var isDirty = false
}
