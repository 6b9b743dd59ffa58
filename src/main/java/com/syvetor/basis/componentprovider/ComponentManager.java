/*
 * Central access point for the basis module's components. One eagerly built ComponentAccessor,
 * reached through several static entry points, holds one default implementation per component
 * interface, each delegating to singletons already in the app. Some defaults share state:
 * DefaultConfigProvider reads the main class that DefaultRouterComponent records, the SDK provider
 * reads the router's version name, DefaultAppManager and DefaultConfigComponent reuse the
 * accessor's AppProvider, and DefaultAdProvider consults the accessor's AdConfigProvider. The user
 * and main-business modules are looked up in ModuleRegistry on each call and may be null, so every
 * caller checks for null.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdComponent;
import unnamed.AdConfig3;
import unnamed.AdConfig4;
import unnamed.AdConfigCache;
import unnamed.AdInstanceListener;
import unnamed.AdRequest;
import unnamed.AdRewardController;
import unnamed.AdConfigManager2;
import unnamed.AdPlatformRegistry;
import unnamed.AdPreloadManager;
import unnamed.AdReportScheduler;
import unnamed.AdRequestParams;
import unnamed.AdErrorCodes;
import unnamed.AdLoadResult;
import unnamed.AppActivityManager;
import unnamed.AppBootstrap;
import unnamed.AppHelper;
import unnamed.BuildConfig;
import unnamed.DeviceInfo2;
import unnamed.LaunchTarget;
import unnamed.LifecycleTracker;
import unnamed.LogConfigManager;
import unnamed.LoginCallbackAdapter;
import unnamed.LoginService;
import unnamed.MmkvStore;
import unnamed.ModuleRegistry;
import unnamed.OnlineDurationTimer;
import unnamed.PrefsManager;
import unnamed.PrivacyPolicyManager;
import unnamed.ReflectiveCalls;
import unnamed.SettingsManager;
import unnamed.StringDecoder;
import unnamed.SyncManager;
import unnamed.UserService;

/**
 * 业务组件的统一入口: 每个访问器交出一个组件, 组件的默认实现由本工程已有的类完成.
 * 三种调用写法 ComponentManager.getInstance() / ComponentManager.Companion.getInstance() /
 * ComponentManager.ComponentAccessor.getInstance() (以及 {@link #ACCESSOR}) 拿到的是同一个 {@link ComponentAccessor}.
 */
public class ComponentManager {

    /**
     * Created once at class initialization, so every entry point returns this same instance and
     * each component field is built only once.
     */
    public static final ComponentAccessor ACCESSOR = new ComponentAccessor();

    public static ComponentAccessor getInstance() {
        return ACCESSOR;
    }

    /** Kotlin 伴生对象写法的入口 */
    public static final class Companion {
        /**
         * Private constructor, so Companion is only a holder for static getters.
         */
        private Companion() {
        }

        public static ComponentAccessor getInstance() {
            return ACCESSOR;
        }

        /**
         * Returns the same ACCESSOR as every other entry point.
         */
        public static ComponentAccessor getIns() {
            return ACCESSOR;
        }
    }

    // ---------------------------------------------------------------- 组件接口

    /** SYH 组件: 设备标识 */
    public interface SyhComponent {
        /**
         * The default returns null when no OAID is stored, so callers must handle a missing bean.
         */
        MdidInfoBean getMdidInfo();

        /**
         * The default returns an empty string for null or empty input and otherwise returns the
         * Convert.encode result.
         */
        String convertDeviceId(String deviceId);
    }

    /** 设备组件 */
    public interface DeviceComponent {
        /**
         * The default returns Build.DEVICE, the device's design name, which is not a unique
         * identifier.
         */
        String getDeviceCode();

        String getUniqueId();
    }

    /** 宿主配置 */
    public interface ConfigProvider {
        /** 渠道放行的覆盖值; null 表示未设置 */
        Boolean getChannelAllowedOverride();

        /** 远端开关; null 表示未设置 */
        Boolean getRemoteFlag();

        String getMainActivityClassName();
    }

    /** 应用信息 */
    public interface AppProvider {
        /**
         * In the default, getChannel and getChannelId return the same value.
         */
        String getChannel();

        String getChannelId();
    }

    /** 启动配置 */
    public interface ConfigComponent {
        String getChannel();

        /**
         * Can return null when AppBootstrap holds no app config yet, which is the case before the
         * ad SDK init stores one.
         */
        String getReportUrl();

        /** 抓取远端配置(用户状态同步) */
        void fetchRemoteConfig();
    }

    /** 隐私组件 */
    public interface PrivacyComponent {
        /** 注册并初始化隐私政策状态 */
        void init();
    }

    /** 设备服务 */
    public interface DeviceServiceComponent {
        /** 定时上报等常驻服务 */
        void startServices();

        /** 应用已打开: 开始累计在线时长 */
        void openApp();
    }

    /** 广告预加载 */
    public interface AdPreloadComponent {
        void preload();
    }

    /** 广告组件: 按启动参数生成广告 SDK 参数并初始化 */
    public interface AdSdkComponent {
        /**
         * The params are turned into the SDK config; see DefaultAdSdkComponent for the order of
         * steps.
         */
        void init(AdRequestParams params);
    }

    /** 启动路由 */
    public interface RouterComponent {
        /**
         * The default only records gated in a volatile field.
         */
        void setupLaunch(Application application, boolean gated);

        void showMain(Application application, LaunchTarget target);

        void openHome(Application application, LaunchTarget target);

        /**
         * The default only stores the id in the router's volatile field.
         */
        void setUserId(String userId);

        int getSDKVersionCode();

        /**
         * The default returns the version code as text; for example, a code of 123 gives "123".
         */
        String getSdkVersionName();
    }

    /** 本地存储 */
    public interface StorageComponent {
        /**
         * The default ignores the Application argument.
         */
        void initStorage(Application application);
    }

    /** 生命周期 */
    public interface LifecycleComponent {
        void registerApp(Application application);

        /** 应用启动: 从此统计应用回到前台的次数 */
        void onLaunch();
    }

    /** 埋点日志 SDK */
    public interface AnalyticsComponent {
        void initSdk(Application application);
    }

    /** 广告 SDK 事件转给宿主的埋点 */
    public interface EventComponent {
        void onEvent(String type, JSONObject info);
    }

    /** 账号 */
    public interface AccountManager {
        /**
         * Returns null when no user module is registered or when it has no user info.
         */
        String getLoginUserId();
    }

    /** 账号数据 */
    public interface AccountProvider {
        /**
         * The default does nothing when no user module is registered.
         */
        void clearUserData();
    }

    /** 登录状态与前后台切换 */
    public interface ServiceProvider {
        boolean isLoggedIn();

        void onForeground();

        void onBackground();
    }

    /** SDK 调试面板 */
    public interface SdkProvider {
        DebugModel getDebugModel();
    }

    /** 广告 SDK 组件 */
    public interface SdkComponentProvider {
        /** 广告组件已完成初始化(SDK 参数已保存) */
        boolean isReady();

        /** 广告 SDK 版本 */
        String getVersion();
    }

    /** 应用管理: 应用信息与广告标识 */
    public interface AppManager {
        AppProvider getAppConfig();

        AdvertiserProvider getAdProvider();
    }

    /** 广告标识 */
    public interface AdvertiserProvider {
        /** 广告标识(OAID); 尚未取得时为空 */
        String getAdvertiserId();
    }

    /** 页面跳转 */
    public interface Navigator {
        /** 发起登录, 登录成功后执行 onLoggedIn */
        void openLogin(Context context, Runnable onLoggedIn);
    }

    /** 用户设置 */
    public interface UserProvider {
        /** 当前保存的用户值(UserConfigRepository.setUserValue 存在配置偏好里的值) */
        String getUserValue();
    }

    /** 广告错误码 */
    public interface ErrorCodes {
        /**
         * The default returns the ad library's cancellation error code.
         */
        int getIgnorableErrorCode();
    }

    /** 广告组件: 为组件请求(AdRequest)造出广告实例(AdComponent) */
    public interface AdProvider {
        /**
         * The three createAd overloads chain: params build a request, and a request with a
         * listener builds the component and then attaches the listener.
         */
        AdComponent createAd(AdRequest request);

        AdComponent createAd(AdRequest request, AdInstanceListener listener);

        AdComponent createAd(AdRequestParams params, AdInstanceListener listener);

        /** 浮层样式的广告: 广告位取自页面给的配置 */
        AdComponent createStyledAd(Activity activity, JSONObject config, AdInstanceListener listener);

        void showAd(Activity activity, JSONObject config, AdComponent component);

        /**
         * True unless the AdConfigProvider reports the position as blocked.
         */
        boolean isPositionVisible(String positionId);
    }

    /** 广告位开关 */
    public interface AdConfigProvider {
        /** 广告位被全局配置关闭(closePositionList) */
        boolean isBlocked(String positionId);
    }

    /** 激励广告状态变化的宿主回调 */
    public interface StatusProvider {
        void onStatusChanged();
    }

    /** 激励广告结果的宿主回调 */
    public interface RewardProvider {
        void onNoReward();

        /**
         * The default does nothing; the host app answers these.
         */
        void onRewardResult(boolean hasResult, boolean allow);
    }

    /** 激励流程已缓存的信息 */
    public interface InfoProvider {
        /** 已上报过的激励广告价格; 空表示没有 */
        String getCachedInfo();
    }

    // ---------------------------------------------------------------- 访问器

    public static class ComponentAccessor {

        private final SyhComponent syhComponent = new DefaultSyhComponent();
        private final DeviceComponent deviceComponent = new DefaultDeviceComponent();
        private final ConfigProvider configProvider = new DefaultConfigProvider();
        private final AppProvider appProvider = new DefaultAppProvider();
        private final ConfigComponent config = new DefaultConfigComponent();
        /**
         * init only fetches the PrivacyPolicyManager singleton; the returned instance is not kept.
         */
        private final PrivacyComponent privacy = () -> PrivacyPolicyManager.getInstance();
        private final DeviceServiceComponent device = new DefaultDeviceServiceComponent();
        /**
         * preload forwards to AdPreloadManager.preloadAll.
         */
        private final AdPreloadComponent ad = () -> AdPreloadManager.getInstance().preloadAll();
        private final AdSdkComponent adComponent = new DefaultAdSdkComponent();
        /**
         * Typed as the concrete class, not RouterComponent, so DefaultConfigProvider can read its
         * recorded mainTarget.
         */
        private final DefaultRouterComponent router = new DefaultRouterComponent();
        /**
         * The Application argument is ignored; the store is set up through its own
         * ensureInitialized.
         */
        private final StorageComponent storage = application -> MmkvStore.getInstance().ensureInitialized();
        private final LifecycleComponent lifecycle = new DefaultLifecycleComponent();
        /**
         * Method reference: initSdk(application) passes the same Application to
         * ReflectiveCalls.initSdk.
         */
        private final AnalyticsComponent analytics = ReflectiveCalls::initSdk;
        /**
         * Each ad SDK event is tracked in Sensors Analytics with its type as the event name and
         * info as the properties.
         */
        private final EventComponent eventComponent = (type, info) -> SensorsDataAPI.sharedInstance().track(type, info);
        private final ErrorCodes errorCodes = () -> AdErrorCodes.ERROR_CANCELLED;
        private final AccountManager accountManager = new DefaultAccountManager();
        private final AccountProvider accountProvider = new DefaultAccountProvider();
        private final ServiceProvider serviceProvider = new DefaultServiceProvider();
        private final SdkProvider sdkProvider = new DefaultSdkProvider();
        private final AppManager manager = new DefaultAppManager();
        private final Navigator navigator = new DefaultNavigator();
        /**
         * Reads a string from the config preferences under a decoded key on every call; returns
         * null when nothing has been saved.
         */
        private final UserProvider userProvider = () -> PrefsManager.getConfigPrefs(AppHelper.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        /**
         * IPushService declares no methods, so an empty anonymous class is a complete
         * implementation.
         */
        private final IPushService pushService = new IPushService() {
        };
        /**
         * A position is blocked only when the cached source list exists, has a closePositionList,
         * and that list contains the id. For example, with closePositionList ["p1"], "p1" is
         * blocked, while "p2", a missing list or a missing config is not. The list is reloaded on
         * every call.
         */
        private final AdConfigProvider adConfigProvider = positionId -> {
            AdConfig3 config = AdConfigCache.loadSourceList();
            return config != null && config.closePositionList != null && config.closePositionList.contains(positionId);
        };
        /**
         * Shares the same AdConfigProvider instance, so isPositionVisible is always the negation
         * of isBlocked for the same id.
         */
        private final AdProvider adProvider = new DefaultAdProvider(adConfigProvider);
        // the host app answers these; nothing in this app receives them (the reward state also goes out as a sticky event)
        private final StatusProvider statusProvider = () -> {
        };
        private final RewardProvider rewardProvider = new RewardProvider() {
            @Override
            public void onNoReward() {
            }

            @Override
            public void onRewardResult(boolean hasResult, boolean allow) {
            }
        };
        /**
         * Reads SettingsManager's stored string on every call; nothing is cached here.
         */
        private final InfoProvider infoProvider = () -> SettingsManager.getInstance().getStoredString();
        private final SdkComponentProvider provider = new SdkComponentProvider() {
            @Override
            public boolean isReady() {
                // Reports AppBootstrap's initialized state; AppBootstrap.init is called from
                // DefaultAdSdkComponent.init.
                return AppBootstrap.isInitialized();
            }

            @Override
            public String getVersion() {
                // Delegates to the router, so the version is the SDK version code as text.
                return router.getSdkVersionName();
            }
        };

        /**
         * Returns the same shared ACCESSOR as ComponentManager.getInstance.
         */
        public static ComponentAccessor getInstance() {
            return ACCESSOR;
        }

        public SyhComponent getSyhComponent() {
            return syhComponent;
        }

        public DeviceComponent getDeviceComponent() {
            return deviceComponent;
        }

        public ConfigProvider getConfigProvider() {
            return configProvider;
        }

        public AppProvider getAppProvider() {
            return appProvider;
        }

        public ConfigComponent getConfig() {
            return config;
        }

        public PrivacyComponent getPrivacy() {
            return privacy;
        }

        public DeviceServiceComponent getDevice() {
            return device;
        }

        public AdPreloadComponent getAd() {
            return ad;
        }

        public AdSdkComponent getAdComponent() {
            return adComponent;
        }

        /**
         * Exposed as RouterComponent; its recorded fields are reachable only inside this package
         * through the concrete type.
         */
        public RouterComponent getRouter() {
            return router;
        }

        public StorageComponent getStorage() {
            return storage;
        }

        public LifecycleComponent getLifecycle() {
            return lifecycle;
        }

        public AnalyticsComponent getAnalytics() {
            return analytics;
        }

        public EventComponent getEventComponent() {
            return eventComponent;
        }

        /** 用户模块(ModuleRegistry 中注册的 UserService; 未注册时为 null) */
        public UserService getUserService() {
            // Looked up through ModuleRegistry on every call rather than stored in a field.
            return userService();
        }

        public SdkComponentProvider getProvider() {
            return provider;
        }

        public ErrorCodes getErrorCodes() {
            return errorCodes;
        }

        public AccountManager getAccountManager() {
            return accountManager;
        }

        public AccountProvider getAccountProvider() {
            return accountProvider;
        }

        public ServiceProvider getServiceProvider() {
            return serviceProvider;
        }

        public SdkProvider getSdkProvider() {
            return sdkProvider;
        }

        public AppManager getManager() {
            return manager;
        }

        public Navigator getNavigator() {
            return navigator;
        }

        public UserProvider getUserProvider() {
            return userProvider;
        }

        public IPushService getPushService() {
            return pushService;
        }

        public AdProvider getAdProvider() {
            return adProvider;
        }

        public AdConfigProvider getAdConfigProvider() {
            return adConfigProvider;
        }

        public StatusProvider getStatusProvider() {
            return statusProvider;
        }

        public RewardProvider getRewardProvider() {
            return rewardProvider;
        }

        public InfoProvider getInfoProvider() {
            return infoProvider;
        }
    }

    // ---------------------------------------------------------------- 默认实现

    static class DefaultAdProvider implements AdProvider {
        private final AdConfigProvider adConfigProvider;

        DefaultAdProvider(AdConfigProvider adConfigProvider) {
            this.adConfigProvider = adConfigProvider;
        }

        @Override
        public AdComponent createAd(AdRequest request) {
            // Every request becomes an AdRewardController, whatever its position id.
            return new AdRewardController(request);
        }

        @Override
        public AdComponent createAd(AdRequest request, AdInstanceListener listener) {
            AdComponent component = createAd(request);
            // The listener is attached after construction and before the component is returned, so
            // the caller gets it already wired.
            component.setListener(listener);
            return component;
        }

        @Override
        public AdComponent createAd(AdRequestParams params, AdInstanceListener listener) {
            // Copies only the activity, the key (as position id) and the container from params
            // into a new request.
            AdRequest request = new AdRequest();
            request.setActivity(params.getActivity());
            request.setPositionId(params.getKey());
            request.setContainer(params.getContainer());
            return createAd(request, listener);
        }

        @Override
        public AdComponent createStyledAd(Activity activity, JSONObject config, AdInstanceListener listener) {
            AdRequest request = new AdRequest();
            request.setActivity(activity);
            // The position id is read from the page config under a decoded key; optString gives an
            // empty string when the key is missing.
            request.setPositionId(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // A new FrameLayout with no parent; showAd attaches it to the activity's content view
            // later.
            request.setContainer(new FrameLayout(activity));
            return createAd(request, listener);
        }

        @Override
        public void showAd(Activity activity, JSONObject config, AdComponent component) {
            ViewGroup container = component.getAdRequest().getContainer();
            // The container is added only when it exists and has no parent, so a second showAd
            // does not add it again (addView throws IllegalStateException for a view that already
            // has a parent).
            if (container != null && container.getParent() == null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    content.addView(container);
                }
            }
            // show is called even when no container was attached, for example when the activity
            // has no content view.
            component.show(activity);
        }

        @Override
        public boolean isPositionVisible(String positionId) {
            return !adConfigProvider.isBlocked(positionId);
        }
    }

    static class DefaultSyhComponent implements SyhComponent {
        @Override
        public MdidInfoBean getMdidInfo() {
            String oaid = AppBootstrap.getTagStore().getOaid();
            // A null or empty OAID gives null instead of a bean; cdid is always null in this
            // default.
            return TextUtils.isEmpty(oaid) ? null : new MdidInfoBean(oaid, null);
        }

        @Override
        public String convertDeviceId(String deviceId) {
            return TextUtils.isEmpty(deviceId) ? "" : Convert.encode(deviceId);
        }
    }

    static class DefaultDeviceComponent implements DeviceComponent {
        @Override
        public String getDeviceCode() {
            return Build.DEVICE;
        }

        @Override
        public String getUniqueId() {
            return AppBootstrap.getDeviceId();
        }
    }

    static class DefaultConfigProvider implements ConfigProvider {
        @Override
        public Boolean getChannelAllowedOverride() {
            return null;
        }

        @Override
        public Boolean getRemoteFlag() {
            return null;
        }

        @Override
        public String getMainActivityClassName() {
            // Reads the target the router recorded. Before showMain or openHome stores a non-null
            // class, the result is MainActivity's fully qualified name.
            Class<?> target = ACCESSOR.router.mainTarget;
            return (target != null ? target : MainActivity.class).getName();
        }
    }

    static class DefaultAppProvider implements AppProvider {
        @Override
        public String getChannel() {
            // AppBootstrap's channel is preferred. Only when it is empty and an Application is
            // available does DeviceInfo2 supply it, so the result can still be null or empty.
            String channel = AppBootstrap.getChannel();
            if (TextUtils.isEmpty(channel) && AppBootstrap.getApp() != null) {
                channel = DeviceInfo2.getChannel(AppBootstrap.getApp());
            }
            return channel;
        }

        @Override
        public String getChannelId() {
            return getChannel();
        }
    }

    static class DefaultAppManager implements AppManager {
        @Override
        public AppProvider getAppConfig() {
            // Returns the shared accessor's AppProvider rather than a new one, so the channel
            // logic is the same on both paths.
            return ACCESSOR.appProvider;
        }

        @Override
        public AdvertiserProvider getAdProvider() {
            // A new lambda on each call; the OAID is read when getAdvertiserId is called, not when
            // the provider is created.
            return () -> AppBootstrap.getTagStore().getOaid();
        }
    }

    /**
     * 登录走微信授权(LoginService); 授权成功后执行回调
     */
    static class DefaultNavigator implements Navigator {
        @Override
        public void openLogin(Context context, Runnable onLoggedIn) {
            // Only success is forwarded; failure or cancel fall to LoginCallbackAdapter's own
            // handling. onLoggedIn must be non-null, or the success path throws
            // NullPointerException.
            LoginService.getInstance().requestLoginChecked(context, new LoginCallbackAdapter() {
                @Override
                public void onSuccess(AdLoadResult loginResult) {
                    onLoggedIn.run();
                }
            });
        }
    }

    static class DefaultConfigComponent implements ConfigComponent {
        @Override
        public String getChannel() {
            // Uses the accessor's AppProvider, so the AppBootstrap-then-DeviceInfo2 fallback
            // applies here too.
            return ACCESSOR.appProvider.getChannel();
        }

        @Override
        public String getReportUrl() {
            AdConfig4 config = AppBootstrap.getAppConfig();
            // Null when AppBootstrap has no config yet; the null check keeps calls made before the
            // ad SDK init from throwing.
            return config == null ? null : config.getReportUrl();
        }

        /** 结果由 SyncManager 交给它的监听者, 这里只发起请求 */
        @Override
        public void fetchRemoteConfig() {
            SyncManager.getInstance().requestData(result -> {
            }, false);
        }
    }

    /**
     * 保存 SDK 参数(AppBootstrap)、登记各广告平台, 再初始化广告位配置
     */
    static class DefaultAdSdkComponent implements AdSdkComponent {
        @Override
        public void init(AdRequestParams params) {
            // The order of steps: the config is built from params, then stored with the startup
            // helper through AppBootstrap.init, then passed to AdPlatformRegistry, and only then
            // is the ad position config initialized.
            AdConfig4 config = LogConfigManager.getInstance().buildAdLoader(params);
            AppBootstrap.init(AppHelper.getApplication(), config, params.startupHelper);
            // Called for its side effect; the returned registry is not kept.
            AdPlatformRegistry.getInstance(config);
            AdConfigManager2.getInstance().init();
        }
    }

    static class DefaultDeviceServiceComponent implements DeviceServiceComponent {
        @Override
        public void startServices() {
            AdReportScheduler.startReporting();
        }

        @Override
        public void openApp() {
            OnlineDurationTimer.getInstance().start();
        }
    }

    /**
     * 记录启动方式、主页面与用户标识
     */
    static class DefaultRouterComponent implements RouterComponent {
        volatile boolean gated;
        /**
         * volatile so a target written by showMain or openHome on one thread is seen when
         * DefaultConfigProvider reads it on another.
         */
        volatile Class<?> mainTarget;
        volatile String userId;

        @Override
        public void setupLaunch(Application application, boolean gated) {
            this.gated = gated;
        }

        @Override
        public void showMain(Application application, LaunchTarget target) {
            // A null target, or a target whose targetClass is null, clears mainTarget, and
            // getMainActivityClassName then falls back to MainActivity.
            mainTarget = target == null ? null : target.targetClass;
        }

        @Override
        public void openHome(Application application, LaunchTarget target) {
            // Same recording as showMain, so whichever of the two runs last decides the main
            // class.
            mainTarget = target == null ? null : target.targetClass;
        }

        @Override
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int getSDKVersionCode() {
            return BuildConfig.SDK_VERSION_CODE;
        }

        @Override
        public String getSdkVersionName() {
            // The name is the numeric code as text, not a separate version name; for example, 123
            // gives "123".
            return String.valueOf(BuildConfig.SDK_VERSION_CODE);
        }
    }

    static class DefaultLifecycleComponent implements LifecycleComponent {
        @Override
        public void registerApp(Application application) {
            // Hands the Application to AppActivityManager, which receives it through init.
            AppActivityManager.getInstance().init(application);
        }

        /** LifecycleTracker 首次取用时向 Application 注册页面回调 */
        @Override
        public void onLaunch() {
            // The returned state is discarded; the call is made only for the tracker's
            // first-access registration.
            LifecycleTracker.tracker.getCurrentState();
        }
    }

    /** 用户模块(未注册时为 null) */
    static UserService userService() {
        // Returns null when no UserService is registered, so every caller checks for null.
        return ModuleRegistry.getModule(UserService.class);
    }

    /** 主业务服务(未注册时为 null) */
    static IMainBusinessService mainBusinessService() {
        // Returns null when no IMainBusinessService is registered; the foreground, background and
        // debug-model paths check for it.
        return ModuleRegistry.getModule(IMainBusinessService.class);
    }

    static class DefaultAccountManager implements AccountManager {
        @Override
        public String getLoginUserId() {
            UserService service = userService();
            // Both a missing module and missing user info end in a null user id.
            UserInfo userInfo = service == null ? null : service.getUserInfo();
            return userInfo == null ? null : userInfo.getUserId();
        }
    }

    static class DefaultAccountProvider implements AccountProvider {
        @Override
        public void clearUserData() {
            // Clearing user data means logging out through the user module; without the module
            // nothing happens.
            UserService service = userService();
            if (service != null) {
                service.logout();
            }
        }
    }

    /**
     * 登录状态取用户模块; 前后台切换转给主业务服务的 onAppResume / onAppPause
     */
    static class DefaultServiceProvider implements ServiceProvider {
        @Override
        public boolean isLoggedIn() {
            UserService service = userService();
            // False when no user module is registered.
            return service != null && service.isLoggedIn();
        }

        /** 回到前台: 继续累计在线时长 */
        @Override
        public void onForeground() {
            // The online-duration timer restarts even without a main business service; the service
            // is notified after the timer.
            OnlineDurationTimer.getInstance().start();
            IMainBusinessService service = mainBusinessService();
            if (service != null) {
                service.onAppResume();
            }
        }

        /** 退到后台: 停止计时并上报在线时长 */
        @Override
        public void onBackground() {
            // The timer stops first, and it stops even when no main business service is
            // registered.
            OnlineDurationTimer.getInstance().stop();
            IMainBusinessService service = mainBusinessService();
            if (service != null) {
                service.onAppPause();
            }
        }
    }

    static class DefaultSdkProvider implements SdkProvider {
        @Override
        public DebugModel getDebugModel() {
            IMainBusinessService service = mainBusinessService();
            // Null when no main business service is registered.
            return service == null ? null : service.getDebugModel();
        }
    }
}
