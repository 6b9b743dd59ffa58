/*
 * Implements the main-business service registered with ARouter, which the host app drives through
 * SensorMainBusinessService hooks for splash, main window, home page, permission, privacy and
 * analytics events. Home-fragment creation branches on SettingsManager.canProceed(): when true a
 * fixed route is built, otherwise the launch URL picks either direct routing or a web route.
 * onMainIntent stores a string extra from the start intent, and the first onMainPageShown after it
 * posts that value on the main thread as a sticky MainParams event. The refresh callback is
 * created lazily and reused, and onAppResume and onAppPause keep the pause flag in step.
 */
package com.syvetor.jieya.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.jieya.R
import com.syvetor.jieya.debug.JYDebug
import com.syvetor.jieya.permission.JYCheckPermissionActivity
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdCallback2
import unnamed.AdConstants5
import unnamed.AdResult
import unnamed.AnalyticsEvents
import unnamed.AppHelper
import unnamed.JsonHandler
import unnamed.LaunchParams
import unnamed.LifecycleTracker
import unnamed.MainParams
import unnamed.MainTabProvider
import unnamed.PermissionCallback
import unnamed.RefreshEvent
import unnamed.SettingsManager
import unnamed.StartupConfig
import unnamed.StringDecoder
import unnamed.WindowCutoutUtils

@Route(path = "/main_business/service/main")
class JYMainBusinessService : SensorMainBusinessService() {

    /**
     * Set by onMainIntent from the activity's start intent; when it is null, onMainPageShown posts
     * nothing.
     */
    private var pendingUrl: String? = null

    override fun init(context: Context?) {
    }

    override fun getChannelSuffix(): String {
        // Returns a decoded suffix only when the channel equals one decoded value, and an empty
        // string for every other channel.
        return if (AdConstants5.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun getTabProvider(): MainTabProvider? {
        return null
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isNightModeEnabled(): Boolean {
        return false
    }

    override fun isWidgetEnabled(): Boolean {
        return false
    }

    override fun onAppExit() = Unit

    /**
     * The splash runs with the status bar hidden; setupMainWindow later shows it again and makes
     * it transparent.
     */
    override fun setupSplashWindow(activity: Activity) {
        WindowCutoutUtils.applyImmersiveLayout(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun createHomeFragment(activity: Activity?, params: LaunchParams?, callback: IMainBusinessService.FragmentCallback?) {
        // When canProceed() is true, params.extra (or an empty string when params or extra is
        // null) goes to a fixed route with a boolean extra set to true, and params.url is ignored.
        if (SettingsManager.getInstance().canProceed()) {
            AnalyticsEvents.setHomePage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params?.extra ?: "")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            // navigation() returns an untyped result, and only a LayoutBaseFragment reaches the
            // callback, so an unknown route or another object type yields no callback at all.
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        } else if (params != null) {
            val url = params.url
            if (url != null) {
                AnalyticsEvents.setHomePage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                // URLs matching neither marker are routed directly; the rest open in the web page
                if (!url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                    !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    // A URL containing neither marker is parsed as a Uri and used directly as the
                    // ARouter destination.
                    val any = ARouter.getInstance().build(Uri.parse(url)).navigation()
                    if (any is LayoutBaseFragment) {
                        callback?.onFragmentCreated(any)
                    }
                } else {
                    // A URL containing either marker is passed unchanged as a string extra to a
                    // fixed route.
                    val fragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url).navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                    }
                }
            }
        }
    }

    /**
     * Restores the status bar hidden during the splash, then records a duration and an app-start
     * event in AnalyticsEvents.
     */
    override fun setupMainWindow(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
        AnalyticsEvents.recordDuration()
        AnalyticsEvents.trackAppStart()
    }

    override fun onAppResume() {
        super.onAppResume()
        isPaused = false
    }

    override fun onAppPause() {
        isPaused = true
    }

    override fun isPrivacyCheckEnabled(): Boolean {
        return true
    }

    override fun isSplashEnabled(): Boolean {
        return true
    }

    override fun onHomeReady() {
    }

    override fun requestRuntimePermission(
        activity: Activity?,
        grantedRunnable: Runnable?,
        deniedRunnable: Runnable?
    ) {
    }

    override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getLockScreenEnabled(): Boolean? {
        return null
    }

    override fun onAdResult(adResult: AdResult?) {
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    override fun onUserConfigLoaded(json: JSONObject?) {
    }

    /**
     * Returns null while canProceed() is true; otherwise it builds one RefreshCallback on first
     * need and returns that same instance on later calls.
     */
    override fun getRefreshCallback(): AdCallback2<Boolean?>? {
        if (SettingsManager.getInstance().canProceed()) {
            return null
        }
        if (loginCallback == null) {
            loginCallback = RefreshCallback()
        }
        return loginCallback
    }

    override fun shouldInterceptRoute(url: String?): Boolean {
        // Routes are intercepted exactly when canProceed() is false; the url argument is not
        // consulted.
        return !SettingsManager.getInstance().canProceed()
    }

    override fun isTestEnvironment(): Boolean {
        return false
    }

    override fun onConfigLoaded(json: JSONObject?) {
        json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onLoginChanged(isReLogin: Boolean) {
    }

    override fun getPushEnabled(): Boolean? {
        return null
    }

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun resetAnalytics() {
        AnalyticsEvents.resetState()
    }

    override fun getStartupConfig(): JsonHandler {
        return StartupConfig.getInstance()
    }

    override fun getDebugModel(): DebugModel? {
        return JYDebug.createDebugModel()
    }

    override fun onMainPageHidden(activity: Activity?) {
        LifecycleTracker.reportHidden()
    }

    /**
     * No agreement UI is shown here: the runnable runs synchronously on the caller's thread.
     */
    override fun checkPrivacyAgreement(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    /**
     * onPermissionRequest fires before the request starts, and onPermissionGranted fires from the
     * request's completion lambda, or immediately when no request is needed.
     */
    override fun checkPermission(callback: PermissionCallback?) {
        if (JYCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.onPermissionRequest()
            JYCheckPermissionActivity.requestPermission {
                callback?.onPermissionGranted()
            }
        } else {
            callback?.onPermissionGranted()
        }
    }

    override fun onMainActivityDestroy(activity: Activity?) {
    }

    override fun onMainPageShown(activity: Activity?) {
        // The pending URL from the start intent is posted only once per intent
        if (!posted) {
            // Posting defers the event to the main looper, and pendingUrl is read when the block
            // runs, not when it is queued.
            mainThreadHandler.post {
                pendingUrl?.let {
                    EventBus.getDefault().postSticky(MainParams(it))
                }
            }
            // Set right after queuing, so later calls post nothing until the next onMainIntent
            // clears it.
            posted = true
        }
    }

    override fun onPrivacyAgreed() {
        super.onPrivacyAgreed()
        AnalyticsEvents.setPrivacyAgreeTime(System.currentTimeMillis())
    }

    override fun isTabBarVisible(): Boolean {
        return false
    }

    override fun createTabFragment(params: LaunchParams?): LayoutBaseFragment? {
        return null
    }

    override fun onMainIntent(activity: Activity?, intent: Intent?) {
        // Clears the once-only flag so the next onMainPageShown posts for this intent; the value
        // is read from activity.intent rather than from the intent parameter.
        posted = false
        pendingUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Created on first use and bound to the main looper, so posted blocks run on the UI thread
     * whatever thread calls onMainPageShown.
     */
    private val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var posted: Boolean = false
    private var isVisible: Boolean = false
    private var isPaused: Boolean = false

    /**
     * Each splash-ad outcome records a pass state in AnalyticsEvents after the superclass call;
     * the finish path also records a duration.
     */
    override fun onSplashAdShow(json: JSONObject?) {
        super.onSplashAdShow(json)
        AnalyticsEvents.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onSplashAdFail(json: JSONObject?) {
        super.onSplashAdFinish(json)
        AnalyticsEvents.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onSplashAdFinish(json: JSONObject?) {
        super.onSplashAdFinish(json)
        AnalyticsEvents.recordDuration()
        AnalyticsEvents.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private var tabFragment: MainTabProvider? = null

    private var loginCallback: AdCallback2<Boolean?>? = null

    /**
     * The event is posted sticky, so a RefreshEvent subscriber registered after the result still
     * receives it; the result value itself is not read.
     */
    class RefreshCallback : AdCallback2<Boolean?>() {
        override fun onResult(result: Boolean?) {
            EventBus.getDefault().postSticky(RefreshEvent())
            AnalyticsEvents.trackHomePage()
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
