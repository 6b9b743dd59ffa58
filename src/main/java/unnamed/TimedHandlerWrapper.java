/*
 * Forwards each message to a wrapped Handler and prints the elapsed time when it exceeds a fixed
 * threshold. Any Exception the target throws is caught and printed, so it does not propagate out
 * of dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandlerWrapper extends Handler {
    private Handler target;

    public TimedHandlerWrapper(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        // 获取开始前的时间
        long startTime = System.currentTimeMillis();

        // The implicit no-argument Handler constructor binds this wrapper to the creating thread's
        // Looper. As a result, the target's handleMessage runs on that thread, not on the target's
        // own Looper.
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520100L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[0], new byte[0]));
        }
    }
}
