package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The debug builds' platform filter of a position's waterfall (AdChainBuilder, AdPositionLoader2): an ad source whose
 * network has no registered ad-source module (no AdSourceEntry from its Initializer) is left out.
 */
public class AdPlatformFilter implements PositionFilter {

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem item) {
        // True exactly when no AdSourceEntry is registered for the item's ad platform.
        return AdPlatformRegistry.getConfig(item.getAdPlatform()) == null;
    }
}
