/*
 * Runs the app's start-up sequence in onCreate, ordered so that each step's prerequisites come
 * first. The steps are: the event bus index, the application reference, module aliases and
 * implementations, bootstrap init, ARouter and its routes, image loading and the downloader. They
 * go on with the ad-config cache monitor, ad components, analytics flushing and lifecycle
 * tracking, and end with bootstrap attach and start. Only the three steps wrapped in runStep
 * survive a RuntimeException. A failure in any other step propagates out of onCreate.
 */
package com.syvetor.jieya;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.router.JYMainBusinessService;
import com.syvetor.jieya.router.JYWebBusinessService;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityLifecycleTracker;
import unnamed.AppBootstrap2;
import unnamed.AppEventBusIndex;
import unnamed.AppHelper;
import unnamed.AppInitializer3;
import unnamed.AppStats;
import unnamed.CacheMonitorController;
import unnamed.ClassAliasBootstrap;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoProvider;
import unnamed.ImageLoader2;
import unnamed.ImageLoaderConfig;
import unnamed.LaunchTarget;
import unnamed.ModuleRegistry;
import unnamed.NotificationTracker;
import unnamed.SdkProxy;
import unnamed.StartupTimingModule;
import unnamed.UrQuEnVariableMgr;
import unnamed.UrQuEnVariableStore;
import unnamed.UserService;

/**
 * 应用入口: 按启动顺序初始化各模块
 */
public class JYApplication extends Application {
    private static final String TAG = "JYApplication";
    /**
     * ARouter path under which registerRoutes registers JYWebBusinessService.
     */
    private static final String WEB_SERVICE = "/web_business/service/main";

    @Override
    public void onCreate() {
        super.onCreate();
        // 订阅索引装进默认总线: 须先于任何 EventBus.getDefault(), 一个进程只能装一次(再装时抛出, 记下后照常启动)
        runStep("EventBus index", () -> EventBus.builder().addIndex(new AppEventBusIndex()).installDefaultEventBus());
        // Stored before every later step, since code such as the web interface reads the
        // application back through AppHelper.getApplication.
        AppHelper.setApplication(this);
        // 模块别名先于各业务组件登记
        ClassAliasBootstrap.registerAll();
        // Registered here, ahead of the bootstrap and ARouter steps, so the ModuleRegistry entries
        // exist before any of those steps runs.
        registerModules();
        // MMKV、友盟预初始化、日志与页面生命周期
        AppBootstrap2.getInstance().init();
        // ARouter must be initialised before registerRoutes adds route groups to it.
        ARouter.init(this);
        registerRoutes();
        ImageLoader2.getInstance().init(ImageLoaderConfig.createDefault(this));
        // 下载引擎(AdManager 经 FileDownloader.getImpl() 使用)需要先登记 Application
        FileDownloader.setup(this);
        // 全局广告配置(ConfigLoadedEvent)的高价通知开关启停高价缓存监控: 先于广告组件登记, 收得到首份配置
        new CacheMonitorController().registerBus();
        // 广告组件与崩溃重启
        new AppInitializer3(this).initialize();
        // 埋点: EventTracker 的会话过滤器(统计缓存的 SQL 为隐藏串 "", 统计线程首条消息即出错结束: 这就是该任务在这里的结果)
        NotificationTracker.getInstance(this).flushToDatabase();
        // 页面生命周期: 当前页面、回到前台时的每日刷新与用户信息刷新、主页面的会话时长统计
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleTracker(ComponentManager.ComponentAccessor.getInstance().getConfigProvider()));
        // 路由、埋点与配置抓取, 再放行主流程(只生效一次; MainActivity 创建时 ActivityLifecycleTracker2 见标记已置, 不再重复)
        runStep("AppBootstrap2.attach", () -> AppBootstrap2.getInstance().attach(new LaunchTarget()));
        // This step is caught separately from attach, so start still runs when attach throws.
        runStep("AppBootstrap2.start", () -> AppBootstrap2.getInstance().start());
    }

    /**
     * 一个启动步骤: 隐藏串(如系统服务名、设置键为 "")让它走到错误路径而抛出时, 记下该结果, 应用照常启动
     */
    private static void runStep(String name, Runnable step) {
        // Only RuntimeException is caught; an Error still propagates and stops start-up.
        try {
            step.run();
        } catch (RuntimeException e) {
            Log.w(TAG, name, e);
        }
    }

    /**
     * 登记 @Route 服务: 本宿主没有可扫描的 dex, 路由表在这里交给 ARouter
     */
    private void registerRoutes() {
        // Uses MainActivity.MAIN_SERVICE, the same constant MainActivity navigates to, so its
        // lookup resolves to JYMainBusinessService.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(MainActivity.MAIN_SERVICE,
                RouteMeta.build(RouteType.PROVIDER, JYMainBusinessService.class, MainActivity.MAIN_SERVICE,
                        "main_business", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(WEB_SERVICE,
                RouteMeta.build(RouteType.PROVIDER, JYWebBusinessService.class, WEB_SERVICE,
                        "web_business", null, -1, Integer.MIN_VALUE)));
    }

    /**
     * 注册各业务模块的实现, 供 ModuleRegistry.getModule 查找
     */
    private void registerModules() {
        // Each key is an interface's canonical name, and each value is the implementing class.
        ModuleRegistry.registerModule(DeviceInfo.class.getCanonicalName(), DeviceInfoProvider.class);
        ModuleRegistry.registerModule(UserService.class.getCanonicalName(), SdkProxy.class);
        ModuleRegistry.registerModule(UrQuEnVariableMgr.class.getCanonicalName(), UrQuEnVariableStore.class);
        ModuleRegistry.registerModule(AppStats.class.getCanonicalName(), StartupTimingModule.class);
        // JYMainBusinessService is registered both here and as an ARouter provider in
        // registerRoutes.
        ModuleRegistry.registerModule(IMainBusinessService.class.getCanonicalName(), JYMainBusinessService.class);
    }
}
