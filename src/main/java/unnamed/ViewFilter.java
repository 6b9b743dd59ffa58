/*
 * Tests a View against exclusion and inclusion rules; each implementation decides both.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean isExcluded(View view);
    boolean isIncluded(View view);
}
