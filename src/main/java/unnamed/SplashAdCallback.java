/*
 * Reacts to SplashAdAnimator animation events for a loaded splash ad. Nothing happens at start. At
 * the end, the ad's click-eye view is shown in the host activity's content root and the animator
 * is released.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdCallback implements SplashAdAnimator.AnimationListener {

    public final CSJSplashAd splashAd;
    public final SplashAdAnimator listener;
    public final SplashAdHelper host;

    public SplashAdCallback(SplashAdHelper host, CSJSplashAd ad, SplashAdAnimator listener) {
        this.host = host;
        this.splashAd = ad;
        this.listener = listener;
    }

    @Override
    public void onStart(int statusBarHeight) {
        long its2 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - its2;
        if (elapsed > 1709535520698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long ix = System.currentTimeMillis();
        // android.R.id.content is the activity's content frame, so the view goes over the whole
        // layout, and the animator is released only after that.
        splashAd.showSplashClickEyeView((ViewGroup) SplashAdCallback.this.host.activity.findViewById(android.R.id.content));
        listener.release();
        long elapsed = System.currentTimeMillis() - ix;
        if (elapsed > 1709535520698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
