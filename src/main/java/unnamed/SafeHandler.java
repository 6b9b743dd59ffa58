/*
 * Handler that forwards each message to a wrapped Handler's handleMessage. It catches any
 * Exception thrown there and prints its stack trace, so the exception does not leave
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 安全Handler
 */
public class SafeHandler extends Handler {
    /**
     * 代理 Handler
     */
    private Handler delegate;

    /**
     * 实例
     *
     * @param delegate 代理Handler
     */
    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    /**
     * 处理消息
     *
     * @param message 消息
     */
    @Override
    public void handleMessage(Message message) {
        // Only Exception is caught, so an Error from the delegate still propagates. A null
        // delegate throws NullPointerException here, which is caught and printed.
        try {
            delegate.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
