/*
 * Builds the ad loader for one ad position. It reads the platform key from the task and the
 * numeric ad type from the config. Any platform other than the one it handles gets null back after
 * an error log. Otherwise a switch maps the ad type to a loader class. Every loader receives the
 * same six constructor arguments unchanged, so the caller's listener, layout state and scene tag
 * pass straight into it. Each outcome is logged under a tag built around sceneTag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载产品的具体实现
 */
public class AdLoaderFactoryImpl implements AdLoaderFactory5 {
    /**
     * Returns null in two cases: a rejected platform key, or a platform that passes but has an ad
     * type with no case. Callers must treat null as "no loader for this position".
     */
    @Override
    public AdLoader createLoader(Context context,
                                 PausableTask task, PositionConfigBean.PositionConfigItem config,
                                 AdListener2 listener,
                                 LayoutState layoutState, String sceneTag) {
        long startTime = System.currentTimeMillis();
        // A null task yields an empty key instead of a NullPointerException, and the key match
        // below then decides the result.
        String platformId = task != null ? task.getKey() : "";
        // The value -1 matches no case in the switch, so a null config ends with loader null and
        // the warning log.
        int adType = config != null ? config.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneTag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The key is compared ignoring case. Any key that does not match returns null at once and
        // skips the switch entirely.
        if (!platformId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logErrorQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method prints its own elapsed time only when that time exceeds the fixed
            // threshold. The same check repeats before the normal return.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520663L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = null;
        // This second check is case-sensitive. A key that passed the check above but fails here
        // leaves loader null.
        if (platformId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several types share a class: 1 and 22 both build SplashAd3, 5 and 15 build
            // FullScreenVideoAdapter, and 12 and 26 build FullScreenVideoAd2. Unlisted types such
            // as 3 fall through with loader still null.
            switch (adType) {
                case 1://开屏
                    loader = new SplashAd3(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 2://激励视频
                    loader = new RewardVideoAdLoader(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 4://feed信息流
                    loader = new FeedAdLoader(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 5://全屏视频
                    loader = new FullScreenVideoAdapter(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 6://模版信息流（混入到feed）
                    loader = new TtNativeAdLoader(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 7://模板插屏
                    loader = new TtExpressAd(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 8://feed视频
                    loader = new DrawFeedAdWrapper(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 12://模板全屏
                    loader = new FullScreenVideoAd2(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 16://模板banner
                    loader = new ExpressBannerAd(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 17://模版激励
                    loader = new RewardVideoAdapter(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 20://模板视频
                    loader = new NativeExpressAdLoader(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 21://原生banner
                    loader = new NativeAdLoader2(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 22://模板开屏
                    loader = new SplashAd3(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 23://原生开屏
                    loader = new NativeAdLoader3(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 15://原生全屏
                    loader = new FullScreenVideoAdapter(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 25://穿山甲全屏广告
                    loader = new PangleFullScreenAd(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 26://tt 全屏视频
                    loader = new FullScreenVideoAd2(context, task, config, listener, layoutState, sceneTag);
                    break;
                case 27://tt 激励视频
                    loader = new RewardVideoAd2(context, task, config, listener, layoutState, sceneTag);
                    break;
            }
        }
        // On success it logs the chosen class's simple name. Otherwise it warns with the unmatched
        // adType.
        if (loader != null) {
            LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
