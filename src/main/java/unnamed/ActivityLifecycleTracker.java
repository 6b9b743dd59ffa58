/*
 * Tracks the app's activities through lifecycle callbacks. Created, started and resumed activities
 * become the weakly held current activity, which static getCurrentActivity returns. A destroyed
 * activity is cleared only if it is the current one. A counter rises on each start and falls on
 * each stop. Going from 0 to 1 schedules a daily refresh, posts IntRequest(1) and calls logout on
 * the UserService module; going back to 0 posts IntRequest(2). When the config gives a non-empty
 * main activity class name, a SessionTracker also receives created, start and stop events, the
 * last two with the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 生命周期追踪器
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started but not yet stopped. Example: starting two activities gives 2;
     * stopping one gives 1 and posts nothing; stopping the second gives 0 and posts IntRequest(2).
     */
    private int startedCount;
    /**
     * Null when the config provider is null or its main activity class name is empty, so every use
     * checks for null first.
     */
    private final SessionTracker statsReporter;
    /**
     * Static so getCurrentActivity works without an instance; a weak reference so holding the
     * activity here does not keep it reachable.
     */
    private static WeakReference<Activity> currentActivity;
    private boolean firstLaunch = true;

    public ActivityLifecycleTracker(ComponentManager.ConfigProvider appConfig2) {
        // The main activity class name from the config is the value handed to SessionTracker.
        String statsUrl = appConfig2 == null ? null : appConfig2.getMainActivityClassName();
        statsReporter = TextUtils.isEmpty(statsUrl) ? null : new SessionTracker(statsUrl);
    }

    /**
     * 追踪 Activity
     *
     * @param activity Activity
     */
    private void trackActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Another activity is held, so its reference is cleared; the check below then sees null
        // and stores the new activity.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        // A new reference is made only when none exists or the held one is cleared or collected;
        // passing the already-current activity keeps the existing reference.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前 Activity 实例
     *
     * @return Activity 实例
     */
    public static Activity getCurrentActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null before any activity is tracked, after the current one is destroyed, or once it has
        // been garbage collected.
        Activity result = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Activity 已经被创建
     *
     * @param activity 对应的 Activity
     * @param bundle   被保存的状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (statsReporter != null) {
            statsReporter.onActivityResumed(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 已经被销毁。
     *
     * @param activity 对应的 Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the current activity clears the reference. If A resumes before B is destroyed, A
        // replaces B here first, so B's destroy leaves A in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 已经暂停。
     *
     * @param activity 对应的 Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 已经恢复。
     *
     * @param activity 对应的 Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // A resumed activity becomes current even if another one was started more recently.
        trackActivity(activity);
        StandardCheckManager.runCheck(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求 Activity 保存当前的状态。
     *
     * @param activity 对应的 Activity
     * @param bundle   用于保存实例状态的数据
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 已经开始。
     *
     * @param activity 对应的 Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // Post-increment tests the old value: at 0 the block runs and the count becomes 1, while a
        // second start sees 1 and skips it.
        if (startedCount++ == 0) {
            SyncManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new IntRequest(1));
            ModuleRegistry.getModule(UserService.class).logout();
        }
        if (statsReporter != null) {
            // Receives the count after the increment.
            statsReporter.onActivityStarted(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 已经停止。
     *
     * @param activity 对应的 Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Pre-decrement tests the new value, so stopping the last started activity takes 1 to 0
        // and posts IntRequest(2). Stopping does not change the current activity.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new IntRequest(2));
        }
        if (statsReporter != null) {
            // Receives the count after the decrement.
            statsReporter.onActivityStopped(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
