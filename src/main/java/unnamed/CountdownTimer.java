/*
 * Timer that runs its BaseTimer cycle a set number of times, restarting itself on each tick until
 * the count runs out. A started flag, changed only inside the synchronized start, stop, suspend
 * and reset overrides plus markStopped, keeps start from launching a second run while one is
 * active. Each restart calls stop and then start, because stop clears the flag that start checks.
 * A count of Integer.MAX_VALUE, the two-argument constructor's default, means repeat without end.
 */
package unnamed;

public class CountdownTimer extends BaseTimer {
    /**
     * Same value that tick treats as the no-limit marker.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    private boolean started = false;
    /**
     * Runs left; it is decremented before it is tested, so it counts total runs rather than
     * restarts.
     */
    private int count;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, Integer.MAX_VALUE);
    }

    public CountdownTimer(long millisInFuture, long countDownInterval, int count) {
        super(millisInFuture, countDownInterval);
        this.count = count;
    }

    /**
     * Clearing started through stop is required here; calling start alone would see the flag still
     * set and return without restarting.
     */
    private void restartTimer() {
        long startTime = System.currentTimeMillis();
        stop();

        start();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.started = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    /**
     * Only clears the flag and leaves the base timer alone, so a later start can begin a new run.
     */
    public void markStopped() {
        long startTime = System.currentTimeMillis();
        this.started = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    public void updateCount(int count) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    @Override
    public final synchronized BaseTimer suspend() {
        long startTime = System.currentTimeMillis();
        this.started = false;
        BaseTimer stop = super.suspend();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
        return stop;
    }

    @Override
    public final synchronized void stop() {
        long startTime = System.currentTimeMillis();
        super.stop();
        this.started = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    public void pauseTimer() {
        long startTime = System.currentTimeMillis();
        suspend();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    public void startTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }

    @Override
    public final synchronized BaseTimer start() {
        long startTime = System.currentTimeMillis();
        if (this.started) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
            
            return this;
        } else {
            this.started = true;
            BaseTimer start = super.start();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
            
            return start;
        }
    }

    @Override
    public final void tick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        if (this.count == Integer.MAX_VALUE) {
            this.restartTimer();
            this.updateCount(Integer.MAX_VALUE);
        } else {
            --this.count;
            if (this.count > 0) {
                this.restartTimer();
                this.updateCount(this.count);
            } else {
                this.updateCount(0);
                this.markStopped();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520221L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
    }
}
