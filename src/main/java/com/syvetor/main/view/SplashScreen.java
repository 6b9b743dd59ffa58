/*
 * Everything happens in onCreate, so the splash leaves as soon as it is created.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

/**
 * 开屏页: 由主业务服务设置开屏窗口, 然后进入主界面
 */
public class SplashScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMainBusinessService mainService =
                (IMainBusinessService) ARouter.getInstance().build(MainActivity.MAIN_SERVICE).navigation();
        // The route lookup can give null; then only the window setup is skipped, and MainActivity
        // still starts.
        if (mainService != null) {
            mainService.setupSplashWindow(this);
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the splash off the back stack, so Back from MainActivity does not land
        // here.
        finish();
    }
}
