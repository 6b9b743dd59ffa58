/*
 * Callback contract for one ad channel covering load results, failures, its name, load gating and
 * priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannelListener {
    void onAdLoaded(AdLoader adLoader, boolean isCache);
    void onAdFailed(int errorCode);
    String getChannelName();

    boolean shouldLoad(AdLoader adLoader);

    int getPriority();
}
