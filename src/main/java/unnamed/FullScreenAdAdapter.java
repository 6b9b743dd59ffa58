/*
 * Ad loader built on FeedAdLoader that reuses all of its request setup and only replaces showAd,
 * delegating to the inherited performShow with the given Activity. Each display is timed, and the
 * elapsed milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class FullScreenAdAdapter extends FeedAdLoader {

    public FullScreenAdAdapter(
        Context context,
        PausableTask requestTimeOutTask,
        PositionConfigBean.PositionConfigItem positionConfig,
        AdListener2 adListener,
        LayoutState realListener,
        String currentRequestId) {
        // All arguments are passed unchanged to FeedAdLoader.
        super(context, requestTimeOutTask, positionConfig, adListener, realListener, currentRequestId);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
