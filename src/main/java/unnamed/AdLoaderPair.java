/*
 * Bundles two AdLoader references in public fields, with no behavior of its own.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 持有两个广告加载器的组合类
 */
public class AdLoaderPair {
    public AdLoader primaryLoader;
    public AdLoader fallbackLoader;
}
