package unnamed;

/**
 * 结果回调（接口模型、支付结果等），即 {@link RequestCallbacks.SuccessCallback}。
 */
public interface ResponseListener<T> extends RequestCallbacks.SuccessCallback<T> {
}
