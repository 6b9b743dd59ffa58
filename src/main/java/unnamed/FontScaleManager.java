/*
 * Limits the app's font scale to one of two values. A single shared instance reads the system
 * fontScale once, picks 1 or 1.3 as the target and writes that scale into a Resources
 * configuration. getScaledResources and getScaleValue both run computeScale first, and its results
 * are cached in fields so later calls reuse them. applyFontScale changes the Resources passed to
 * it in place.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleManager {


    /**
     * -1 means not yet read; both floats keep their first computed value for the life of the
     * singleton.
     */
    private float currentFontScale = -1;
    private float targetScale = -1;
    private Double computedScale;


    private FontScaleManager() {

    }

    private void computeScale(Resources resources) {
        // Once computedScale is set, later calls return at once, so a change to the system font
        // setting afterwards is not picked up.
        if (computedScale != null) {
            return;
        }

        if (currentFontScale == -1) {
            currentFontScale = resources.getConfiguration().fontScale;
        }

        if (targetScale == -1) {
            // Example: a system scale of 1.0 or 1.15 gives 1, while 1.3 or 2.0 gives 1.3, so every
            // large setting is capped at 1.3.
            if (currentFontScale <= 1.29) {
                // 字体过小, 不改变. 使用默认的.
                targetScale = 1;
            } else {
                targetScale = 1.3f;
            }
            // BigDecimal rounds the float to two decimals, so 1.3f, stored as about 1.29999995,
            // becomes the double 1.3 without the float error.
            computedScale = new BigDecimal(targetScale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public static FontScaleManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public Resources getScaledResources(Resources originalRes) {
        computeScale(originalRes);
        return applyFontScale(originalRes, targetScale);
    }

    public Resources getDefaultResources(Resources originalRes) {
        return applyFontScale(originalRes, 1);
    }

    public void setWebViewTextZoom(WebView webView, String originalUAString) {
        WebSettings webSettings = webView.getSettings();
        // Fixes text zoom at 100 percent whatever the system font scale is.
        webSettings.setTextZoom(100);
    }

    public double getScaleValue(Resources resources) {
        computeScale(resources);
        return computedScale;
    }

    @SuppressWarnings("deprecation")
    public Resources applyFontScale(Resources res, float val) {
        // Skips the deprecated updateConfiguration call when the scale already matches. Otherwise
        // it writes val into the Configuration that res returns and pushes it back with the
        // current display metrics.
        if (res.getConfiguration().fontScale != val) {
            Configuration config = res.getConfiguration();
            config.fontScale = val;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * INSTANCE is created when this holder class is first loaded, and JVM class initialization
     * makes that creation happen once even across threads.
     */
    public static class SingletonHolder {
        private static final FontScaleManager INSTANCE = new FontScaleManager();

        private SingletonHolder() {
        }

        public static FontScaleManager getInstance() {
            return INSTANCE;
        }
    }
}
