/*
 * Callback that delivers one result as an Integer and String pair.
 */
package unnamed;

import android.util.Pair;

public interface ResultCallback9 {
    /**
     * 结果回调
     */
    void onResult(Pair<Integer, String> result);
}
