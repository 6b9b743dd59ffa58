/*
 * Holds the ad SDK's process-wide state in static fields. init stores the AdConfig4 and
 * StartupHelper, plus the Application only if AppHelper has none yet. Most getters read appConfig
 * with a null fallback, so they can run before init. Device, channel, privacy and user data come
 * from helpers or modules looked up on each call. buildInfoJson gathers several of these into one
 * JSON object. The single TagStore and DeviceEnv instances are shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 广告 SDK 的全局状态入口: 持有 Application 与 {@link AdConfig4}, 并提供设备、渠道、用户等信息
 */
public class AppBootstrap {

    private static volatile AdConfig4 appConfig;
    private static volatile boolean initialized;
    private static volatile StartupHelper startupHelper;
    /**
     * Set by setChannel. When it is null or empty, getChannel falls back to the config's channel
     * name.
     */
    private static String channel;

    private static final TagStore TAG_STORE = new TagStore();
    private static final DeviceEnv DEVICE_ENV = new DeviceEnv();

    /** 各广告 SDK 的包名前缀, 其页面在最上层即表示正在展示广告 */
    private static final String[] AD_SDK_PACKAGES = {
            "com.bytedance.sdk.openadsdk", "com.qq.e", "com.baidu.mobads", "com.kwad"
    };

    /**
     * 保存广告 SDK 参数(由广告组件初始化时调用)
     */
    public static void init(Application application, AdConfig4 config, StartupHelper startup) {
        // An Application registered earlier is kept; the argument only fills the gap.
        if (AppHelper.getApplication() == null) {
            AppHelper.setApplication(application);
        }
        appConfig = config;
        startupHelper = startup;
        // Written last, so a thread that sees initialized as true also sees the config and startup
        // written above.
        initialized = true;
    }

    /**
     * 启动阶段跟踪(广告组件初始化时传入); 尚未初始化时为未开始的跟踪
     */
    public static StartupHelper getInitParams() {
        StartupHelper startup = startupHelper;
        // Before init, each call returns a fresh StartupHelper, not a shared one.
        return startup != null ? startup : new StartupHelper();
    }

    public static Application getApp() {
        return AppHelper.getApplication();
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }

    public static Context getContext() {
        return AppHelper.getApplication();
    }

    public static AdConfig4 getAppConfig() {
        return appConfig;
    }

    public static AdConfig4 getInstance() {
        return appConfig;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** 应用已启动但广告 SDK 参数尚未设置 */
    public static boolean isInitPending() {
        // True only between the Application being set and init supplying a config.
        return getApp() != null && appConfig == null;
    }

    public static boolean isNotConfigured() {
        return appConfig == null;
    }

    /**
     * 调试模式: 已有 SDK 参数时取其 debug 开关, 否则取应用的 debuggable 标记
     */
    public static boolean isDebug() {
        // Copied to a local so that a concurrent init cannot change it between the null check and
        // the call. Without a config or an app, the result is false.
        AdConfig4 config = appConfig;
        if (config != null) {
            return config.isDebug();
        }
        Application app = getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDeviceId() {
        return resolveDeviceId(getApp());
    }

    public static String getDeviceId(Context context) {
        return resolveDeviceId(context);
    }

    public static String resolveDeviceId(Context context) {
        // A null context or null identifier both give an empty string, so callers never get null
        // here.
        if (context == null) {
            return "";
        }
        String id = DeviceInfoHelper.getDeviceIdentifier(context);
        return id == null ? "" : id;
    }

    /** 设备标识(与 {@link #resolveDeviceId} 相同) */
    public static String getPackageKey(Context context) {
        return resolveDeviceId(context);
    }

    /** 当前用户标识 */
    public static String getUserToken() {
        AdConfig4 config = appConfig;
        return config == null ? null : config.getUserId();
    }

    /**
     * 上报事件, 交给配置的事件分发者
     */
    public static void reportEvent(String event, JSONObject properties) {
        SingletonLoader.getInstance().track(getApp(), event, properties);
    }

    public static Activity getTopActivity() {
        return AppActivityManager.getInstance().getTopActivity();
    }

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    public static String getChannel() {
        // An explicitly set, non-empty channel wins over the config. With neither, the result is
        // null.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        AdConfig4 config = appConfig;
        return config == null ? null : config.getChannelName();
    }

    public static String getChannelId() {
        return getChannel();
    }

    /** 渠道状态: 1 允许, 0 不在允许名单 */
    public static int getAppStatus() {
        AdConfig4 config = appConfig;
        // Gives 0 when no config is set, the same as a channel not on the allowed list.
        return config == null ? 0 : config.getChannelState();
    }

    public static String getProductId() {
        AdConfig4 config = appConfig;
        return config == null ? null : config.getAppName();
    }

    /** 应用在广告/统计服务端的 key */
    public static String getAppKey() {
        return AdConstants5.appKey;
    }

    /** 本地缓存关闭 */
    public static boolean isCacheDisabled() {
        return !FeatureFlags.isCacheEnabled();
    }

    public static TagStore getTagStore() {
        return TAG_STORE;
    }

    /** 保存设备指纹查询 id */
    public static void addTag(String queryId) {
        TAG_STORE.sharedStore = queryId;
    }

    /** 保存 OAID */
    public static void removeTag(String oaid) {
        TAG_STORE.oaid = oaid;
    }

    /** 当前登录用户; 用户模块未注册时为 null */
    public static UserInfo getUserInfo() {
        // Looked up on every call, so a module registered later is picked up.
        UserService userService = ModuleRegistry.getModule(UserService.class);
        return userService == null ? null : userService.getUserInfo();
    }

    /** 内购模块(未注册时为 null) */
    public static BuyFunction getInnerBuy() {
        return ModuleRegistry.getModule(BuyFunction.class);
    }

    /** 用户已同意隐私政策 */
    public static boolean isPrivacyAgreed() {
        return PrivacyPolicyManager.getInstance().isAgreed();
    }

    /** 启动阶段即可请求网络配置(不必等首页出现): 用户已同意隐私政策时 */
    public static boolean canRequestEarly() {
        return isPrivacyAgreed();
    }

    public static DeviceEnv getDeviceEnv() {
        return DEVICE_ENV;
    }

    /**
     * 最上层页面是广告 SDK 的页面(全屏/激励视频等正在展示)
     */
    public static boolean isAdDisplayed() {
        // Matches by class-name prefix, so any Activity whose class name begins with one of
        // AD_SDK_PACKAGES counts. With no top Activity the result is false.
        Activity top = getTopActivity();
        if (top == null) {
            return false;
        }
        String name = top.getClass().getName();
        for (String pkg : AD_SDK_PACKAGES) {
            if (name.startsWith(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设备与应用信息
     */
    public static JSONObject buildInfoJson() {
        JSONObject json = new JSONObject();
        // A JSONException skips the remaining puts, so the object may be partial but is never
        // null. A null value such as an unset channel leaves that key out.
        try {
            json.put("deviceId", getDeviceId());
            json.put("channel", getChannel());
            json.put("appVersion", DEVICE_ENV.getAppVersion());
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("region", DEVICE_ENV.getRegion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 设备环境: 地区与应用版本
     */
    public static class DeviceEnv {

        /** 系统语言设置的国家/地区 */
        public String getRegion() {
            // Country part of the default Locale; it is empty when the locale has no country.
            return Locale.getDefault().getCountry();
        }

        /** SIM 卡国家码 */
        public String getRegionCode() {
            // Returns null before an Application is set, as does getAppVersion.
            Application app = getApp();
            return app == null ? null : DeviceInfo2.getSimCountryCode(app);
        }

        public String getAppVersion() {
            Application app = getApp();
            return app == null ? null : DeviceInfo2.getAppVersionName(app);
        }
    }

    /**
     * 设备标识缓存: OAID 与设备指纹查询 id
     */
    public static class TagStore {
        /**
         * volatile so that values written through addTag and removeTag are visible to readers on
         * other threads.
         */
        private volatile String oaid;
        private volatile String sharedStore;

        public String getOaid() {
            return oaid;
        }

        public String getSharedStore() {
            return sharedStore;
        }
    }
}
