package unnamed;

import android.content.Context;

/**
 * Module (ModuleRegistry) that adds the app's own figures to the ad statistics; StartupTimingModule implements it.
 */
public interface AppStats extends AppProvider {
    int getPriority(Context context);

    int getFallbackPriority(Context context);

    String getCurrentCity();

    void initWithCallback(Context context, LoadCallback<Boolean> loadCallback);
}
