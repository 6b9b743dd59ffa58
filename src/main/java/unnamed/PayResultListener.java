/*
 * Receives the outcome of the pay type 2 step that PayCallback starts through AuthProvider and
 * passes it to the caller's listeners held in that parent. It then reports the pay event through
 * the parent's PurchaseService. A failure forwards the provider's code and message as they are.
 * Success builds a PayResult that carries only the product id and reports code 200 with an empty
 * message.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayResultListener implements PayResultHandler {

    public final PayCallback parent;
    public final String productId;

    public PayResultListener(PayCallback parent, String productId) {
        this.parent = parent;
        this.productId = productId;
    }

    @Override
    public void onFailure(int code, String message) {
        long start = System.currentTimeMillis();
        AdStatLogger.logEvent(code, message);
        // The caller is told before the event is reported, so an exception thrown by the caller's
        // listener skips the report.
        parent.errorListener.onResult(new ErrorInfo(code, message));

        PurchaseService.reportPayEventTimed(parent.service, productId, parent.payType, code, message);
        long end = System.currentTimeMillis();

        long duration = end - start;
        if (duration > 1709535519964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long start = System.currentTimeMillis();
        AdStatLogger.logText(productId);
        FunctionInnerBuy.PayResult firstPayResult = new FunctionInnerBuy.PayResult();
        firstPayResult.setProductId(productId);
        // Success is reported with the product id taken from the order reply, not from the
        // provider's result.
        parent.successListener.onSuccess(firstPayResult);

        PurchaseService.reportPayEventTimed(parent.service, productId, parent.payType, 200, "");
        long end = System.currentTimeMillis();

        long duration = end - start;
        if (duration > 1709535519964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
