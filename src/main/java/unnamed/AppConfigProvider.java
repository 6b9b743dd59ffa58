/*
 * Gathers package and device values once into a Config snapshot held by a lazily created
 * singleton. getInstance builds it from AppBootstrap.getApp(). A call made before the Application
 * is set yields a Config without a context, and that Config is then kept. The constructor reads
 * the version name, display metrics and cache folder from the context. Each value it cannot get
 * falls back to the shared hidden value. Model, brand, locale and time zone come from static
 * platform sources.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Supplies the build and device values that {@link AdConstants5} publishes as constants. Values the device or the
 * package tells (version, model, locale, screen, cache folder) are read from them; the build's own settings (urls,
 * texts, channel) are the project's hidden strings and read as such.
 */
public class AppConfigProvider {

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile AppConfigProvider instance;

    private final Config config;

    private AppConfigProvider(Context context) {
        this.config = new Config(context);
    }

    public static AppConfigProvider getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads from both constructing one.
        if (instance == null) {
            synchronized (AppConfigProvider.class) {
                if (instance == null) {
                    instance = new AppConfigProvider(AppBootstrap.getApp());
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final int sdkVersionCode;
        private final String appVersion;
        private final String deviceModel;
        private final String brandName;
        private final String locale;
        private final String timeZone;
        private final String screenWidth;
        private final String screenHeight;
        private final String density;
        private final String cacheDir;
        /**
         * Computed once per Config and returned by every fallback and by all the string settings
         * getters below.
         */
        private final String hidden = StringDecoder.decode(new byte[] { }, new byte[] { });

        Config(Context context) {
            // Taken from the build rather than the package, so it is set even without a context.
            int versionCode = BuildConfig.SDK_VERSION_CODE;
            String versionName = hidden;
            DisplayMetrics metrics = null;
            String dir = hidden;
            if (context != null) {
                try {
                    // Flag 0 asks only for basic package data. Any failure, such as a missing
                    // package, keeps the fallback version name.
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionName = info.versionName != null ? info.versionName : hidden;
                } catch (Exception ignored) {
                }
                // Metrics stay null without a context, which makes width, height and density fall
                // back as well.
                metrics = context.getResources().getDisplayMetrics();
                // A null cache folder keeps the fallback path.
                if (context.getCacheDir() != null) {
                    dir = context.getCacheDir().getAbsolutePath();
                }
            }
            this.sdkVersionCode = versionCode;
            this.appVersion = versionName;
            this.deviceModel = Build.MODEL;
            this.brandName = Build.BRAND;
            // Locale and time zone are captured here, so later system changes are not reflected in
            // this Config.
            this.locale = Locale.getDefault().toString();
            this.timeZone = TimeZone.getDefault().getID();
            // Pixel sizes become strings, e.g. a 1080-pixel width gives "1080", and a density of
            // 2.75 gives "2.75".
            this.screenWidth = metrics != null ? String.valueOf(metrics.widthPixels) : hidden;
            this.screenHeight = metrics != null ? String.valueOf(metrics.heightPixels) : hidden;
            this.density = metrics != null ? String.valueOf(metrics.density) : hidden;
            this.cacheDir = dir;
        }

        public int getSdkVersionCode() { return sdkVersionCode; }
        public String getAppVersion() { return appVersion; }
        public String getDeviceModel() { return deviceModel; }
        public String getBrandName() { return brandName; }
        public String getLocale() { return locale; }
        public String getTimeZone() { return timeZone; }
        public String getScreenWidth() { return screenWidth; }
        public String getScreenHeight() { return screenHeight; }
        public String getDensity() { return density; }
        public String getCacheDir() { return cacheDir; }

        // the build's hidden settings
        public String getNetworkType() { return hidden; }
        public String getLogTag() { return hidden; }
        public String getSessionId() { return hidden; }
        public String getPageSize() { return hidden; }
        public String getPageIndex() { return hidden; }
        public String getSortOrder() { return hidden; }
        public String getTimeoutMs() { return hidden; }
        public String getRetryCount() { return hidden; }
        public String getMaxRetry() { return hidden; }
        public String getPollInterval() { return hidden; }
        public String getBannerHeight() { return hidden; }
        public String getBannerWidth() { return hidden; }
        public String getSplashTimeout() { return hidden; }
        public String getAdSlotId() { return hidden; }
        public String getAdTypeCode() { return hidden; }
        public String getExposureUrl() { return hidden; }
        public String getClickUrl() { return hidden; }
        public String getErrorUrl() { return hidden; }
        /**
         * Unlike the string settings, the numeric getters return a constant 0 instead of the
         * shared value.
         */
        public long getRefreshInterval() { return 0L; }
        public String getFetchLimit() { return hidden; }
        public String getMaxAds() { return hidden; }
        public String getMinPrice() { return hidden; }
        public String getCurrency() { return hidden; }
        public String getCacheTtl() { return hidden; }
        public String getLastLoad() { return hidden; }
        public long getStartTime() { return 0L; }
        public int getSourceName() { return 0; }
        public String getCacheSize() { return hidden; }
        public String getBidFloor() { return hidden; }
        public String getVendorName() { return hidden; }
        public String getPlacementId() { return hidden; }
        public String getCreativeId() { return hidden; }
        public String getReportUrl() { return hidden; }
        public String getTrackUrl() { return hidden; }
        public String getImpressionUrl() { return hidden; }
        public String getVideoUrl() { return hidden; }
        public String getImageUrl() { return hidden; }
        public String getIconUrl() { return hidden; }
        public String getTitleText() { return hidden; }
        public String getDescText() { return hidden; }
        public String getCtaText() { return hidden; }
        public String getCoverUrl() { return hidden; }
        public String getLandingUrl() { return hidden; }
        public String getDeepLink() { return hidden; }
        public String getSchemeUrl() { return hidden; }
        public String getPackageUrl() { return hidden; }
        public String getFileHash() { return hidden; }
        public String getFileSize() { return hidden; }
        public String getMimeType() { return hidden; }
        public int getMaxDuration() { return 0; }
        public int getRetryLimit() { return 0; }
        public String getDefaultName() { return hidden; }
        public int getDefaultCode() { return 0; }
    }
}
