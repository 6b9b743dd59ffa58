/*
 * Declares a loader contract that reports its result through a toggle callback, plus nested speed
 * get/set and timer lifecycle callbacks.
 */
package unnamed;

public interface Callbacks {

    /** 启动配置加载(StartupLoader), 结果经 callback 返回 */
    void load(LoadParams params, Callbacks2.ToggleCallback callback);

    interface SpeedCallback {
        int getSpeed();
        void setSpeed(int speed);
    }

    interface TimerCallback {
        void reset();
        void start(long startTime);
        void update(long elapsedTime);
        void end(long finalElapsedTime);
    }
}
