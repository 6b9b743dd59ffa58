/*
 * Express banner ad that passes every constructor argument unchanged to ExpressBannerAd, then sets
 * expressHeight to 45, replacing whatever value the parent constructor left.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class NativeAdLoader3 extends ExpressBannerAd {
    public NativeAdLoader3(final Context context, final PausableTask pausableTask, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener2 adListener, final LayoutState layoutState, final String s) {
        super(context, pausableTask, positionConfigItem, adListener, layoutState, s);
        this.expressHeight = 45;
    }
}
