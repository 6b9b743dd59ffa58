/*
 * Coordinates app startup across three entry points that share one instance. init() sets up Mmkv,
 * pre-initializes Umeng, installs a logger adapter and registers activity lifecycle tracking.
 * attach() stores the launch target, runs the gated routing setup and registers Sensors super
 * properties, and it runs the main flow at once if a stored settings flag is true. start() runs
 * the main flow only while the static initialized flag is false, then enables Sensors data
 * collection. launchTarget is written only by attach and is read by initSensors and initGated, so
 * attach must run before start.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App 启动统筹类。
 *
 * <p>负责初始化埋点、统计、日志以及各业务组件。
 */
public class AppBootstrap2 {
    /**
     * Captured once, when the single instance is built during class initialization, so AppHelper
     * must already hold the application by the time this class is first loaded.
     */
    private final Application application = AppHelper.getApplication();
    /**
     * Null until attach stores the target; initGated and initSensors set its targetClass before
     * handing it to the router.
     */
    private LaunchTarget launchTarget;

    /**
     * Static, so it is shared by every caller; either start or attach sets it just before running
     * startMainFlow.
     */
    private static boolean initialized = false;
    /**
     * 静态内部类持有单例。
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes this holder class lazily and thread-safely, so exactly one instance
         * is ever built.
         */
        private static final AppBootstrap2 instance = new AppBootstrap2();

        private InstanceHolder() {
        }

        public static AppBootstrap2 getInstance() {
            return instance;
        }
    }

    private AppBootstrap2() {
    }

    /**
     * Reading the holder here means the instance is created as soon as AppBootstrap2 itself is
     * initialized, not on first getInstance call.
     */
    private static final AppBootstrap2 instance = InstanceHolder.getInstance();

    /**
     * 正式初始化 Umeng SDK，并注册 U-Crash 自定义回调。
     *
     * <ul>
     *   <li>开关开启时使用 SettingsManager 的版本号，否则使用 AdConstants5.sdkVersionCode。</li>
     *   <li>注册 UMCrashCallback，回调内容中拼接了该版本号。</li>
     * </ul>
     */
    private void initUmeng() {
        // 真实渠道
        String channel = ApkChannelReader2.getChannel(AppHelper.getApplication()) + "";
        // App的版本号Code
        String versionCode = Integer.toString(AppUtils2.getAppVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        // App的版本号Name
        String versionName = AppUtils2.getAppVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // 数字化版本号为了U-Crash平台方便看问题
        final String crashVersion;
        // crashVersion is final so the anonymous callback below can capture it.
        if (FeatureFlags.isDebugEnabled()) {
            int version = SettingsManager.getInstance().getIntSetting();
            crashVersion = Integer.toString(version);
        } else {
            crashVersion = Integer.toString(AdConstants5.sdkVersionCode);
        }
        // The Umeng key comes from manifest meta-data rather than from code.
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(
                AppHelper.getApplication(),
                umengAppKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                AdConstants5.deepLink);

        // Argument order is version name, the numeric crash version chosen above, then the real
        // version code.
        UMCrash.setAppVersion(versionName, crashVersion, versionCode);

        // 注册一个自定义UMCrashCallback类
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Evaluated on each crash report, always ending with the same crashVersion
                // captured at init time.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + crashVersion;
            }
        });

        String finalCrashVersion = crashVersion;
        // Passes the same channel, version name and crash version to the second crash reporter, so
        // both tools report matching values.
        CrashReportInitializer.getInstance().init(channel, versionName, finalCrashVersion);
    }


    /**
     * 初始化隐私相关组件。
     */
    private void initComponents() {
        // 注册并且初始化组件
        ComponentManager.ComponentAccessor.getInstance().getPrivacy().init();
    }

    /**
     * 上报渠道埋点，设置启动路由并初始化埋点日志 SDK。
     */
    private void initSensors() {
        String channel = ComponentManager.ComponentAccessor.getInstance().getConfig().getChannel();
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // channel read from the APK.
        channel = TextUtils.isEmpty(channel) ? ApkChannelReader2.getChannel(AppHelper.getApplication()) : channel;
        // Any failure while building or tracking the event is printed and swallowed, so routing
        // and SDK setup below still run.
        try {

            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        {
            // Passes false here, whereas initGated passes true to the same call.
            ComponentManager.ComponentAccessor.getInstance().getRouter().setupLaunch(application, false);
            launchTarget.targetClass = MainActivity.class;
            ComponentManager.ComponentAccessor.getInstance().getRouter().showMain(application, launchTarget);

        }

        // 埋点日志
        ComponentManager.ComponentAccessor.getInstance().getAnalytics().initSdk(AppHelper.getApplication());

        // Ends the Sensors setup by signalling launch to the lifecycle component.
        reportAppStart();
    }

    /**
     * 预初始化 Umeng，并将页面采集模式设为自动。
     */
    private void preInitUmeng() {

        // 开启打印日志
        UMConfigure.setLogEnabled(FeatureFlags.isDebugEnabled());

        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = ApkChannelReader2.getChannel(application) + "";
        // preInit only registers key and channel; the full UMConfigure.init happens later in
        // initUmeng, reached from startMainFlow.
        UMConfigure.preInit(application, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void initLogger() {
        // Logs without thread info or method stack lines, at level 7, under a fixed tag.
        LoggerFactory loggerFactory = LoggerFactory.newBuilder().setShowThread(false).setMethodCount(0).setLevel(7).
                setTag(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        Logger2.addAdapter(new LoggerAdapter(loggerFactory) {
            // The result depends only on the debug flag; level and message are ignored.
            @Override
            public boolean onEvent(int level, @Nullable String msg) {
                //只调试打印
                return FeatureFlags.isDebugEnabled();
            }
        });
    }


    public static AppBootstrap2 getInstance() {
        return instance;
    }

    /**
     * 初始化埋点、统计及设备相关服务，并上报设备属性。
     */
    private void startMainFlow() {
        // Sensors runs first so the channel event and routing happen before Umeng and crash
        // reporting are set up.
        initSensors();
        initUmeng();
        // Background device services start only when a report URL is configured and the settings
        // are not expired by date.
        if (!TextUtils.isEmpty(ComponentManager.ComponentAccessor.getInstance().getConfig().getReportUrl())
                && !SettingsManager.getInstance().isExpiredByDate()) {
            ComponentManager.ComponentAccessor.getInstance().getDevice().startServices();
        }

        // attach also calls openApp, so it runs twice when the main flow is triggered.
        ComponentManager.ComponentAccessor.getInstance().getDevice().openApp();

        // 预加载广告
        ComponentManager.ComponentAccessor.getInstance().getAd().preload();

        String deviceId = DeviceInfoHelper2.getDeviceId(AppHelper.getApplication());
        // The Sensors identity is a currency prefix, a separator and the device ID; start repeats
        // this identify after enabling collection.
        SensorsDataAPI.sharedInstance().identify(AdConstants5.currency+StringDecoder.decode(new byte[]{}, new byte[]{})+deviceId);

        try {
            JSONObject properties = new JSONObject();
            // The isEmpty check keeps charAt(length - 1) from throwing on a null or empty ID; for
            // "ab3F" the letter is 'f'.
            if (!TextUtils.isEmpty(deviceId)) {
                char letter = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));     // 末尾字符（小写）
                int code    = CodeUtil.charToDigit(letter);
                int group   = CodeUtil.computeSlot(deviceId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), letter);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), group);
            }
            // The manufacturer is added even when the device ID is empty.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER); // 品牌

            // Any JSON or profile error is swallowed without logging.
            SensorsAnalyticsHelper.setProfile(properties, true);
        } catch (Exception exception) {
        }
        ComponentManager.ComponentAccessor.getInstance().getStorage().initStorage(application);
        // Built only for the side effects of its constructor.
        new OverScroller(AppHelper.getApplication());// 实例不被使用，只需构造
    }

    /**
     * 初始化路由与生命周期等基础功能，启动目标为 MainActivity。
     */
    private void initGated() {
        // The true argument marks this as the gated setup, before the main flow is allowed.
        ComponentManager.ComponentAccessor.getInstance().getRouter().setupLaunch(application, true);
        LogSwitches switches = new LogSwitches();
        switches.apply();

        launchTarget.targetClass = MainActivity.class;
        ComponentManager.ComponentAccessor.getInstance().getRouter().openHome(application, launchTarget);

        // The user ID is sent to the router only in debug builds.
        if (FeatureFlags.isDebugEnabled()) {
            // 仅在调试时设置
            ComponentManager.ComponentAccessor.getInstance().getRouter().setUserId(DeviceInfoHelper2.getDeviceId(application));
        }
        ComponentManager.ComponentAccessor.getInstance().getLifecycle().registerApp(application);
    }

    public void reportAppStart() {
        ComponentManager.ComponentAccessor.getInstance().getLifecycle().onLaunch();
    }

    /**
     * 放行正常业务流程（仅首次调用生效）。
     */
    public void start() {
        // A second call, or a call after attach already ran the main flow, returns here.
        if (initialized) return;
        initialized = true;
        // Persists the flag that attach checks, so on later launches attach can run the main flow
        // itself.
        SettingsManager.getInstance().markFlagTrue();

        //放行
        startMainFlow();
        // Collection is enabled only after the main flow, then the same identity is set again.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AdConstants5.currency+StringDecoder.decode(new byte[]{},
                new byte[]{})+DeviceInfoHelper2.getDeviceId(AppHelper.getApplication()));
    }

    public void attach(LaunchTarget target) {
        this.launchTarget = target;
        ComponentManager.ComponentAccessor.getInstance().getDevice().openApp();

        ScreenAdapter.ensureInitialized(application);
        SensorsAnalyticsHelper.init(application);


        // The config fetch is posted from inside this task rather than run directly, and all prefs
        // are cleared in the same task.
        MainThreadExecutor.execute(() -> {
            /* 抓取配置 */
            MainThreadExecutor.post(() -> {
                ComponentManager.ComponentAccessor.getInstance().getConfig().fetchRemoteConfig();
            });
            PrefsManager.clearAllPrefs();
        });

        initGated();

        try {
            // 注册公共属性
            JSONObject properties = new JSONObject();
            // Super properties attach the router's SDK version code and name to every later
            // Sensors event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.ComponentAccessor.getInstance().getRouter().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.ComponentAccessor.getInstance().getRouter().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException exception) { }
        // When the stored flag is true, the main flow runs here and initialized blocks a later
        // start from repeating it.
        if (SettingsManager.getInstance().readFlagDefaultFalse()) {
            initialized = true;
            startMainFlow();
        }

        // Privacy components are initialized last, after any main flow triggered above.
        initComponents();
    }

    public void init() {
        // MmkvStore 需要在业务组件注册之前初始化
        MmkvStore.getInstance().ensureInitialized();
        //提前初始化
        preInitUmeng();
        // The logger adapter is added after Umeng pre-init and before lifecycle tracking begins.
        initLogger();

        ActivityLifecycleTracker2.getInstance().registerLifecycle(application);


    }
}
