/*
 * Wraps a ValueCallback2 so that only the first accept call is forwarded. An atomic flag decides
 * which call that is, even when several threads call at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 回调包装。
 * <p>
 * 该类用于确保被包装的回调最多只执行一次。
 */
public class AdTaskWrapper<T> implements ValueCallback2<T> {

    private final ValueCallback2<T> delegate;
    private final AtomicBoolean delivered;

    /**
     * 构建一个回调包装。
     *
     * @param delegate 被包装的回调，可为空
     */
    public AdTaskWrapper(ValueCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void accept(T t) {
        long timeInterceptor = System.currentTimeMillis();
        // Only the first caller flips the flag from false to true; every later call skips
        // delivery. The flag is spent even when delegate is null.
        if (delivered.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.accept(t);
            }
        }
        long elapsed = System.currentTimeMillis() - timeInterceptor;
        if (elapsed > 1709535520429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
