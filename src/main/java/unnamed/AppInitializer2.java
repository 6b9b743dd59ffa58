/*
 * Declares one hook that configures startup from a context and an InitConfig.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AppInitializer2 {

    void configure(@NonNull Context context, @NonNull InitConfig config);
}
