package com.syvetor.jieya;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppHelper;

/**
 * 应用入口: 按启动顺序初始化各模块
 */
public class JYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.setApplication(this);
        ARouter.init(this);
    }
}
