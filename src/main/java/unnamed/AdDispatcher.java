package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Hands a shown ad's loader to every eCPM/revenue source (AdLoaderDispatcher), or lets them all preload.
 */
public interface AdDispatcher {

    /**
     * Every source gets the loader of the ad that was shown.
     */
    void loadAd(AdLoader loader);

    void preloadAll();
}
