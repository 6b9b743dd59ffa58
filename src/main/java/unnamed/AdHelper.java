/*
 * Clears the models held by the DebugModelManager instance for the given context and returns what
 * clearModels gives back, timing the call in milliseconds.
 */
package unnamed;

import android.content.Context;

public class AdHelper {

    public static DebugModelManager clearAndGetStore(Context context) {
        long startTime = System.currentTimeMillis();
        // getInstance runs first so the clear acts on the shared manager tied to this context.
        DebugModelManager store = DebugModelManager.getInstance(context).clearModels();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535521172L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

}
