/*
 * Measures how long the app is used in sessions driven by activity lifecycle callbacks, and counts
 * per day how often a target activity is resumed. Nothing is timed until the target activity first
 * starts, which creates a RepeatingTask running TickTask; from then on, a start with no running
 * session stamps sessionStart. Each tick, and each stop with i equal to 0, saves the elapsed time
 * and daily count, hands them to a StatsReportTask in the background and posts endRunnable through
 * ThreadPoster.runOnMain to reset the session. The daily count and its day number live in a
 * PreferenceHelper and restart when the day of year changes.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String dayKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String sessionKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Matched as substrings of an activity's simple class name by isIgnored; a match keeps that
     * activity from opening or ending a session.
     */
    public static final String[] ignoredActivityNames = new String[] {};
    private static final int LONG_DELAY_MS = 180000; // 3分钟
    private static final int SHORT_DELAY_MS = 60000; // 1分钟
    /**
     * Holds dailyCount and dayOfYear across launches; opened once in initCounters, which the
     * constructor calls.
     */
    private PreferenceHelper store;
    /**
     * Null until the target activity first starts; while null, onActivityStopped does nothing and
     * onActivityStarted only checks for the target.
     */
    private RepeatingTask timer;
    /**
     * Compared with the canonical (fully qualified) class name, unlike the ignore list, which uses
     * simple names.
     */
    private final String targetActivity;
    /**
     * Built once in the constructor and posted after every tick, so the reset runs only after the
     * stats were saved.
     */
    private final Runnable endRunnable;
    /**
     * Day of year, from Calendar field 6 (DAY_OF_YEAR), that dailyCount belongs to.
     */
    private int dayOfYear;
    /**
     * Resumes of the target activity on dayOfYear; a new day restarts it at 1 on the next update.
     */
    private int dailyCount;
    /**
     * Wall-clock start of the running session in ms; 0 means no session is running, which
     * onActivityStarted checks before opening one.
     */
    private long sessionStart;
    /**
     * Length of the current session in ms, refreshed from sessionStart before each log or save and
     * cleared to 0 on reset.
     */
    private long sessionDuration;
    /**
     * Set when a stop arrives with i equal to 0, so the reset that follows leaves sessionStart at
     * 0 instead of opening a new session at once; that reset clears it again.
     */
    private boolean skipNextStart;

    /**
     * Timer body: saves and reports the session on whatever thread the timer runs it on, then
     * posts endRunnable so the reset happens afterwards through ThreadPoster.
     */
    public class TickTask implements Runnable {
        private TickTask() {
        }
        @Override
        public void run() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // 保存本次会话统计
            SessionTracker.commitSession(SessionTracker.this);
            // 将endRunnable提交到主线程执行
            ThreadPoster.runOnMain(SessionTracker.getEndRunnable(SessionTracker.this));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709535520212L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Reads the stored counters right away, so AppBootstrap.getApp() must already return the
     * application when the tracker is created.
     */
    public SessionTracker(String targetActivity) {
        this.targetActivity = targetActivity;
        this.endRunnable = () -> {
            endSession();
        };
        this.sessionStart = 0L;
        this.sessionDuration = 0L;
        this.skipNextStart = false;
        initCounters();
    }

    /**
     * Exact match of the activity's canonical class name, e.g. a.b.MainActivity, against
     * targetActivity.
     */
    private boolean isTargetActivity(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zEquals = activity.getClass().getCanonicalName().equals(this.targetActivity);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return zEquals;
    }

    /**
     * Case-sensitive substring match on the simple name: an entry Splash would match both
     * SplashActivity and MySplashScreen; false when no entry matches.
     */
    private boolean isIgnored(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        for (String str2 : ignoredActivityNames) {
            if (str.contains(str2)) {
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1709535520212L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * After a tick: if the user left, sessionStart goes to 0 so the next start opens a session;
     * otherwise a new session begins now, so a long foreground stay is reported in consecutive
     * segments, one per tick.
     */
    private void resetSessionState() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.skipNextStart) {
            this.skipNextStart = false;
            this.sessionStart = 0L;
        } else {
            this.sessionStart = System.currentTimeMillis();
        }
        this.sessionDuration = 0L;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void saveSession() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.sessionDuration = elapsedSinceStart();

        // With false this only rolls the count over to 1 on a new day and never increments it.
        updateDailyCount(false);
        persistCounters();

        // The long and int are passed by value, so the reset that follows does not change what
        // this task reports.
        ThreadPoolManager.executeInBackground(new StatsReportTask(this.sessionDuration, this.dailyCount));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private boolean hasTimer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.timer != null;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    public static Runnable getEndRunnable(SessionTracker tracker) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Runnable runnable = tracker.endRunnable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return runnable;
    }

    private long elapsedSinceStart() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - this.sessionStart;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return jCurrentTimeMillis2;
    }

    /**
     * Used by TickTask to run saveSession on this tracker.
     */
    public static void commitSession(SessionTracker tracker) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        tracker.saveSession();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A stored day other than today zeroes the count in memory only; it is written back on the
     * next persistCounters. Example: stored day 40 with count 5, created on day 41, gives count 0
     * and day 41.
     */
    private void initCounters() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.store = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.dailyCount = this.store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.dayOfYear = this.store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        int i = Calendar.getInstance().get(6);
        if (this.dayOfYear != i) {
            this.dailyCount = 0;
            this.dayOfYear = i;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void persistCounters() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.store.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), this.dailyCount);
        this.store.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), this.dayOfYear);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * With z true the count rises by 1 on the same day; on a new day it becomes 1 whatever z is.
     * Example: day 41 with count 2, then any call on day 42 gives day 42 with count 1.
     */
    private void updateDailyCount(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = Calendar.getInstance().get(6);
        if (this.dayOfYear == i) {
            if (z) {
                this.dailyCount++;
            }
        } else {
            this.dailyCount = 1;
            this.dayOfYear = i;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Integer division truncates: 59999 ms gives 59 s.
     */
    private int sessionSeconds() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int j = (int) (this.sessionDuration / 1000);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return j;
    }

    // 结束session（打日志）
    private void endSession() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 重置会话状态为下次开始做准备
        resetSessionState();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * With i equal to 0 the session ends now instead of at the next tick: skipNextStart is set and
     * the timer task runs at once. Other values only refresh and log the duration.
     */
    public void onActivityStopped(Activity activity, int i) {
        // 定时器尚未创建时直接退出
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!hasTimer()) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709535520212L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Taken before the branch so the final log shows the duration even when the session is not
        // committed.
        this.sessionDuration = elapsedSinceStart();

        if (i == 0) {
            // An ignored activity stopping returns before committing, so the running session goes
            // on.
            if (isIgnored(activity.getClass().getSimpleName())) {
                LogUtil.logWarn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getClass().getSimpleName());
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1709535520212L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            } else {
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Must be set before runTask, because the reset it leads to reads this flag to
                // decide whether to open a new session.
                this.skipNextStart = true;
                this.timer.runTask(); // 立刻调用定时器任务
            }
        }

        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionSeconds() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only resumes of the target activity count, and each one is written to the store immediately.
     */
    public void onActivityResumed(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709535520212L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        updateDailyCount(true);
        persistCounters();

        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The first start of the target activity creates the timer and then, through the hasTimer
     * block below, also opens the first session, since sessionStart begins at 0.
     */
    public void onActivityStarted(Activity activity, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // 定时器尚未创建，且为目标activity
        if (this.timer == null && isTargetActivity(activity)) {
            this.timer = new RepeatingTask();
            this.timer.start(new TickTask(), SHORT_DELAY_MS, LONG_DELAY_MS);
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (hasTimer()) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A session is already running, e.g. when moving between activities in the foreground,
            // so only its duration is logged.
            if (this.sessionStart != 0) {
                this.sessionDuration = elapsedSinceStart();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionSeconds() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1709535520212L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }

            String simpleName = activity.getClass().getSimpleName();
            // An ignored activity cannot open a session; sessionStart stays 0 until a start from
            // an activity that is not ignored.
            if (!isIgnored(simpleName)) {
                this.sessionStart = System.currentTimeMillis();
                if (this.timer != null) {
                    this.timer.scheduleMessage();
                }
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                LogUtil.logWarn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + simpleName);
            }
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709535520212L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
