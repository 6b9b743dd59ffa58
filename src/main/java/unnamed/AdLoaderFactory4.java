/*
 * Builds an ad loader for one placement. It reads the source key from the task and the ad type
 * from the config item, and logs both. It hands off to AdLoaderFactory7 only when the source key
 * matches one decoded value, ignoring case, and returns null for any other source. The delegate's
 * result is logged by class name, or with a warning when it is null, then returned unchanged, so
 * callers must handle null on both paths.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源工厂，用于根据不同的广告类型加载相应的AdLoader
 */
public class AdLoaderFactory4 implements AdLoaderFactory5 {

    @Override
    public AdLoader createLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem info,
                                 AdListener2 listener, LayoutState layoutState, String adUnitId) {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

        // A null task gives an empty key, which then fails the source match below and returns null
        // instead of throwing.
        final String adSource = task != null ? task.getKey() : "";
        // A null config item gives -1 here, which only appears in the logs; the factory call below
        // still receives the null item.
        final int adType = info != null ? info.getAdType() : -1;
        final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfoQuiet(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        if(!adSource.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                LogUtil.logErrorQuiet(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - _startTimeNs;
                if (elapsed > 1709535520597L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
        }


        AdLoader loader = AdLoaderFactory7.createAdLoader(context, task, info, listener, layoutState, adUnitId);
        if(loader != null){
            LogUtil.logInfoQuiet(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else{
            LogUtil.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
