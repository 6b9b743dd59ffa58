/*
 * Tracks whether the app is in the foreground by counting started activities through one set of
 * Application lifecycle callbacks, and mirrors created, resumed and destroyed activities into
 * ActivityStackManager. When the count rises from 0 to 1 it starts SessionTimer, cancels the work
 * queued at background time and may route a user who is not logged in through ARouter if the
 * background gap exceeded a timeout. When the count falls to 0 it stops the timer, records the
 * background time, may queue delayed tasks and notifies the service provider. Nothing is tracked
 * until registerLifecycle is called; each call adds another callback object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker2 {
    /**
     * Number of activities between onStart and onStop; 0 means no activity is visible.
     */
    private int activityCount;
    /**
     * Set to the moment of each foreground transition and compared with backgroundTime.
     */
    private long lastEventTime = System.currentTimeMillis();
    // Time the app went to the background, -1 when there is none pending
    private long backgroundTime = -1L;
    /**
     * Grows by 10 on every scheduleCheck run, matching its 10-second interval, and is never reset.
     */
    private int delayCounter = 0;
    private Runnable pendingTask = () -> {};
    /**
     * Runs scheduleCheck, which queues this same task again, so it repeats until cancelled on the
     * next foreground transition.
     */
    private Runnable checkTask = () -> scheduleCheck();

    /**
     * Taken from Holder so both getInstance methods return the one object Holder builds.
     */
    private static final ActivityLifecycleTracker2 instance = Holder.getInstance();
    /**
     * Local class names for which isExcluded returns true without the reflective check; filled
     * once by the static block.
     */
    private static final List<String> blockedActivities = new ArrayList<>();

    static {
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private ActivityLifecycleTracker2() {
    }

    public static ActivityLifecycleTracker2 getInstance() {
        return instance;
    }

    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                String identifier = activity.getLocalClassName();

                // Only activities whose local class name contains one of two substrings are
                // pushed, and the configured main activity class is skipped even then.
                if (identifier.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || identifier.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.ComponentAccessor.getInstance().getConfigProvider().getMainActivityClassName(), identifier)) {
                        return;
                    }

                    ActivityStackManager.getInstance().pushActivity(activity);
                }

                // Creating MainActivity clears any recorded background time, so its first start is
                // not treated as a return from background.
                if (activity instanceof MainActivity) {
                    backgroundTime = -1L;
                    if (!SettingsManager.getInstance().readFlagDefaultFalse()) {
                        AppBootstrap2.getInstance().start();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String startedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                ++activityCount;
                // A count of exactly 1 marks the move from background to foreground.
                if (activityCount == 1) {
                    SessionTimer.getInstance().start();
                    lastEventTime = System.currentTimeMillis();

                    // Only true when onActivityStopped recorded a background time that has not yet
                    // been handled.
                    if (backgroundTime != -1L) {
                        String excludedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcluded(activity);

                        if (!isExcluded(activity)) {
                            // Seconds become milliseconds; a negative result falls back to
                            // AdConstants5.startTime. Example: 30 s gives 30000 ms, and returning
                            // 45000 ms after going to background passes the check below.
                            long timeoutMs = SettingsManager.getInstance().getSessionTimeoutSeconds() * 1000L;
                            if (timeoutMs < 0L) {
                                timeoutMs = AdConstants5.startTime;
                            }

                            if (lastEventTime - backgroundTime > timeoutMs) {
                                // Both settings flags must be true before the login check runs.
                                if (SettingsManager.getInstance().readFlagDefaultTrue()
                                        && SettingsManager.getInstance().readFlagDefaultFalse()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    if (!ComponentManager.ComponentAccessor.getInstance().getServiceProvider().isLoggedIn()) {
                                        // Navigation uses no enter or exit animation (0, 0) and
                                        // starts from the activity being started.
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                    }
                                }
                            }
                        }

                        // Cleared even for excluded activities, so one background period is judged
                        // only once.
                        backgroundTime = -1L;
                    }

                    // Cancels both tasks queued when the app went to background; each is removed
                    // with the call matching how it was queued.
                    MainThreadExecutor.removeCallbacks(pendingTask);
                    MainThreadExecutor.cancel(checkTask);
                    // Excluded activities do not report onForeground, while onBackground below is
                    // reported without that check.
                    if (!isExcluded(activity)) {
                        ComponentManager.ComponentAccessor.getInstance().getServiceProvider().onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Updated on every resume, so it tracks the activity most recently brought to the
                // front.
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String stoppedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                --activityCount;
                // Reaching 0 means the last visible activity stopped and the app is in background.
                if (activityCount == 0) {
                    SessionTimer.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();

                    PrefsManager prefsManager = PrefsManager.getConfigPrefs(AppHelper.getApplication());
                    boolean enabled = prefsManager.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = prefsManager.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String prefsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + delaySeconds;

                    // Delayed tasks are queued only when the stored flag is off, the remote
                    // setting is off and the stored delay is positive. Example: delay 5 runs
                    // pendingTask after 5000 ms and the first checkTask after 10000 ms.
                    if (!enabled && !SettingsManager.getInstance().isRemoteEnabled() && delaySeconds > 0) {
                        MainThreadExecutor.postDelayed(pendingTask, delaySeconds * 1000);
                        MainThreadExecutor.schedule(checkTask, 10000L);
                    }
                    ComponentManager.ComponentAccessor.getInstance().getServiceProvider().onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Called for every destroyed activity, including ones that were never pushed on
                // create.
                ActivityStackManager.getInstance().popActivity(activity);
            }
        });
    }

    /**
     * Each run adds 10 and queues checkTask again after 10000 ms, so after three runs delayCounter
     * is 30.
     */
    private void scheduleCheck() {
        delayCounter += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayCounter;
        MainThreadExecutor.schedule(checkTask, 10000L);
    }

    // Excluded if listed, or if a reflective check on a matching activity class says so
    private boolean isExcluded(Activity activity) {
        // The name list is checked first, so listed activities skip the reflective call.
        if (blockedActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        String className = activity.getClass().getName();
        // Only for full class names containing AdConstants5.mimeType, a static method on the class
        // named by AdConstants5.packageUrl is called with the activity and its Boolean result
        // returned.
        if (className.contains(AdConstants5.mimeType)) {
            try {
                return (Boolean) Class.forName(AdConstants5.packageUrl)
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class)
                        .invoke(null, activity);
            } catch (Exception e) {
                // Any failure, such as a missing class or method or a null result, falls through
                // to false.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds the single instance when Holder is first loaded, which the outer class's static field
     * triggers.
     */
    public static class Holder {
        private static final ActivityLifecycleTracker2 instance = new ActivityLifecycleTracker2();

        private Holder() {
        }

        public static ActivityLifecycleTracker2 getInstance() {
            return instance;
        }
    }
}
