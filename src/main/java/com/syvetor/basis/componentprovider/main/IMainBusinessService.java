/*
 * Contract an app module implements so the shared splash and main screens can delegate
 * app-specific behavior to it: window setup, home and tab fragment creation, activity results and
 * lifecycle, privacy and permission checks, splash ad events, and configuration callbacks. It
 * extends ARouter's IProvider so it can be registered as a service. ComponentManager looks it up
 * through ModuleRegistry, treats a missing module as null, forwards foreground and background to
 * onAppResume and onAppPause, and reads getDebugModel for the SDK debug panel.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdCallback2;
import unnamed.AdResult;
import unnamed.JsonHandler;
import unnamed.LaunchParams;
import unnamed.MainTabProvider;
import unnamed.PermissionCallback;

/**
 * 主业务服务: 开屏页与主页通过它接入具体 App 的业务
 */
public interface IMainBusinessService extends IProvider {

    String getChannelSuffix();

    MainTabProvider getTabProvider();

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    boolean isNightModeEnabled();

    boolean isWidgetEnabled();

    void onAppExit();

    void setupSplashWindow(Activity activity);

    /**
     * The fragment is handed back through FragmentCallback rather than returned.
     */
    void createHomeFragment(Activity activity, LaunchParams params, FragmentCallback callback);

    void setupMainWindow(Activity activity);

    void onAppResume();

    void onAppPause();

    boolean isPrivacyCheckEnabled();

    boolean isSplashEnabled();

    void onHomeReady();

    /**
     * Exactly which runnable runs for a grant or a denial is left to the implementation.
     */
    void requestRuntimePermission(Activity activity, Runnable grantedRunnable, Runnable deniedRunnable);

    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns a boxed Boolean, so null is possible, unlike the primitive boolean flags.
     */
    Boolean getLockScreenEnabled();

    void onAdResult(AdResult adResult);

    boolean isGuideEnabled();

    void onUserConfigLoaded(JSONObject json);

    AdCallback2<Boolean> getRefreshCallback();

    boolean shouldInterceptRoute(String url);

    boolean isTestEnvironment();

    void onConfigLoaded(JSONObject json);

    void onLoginChanged(boolean isReLogin);

    /**
     * Boxed like getLockScreenEnabled, so callers must handle null.
     */
    Boolean getPushEnabled();

    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    void resetAnalytics();

    JsonHandler getStartupConfig();

    DebugModel getDebugModel();

    void onMainPageHidden(Activity activity);

    void checkPrivacyAgreement(Activity activity, Runnable runnable);

    void checkPermission(PermissionCallback callback);

    void onMainActivityDestroy(Activity activity);

    void onMainPageShown(Activity activity);

    void onPrivacyAgreed();

    boolean isTabBarVisible();

    LayoutBaseFragment createTabFragment(LaunchParams params);

    void onMainIntent(Activity activity, Intent intent);

    void onSplashAdShow(JSONObject json);

    void onSplashAdFail(JSONObject json);

    void onSplashAdFinish(JSONObject json);

    /**
     * Receives the fragment built by createHomeFragment.
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }
}
