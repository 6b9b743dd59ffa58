/*
 * Loader built on NativeAdLoader that reports its source type as INTERACTION and shows ads by
 * delegating to the inherited performShow. The constructor forwards every argument unchanged to
 * the parent. Both overrides time their own bodies and print the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdAdapter extends NativeAdLoader {

    public InteractionAdAdapter(
        Context context,
        PausableTask requestTimeOutTask,
        PositionConfigBean.PositionConfigItem positionConfig,
        AdListener2 adListener,
        LayoutState realListener,
        String currentRequestId) {
        super(context, requestTimeOutTask, positionConfig, adListener, realListener, currentRequestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // A constant, independent of the position config or listeners given to the constructor.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is delegated entirely to the inherited performShow.
        this.performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
