/*
 * Thin host activity that delegates its work to IMainBusinessService, found through ARouter at
 * MAIN_SERVICE. onCreate sets up the window, passes on the launch intent and asks for permissions.
 * The home fragment is placed only after permission is granted. Every later lifecycle call is
 * forwarded to the service, and each is skipped when the lookup returned null.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldabex.jszm.R;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.LaunchParams;
import unnamed.PermissionCallback;

/**
 * 主界面: 通过主业务服务 (/main_business/service/main) 接入窗口设置、权限检查与首页
 */
public class MainActivity extends BaseActivity {
    public static final String MAIN_SERVICE = "/main_business/service/main";
    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE).navigation();
        // Without the service, the screen keeps its bare layout; the later callbacks check
        // mainService for the same reason.
        if (mainService == null) {
            return;
        }
        mainService.setupMainWindow(this);
        mainService.onMainActivityCreate(this, savedInstanceState);
        mainService.onMainIntent(this, getIntent());
        // onPermissionRequest does nothing; the home page appears only through
        // onPermissionGranted.
        mainService.checkPermission(new PermissionCallback() {
            @Override
            public void onPermissionRequest() {
            }

            @Override
            public void onPermissionGranted() {
                showHome(new LaunchParams());
            }
        });
    }

    private void showHome(LaunchParams params) {
        // commitAllowingStateLoss lets the fragment be placed even if the service answers after
        // the activity state was saved. Each call replaces whatever fragment main_container held.
        mainService.createHomeFragment(this, params, fragment -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commitAllowingStateLoss());
    }

    /**
     * 收到的结果地址在首页打开
     */
    public void handleResult(String result) {
        // Builds fresh launch params whose url is the result, then rebuilds the home fragment with
        // them. With no service, nothing happens.
        LaunchParams params = new LaunchParams();
        params.url = result;
        if (mainService != null) {
            showHome(params);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new intent rather than the launch one.
        setIntent(intent);
        if (mainService != null) {
            mainService.onMainIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onAppResume();
            mainService.onMainPageShown(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainService != null) {
            mainService.onAppPause();
            mainService.onMainPageHidden(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The service is told before super.onDestroy runs.
        if (mainService != null) {
            mainService.onMainActivityDestroy(this);
        }
        super.onDestroy();
    }
}
