package unnamed;

public interface Callbacks {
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
