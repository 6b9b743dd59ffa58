/*
 * ViewFilter that forwards both checks to delegate when one is set and otherwise answers from
 * ScrollableViewUtils, using touchPoint and checkBounds.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class DelegatingViewFilter implements ViewFilter {
    
    public ViewFilter delegate;
    
    public PointF touchPoint;
    
    public boolean checkBounds = true;

    
    @Override
    public boolean isExcluded(View view) {
        // A non-null delegate takes over fully; touchPoint and checkBounds are then ignored.
        if (delegate != null) {
            return delegate.isExcluded(view);
        }
        return ScrollableViewUtils.canScrollAtPoint(view, touchPoint, checkBounds);
    }

    
    @Override
    public boolean isIncluded(View view) {
        if (delegate != null) {
            return delegate.isIncluded(view);
        }
        return ScrollableViewUtils.isNotScrollableAt(view, touchPoint);
    }
}
