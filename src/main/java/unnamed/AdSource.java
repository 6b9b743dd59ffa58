/*
 * Ad source contract: load through an AdLoader, report a JSON string via LoadCallback, and expose
 * a priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdSource {
    void setCallback(LoadCallback callback);
    void load(AdLoader loader, LoadCallback callback);
    int getPriority();

    interface LoadCallback {
        void onResult(String json);
    }
}
