/*
 * Delivers Volley request results through the given executor, adding nothing to Volley's own
 * class.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 在给定线程池上分发请求结果，即 Volley 的 ExecutorDelivery。
 */
public class ExecutorDelivery extends com.android.volley.ExecutorDelivery {
    public ExecutorDelivery(Executor executor) {
        super(executor);
    }
}
