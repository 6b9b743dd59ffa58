/*
 * A splash ad adapter that hands every constructor argument to BaseSplashAdapter and reports
 * AdSourceType.SPLASH as its source; all other behaviour comes from the base class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd extends BaseSplashAdapter {

    public SplashAd(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adapterLister, LayoutState layoutState, String platformId) {
        super(context, task, positionConfigItem, adapterLister, layoutState, platformId);
    }

    /**
     * Always returns SPLASH. The timing around it prints only when the elapsed time passes a fixed
     * threshold.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520652L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
