/*
 * Base class for sending API requests and building signature strings. Each instance makes its own
 * Volley request queue from the application context in its constructor. getJson and postJson pass
 * this helper, with GET or POST, to RequestHelper.requestModel, and createLoader hands the same
 * context and queue to an ApiRequest2 builder. The string methods all end in
 * DeviceInfoBuilder.buildSignature, each with a different DeviceInfoBuilder tag and the subclass's
 * getSecretKey. cancelAllRequests clears the queue and context, so it is meant to be the last call
 * on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * @description 请求API基类 发送请求
 */
public abstract class BaseRequestHelper {
    /**
     * Created once in the constructor and read by createLoader; cancelAllRequests sets it to null.
     */
    public RequestQueue requestQueue;
    /**
     * Holds the application context rather than the caller's context, so the helper does not keep
     * an Activity alive; cancelAllRequests sets it to null.
     */
    public Context context;

    /**
     * Read again on every signing call rather than cached, so a subclass may return a different
     * key over time.
     */
    public abstract String getSecretKey();

    /**
     * Throws NullPointerException if context is null, because getApplicationContext is called on
     * it before anything else.
     */
    public BaseRequestHelper(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = VolleyManager.newRequestQueue(this.context);
    }

    /**
     * Delegates to encryptWithAppKey with the secret key as the first argument and p as the
     * second, so the result is buildSignature(loadKey(), getSecretKey(), p).
     */
    public String encryptWithKey(String p) {
        long s = System.currentTimeMillis();
        String r = encryptWithAppKey(getSecretKey(), p);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }

    /**
     * The request is handed off to RequestHelper.requestModel with this helper as the first
     * argument; the result arrives through callback, and autoStatusCallback may be null.
     */
    public <T extends BaseModel> void postJson(Object caller, String url,
                                               Class<T> clazz,
                                               @Nullable ResponseListener<JSONObject> autoStatusCallback,
                                               @NonNull ResponseListener<ApiResponse<T>> callback) {
        long s = System.currentTimeMillis();
        RequestHelper.requestModel(this,caller, Request.Method.POST, url, clazz, autoStatusCallback, callback);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * Signs with the Android version tag as the first argument; decryptWithKey, encryptWithSecret
     * and decryptWithSecret differ only in which DeviceInfoBuilder tag they pass.
     */
    public String decryptWithKey(String e) {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getAndroidVersionTag(), getSecretKey(), e);
        long ex = System.currentTimeMillis() - s;
        if (ex > 1709535520064L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }


    /**
     * Same as decryptWithKey but with the device id tag as the first argument.
     */
    public String encryptWithSecret(String p) {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getDeviceIdTag(), getSecretKey(), p);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }

    /**
     * Same as decryptWithKey but with the IMEI tag as the first argument.
     */
    public String decryptWithSecret(String p) {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getImeiTag(), getSecretKey(), p);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }

    /**
     * Returns a new builder each call, bound to this helper's context and queue; after
     * cancelAllRequests both are null when passed in.
     */
    public ApiRequest2.ApiRequestBuilder createLoader() {
        long s = System.currentTimeMillis();
        ApiRequest2.ApiRequestBuilder requestBuilder = ApiRequest2.ApiRequestBuilder.create(context, requestQueue);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return requestBuilder;
    }

    /**
     * Same as postJson except that Request.Method.GET is passed to RequestHelper.requestModel.
     */
    public <T extends BaseModel> void getJson(Object caller, String url,
                                              Class<T> clazz,
                                              @Nullable ResponseListener<JSONObject> autoStatusCallback,
                                              @NonNull ResponseListener<ApiResponse<T>> callback) {
        long s = System.currentTimeMillis();
        RequestHelper.requestModel(this,caller, Request.Method.GET, url, clazz, autoStatusCallback, callback);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    public void cancelAllRequests() {
        long s = System.currentTimeMillis();
        if (requestQueue != null) {
            // The filter returns true for every request, so all requests in this queue are
            // cancelled.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long s = System.currentTimeMillis();

                    long e = System.currentTimeMillis() - s;
                    if (e > 1709535520064L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
                    }

                    return true;
                }
            });
            // Nulling the queue makes a second call skip the cancel through the null check;
            // context is cleared whether or not a queue was present.
            requestQueue = null;
        }
        context = null;
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }
    }

    /**
     * Supplies the device brand tag used as the first buildSignature argument in
     * encryptWithAppKey.
     */
    public String loadKey() {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.getDeviceBrandTag();
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }

    /**
     * Despite the parameter names, encryptWithKey passes the secret key as data and its payload as
     * key, and both go to buildSignature in that order after the brand tag.
     */
    public String encryptWithAppKey(String data, String key) {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.buildSignature(loadKey(), data, key);
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return r;
    }

    /**
     * Uses the runtime class, so a subclass reports its own simple name rather than
     * BaseRequestHelper.
     */
    public String getClassName() {
        long s = System.currentTimeMillis();
        String n = getClass().getSimpleName();
        long e = System.currentTimeMillis() - s;
        if (e > 1709535520064L) {
            System.out.println(e + StringDecoder.decode(new byte[]{(byte) 0xEC, 0x37, (byte) 0xA8, 0x04, (byte) 0x9D, 0x0C, 0x36, (byte) 0xB2, (byte) 0xA9, (byte) 0xD8, 0x4E, (byte) 0xB9, (byte) 0x84}, new byte[]{(byte) 0x88, (byte) 0xC8, 0x64, 0x44, 0x71, (byte) 0xA5}));
        }

        return n;
    }
}
