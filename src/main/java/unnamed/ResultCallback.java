/*
 * Callback that receives a non-null InitConfig through onResult2.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult2 (@NonNull InitConfig config);
}
