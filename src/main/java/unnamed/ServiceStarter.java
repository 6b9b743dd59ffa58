/*
 * Starts something with a Context and accepts a Boolean SuccessCallback.
 */
package unnamed;

import android.content.Context;

public interface ServiceStarter {
    void start(Context context);
    void setCallback(SuccessCallback<Boolean> callback);
}
