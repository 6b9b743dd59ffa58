package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

/**
 * 广告 SDK 的全局状态入口: 持有 Application 与 {@link AdConfig4}, 并提供设备、渠道、用户等信息
 */
public class AppBootstrap {

    private static volatile AdConfig4 appConfig;
    private static volatile boolean initialized;
    private static String channel;

    private static final TagStore TAG_STORE = new TagStore();

    /**
     * 保存广告 SDK 参数(由广告组件初始化时调用)
     */
    public static void init(Application application, AdConfig4 config) {
        if (AppHelper.getApplication() == null) {
            AppHelper.setApplication(application);
        }
        appConfig = config;
        initialized = true;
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
        return getApp() != null && appConfig == null;
    }

    public static boolean isNotConfigured() {
        return appConfig == null;
    }

    /**
     * 调试模式: 已有 SDK 参数时取其 debug 开关, 否则取应用的 debuggable 标记
     */
    public static boolean isDebug() {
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
        if (context == null) {
            return "";
        }
        String id = DeviceInfo2.getAndroidId(context);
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

    public static Activity getTopActivity() {
        return AppActivityManager.getInstance().getTopActivity();
    }

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    public static String getChannel() {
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
        return config == null ? 0 : config.getChannelState();
    }

    public static String getProductId() {
        AdConfig4 config = appConfig;
        return config == null ? null : config.getAppName();
    }

    /** 应用在广告/统计服务端的 key(SDK 参数中的应用名) */
    public static String getAppKey() {
        AdConfig4 config = appConfig;
        return config == null ? null : config.getAppName();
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

    /**
     * 设备标识缓存: OAID 与设备指纹查询 id
     */
    public static class TagStore {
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
