/*
 * Bidding ad loader built on CsjBiddingLoader. It supplies a bidding token from TTAdSdk for the
 * slot built by buildAdSlot, reports a load failure whenever onFinish runs, and has no display
 * step in showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleAdProvider extends CsjBiddingLoader {

    public PangleAdProvider(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, LayoutState layoutState, String tag) {
        super(context, task, positionConfigItem, listener, layoutState, tag);
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The error message is set first, then the failure is reported.
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the base class's buildAdSlot; the two trailing arguments are fixed
        // values passed straight to TTAdSdk.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing except time itself.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
