/*
 * Extends the platform ad loader with logging. startLoad runs the base load and then writes an
 * info log that includes the source id. reportResult writes an error log naming the class, the
 * position, the platform name and a source that falls back to the ad platform when none is usable.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * Ad loader that logs when loading starts and when it fails.
 */
public class AdLoadLogger extends PlatformAdLoader {

    public AdLoadLogger(Context context, PausableTask task, PositionConfigBean.PositionConfigItem itemConfig,
                        AdListener2 adListener2, LayoutState layoutState, String sourceId) {
        super(context, task, itemConfig, adListener2, layoutState, sourceId);
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // The base load runs first, so the info log is written only after loading has been
        // started.
        super.startLoad();
        LogUtil.logInfoQuiet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a load failure with position, platform and source context.
     */
    // no base method of this name: the hook is not called by AdLoader
    public void reportResult(String errorCode) {
        long startTime = System.currentTimeMillis();
        String source = sourceId;
        // A null or empty sourceId, or one equal to the decoded constant string, is replaced by
        // adPlatform so that the message names the platform instead.
        if (TextUtils.isEmpty(source) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            source = adPlatform;
        }
        // Locale.CHINA fixes the formatting locale, so the text does not vary with the device's
        // locale. The decoded pattern is filled in order with the class simple name, positionId,
        // platformName and the chosen source.
        String msg = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdLoadLogger.class.getSimpleName(),
                positionId,
                platformName,
                source);
        LogUtil.logErrorQuiet(tag, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
