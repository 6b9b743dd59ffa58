/*
 * Process-wide switches kept in static booleans whose defaults are set when the class loads.
 * Getters read these fields directly and setters overwrite them, with no persistence, so every
 * value returns to its default when the process restarts. Some names map to a shared field:
 * isNetworkEnabled and isNetworkEnabledAlt return the same field. setDebugEnabled and
 * setDebugEnabledAlt write the same field, which both isDebugEnabled and isDebugInfoEnabled
 * return. getContext does not read a flag; it hands back the application object from AppHelper.
 */
package unnamed;

import android.content.Context;

public class FeatureFlags {
    
    /**
     * Defaults to true. LogConfigManager copies it into its config through isDebugEnabled only on
     * its first build, so later changes here do not reach that cached config.
     */
    private static boolean debugEnabled = true;

    /**
     * Defaults to false and is read by two getters, isNetworkEnabled and isNetworkEnabledAlt, so
     * changing one changes both results.
     */
    private static boolean networkEnabled = false;

    private static boolean logEnabled = true;
    
    private static boolean testMode = false;

    /**
     * Per-format switches for ads. Interstitial, native and splash start enabled, while banner,
     * reward and full-screen start disabled until their setters are called.
     */
    private static boolean sdkEnabled = true;
    private static boolean interstitialEnabled = true;
    private static boolean bannerEnabled = false;
    private static boolean rewardEnabled = false;
    private static boolean nativeEnabled = true;
    private static boolean splashEnabled = true;
    private static boolean fullScreenEnabled = false;
    
    private static boolean cacheEnabled = false;
    private static boolean reportEnabled = false;
    private static boolean preloadEnabled = false;
    private static boolean splitEnabled = true;
    private static boolean pushEnabled = false;
    private static boolean loaderEnabled = true;
    /**
     * The capitalised name is kept as-is; it is read only by isAutoRefreshEnabled and written only
     * by setAutoRefreshEnabled.
     */
    private static boolean Autorefresh= false;
    private static boolean traceEnabled = false;
    private static boolean skipEnabled = true;
    private static boolean dismissEnabled = true;
    private static boolean closeEnabled = false;
    private static boolean clickEnabled = true;
    /**
     * Starts true even though debugEnabled also starts true; no code here makes the two exclusive,
     * so callers must not assume one implies the opposite of the other.
     */
    private static boolean releaseMode = true;
    /**
     * The only flag without a setter, so within this class it always stays true.
     */
    private static boolean enabledByDefault = true;

    //-------------------------------------------------------------------------
    // Getters
    //-------------------------------------------------------------------------
    
    public static boolean isDebugEnabled() { return debugEnabled; }
    public static boolean isLogEnabled() { return logEnabled; }
    public static boolean isTestMode() { return testMode; }
    public static boolean isSkipEnabled() { return skipEnabled; }
    public static boolean isSdkEnabled() { return sdkEnabled; }
    public static boolean isNetworkEnabled(){ return networkEnabled; }
    public static boolean isInterstitialEnabled() { return interstitialEnabled; }
    public static boolean isBannerEnabled() { return bannerEnabled; }
    public static boolean isRewardEnabled() { return rewardEnabled; }
    public static boolean isNativeEnabled() { return nativeEnabled; }
    public static boolean isSplashEnabled() { return splashEnabled; }
    public static boolean isFullScreenEnabled() { return fullScreenEnabled; }
    public static boolean isCacheEnabled() { return cacheEnabled; }
    /**
     * Same field as isNetworkEnabled; both return identical values at every moment.
     */
    public static boolean isNetworkEnabledAlt() { return networkEnabled; }
    public static boolean isReportEnabled() { return reportEnabled; }
    public static boolean isPreloadEnabled() { return preloadEnabled; }
    public static boolean isSplitEnabled() { return splitEnabled; }
    public static boolean isPushEnabled() { return pushEnabled; }
    public static boolean isTraceEnabled() { return traceEnabled; }
    public static boolean isEnabledByDefault() { return enabledByDefault; }
    /** 调试面板的信息编辑只在调试时生效 */
    public static boolean isDebugInfoEnabled() { return debugEnabled; }
    /** 应用的 Context */
    public static Context getContext() { return AppHelper.getApplication(); }

    public static boolean isLoaderEnabled() {
        return loaderEnabled;
    }

    public static boolean isCloseEnabled() {
        return closeEnabled;
    }

    public static boolean isClickEnabled() {
        return clickEnabled;
    }

    public static boolean isDismissEnabled() {
        return dismissEnabled;
    }

    public static boolean isReleaseMode() {
        return releaseMode;
    }

    /**
     * Maps the Autorefresh field to a conventionally named getter.
     */
    public static boolean isAutoRefreshEnabled() {
        return Autorefresh;
    }
    
    //-------------------------------------------------------------------------
    // Setters
    //-------------------------------------------------------------------------


    public static void setFullScreenEnabled(boolean enabled) { fullScreenEnabled = enabled; }

    public static void setCacheEnabled(boolean enabled) { cacheEnabled = enabled; }

    public static void setBannerEnabled(boolean enabled) { bannerEnabled = enabled; }

    /**
     * Setters only assign the field and trigger nothing else. A new value is seen only by code
     * that reads the getter afterwards, not by objects that copied it earlier.
     */
    public static void setCloseEnabled(boolean closeEnabled) {
        FeatureFlags.closeEnabled = closeEnabled;
    }

    public static void setLoaderEnabled(boolean loaderEnabled) {
        FeatureFlags.loaderEnabled = loaderEnabled;
    }

    public static void setNetworkEnabled(boolean networkEnabled) {
        FeatureFlags.networkEnabled = networkEnabled;
    }

    public static void setNativeEnabled(boolean nativeEnabled) {
        FeatureFlags.nativeEnabled = nativeEnabled;
    }

    public static void setReportEnabled(boolean reportEnabled) {
        FeatureFlags.reportEnabled = reportEnabled;
    }

    public static void setRewardEnabled(boolean rewardEnabled) {
        FeatureFlags.rewardEnabled = rewardEnabled;
    }

    public static void setInterstitialEnabled(boolean interstitialEnabled) {
        FeatureFlags.interstitialEnabled = interstitialEnabled;
    }

    public static void setSkipEnabled(boolean skipEnabled) {
        FeatureFlags.skipEnabled = skipEnabled;
    }

    public static void setSplashEnabled(boolean splashEnabled) {
        FeatureFlags.splashEnabled = splashEnabled;
    }

    public static void setPushEnabled(boolean pushEnabled) {
        FeatureFlags.pushEnabled = pushEnabled;
    }

    public static void setTestMode(boolean testMode) {
        FeatureFlags.testMode = testMode;
    }

    /**
     * Writes the same field as setDebugEnabled, so calling either has the same effect on
     * isDebugEnabled and isDebugInfoEnabled.
     */
    public static void setDebugEnabledAlt(boolean debugEnabled) {
        FeatureFlags.debugEnabled = debugEnabled;
    }

    public static void setLogEnabled(boolean logEnabled) {
        FeatureFlags.logEnabled = logEnabled;
    }

    public static void setSplitEnabled(boolean splitEnabled) {
        FeatureFlags.splitEnabled = splitEnabled;
    }

    public static void setPreloadEnabled(boolean preloadEnabled) {
        FeatureFlags.preloadEnabled = preloadEnabled;
    }

    public static void setTraceEnabled(boolean traceEnabled) {
        FeatureFlags.traceEnabled = traceEnabled;
    }

    public static void setSdkEnabled(boolean sdkEnabled) {
        FeatureFlags.sdkEnabled = sdkEnabled;
    }

    /**
     * Writes the Autorefresh field behind isAutoRefreshEnabled.
     */
    public static void setAutoRefreshEnabled(boolean autoRefreshEnabled) {
        Autorefresh = autoRefreshEnabled;
    }

    public static void setClickEnabled(boolean clickEnabled) {
        FeatureFlags.clickEnabled = clickEnabled;
    }

    public static void setDismissEnabled(boolean dismissEnabled) {
        FeatureFlags.dismissEnabled = dismissEnabled;
    }

    /**
     * Also changes isDebugInfoEnabled, since that getter returns the same field.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        FeatureFlags.debugEnabled = debugEnabled;
    }

    /**
     * Independent of debugEnabled; setting one leaves the other untouched.
     */
    public static void setReleaseMode(boolean releaseMode) {
        FeatureFlags.releaseMode = releaseMode;
    }
}
