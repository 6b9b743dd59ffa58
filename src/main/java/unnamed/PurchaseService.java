/*
 * Implements the FunctionInnerBuy purchase API using OrderApi requests, MMKV storage and modules
 * fetched from ModuleRegistry. Each public operation sends at most one asynchronous request and
 * answers through the caller's success listener or through an error listener with an ErrorInfo
 * code. Code -1 marks local or reply failures, and network errors are converted by
 * ErrorInfo.fromVolleyError. VIP state (expiry time, token, last sync time and the user key it was
 * stored for) is loaded from MMKV in the constructor, kept in fields, and refreshed by
 * queryVipInfo, activateKey and both payment paths. setUserId should run before pay,
 * purchaseWithCredentials and queryUserOrders, which send its value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseService implements FunctionInnerBuy {

    /**
     * MMKV store that saveVipExpireTime writes and clearCache empties.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The stored expiry and user key are written under expireTimeKey and userKeyKey by
     * saveVipExpireTime.
     */
    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userKeyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Application application;
    private OrderApi apiClient;
    /**
     * 0 means no known VIP expiry. queryVipInfo answers any positive value from memory without a
     * request.
     */
    private long vipExpireTime;
    /**
     * Time of the last successful fetchDefault reply in milliseconds. 0 means never synced, which
     * makes queryVipInfo send a request.
     */
    private long lastSyncTime;
    /**
     * Becomes non-empty once a key has been activated or the server reports a token. activateKey
     * then checks keys against it without a request.
     */
    private String cachedVipToken;
    /**
     * Stored user key read at construction. queryVipInfo compares it with buildUserKey to see
     * whether the cached VIP data was stored for another device, user or access key. No method
     * assigns it after the constructor.
     */
    private String cachedUserKey;
    /**
     * Id given to setUserId and sent with order requests. It stays null until setUserId runs.
     */
    private String userKey;

    public PurchaseService(Application application) {
        this.application = application;
        this.apiClient = new OrderApi(application);
        // Loads the cached VIP state once. A missing expiry reads as 0 and a missing token as an
        // empty string, which queryVipInfo and activateKey treat as nothing cached.
        MMKV mmkv = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.vipExpireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedVipToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.cachedUserKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setUserId(String userId) {
        // Like every method in this class, this one ends by printing its elapsed milliseconds with
        // a decoded suffix, but only when they exceed a fixed limit. The limits differ slightly
        // between methods.
        long start = System.currentTimeMillis();
        // Sets only the id sent with order requests; it does not touch the user key built by
        // buildUserKey.
        this.userKey = userId;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void activateKey(String inputKey, final ResponseListener<String> successListener, final LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // A null or empty key fails with code -1 before any cache check, and only if an error
        // listener was given.
        if (TextUtils.isEmpty(inputKey)) {
            if (errorListener != null) {
                errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535519967L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once a token is cached, activation is decided without a request: the same key succeeds
        // again, and any other key fails with code 2.
        if (!TextUtils.isEmpty(this.cachedVipToken)) {
            if (this.cachedVipToken.equals(inputKey)) {
                successListener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorListener.onResult(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535519967L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when no token is cached, so the server decides whether the key is valid.
        apiClient.submitWithKey(inputKey, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519966L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                // Switches on an integer status field of the reply. A missing field reads as 0
                // through optInt and lands in the default branch, which reports error code 0.
                switch (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    case 1:
                        // Status 1 caches the key in memory and in MMKV, so later calls are
                        // decided by the check above without a request.
                        setCachedVipToken(PurchaseService.this, inputKey);
                        MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), inputKey);
                        successListener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    // Statuses 2 and 3 reach the caller as errors with the same codes.
                    case 2:
                        errorListener.onResult(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorListener.onResult(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorListener.onResult(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519966L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                // Transport failures become code 500 with the Volley error's message, which may be
                // null.
                errorListener.onResult(new ErrorInfo(500, error.getMessage()));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519967L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseWithCredentials(OrderOptions orderOptions, ResponseListener<PayResult> successListener, final LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // Requires one specific package to be installed. Without it no request is sent and the
        // caller gets code -1.
        boolean installed = PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!installed) {
            errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535519967L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the id from setUserId, the product id and the constant 2 as the third argument.
        apiClient.submitWithCount(userKey, orderOptions.getProductId(), 2, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519965L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                // A null reply fails with -1 and stores nothing.
                if (response == null) {
                    errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1709535519965L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encryptedPayLoad = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String productId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expiredTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Saved before decryption, as in PayCallback, so the new expiry is kept even if
                // decrypting fails.
                storeVipExpireTime(PurchaseService.this, expiredTime);
                try {
                    String payLoad = CipherUtil.decrypt(encryptedPayLoad);
                    AuthProvider authProvider = ModuleRegistry.getModule(AuthProvider.class);
                    // Unlike pay, this path only stores the decrypted credentials through
                    // AuthProvider and reports success at once with the reply's product id. It
                    // starts no separate payment step and waits for no result.
                    authProvider.storeCredentials(AppBootstrap.getApp(), payLoad);
                    PayResult firstPayResult = new PayResult();
                    firstPayResult.setProductId(productId);
                    successListener.onSuccess(firstPayResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519965L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            errorListener.onResult(ErrorInfo.fromVolleyError(error));
            long callbackEnd = System.currentTimeMillis();
            long callbackDuration = callbackEnd - callbackStart;
            if (callbackDuration > 1709535519967L) {
                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryDefaultProducts(ResponseListener<JSONArray> successListener, LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // Behaves as queryProducts with a null product id, with the same listeners and error
        // handling.
        queryProducts(null, successListener, errorListener);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(final String orderId, final ResponseListener<OrderStatus> successListener, final LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        apiClient.submitOptional(orderId, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519965L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                // fastjson copies the reply's fields onto OrderStatus by property name. Only a
                // null parse result fails with -1; missing fields leave their defaults.
                OrderStatus data = JSON.parseObject(response.toString(), OrderStatus.class);
                if (data != null) {
                    successListener.onSuccess(data);
                } else {
                    errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519965L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                errorListener.onResult(ErrorInfo.fromVolleyError(error));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519965L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * set the VIP expired time to local cache
     * @param expiredTime expired time for VIP status
     */
    private void saveVipExpireTime(long expiredTime) {
        long start = System.currentTimeMillis();
        // The field is updated with the persisted value, so queryVipInfo sees the new expiry
        // without reloading.
        this.vipExpireTime = expiredTime;

        MMKV mmkv = MmkvStore2.getMmkv(storeName);
        mmkv.encode(expireTimeKey, expiredTime);
        // Stores the current user key beside the expiry. A later instance's queryVipInfo compares
        // it with buildUserKey and clears the store if it no longer matches.
        mmkv.encode(userKeyKey, buildUserKey());
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int payType, OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // Only pay types 0, 1 and 2 are accepted; for example, type 3 fails with -1 and no request
        // is sent.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535519967L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // pay type 0 is handled as pay type 1
        if (payType == 0) {
            payType = 1;
        }

        // The normalised payType is both sent with the order and kept in PayCallback, which uses
        // it to choose the payment step after the reply. The activity is used there only for type
        // 2.
        apiClient.submitFullParams(userKey, orderOptions.getProductId(), orderOptions.getProductType(), payType, orderOptions.getExtra(), new PayCallback(this, errorListener, payType, firstPayListener, activity), error -> {
            long callbackStart = System.currentTimeMillis();
            ErrorInfo target = ErrorInfo.fromVolleyError(error);
            // Network failures are logged with their converted code and the message after a fixed
            // prefix, then passed to the caller unchanged.
            AdStatLogger.logEvent(target.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getMessage());
            errorListener.onResult(target);
            long callbackEnd = System.currentTimeMillis();
            long callbackDuration = callbackEnd - callbackStart;
            if (callbackDuration > 1709535519967L) {
                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithTopActivity(OrderOptions orderOptions, ResponseListener<PayResult> firstPayListener, LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // Uses whichever activity is on top at this moment and always pay type 1, which does not
        // use the activity.
        Activity rootActivity = ActivityUtils.getTopActivity();
        pay(rootActivity, 1, orderOptions, firstPayListener, errorListener);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String returnValue = this.userKey;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    private void reportPayEvent(String productId, int payType, int payCode, String message) {
        long start = System.currentTimeMillis();
        // Builds a JSON report with four fields: product id, pay type, result code and message.
        // The success paths report code 200 with an empty message.
        JSONObject payEventReport = new JSONObject();
        try {
            payEventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            payEventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            payEventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payCode);
            payEventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name is fixed, so every pay outcome goes to the same report.
        StatusReporter statusReporter = ModuleRegistry.getModule(StatusReporter.class);
        statusReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), payEventReport);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryVipInfo(final ResponseListener<VipInfo> successListener) {
        long start = System.currentTimeMillis();
        // If a user key was stored and differs from the current one, the whole store is cleared
        // and the in-memory expiry, token and sync time are reset. The checks below then fall
        // through to a request.
        if (!TextUtils.isEmpty(this.cachedUserKey)) {
            String currentStoreKey = buildUserKey();
            if (!currentStoreKey.equals(this.cachedUserKey)) {
                // cache was stored for a different user key
                clearCache();
                this.vipExpireTime = 0;
                this.cachedVipToken = "";
                this.lastSyncTime = 0;
            }
        }

        // Any positive expiry is answered from memory with no request, whatever the current time.
        if (vipExpireTime > 0) {
            VipInfo vipInfo = new VipInfo();
            vipInfo.setExpireTime(vipExpireTime);
            vipInfo.setVipToken(cachedVipToken);
            successListener.onSuccess(vipInfo);
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535519967L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // A non-VIP answer synced earlier is reused while SyncedClock.isSameDayBucket puts now
            // and the last sync in the same bucket. A sync time of 0 means no sync yet, so the
            // request is always sent.
            if (lastSyncTime > 0) {
                long now = System.currentTimeMillis();
                if (SyncedClock.isSameDayBucket(now, lastSyncTime)) {
                    VipInfo vipInfo = new VipInfo();
                    vipInfo.setExpireTime(vipExpireTime);
                    vipInfo.setVipToken(cachedVipToken);
                    successListener.onSuccess(vipInfo);
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1709535519967L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Reached only when there is no positive expiry and no usable earlier sync.
            apiClient.fetchDefault(new RequestCallbacks.SuccessCallback() {
                @Override
                public void onSuccess(Object response) {
                    long start = System.currentTimeMillis();
                    handleResponse((JSONObject) response);
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1709535519966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(JSONObject response) {
                    long start = System.currentTimeMillis();
                    String currentVipToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long expiredTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // A token equal to a fixed decoded string is returned and stored as empty.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentVipToken)) {
                        currentVipToken = "";
                    }

                    VipInfo vipInfo = new VipInfo();
                    vipInfo.setExpireTime(expiredTime);
                    vipInfo.setVipToken(currentVipToken);

                    // The fields are updated before the MMKV writes so that getLastSyncTime, used
                    // below, returns the new sync time.
                    setVipExpireTime(PurchaseService.this, expiredTime);
                    setCachedVipToken(PurchaseService.this, currentVipToken);
                    setLastSyncTime(PurchaseService.this, System.currentTimeMillis());
                    MMKV mmkv = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expiredTime);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), currentVipToken);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastSyncTime(PurchaseService.this));
                    // Stores the current user key with the fresh data, linking this cache to the
                    // present device, user and access key.
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), readUserKey(PurchaseService.this));

                    // The caller is answered only after both memory and MMKV hold the new state.
                    successListener.onSuccess(vipInfo);
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1709535519966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    // Transport failures are answered as a non-VIP result through the success
                    // listener, never the error path. Nothing is cached, so the next call sends
                    // the request again.
                    long start = System.currentTimeMillis();
                    VipInfo vipInfo = new VipInfo();
                    vipInfo.setExpireTime(0);
                    vipInfo.setVipToken("");
                    successListener.onSuccess(vipInfo);
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1709535519966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(String productId, final ResponseListener<JSONArray> successListener, final LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        apiClient.submitOptionalKey(productId, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // The reply is cast without timing; a non-JSONObject reply throws
                // ClassCastException.
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                // The list is read from one array field. optJSONArray returns null when the field
                // is missing or is not an array, and the caller then gets -1.
                JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    successListener.onSuccess(data);
                } else {
                    errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519967L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                errorListener.onResult(ErrorInfo.fromVolleyError(error));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519967L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserOrders(final ResponseListener<JSONArray> successListener, final LoaderCallback errorListener) {
        long start = System.currentTimeMillis();
        // Lists orders for the id from setUserId. Replies are handled the same way as in
        // queryProducts, including -1 when the array field is absent.
        apiClient.submitOptionalValue(userKey, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                JSONArray data = ((JSONObject) response).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    successListener.onSuccess(data);
                } else {
                    errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519967L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                errorListener.onResult(ErrorInfo.fromVolleyError(error));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709535519967L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearCache() {
        long start = System.currentTimeMillis();
        // Removes every key in this MMKV store, including the expiry and the user key written by
        // saveVipExpireTime.
        MmkvStore2.getMmkv(storeName).clearAll();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String buildUserKey() {
        long start = System.currentTimeMillis();
        // Joins device id, user token and access key with no separator; for example, "d1", "u2"
        // and "k3" give "d1u2k3". A new user token or access key therefore normally gives a new
        // key, which makes queryVipInfo clear the cache.
        StringBuilder sb = new StringBuilder();
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(deviceId);
        String userId = AppBootstrap.getUserToken();
        sb.append(userId);
        String accessKey = AppBootstrap.getAppConfig().getAccessKey();
        sb.append(accessKey);
        String returnValue = sb.toString();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Static accessors for private members, used by the anonymous callbacks and by PayCallback and
     * its listeners. Each one does a single read, write or call.
     */
    public static String readUserKey(final PurchaseService service) {
        long start = System.currentTimeMillis();
        String returnValue = service.buildUserKey();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    public static Application getApplication(final PurchaseService service) {
        long start = System.currentTimeMillis();
        Application returnValue = service.application;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Saves through saveVipExpireTime, so the expiry and the current user key are both persisted.
     */
    public static void storeVipExpireTime(final PurchaseService service, long expireTime) {
        long start = System.currentTimeMillis();
        service.saveVipExpireTime(expireTime);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes memory only. Unlike storeVipExpireTime nothing is persisted, so the caller writes
     * MMKV itself, as queryVipInfo does. Returns the value it set.
     */
    public static long setVipExpireTime(final PurchaseService service, long expireTime) {
        long start = System.currentTimeMillis();
        service.vipExpireTime = expireTime;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expireTime;
    }

    public static long getLastSyncTime(final PurchaseService service) {
        long start = System.currentTimeMillis();
        long returnValue = service.lastSyncTime;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Changes memory only and returns the value it set, so the caller can persist it afterwards.
     */
    public static long setLastSyncTime(final PurchaseService service, long syncTime) {
        long start = System.currentTimeMillis();
        service.lastSyncTime = syncTime;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return syncTime;
    }

    /**
     * Changes memory only, like setVipExpireTime; activateKey and queryVipInfo write the token to
     * MMKV themselves.
     */
    public static String setCachedVipToken(final PurchaseService service, String vipToken) {
        long start = System.currentTimeMillis();
        service.cachedVipToken = vipToken;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return vipToken;
    }

    /**
     * Lets PayProductListener and PayResultListener send the pay event through the private
     * reportPayEvent.
     */
    public static void reportPayEventTimed(final PurchaseService service, String productId, int payType, int payCode, String message) {
        long start = System.currentTimeMillis();
        service.reportPayEvent(productId, payType, payCode, message);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535519968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
