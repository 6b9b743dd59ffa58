/*
 * Banner image loader for a RatioLayout container that applies a positive ratio to the layout
 * before the base class handles the ad result.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutTask extends BannerImageLoader {// ========== 初始化 ==========

    public RatioLayoutTask(RatioLayout v) {
        super(v);
    }

    @Override
    // ========== 重写方法 ==========
    public void onResult(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // A ratio of zero or below leaves the layout's current ratio untouched.
        if (ratio > 0) {
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
        }
        super.onResult(ad);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520496L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
