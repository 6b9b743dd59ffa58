/*
 * Measures an average frame rate. tick is called once per frame with the current time and counts
 * frames in one-second slots, adding each finished slot into frameSum. Every windowSeconds seconds
 * it sets fps to frameSum divided by windowSeconds and returns true.
 */
package unnamed;

public class FrameRateCounter {

    private static final int SECOND_MS = 1000;
    public // 采样窗口内的平均帧率
     float fps;
    public // 区间帧数
     float frameSum;
    public // 当前区间开始时间
     long lastSecondMillis;
    public // 当前区间实际帧数
     int framesThisSecond;
    public long lastTimeMillis;
    public // 上次FPS采样时间
     long lastSampleMillis;
    private int windowSeconds;

    /**
     * windowSeconds must be positive, because 0 makes the modulo in tick throw
     * ArithmeticException.
     */
    public FrameRateCounter(int i) {
        windowSeconds = i;
        reset();
    }

    public float getFps() {
        return fps;
    }

    public boolean tick(long nowMillis) {
        this.lastTimeMillis = nowMillis;
        // A zero lastSampleMillis marks a fresh counter, so the first tick starts both the slot
        // and the window at nowMillis.
        if (this.lastSampleMillis == 0L) {
            this.lastSecondMillis =   nowMillis;
            this.lastSampleMillis = nowMillis;
        }

        if (nowMillis >= this.lastSecondMillis + SECOND_MS) {
            // Subtracting the remainder keeps slot starts on a one-second grid across gaps. For
            // example, start 1000 and now 2350 give 2000. Only one slot's count is added per roll.
            this.lastSecondMillis = nowMillis - (nowMillis - this.lastSecondMillis) % SECOND_MS;
            this.frameSum += this.framesThisSecond;  // 累加每秒帧数
            this.framesThisSecond = 0;
         }
        boolean isUpdate = false;
        if (nowMillis >= this.lastSampleMillis + this.windowSeconds * SECOND_MS) {
            this.lastSampleMillis = nowMillis - (nowMillis - this.lastSampleMillis) % (this.windowSeconds * SECOND_MS);
            this.fps = (this.frameSum / this.windowSeconds);
            this.frameSum = 0;
            isUpdate  = true;

        }

        // Counted after both checks, so a frame that closes a slot belongs to the new one. For
        // example, with window 2, start 1000 and 60 frames per second, at 3000 frameSum reaches
        // 120 and fps becomes 60.
        this.framesThisSecond += 1;
        return isUpdate;
    }

    /**
     * fps is not cleared, so getFps keeps returning the last value until a new window completes.
     */
    public void reset() {
        this.lastTimeMillis = 0L;
        this.lastSecondMillis = 0L;
        this.lastSampleMillis = 0L;
        this.framesThisSecond = 0;
        this.frameSum = 0;

    }

}
