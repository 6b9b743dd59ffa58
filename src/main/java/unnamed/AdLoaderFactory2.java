/*
 * Picks and builds an ad loader from a task's key and a position config's ad type code. The type
 * code is used only when the task key equals a decoded constant. Any other key, a null config or a
 * type code outside the listed cases gives a null result, so callers must handle null. Every
 * loader gets the same six arguments in the same order, so the chosen class alone decides how
 * loading behaves.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {

    /**
     * Several codes share a class. Codes 3, 5 and 13 build the same feed class, 4 and 11 build
     * another, and 7 and 9 build the same express class. Codes below 2 or above 15 reach default.
     */
    public static AdLoader createLoader(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, LayoutState layoutState, String threadId) {
        String key;
        int adType;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null task gives an empty key instead of calling getKey on null.
        if (pausableTask != null) {
            key = pausableTask.getKey();
        } else {
            key = "";
        }
        // A null config gives type -1. No case matches -1, so the result is null whatever the key
        // is.
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        } else {
            adType = -1;
        }
        // The switch runs only when the key equals this decoded constant; for any other key
        // adLoader stays null. Example: type 14 with a matching key builds the full-screen video
        // adapter, while type 14 with a different key returns null.
        if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    adLoader = new BaiduSplashAdLoader(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 4:
                    adLoader = new BaiduFeedAdLoader(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 6:
                    adLoader = new BaiduRewardVideoSource(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 7:
                    adLoader = new BaiduExpressAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 8:
                    adLoader = new BaiduFeedAdLoader2(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 9:
                    adLoader = new BaiduExpressAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 10:
                    adLoader = new BaseSplashAdapter(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 11:
                    adLoader = new BaiduFeedAdLoader(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd4(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 14:
                    adLoader = new BaiduFullScreenVideoAdapter(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                case 15:
                    adLoader = new SplashAd(context, pausableTask, positionConfigItem, adListener2, layoutState, threadId);
                    break;
                // Sets null explicitly, so an unknown type code returns null rather than throwing.
                default:
                    adLoader = null;
                    break;
            }
        }
        // Measures how long the selection took and prints it with a decoded suffix only when it
        // exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
