package unnamed;

/**
 * A timer driven by the app's foreground state.
 */
public interface TimerListener {
    void start();

    void stop();

    /**
     * resume and pause follow foreground changes, while start and stop bound the timer's life.
     */
    void resume();

    void pause();
}
