/*
 * Creates the ad loader for one ad position. The task's key is compared with a decoded constant,
 * and only on a match is a loader subclass chosen by the position's ad type; otherwise the result
 * is null. The elapsed time is printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责创建广告加载器的工厂类
 */
public class AdLoaderFactory6 {
    /**
     * A null event leaves the key empty, and a null positionConfig leaves adType at -1. Either
     * way, no loader is returned unless the key matches and the type has a case.
     */
    public static AdLoader create(Context context, PausableTask event, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 callback, LayoutState container, String eventName) {
        long startTime = System.currentTimeMillis();

        String ret = "";
        if (event != null) {
            ret = event.getKey();
        }
        int adType = -1;
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        KsBiddingAdLoader loader = null;
        // ret starts as an empty string, so equals can be called even when no event was given.
        if (ret.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            loader = managerBiddingAd(context, adType, event, positionConfig, callback, container, eventName);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535519995L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    private static KsBiddingAdLoader managerBiddingAd(Context context, int adType, PausableTask event, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 callback, LayoutState container, String eventName) {
        // Types 4 and 10 share InteractionAdAdapter. Type 11 breaks out of the labelled switch,
        // and every unlisted value, such as 6 or 8, returns null.
        firstTypeAd:
        switch (adType) {
            case 1:
                return new SplashAdProvider(context, event, positionConfig, callback, container, eventName);
            case 2:
                return new NativeAdLoader(context, event, positionConfig, callback, container, eventName);
            case 3:
                return new KsFeedAdLoader(context, event, positionConfig, callback, container, eventName);
            case 4:
                return new InteractionAdAdapter(context, event, positionConfig, callback, container, eventName);
            case 5:
                return new AdTypeOneLoader(context, event, positionConfig, callback, container, eventName);
            case 7:
                return new FullScreenVideoAdWrapper(context, event, positionConfig, callback, container, eventName);
            case 9:
                return new FullScreenVideoAdAdapter(context, event, positionConfig, callback, container, eventName);
            case 10:
                return new InteractionAdAdapter(context, event, positionConfig, callback, container, eventName);
            case 11:
                break firstTypeAd;
            default:
                return null;
        }
        // Reached only through case 11, which gets the same KsFeedAdLoader class as type 3.
        return new KsFeedAdLoader(context, event, positionConfig, callback, container, eventName);
    }
}
