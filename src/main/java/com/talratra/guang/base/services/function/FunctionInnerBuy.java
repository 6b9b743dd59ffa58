package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.LoaderCallback;
import unnamed.ResponseListener;

/**
 * In-app purchase service: VIP keys, products, orders, WeChat/Alipay payment and the VIP state.
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /** Activates a VIP key */
    void activateKey(String inputKey, ResponseListener<String> successListener, LoaderCallback errorListener);

    void purchaseWithCredentials(OrderOptions orderOptions, ResponseListener<PayResult> successListener, LoaderCallback errorListener);

    /**
     * Products come back as a raw JSONArray; nothing here defines their fields.
     */
    void queryDefaultProducts(ResponseListener<JSONArray> successListener, LoaderCallback errorListener);

    void queryProducts(String productId, ResponseListener<JSONArray> successListener, LoaderCallback errorListener);

    void queryOrderStatus(String orderId, ResponseListener<OrderStatus> successListener, LoaderCallback errorListener);

    void queryUserOrders(ResponseListener<JSONArray> successListener, LoaderCallback errorListener);

    /** Orders the product and pays it with WeChat (payType 1) or Alipay (payType 2) */
    void pay(Activity activity, int payType, OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener);

    void payWithTopActivity(OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener);

    /**
     * Takes no error listener, unlike the other queries.
     */
    void queryVipInfo(ResponseListener<VipInfo> successListener);

    /** What to order: product id, product type and an extra for the order server */
    class OrderOptions {
        /**
         * A mutable holder. The strings stay null and productType stays 0 until they are set.
         */
        private String productId;
        private int productType;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** A completed payment: the product paid for */
    class PayResult {
        private String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /** State of an order as the order server reports it */
    class OrderStatus {
        private String orderId;
        private String productId;
        /**
         * The raw status reported by the order server; its values are not defined here.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** VIP state: expiry time (ms) and the VIP token */
    class VipInfo {
        /**
         * Stays 0 until it is set.
         */
        private long expireTime;
        private String vipToken;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getVipToken() {
            return vipToken;
        }

        public void setVipToken(String vipToken) {
            this.vipToken = vipToken;
        }
    }
}
