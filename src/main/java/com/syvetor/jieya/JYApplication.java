package com.syvetor.jieya;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppHelper;
import unnamed.AppStats;
import unnamed.ModuleRegistry;
import unnamed.StartupTimingModule;

/**
 * 应用入口: 按启动顺序初始化各模块
 */
public class JYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.setApplication(this);
        ARouter.init(this);
        registerModules();
    }

    /**
     * 注册各业务模块的实现, 供 ModuleRegistry.getModule 查找
     */
    private void registerModules() {
        ModuleRegistry.registerModule(AppStats.class.getCanonicalName(), StartupTimingModule.class);
    }
}
