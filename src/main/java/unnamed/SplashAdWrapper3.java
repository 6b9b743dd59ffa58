/*
 * Connects a splash-ad animation to a CSJSplashAd. When the animation ends, it shows the ad's
 * click-eye view inside the container held by the given listener, then releases the shared
 * SplashAdAnimator.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdWrapper3 implements SplashAdAnimator.AnimationListener {

    public final SplashAd3.ClickEyeListener splashInfo;
    public final CSJSplashAd splashAd;

    /**
     * Both references are final and are used only by onEnd.
     */
    public SplashAdWrapper3(SplashAd3.ClickEyeListener splashInfo, CSJSplashAd splashAd) {
        this.splashInfo = splashInfo;
        this.splashAd = splashAd;
    }

    @Override
    public void onStart(int adType) {

        long curTs = System.currentTimeMillis();
        long cost =  System.currentTimeMillis() - curTs;
        if (cost > 1709535520666L) {
            System.out.println(cost +SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long curTs = System.currentTimeMillis();
        // The container comes from splashInfo. Release happens only after the view has been handed
        // to it.
        this.splashAd.showSplashClickEyeView(this.splashInfo.container);
        SplashAdAnimator.getInstance().release();
        long cost =  System.currentTimeMillis() - curTs;
        if (cost > 1709535520666L) {
            System.out.println(  cost +SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
