package com.syvetor.jieya;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.router.JYMainBusinessService;
import com.syvetor.jieya.router.JYWebBusinessService;
import com.syvetor.main.MainActivity;

import unnamed.AppHelper;
import unnamed.AppStats;
import unnamed.ImageLoader2;
import unnamed.ImageLoaderConfig;
import unnamed.MmkvStore;
import unnamed.ModuleRegistry;
import unnamed.StartupTimingModule;

/**
 * 应用入口: 按启动顺序初始化各模块
 */
public class JYApplication extends Application {
    private static final String WEB_SERVICE = "/web_business/service/main";

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.setApplication(this);
        MmkvStore.getInstance().ensureInitialized();
        ARouter.init(this);
        registerRoutes();
        registerModules();
        ImageLoader2.getInstance().init(ImageLoaderConfig.createDefault(this));
        // 下载引擎(AdManager 经 FileDownloader.getImpl() 使用)需要先登记 Application
        FileDownloader.setup(this);
    }

    /**
     * 登记 @Route 服务: 本宿主没有可扫描的 dex, 路由表在这里交给 ARouter
     */
    private void registerRoutes() {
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
        ModuleRegistry.registerModule(AppStats.class.getCanonicalName(), StartupTimingModule.class);
        ModuleRegistry.registerModule(IMainBusinessService.class.getCanonicalName(), JYMainBusinessService.class);
    }
}
