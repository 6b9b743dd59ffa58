/*
 * Schedules one-shot and repeating alarms through AlarmManager and routes each firing back to a
 * callback chosen by request code. Each alarm is a broadcast PendingIntent for the scheduler's
 * action that carries the request code as an extra. The constructor registers an AlarmReceiver for
 * that action, and alarmTasks maps each request code to its AlarmTask. When a broadcast arrives,
 * the receiver finds the task by the extra, drops one-shot tasks or re-arms repeating ones, and
 * then calls the callback. The task table lives only in this instance, so alarms must be set on
 * the same scheduler whose receiver handles them.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    private AlarmManager alarmManager = null;
    private Context context;
    private AlarmReceiver alarmReceiver = null;
    /**
     * Maps request code to task. Only the set methods write entries, after scheduling succeeds.
     * cancelAlarm removes an entry, and so does the receiver when a one-shot alarm fires.
     */
    private SparseArray<AlarmTask> alarmTasks = new SparseArray<>();
    private String action;

    /**
     * Same value the receiver uses as its default when a broadcast lacks the request-code extra,
     * so such a broadcast can only match a task stored under -1.
     */
    public static final int INVALID_REQUEST_CODE = -1;
    /**
     * Extra key the set methods write the request code under. The receiver reads it under a
     * separately decoded key, so both must decode to the same string for lookups to succeed.
     */
    private static final String requestCodeExtra = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * action is assigned before registerReceiver runs because the filter is built from it. Once
     * the constructor returns, broadcasts for that action can be delivered.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        alarmReceiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * The filter holds only the scheduler's own action, so this receiver gets no other broadcasts.
     */
    private void registerReceiver() {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(alarmReceiver, intentFilter);
        long methodLeave = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds methodEnter; the same guard ends every
        // method here.
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * These static accessors let the inner receiver reach private state through
     * AlarmScheduler.this. They return the live fields themselves, so changes made through them
     * affect the scheduler.
     */
    public static SparseArray getTasks(AlarmScheduler scheduler) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        SparseArray<AlarmTask> tasks = scheduler.alarmTasks;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return tasks;
    }

    public static String getAction(AlarmScheduler scheduler) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        String action = scheduler.action;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        AlarmManager manager = scheduler.alarmManager;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return manager;
    }

    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AlarmScheduler. repeating
     * decides whether the receiver re-arms or removes the task, and intervalMillis is the re-arm
     * offset. type holds RTC or RTC_WAKEUP for repeating tasks and 0 for one-shot ones.
     */
    public class AlarmTask {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long intervalMillis;

        public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long methodEnter = 1709535520463L;
            long methodStart = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String action = intent.getAction();
            // The scheduler's action is the receiver of equals, so a broadcast with a null action
            // compares false instead of throwing.
            if (getAction(AlarmScheduler.this).equals(action)) {
                // A missing extra yields -1, the value of INVALID_REQUEST_CODE.
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                // Codes with no stored task, such as cancelled alarms or ones set on another
                // instance, give null and are ignored.
                AlarmTask alarmTask = (AlarmTask) getTasks(AlarmScheduler.this).get(requestCode);
                if (alarmTask != null) {
                    if (!alarmTask.repeating) {
                        // The entry is removed before the callback runs. A callback that calls
                        // setAlarm again with the same code therefore keeps its new entry.
                        getTasks(AlarmScheduler.this).remove(requestCode);
                    } else {
                        // 重复闹钟在触发后重新设置下一次
                        try {
                            // setExactAndAllowWhileIdle fires once, so on API 23 and above each
                            // firing schedules the next at now plus intervalMillis. For example,
                            // an interval of 60000 fires again about a minute after this
                            // broadcast. Any failure is swallowed so the callback below still
                            // runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTask.intervalMillis, alarmTask.pendingIntent);
                            }
                        } catch (Throwable ex) {
                        }
                    }
                    // A receiver registered without a handler runs on the main thread, so the
                    // callback runs there, after the task table has been updated.
                    alarmTask.callback.onAlarm(requestCode);
                }
            }
            long methodLeave = System.currentTimeMillis();
            if (methodLeave-methodStart > methodEnter)
                System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * True from a successful set call until cancelAlarm or a one-shot firing removes the entry.
     */
    public boolean hasTask(int requestCode) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        boolean hasTask =  alarmTasks.get(requestCode) != null;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return hasTask;
    }

    /**
     * 取消全部闹钟
     */
    public void cancelAll() {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        // Cancels every stored PendingIntent but leaves the entries in alarmTasks, so hasTask
        // still reports them afterwards.
        for (int i = 0; i < alarmTasks.size(); i++) {
            AlarmTask alarmTask = alarmTasks.valueAt(i);
            alarmManager.cancel(alarmTask.pendingIntent);
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 设置闹钟
     *
     * @param requestCode 闹钟ID
     * @param delayMillis 延迟毫秒数
     * @param wakeUp      是否唤醒系统
     */
    public void setAlarm(int requestCode, long delayMillis, boolean wakeUp, AlarmCallback callback) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        // A null callback is rejected before anything is scheduled, because the receiver calls the
        // callback without checking it.
        if (callback == null)
        {
            IllegalArgumentException tmpE = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
            long methodLeave = System.currentTimeMillis();
            if (methodLeave-methodStart > methodEnter)
                System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            throw tmpE;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(requestCodeExtra, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The same request code with FLAG_UPDATE_CURRENT gives back the same PendingIntent
            // with updated extras. Setting an existing code therefore replaces that alarm instead
            // of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wall-clock trigger: a delayMillis of 5000 set at time T targets T+5000. set is
            // inexact on newer platforms, so delivery may come later.
            long triggerTime = System.currentTimeMillis() + delayMillis;
            // RTC_WAKEUP wakes the device to deliver; RTC waits until the device is awake.
            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, triggerTime, pendingIntent);
            // Stored only after set returns. If scheduling throws, the catch logs it and no task
            // is recorded, so hasTask stays false.
            alarmTasks.put(requestCode, new AlarmTask(pendingIntent, callback, false, 0, 0L));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 取消闹钟
     *
     * @param requestCode 闹钟ID
     */
    public void cancelAlarm(int requestCode) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        // Unknown codes do nothing; an alarm is cancelled here only when its task is stored.
        AlarmTask alarmTask = alarmTasks.get(requestCode);
        if (alarmTask != null) {
            alarmManager.cancel(alarmTask.pendingIntent);
            alarmTasks.remove(requestCode);
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 设置重复闹钟
     *
     * @param requestCode    闹钟ID
     * @param delayMillis    延迟毫秒数
     * @param intervalMillis 闹钟间隔毫秒数
     */
    public void setRepeatingAlarm(int requestCode, long delayMillis, long intervalMillis, boolean wakeUp, AlarmCallback callback) {
        long methodEnter = 1709535520463L;
        long methodStart = System.currentTimeMillis();
        if (callback == null)
        {
            IllegalArgumentException tmpE = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
            long methodLeave = System.currentTimeMillis();
            if (methodLeave-methodStart > methodEnter)
                System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            throw tmpE;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(requestCodeExtra, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // delayMillis sets the first firing, and intervalMillis controls later ones.
            long triggerTime = System.currentTimeMillis() + delayMillis;
            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // On API 23 and above one exact alarm is set, and the receiver re-arms it after each
            // firing. On API 19 to 22, setWindow delivers once inside the window from triggerTime
            // to triggerTime+intervalMillis. Below API 19, setRepeating repeats without help from
            // the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis, pendingIntent);
            }

            // repeating=true makes the receiver keep this task after each firing.
            alarmTasks.put(requestCode, new AlarmTask(pendingIntent, callback, true, type, intervalMillis));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
