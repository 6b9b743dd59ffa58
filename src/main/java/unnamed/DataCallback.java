/*
 * Callback that receives a statistics snapshot; implementations must accept null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface DataCallback {

    void onData(@Nullable StatsSnapshot stats);
}
