/*
 * Builds the ad loader for one ad position from the task's key and the config item's ad type. A
 * concrete loader is chosen by ad type only when the position id equals the string returned by
 * StringDecoder.decode. Every branch passes the same six arguments through unchanged, so the
 * chosen loader gets the caller's context, task, config, listener, layout state and place. The
 * method returns null whenever no branch applies.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建 AdLoader
 */
public class AdLoaderFactory7 {

    public static AdLoader createAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener2 listener, LayoutState layoutState, String place) {long startTime=System.currentTimeMillis();


        // Stays null unless a case below assigns it, so callers must handle a null result. Each
        // class assigned here must be an AbstractRewardVideoAd for these lines to compile.
        AbstractRewardVideoAd adLoader = null;
        // A null task gives an empty key, so the equals call below never runs on null.
        String positionId = task != null ? task.getKey() : "";
        // A null config item gives -1, which no case handles, so the result is null.
        int adType = configItem != null ? configItem.getAdType() : -1;
        // Only this one position id leads to a loader. Any other key skips the switch.
        if (positionId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 8 and 22 both build SplashAd2. Unlisted types such as 1 or 4 leave adLoader
            // null.
            switch (adType) {
                case 3:
                    adLoader = new NativeExpressAdHolder(context, task, configItem, listener, layoutState, place);
                    break;
                case 6:
                    adLoader = new RewardVideoAdAdapter(context, task, configItem, listener, layoutState, place);
                    break;
                case 7:
                    adLoader = new GdtNativeFeedAd(context, task, configItem, listener, layoutState, place);
                    break;
                case 8:
                    adLoader = new SplashAd2(context, task, configItem, listener, layoutState, place);
                    break;
                case 9:
                    adLoader = new TencentInterstitialAd(context, task, configItem, listener, layoutState, place);
                    break;
                case 10:
                    adLoader = new GdtBannerAdapter(context, task, configItem, listener, layoutState, place);
                    break;
                case 11:
                    adLoader = new GdtNativeAdLoader(context, task, configItem, listener, layoutState, place);
                    break;
                case 12:
                    adLoader = new InterstitialAdAdapter(context, task, configItem, listener, layoutState, place);
                    break;
                case 13:
                    adLoader = new RewardVideoAdLoader(context, task, configItem, listener, layoutState, place);
                    break;
                case 22:
                    adLoader = new SplashAd2(context, task, configItem, listener, layoutState, place);
                    break;
                case 23:
                    adLoader = new GdtInterstitialAdapter(context, task, configItem, listener, layoutState, place);
                    break;
            }
        }
        // The elapsed time is printed only when it exceeds the fixed threshold. The timing never
        // changes the returned loader.
        long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520608L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return adLoader;
    }
}
