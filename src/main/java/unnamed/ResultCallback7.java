/*
 * Single-method callback that is handed a non-null InitConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback7 {
  void onResult(@NonNull InitConfig config);
}
