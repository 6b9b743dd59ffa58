package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 原生广告基类
 */
public abstract class BaseNativeAdView extends AbstractNativeBanner {
    public BaseNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> date) {
        long timeFIK = System.currentTimeMillis();
        super.setNativeDate(date);
        View adView = getAdView();
        if (null != date && null != adView) {
            adView.setVisibility(View.VISIBLE);
            adView.setOnClickListener(viewClose -> handleClick(date, viewClose));
        }
        long timeFJK = System.currentTimeMillis() - timeFIK;if (timeFJK > 1709535520497L) {System.out.println(timeFJK + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @SensorsDataInstrumented
    private void handleClick(BaseNativeAd date, View viewClose) {
        long timeFKL = System.currentTimeMillis();
        ViewGroup bannerLayoutUI = (ViewGroup) bannerContainer.getParent();
        if (null != bannerLayoutUI) {
            try {
                String pName = bannerLayoutUI.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)) {
                    ViewRemover.remove(bannerLayoutUI);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ViewRemover.remove(bannerContainer);
        } catch (Exception ignored) {
        }
        AdListener2 adCallback = date.getAdCallback();
        if (null != adCallback) {
            adCallback.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClose);
        long timeFLL = System.currentTimeMillis() - timeFKL;if (timeFLL > 1709535520497L) {System.out.println(timeFLL + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }
}
