/*
 * Hands out an ad loader only when the pausable task's key matches one fixed key, compared without
 * regard to case, and otherwise refuses with null. Creation itself is passed to
 * AdLoaderFactory2.createLoader with every argument unchanged; this class only adds the key check
 * and logging around it. Null inputs are allowed: a null task gives an empty key and a null config
 * item gives an ad type of -1, and the ad type is used only in log text.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderProvider implements AdLoaderFactory5 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, LayoutState activity, String debugTag) {
        long startTime = System.currentTimeMillis();
        // Reading the key here, before the check, means a null task never throws; its empty key
        // goes through the same comparison as any other key.
        String taskKey = pausableTask != null ? pausableTask.getKey() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + debugTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any key that fails this match returns null before the factory is called, so callers must
        // handle null even for valid config items.
        if (!taskKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long errorEndTime = System.currentTimeMillis();
            long errorDuration = errorEndTime - startTime;
            if (errorDuration > 1709535520645L) {
                System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null can also come back from the factory itself; that case is logged as a warning with
        // the ad type rather than as an error.
        AdLoader loader = AdLoaderFactory2.createLoader(context, pausableTask, configItem, adListener, activity, debugTag);
        if (loader != null) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long successEndTime = System.currentTimeMillis();
        long successDuration = successEndTime - startTime;
        if (successDuration > 1709535520645L) {
            System.out.println(successDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
