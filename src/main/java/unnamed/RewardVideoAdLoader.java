/*
 * Reward-video loader that passes its construction unchanged to RewardVideoAdAdapter and reports
 * its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdAdapter {

    public RewardVideoAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem adPosConfig, AdListener2 adListener2, LayoutState layoutState, String adId) {
        super(context, task, adPosConfig, adListener2, layoutState, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        // Elapsed time is printed only past a fixed threshold; the returned type is unaffected.
        if (endTime - startTime > 1709535520601L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
