package unnamed

import android.content.Context
import android.view.ViewGroup

class AdRequest {
    public var title: String? = ""
    var isEnabled = false
    var listener: Listener? = null
    var context: Context? = null
    var container: ViewGroup? = null
    var adapter: Adapter? = null
    var isExpanded = false
    public var summary: String? = null
}
