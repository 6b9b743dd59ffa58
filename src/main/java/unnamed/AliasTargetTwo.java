/*
 * Adapts the purchase interface to a PurchaseService built from the Application. setApplication
 * must run first: impl is null until then, and each forwarding method calls straight into it, so
 * any earlier call throws NullPointerException. Every other method passes its arguments and
 * listeners through unchanged and returns whatever impl returns, keeping no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;

/**
 * The in-app purchase module (ModuleRegistry: BuyFunction): made with no arguments by the registry, it creates the
 * {@link PurchaseService} once it gets the Application and forwards every purchase call to it.
 */
public class AliasTargetTwo extends ApplicationHolderBase implements BuyFunction {

    /**
     * Assigned only in setApplication; a second call builds a fresh PurchaseService, and every
     * later call goes to that one instead of the earlier instance.
     */
    private PurchaseService impl;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // Built after the base class has taken the Application, so the base state is already set
        // before any purchase call can reach impl.
        impl = new PurchaseService(application);
    }

    @Override
    public void setUserId(String userId) {
        // The user id lives in impl, not here; getUserId reads it back from the same instance.
        impl.setUserId(userId);
    }

    @Override
    public String getUserId() {
        return impl.getUserId();
    }

    @Override
    public void activateKey(String inputKey, ResponseListener<String> successListener, LoaderCallback errorListener) {
        impl.activateKey(inputKey, successListener, errorListener);
    }

    @Override
    public void purchaseWithCredentials(OrderOptions orderOptions, ResponseListener<PayResult> successListener, LoaderCallback errorListener) {
        impl.purchaseWithCredentials(orderOptions, successListener, errorListener);
    }

    @Override
    public void queryDefaultProducts(ResponseListener<JSONArray> successListener, LoaderCallback errorListener) {
        impl.queryDefaultProducts(successListener, errorListener);
    }

    @Override
    public void queryProducts(String productId, ResponseListener<JSONArray> successListener, LoaderCallback errorListener) {
        impl.queryProducts(productId, successListener, errorListener);
    }

    @Override
    public void queryOrderStatus(String orderId, ResponseListener<OrderStatus> successListener, LoaderCallback errorListener) {
        impl.queryOrderStatus(orderId, successListener, errorListener);
    }

    @Override
    public void queryUserOrders(ResponseListener<JSONArray> successListener, LoaderCallback errorListener) {
        impl.queryUserOrders(successListener, errorListener);
    }

    @Override
    public void pay(Activity activity, int payType, OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener) {
        // Passes on the caller's Activity; payWithTopActivity is the variant without one, and
        // which activity it uses is left to impl.
        impl.pay(activity, payType, orderOptions, firstPayListener, errorListener);
    }

    @Override
    public void payWithTopActivity(OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener) {
        impl.payWithTopActivity(orderOptions, firstPayListener, errorListener);
    }

    @Override
    public void queryVipInfo(ResponseListener<VipInfo> successListener) {
        impl.queryVipInfo(successListener);
    }
}
