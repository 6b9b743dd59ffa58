/*
 * Runs a task through a Handler, first after an initial delay and then at a fixed period, using
 * the MSG_START, MSG_PAUSE and MSG_TICK messages. A flag saved in preferences records whether the
 * delayed first run has already happened, so later instances skip the initial delay and wait one
 * full period instead. start stores the task and timings and then sends one kickoff message; each
 * MSG_TICK runs the task and posts the next MSG_TICK. cancel removes pending ticks and re-enables
 * start, and runTask cancels and then runs the task at once on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * @Description 执行重复任务，任务可取消
 */
public class RepeatingTask {
    /**
     * Restarts the period: pending ticks are removed and one new tick is posted after
     * periodMillis.
     */
    private static final int MSG_RESET = 0x00;
    /**
     * Posts the first tick after delayMillis, tagged in arg1 so the tick handler knows it is the
     * first run.
     */
    private static final int MSG_START = 0x01;
    /**
     * Posts the first tick after periodMillis, used once the first run has already been recorded.
     */
    private static final int MSG_PAUSE = 0x02;
    /**
     * Each tick runs the task and posts the next tick, so ticks form one chain until removed.
     */
    private static final int MSG_TICK = 0x03;

    /**
     * Handler() binds to the Looper of the thread that builds this object, so that thread needs a
     * Looper and the task runs on it.
     */
    private Handler handler = new TaskHandler();
    private Runnable task;
    private long delayMillis;
    private long periodMillis;
    private boolean stopped;
    /**
     * Guards scheduleMessage: true at first and again after cancel, false once a kickoff message
     * has been sent.
     */
    private boolean active = true;
    private PreferenceHelper scheduler = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{0x16, (byte) 0x9B, (byte) 0xE6, 0x67, (byte) 0x99, (byte) 0xE9, 0x76, 0x76, 0x4A, (byte) 0xF8, (byte) 0xB0, (byte) 0x98, 0x27, (byte) 0x88, (byte) 0x85, (byte) 0xDF, (byte) 0xA5, (byte) 0xA9, 0x02, 0x63, (byte) 0x99, (byte) 0xE8, (byte) 0xC7, 0x71, (byte) 0x84, (byte) 0x8D, (byte) 0xE9, 0x1D, (byte) 0xE6, (byte) 0xB8, (byte) 0xB9, (byte) 0xEF, 0x17, (byte) 0xAD, (byte) 0xE9, (byte) 0x9B, (byte) 0xB7, (byte) 0x89, 0x4A, (byte) 0xDE, 0x61, 0x21, (byte) 0xCB, 0x32, (byte) 0x81, (byte) 0xF9, (byte) 0x98, (byte) 0xC3, 0x44, (byte) 0xBD, (byte) 0xD9, 0x2D, 0x70, (byte) 0xBE, (byte) 0xF5, 0x10, 0x1C, 0x0B, (byte) 0xFC, (byte) 0xD1, (byte) 0x98}, new byte[]{0x48, 0x78}));
    /**
     * Loaded once when the object is built, defaulting to false; true means a first run was
     * already recorded, possibly by an earlier instance.
     */
    private boolean state = scheduler.getBoolean(StringDecoder.decode(new byte[]{(byte) 0xEB, 0x25, (byte) 0xE5, (byte) 0xCC, 0x70, 0x33, 0x0F, (byte) 0xD2, 0x68, (byte) 0xB8, 0x04, (byte) 0xA8, (byte) 0xA3, (byte) 0x9A, 0x00, 0x0B, (byte) 0xE1, 0x0C, 0x7E, 0x58, 0x51, 0x7E, (byte) 0xCA, (byte) 0x9D, (byte) 0xE2, (byte) 0xBF, (byte) 0xD0, (byte) 0xDE, (byte) 0xD6, (byte) 0xFB}, new byte[]{(byte) 0xAF, 0x01, 0x11, (byte) 0xD4, (byte) 0xD4, (byte) 0xE8, (byte) 0xBD, 0x70}), false);

    /**
     * task must not be null, since both the tick handler and runTask call run on it without a
     * check.
     */
    public void start(Runnable task, long delayMillis, long periodMillis) {
        long s = System.currentTimeMillis();
        this.task = task;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        scheduleMessage();
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520213L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * A repeated call with no cancel in between sends nothing, because active is cleared after the
     * first send, so two tick chains cannot start this way. Example: with state false, start(task,
     * 3000, 60000) runs the task at 3000 ms, then at 63000 ms and every 60000 ms after.
     */
    public void scheduleMessage() {
        long s = System.currentTimeMillis();
        if (active) {
            if (!state) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_PAUSE);
            }
        }
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{0x4A, 0x51, 0x3E, 0x56, (byte) 0x86, (byte) 0xA7, 0x01, (byte) 0x8A, 0x21, (byte) 0xD8, (byte) 0xC9, (byte) 0x91, 0x09, (byte) 0xCA, (byte) 0xCB, (byte) 0xEB}, new byte[]{0x2F, 0x38, 0x5A, 0x36, (byte) 0xE7, (byte) 0xD2}), StringDecoder.decode(new byte[]{(byte) 0xDD, (byte) 0xDB, (byte) 0x9C, 0x69, (byte) 0xBD, 0x58, (byte) 0xE2, (byte) 0xAB, 0x69, 0x1C, (byte) 0xE1, 0x5D, (byte) 0x96, 0x24, 0x20, (byte) 0x8F, 0x2B, (byte) 0x9F, 0x20, (byte) 0x91, (byte) 0xD0}, new byte[]{0x0E, 0x14, 0x0A, (byte) 0x97, 0x0D, (byte) 0xE8, (byte) 0xC4, 0x71}));
        active = false;
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520213L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * 取消任务
     */
    public void cancel() {
        long s = System.currentTimeMillis();
        // Only MSG_TICK is removed, so a kickoff message still waiting in the queue will still
        // post a tick; the saved state is left as it is.
        handler.removeMessages(MSG_TICK);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{0x23, (byte) 0xBE, (byte) 0x95, (byte) 0x88, (byte) 0xE6, (byte) 0xDA, (byte) 0xFE, (byte) 0xDD, (byte) 0x80, (byte) 0x91, (byte) 0xAC, 0x20, 0x24, (byte) 0x96, (byte) 0x94, (byte) 0x8D}, new byte[]{0x55, (byte) 0xD0, (byte) 0xF9, (byte) 0xC2, (byte) 0x81, (byte) 0xA4, (byte) 0xD3, 0x7B}), StringDecoder.decode(new byte[]{(byte) 0x83, (byte) 0xD5, (byte) 0x86, (byte) 0x97, (byte) 0x89, (byte) 0xC2, (byte) 0xFC, 0x30, (byte) 0x8F, (byte) 0x81, (byte) 0xCA, (byte) 0xFB, 0x2F, (byte) 0x92, (byte) 0xF5, 0x56}, new byte[]{0x74, 0x24, (byte) 0xA0, (byte) 0xEC, (byte) 0xE5, (byte) 0xCB, (byte) 0xBF, 0x43}));
        // Lets the next start or scheduleMessage call send a new kickoff message.
        active = true;
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520213L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * 取消计划并立即执行任务
     */
    public void runTask() {
        long s = System.currentTimeMillis();
        // Removing pending ticks first means no tick chain remains, and nothing is rescheduled
        // until start is called again.
        cancel();
        task.run();
        // Records a first run for an immediate run as well, so later schedules use the period
        // instead of the initial delay.
        if (!state) {
            pauseTask();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520213L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * 置位状态并保存到偏好设置
     */
    private void pauseTask() {
        long s = System.currentTimeMillis();
        // Set in memory as well as saved, so later scheduleMessage calls on this instance send
        // MSG_PAUSE.
        state = true;
        scheduler.putBoolean(StringDecoder.decode(new byte[]{(byte) 0xEB, 0x25, (byte) 0xE5, (byte) 0xCC, 0x70, 0x33, 0x0F, (byte) 0xD2, 0x68, (byte) 0xB8, 0x04, (byte) 0xA8, (byte) 0xA3, (byte) 0x9A, 0x00, 0x0B, (byte) 0xE1, 0x0C, 0x7E, 0x58, 0x51, 0x7E, (byte) 0xCA, (byte) 0x9D, (byte) 0xE2, (byte) 0xBF, (byte) 0xD0, (byte) 0xDE, (byte) 0xD6, (byte) 0xFB}, new byte[]{(byte) 0xAF, 0x01, 0x11, (byte) 0xD4, (byte) 0xD4, (byte) 0xE8, (byte) 0xBD, 0x70}), true);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{0x1B, (byte) 0xA9, (byte) 0x8D, 0x05, (byte) 0xE0, (byte) 0xD3, (byte) 0xDE, 0x4B, 0x6A, (byte) 0xFC, 0x70, (byte) 0xD9, (byte) 0xEE, (byte) 0xB2, (byte) 0xEF, (byte) 0xF7}, new byte[]{0x79, (byte) 0x8A, (byte) 0xEB, (byte) 0x90, (byte) 0xB0, (byte) 0xE7, 0x13}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520213L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * An inner class, so each message reads task, delayMillis and periodMillis as they are when it
     * is handled, not when it was sent.
     */
    public class TaskHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long s = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, periodMillis);
                    break;
                case MSG_START:
                    // 首次执行按初始延迟，arg1 标记这是首次的那条消息
                    Message actualMessage = Message.obtain();
                    actualMessage.what = MSG_TICK;
                    // The cast keeps the comparison in MSG_TICK true only when delayMillis fits in
                    // an int; later ticks are empty messages with arg1 of 0.
                    actualMessage.arg1 = (int) delayMillis;
                    sendMessageDelayed(actualMessage, delayMillis);
                    break;
                case MSG_PAUSE:
                    sendEmptyMessageDelayed(MSG_TICK, periodMillis);
                    break;
                case MSG_TICK:
                    task.run();
                    // Example: with delayMillis 3000 the first tick carries arg1 3000 and saves
                    // the state, while following ticks carry 0 and skip it; with delayMillis 0
                    // every tick matches and saves it again.
                    if (msg.arg1 == delayMillis) {
                        pauseTask();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, periodMillis);
                    break;
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1709535520213L) {
                System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
            }
        }

    }
}
