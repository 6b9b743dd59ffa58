/*
 * Countdown callback passed along onTick, then onCountdownTick, then updateCountdown.
 */
package unnamed;

/**
 * 倒计时回调：剩余秒数（小于 0 表示结束）。
 * 各倒计时文字更新器按不同的名字实现这一回调，三个名字依次转交，实现其中任意一个即可。
 */
public interface AdViewBinder3 {
    default void onTick(int seconds) {
        // An override that does not call super stops the later names.
        onCountdownTick(seconds);
    }

    default void onCountdownTick(int seconds) {
        updateCountdown(seconds);
    }

    default void updateCountdown(int seconds) {
    }
}
