/*
 * Holds the ad SDK parameters in one object that is filled only through the nested Builder, which
 * writes straight into a single private instance and returns that same instance from build. Most
 * getters return a field as stored, and several return a field whose name differs from the
 * getter's, as the bodies show. A few values are derived on demand: the retry count is parsed from
 * its string, the launch activity is resolved through the package manager, and the country comes
 * from the current locale. The per-platform app ids, keys, id lists and callbacks are never
 * written here, so their getters return null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 广告 SDK 的参数对象(由 {@link #builder()} 构建, 经 {@link AppBootstrap#init} 保存为全局配置)
 */
public class AdConfig4 {

    private Context context;
    private int platform;
    private String pageSize;
    private String maxRetry;
    private String pollInterval;
    private String pollIntervalKey;
    private String appName;
    private String currency;
    private String channel;
    private String fileSize;
    private int maxDuration;
    private int sdkVersionCode;
    private String appLabel;
    /**
     * Stored by the builder; no getter in this class returns it.
     */
    private Supplier<Object> componentSupplier;
    private String appVersion;
    private String placementId;
    private String creativeId;
    private String reportUrl;
    private String iconUrl;
    private String titleText;
    private String landingUrl;
    private String cacheTtl;
    private String metaData;
    private String deepLink;
    private String adSource;
    private boolean debug;
    private boolean logEnabled;
    private Class<? extends AdProvider> eventHandler;
    private boolean notBlocked;
    private int channelState;
    private int adCount;
    private List<String> whiteList;
    private String modelCode;
    private String modelName;
    private String userId;
    private String requestId;
    private boolean extraFlag;
    private ExtraOptions extraOptions;
    private LogConfigE[] logConfigs;
    /** 本进程已发起过广告请求 */
    private boolean activated;

    /*
     * 以下参数 builder 不设置(宿主未提供), 保持为空: 各广告平台的 app id / key、
     * 平台 id 列表、微信 app id、加载助手等
     */
    private final String[] appIds = new String[15];
    /**
     * Has fifteen slots like appIds, but only slots 3, 5, 9 and 14 have getters. Nothing in this
     * class writes to either array, so every one of these getters returns null.
     */
    private final String[] appKeys = new String[15];
    /**
     * Never filled in this class, so getList and fontSize return null for every key.
     */
    private final Map<String, List<String>> idsByPlatform = new HashMap<>();
    private String appId;
    private String appSecret;
    private String baiduAppSid;
    private String csjAppId;
    private String certKey;
    private String accessKey;
    private String wechatAppId;
    private String deviceIdentifier;
    private String altDeviceId;
    private boolean locationEnabled;
    private StatusCallback sourceLabels;
    private Callbacks loadHelper;
    private Runnable revokeCallback;
    private List<String> blockedAccounts;
    private int accountRank;

    /**
     * Every call creates a new Builder, and with it a new AdConfig4, so two builders never share
     * state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** 广告统计上报: 开启的日志类别含统计上报时 */
    public boolean isStatEnabled() {
        // logConfigs stays null when setLogConfigs is never called, which yields false. Otherwise
        // the array is scanned until the statistics-upload tag is found.
        if (logConfigs != null) {
            for (LogConfigE logConfig : logConfigs) {
                if (logConfig == LogConfigE.AD_STAT_UPLOAD_TAG) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public Context getContext() {
        return context;
    }

    /** 接口环境: 0 默认, 1 测试, 2 自定义 */
    public int getPlatform() {
        return platform;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Returns the same flag as isDebug.
     */
    public boolean isDebugMode() {
        return debug;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /** 事件分发者实现类 */
    public Class<? extends AdProvider> getProviderClass() {
        return eventHandler;
    }

    public String getChannelName() {
        return channel;
    }

    public int getConfigVersion() {
        return sdkVersionCode;
    }

    /** 渠道未被屏蔽 */
    public boolean isEnabled() {
        // notBlocked defaults to false, so a config built without setNotBlocked(true) is treated
        // as blocked.
        return notBlocked;
    }

    public boolean isLoadBlocked() {
        // This is the exact negation of isEnabled; the two can never agree.
        return !notBlocked;
    }

    /** 渠道在允许名单内 */
    public boolean isEnabledFlag() {
        // Only the value 1 counts: the default 0 and any other state give false.
        return channelState == 1;
    }

    public int getChannelState() {
        return channelState;
    }

    /** 非默认接口前缀(测试/自定义环境)时为 true */
    public boolean requireInitialized() {
        // Any non-zero platform gives true, including values other than 1 and 2.
        return platform != 0;
    }

    public int maxRetry() {
        // Parsed on every call. For example, "3" and " 3 " both give 3, while null, "" or "abc"
        // give 0.
        return parseInt(maxRetry);
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    /** 宿主的启动(主)Activity */
    public Class<?> getMainActivity() {
        return getLaunchActivity();
    }

    public Class<?> getLaunchActivity() {
        // context is null when setContext was never called or was given null.
        if (context == null) {
            return null;
        }
        // getLaunchIntentForPackage returns null for a package without a launcher activity. Both
        // the intent and its component are checked before the class name is read.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // Loads the launcher activity's class by name. A class that cannot be found gives null
            // instead of an exception, so callers must handle null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public String getFirstAppId() {
        // Slots 0 to 14 map to the first through fifteenth getters in order.
        return appIds[0];
    }

    public String getSecondAppId() {
        return appIds[1];
    }

    public String getThirdAppId() {
        return appIds[2];
    }

    public String getFourthAppId() {
        return appIds[3];
    }

    public String getFifthAppId() {
        return appIds[4];
    }

    public String getSixthAppId() {
        return appIds[5];
    }

    public String getSeventhAppId() {
        return appIds[6];
    }

    public String getEighthAppId() {
        return appIds[7];
    }

    public String getNinthAppId() {
        return appIds[8];
    }

    public String getTenthAppId() {
        return appIds[9];
    }

    public String getEleventhAppId() {
        return appIds[10];
    }

    public String getTwelfthAppId() {
        return appIds[11];
    }

    public String getThirteenthAppId() {
        return appIds[12];
    }

    public String getFourteenthAppId() {
        return appIds[13];
    }

    public String getFifteenthAppId() {
        return appIds[14];
    }

    public String getFourthAppKey() {
        return appKeys[3];
    }

    public String getSixthAppKey() {
        return appKeys[5];
    }

    public String getTenthAppKey() {
        return appKeys[9];
    }

    public String getFifteenthAppKey() {
        return appKeys[14];
    }

    /** 某平台的广告位 id 列表 */
    public List<String> getList(String platformKey) {
        // HashMap.get returns null for a key that is absent.
        return idsByPlatform.get(platformKey);
    }

    /** 同 {@link #getList(String)} */
    public List<String> fontSize(String platformKey) {
        return getList(platformKey);
    }

    /** GDT app id */
    public String getAppId() {
        return appId;
    }

    /** 穿山甲 app id */
    public String fallbackUrl() {
        return csjAppId;
    }

    /** 应用名(穿山甲初始化用) */
    public String keyPrefix() {
        return appName;
    }

    /** 百度 app sid */
    public String getAppSecret() {
        // Prefers appSecret and falls back to baiduAppSid. Neither is set in this class, so the
        // result is null.
        return appSecret != null ? appSecret : baiduAppSid;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    /** 同 {@link #getBaiduAppSid()} */
    public String getServerTimeOffset() {
        // Returns the same value as getBaiduAppSid.
        return getBaiduAppSid();
    }

    /** 设备标识 SDK 的证书/key */
    public String bannerCount() {
        return certKey;
    }

    public StatusCallback sourceLabels() {
        return sourceLabels;
    }

    public Callbacks getLoadHelper() {
        return loadHelper;
    }

    /** 用户撤回隐私同意时(注销前)执行 */
    public Runnable getCallback() {
        return revokeCallback;
    }

    /** 不可使用应用的账号 key; null 表示没有 */
    public List<String> sourceEnabled() {
        return blockedAccounts;
    }

    /** 0 表示账号均可使用 */
    public int sourceRank() {
        return accountRank;
    }

    /** 会话 token: 广告配置的会话 ID */
    public String getSessionToken() {
        // Read from AdConfigManager2 on every call rather than stored here, so it follows any
        // change of session there.
        return AdConfigManager2.getInstance().getSessionId();
    }

    public String getAccessKey() {
        return accessKey;
    }

    /** 微信开放平台 app id */
    public String setPrivacyFlag() {
        return wechatAppId;
    }

    /** 测试设备标识 */
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getAltDeviceId() {
        return altDeviceId;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /** 设备所在国家/地区 */
    public String getCountry() {
        // Without a context the JVM default locale is used. With one, the first locale of the
        // resource configuration is used, which is the user's preferred locale.
        Locale locale = context != null
                ? context.getResources().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        // Locale.getCountry returns an empty string when the locale has no region.
        return locale.getCountry();
    }

    private static int parseInt(String value) {
        // TextUtils.isEmpty covers both null and "", so neither reaches Integer.parseInt.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Builder {
        /**
         * build hands back this same object, so setters called after build still change the
         * returned config, and a second build returns the identical instance.
         */
        private final AdConfig4 config = new AdConfig4();

        public Builder setContext(Context context) {
            // Keeps the application context rather than the one passed in, so a config held for
            // the life of the process does not keep an Activity alive.
            config.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public Builder setPlatform(int platform) {
            config.platform = platform;
            return this;
        }

        public Builder setPageSize(String pageSize) {
            config.pageSize = pageSize;
            return this;
        }

        public Builder setMaxRetry(String maxRetry) {
            config.maxRetry = maxRetry;
            return this;
        }

        public Builder setPollInterval(String pollInterval) {
            config.pollInterval = pollInterval;
            return this;
        }

        public Builder setPollIntervalKey(String pollIntervalKey) {
            config.pollIntervalKey = pollIntervalKey;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setCurrency(String currency) {
            config.currency = currency;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setFileSize(String fileSize) {
            config.fileSize = fileSize;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            config.maxDuration = maxDuration;
            return this;
        }

        public Builder setSdkVersionCode(int sdkVersionCode) {
            config.sdkVersionCode = sdkVersionCode;
            return this;
        }

        public Builder setAppLabel(String appLabel) {
            config.appLabel = appLabel;
            return this;
        }

        public Builder setComponentSupplier(Supplier<Object> componentSupplier) {
            config.componentSupplier = componentSupplier;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            config.placementId = placementId;
            return this;
        }

        public Builder setCreativeId(String creativeId) {
            config.creativeId = creativeId;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            config.reportUrl = reportUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            config.iconUrl = iconUrl;
            return this;
        }

        public Builder setTitleText(String titleText) {
            config.titleText = titleText;
            return this;
        }

        public Builder setLandingUrl(String landingUrl) {
            config.landingUrl = landingUrl;
            return this;
        }

        public Builder setCacheTtl(String cacheTtl) {
            config.cacheTtl = cacheTtl;
            return this;
        }

        public Builder setMetaData(String metaData) {
            config.metaData = metaData;
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            config.deepLink = deepLink;
            return this;
        }

        public Builder setAdSource(String adSource) {
            config.adSource = adSource;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public Builder setEventHandler(Class<? extends AdProvider> eventHandler) {
            config.eventHandler = eventHandler;
            return this;
        }

        public Builder setNotBlocked(boolean notBlocked) {
            config.notBlocked = notBlocked;
            return this;
        }

        public Builder setChannelState(int channelState) {
            config.channelState = channelState;
            return this;
        }

        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setWhiteList(List<String> whiteList) {
            // The list is stored by reference, so later changes the caller makes to it show
            // through getWhiteList.
            config.whiteList = whiteList;
            return this;
        }

        public Builder setModelCode(String modelCode) {
            config.modelCode = modelCode;
            return this;
        }

        public Builder setModelName(String modelName) {
            config.modelName = modelName;
            return this;
        }

        public Builder setRequestId(String requestId) {
            config.requestId = requestId;
            return this;
        }

        public Builder setExtraFlag(boolean extraFlag) {
            config.extraFlag = extraFlag;
            return this;
        }

        public Builder setExtraOptions(ExtraOptions extraOptions) {
            config.extraOptions = extraOptions;
            return this;
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            // The array is stored by reference, not copied, so later writes by the caller change
            // what isStatEnabled sees.
            config.logConfigs = logConfigs;
            return this;
        }

        public AdConfig4 build() {
            return config;
        }
    }
}
