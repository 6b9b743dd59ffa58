/*
 * Keeps an in-memory list of the app's activities by hooking the application's lifecycle
 * callbacks. Each activity is added when it is created and dropped when it is destroyed. init must
 * run first, because it both registers the callbacks and stores the context that getContext
 * returns. The list is in creation order: getTopActivity reads its tail, and exitApp drains it
 * from the head.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 类描述: Activity管理类
 */
public final class AppActivityManager implements Application.ActivityLifecycleCallbacks {
    private static AppActivityManager instance = new AppActivityManager();
    private Context appContext;
    /**
     * Activities created and not yet destroyed, oldest first. The started, resumed, paused,
     * stopped and save-state callbacks leave it unchanged.
     */
    private LinkedList<Activity> activities = new LinkedList<>();

    public static AppActivityManager getInstance() {
        return instance;
    }

    /**
     * 注册生命周期回调
     */
    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
        // Until this runs, getContext returns null.
        appContext = context.getApplicationContext();
    }

    public void exitApp() {
        // pop takes from the head, so activities finish oldest first. Ones already finishing are
        // only removed from the list.
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (!activity.isFinishing())
                activity.finish();
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Returns the most recently created live activity, or null when none is tracked. Only creation
     * and destruction are tracked, so this need not be the activity in front.
     */
    public Activity getTopActivity() {
        if (!activities.isEmpty())
            return activities.getLast();
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Stops a duplicate entry, for example when init registered the callbacks twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
