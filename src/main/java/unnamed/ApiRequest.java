/*
 * Holds the settings of one HTTP call and turns them into a Volley request that is added to a
 * RequestQueue. A RequestBuilder2 subclass collects the values, its build() yields the concrete
 * request, and the constructor here copies them. execute() builds a JSON body from device data, a
 * synced timestamp and an encoded copy of both. It then builds a separate parameter object, hands
 * body and parameters to the subclass's createRequest, and queues the result. The self-referencing
 * type T ties a builder to its own request type, and U is the type handed to the success callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NonNull
    public String url;
    /**
     * version, method, signed, retryPolicy, errorListener and successCallback are not read by the
     * code here; createRequest implementations can read them as public fields.
     */
    public int version;
    public int method;
    public JSONObject params;
    public JSONArray paramArray;
    public Context context;
    public boolean signed;
    public BackoffRetryPolicy retryPolicy;
    public RequestQueue queue;
    public RequestCallbacks.ErrorListener errorListener;
    public RequestCallbacks.SuccessCallback<U> successCallback;

    /**
     * Assigns every field from the builder by reference, with no checks or defaults of its own.
     * params and paramArray are therefore the same JSON instances the builder holds, and later
     * edits to them show up here. Defaults such as version 1 and signed true come from the
     * builder.
     */
    public ApiRequest(RequestBuilder2<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successCallback = builder.successCallback;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.queue = builder.queue;
        this.version = builder.version;
        this.method = builder.method;
        this.signed = builder.signed;
    }

    /**
     * Final, so the order cannot change: the body is built first, then the parameters, then
     * createRequest runs, and the request is queued only after all three succeed. A JSONException
     * is printed and swallowed, so nothing is queued and this method calls neither stored
     * callback.
     */
    public final void execute() {
       long startTime = System.currentTimeMillis();
        try {
            // Passes false, so the device data is encoded with Convert.encode rather than
            // encrypted.
            String response = buildRequestBody(false);
            JSONObject params = buildParams();
            // The subclass decides how body and parameters become a Volley Request; this method
            // adds no retry policy or listeners itself.
            Request<?> request = createRequest(response, params);
            this.queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520063L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract Request<?> createRequest(String request, JSONObject jsonObject);

    /**
     * paramArray wins whenever it is non-null and has at least one element. An array of length 0
     * falls through to params, so setting both on the builder sends only a non-empty array. Either
     * value is wrapped by DeviceInfoBuilder rather than returned as is.
     */
    public JSONObject buildParams() {
       long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceInfoBuilder.wrapArray(paramArray);
        } else {
            result = DeviceInfoBuilder.wrapInObject(params);
        }
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520063L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }


    /**
     * Builds the body in a fixed order: device info from the context, a synced-clock timestamp, an
     * encoded or encrypted string of that object put back into the same object, and last
     * RequestSigner.signRequest on the whole object. The string is computed before it is inserted,
     * so it covers the device info and timestamp but not itself. Moving the timestamp put after
     * the encoding would leave the timestamp out of the encoded copy. The request's own params
     * never enter this body.
     */
    public String buildRequestBody(boolean encryptParams) throws JSONException {
       long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncedClock.getSyncedTimeMillis());
        String jsonStr2;
        if (encryptParams) {
            jsonStr2 = Convert.encrypt(deviceInfo);
        } else {
            jsonStr2 = Convert.encode(deviceInfo);
        }
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStr2);

        // Runs after both puts, so it receives the object in its final form just before it is
        // serialized.
        RequestSigner.signRequest(deviceInfo);
        String s = deviceInfo.toString();
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520063L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Collects settings through chained setters. Each setter assigns one field and returns this
     * typed as RequestBuilder2, not T, so setters declared only on a subclass must come first in a
     * chain or need a cast. Each subclass supplies build() to produce its concrete T.
     */
    public abstract static class RequestBuilder2<T extends ApiRequest<T, U>, U> {
        public String url;
        /**
         * Starts at 1; method starts at 0 and the reference fields at null until their setters
         * run.
         */
        public int version = 1;
        public int method;
        public JSONObject params;
        public JSONArray paramArray;
        public Context context;
        public boolean signed;
        public RequestQueue queue;
        public RequestCallbacks.ErrorListener errorListener;
        public RequestCallbacks.SuccessCallback<U> successCallback;
        public BackoffRetryPolicy retryPolicy;

        /**
         * Context and queue are required up front; signing starts on, and a later signed(false)
         * turns it off.
         */
        public RequestBuilder2(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.signed = true;
        }

        public RequestBuilder2<T, U> url(String url) {
           long startTime = System.currentTimeMillis();
            this.url = url;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> method(int method) {
           long startTime = System.currentTimeMillis();
            this.method = method;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> params(JSONObject params) {
           long startTime = System.currentTimeMillis();
            this.params = params;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> version(int version) {
           long startTime = System.currentTimeMillis();
            this.version = version;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public RequestBuilder2<T, U> errorListener(RequestCallbacks.ErrorListener listener) {
           long startTime = System.currentTimeMillis();
            this.errorListener = listener;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> successCallback(RequestCallbacks.SuccessCallback<U> listener) {
           long startTime = System.currentTimeMillis();
            this.successCallback = listener;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here makes buildParams ignore params entirely.
         */
        public RequestBuilder2<T, U> paramArray(JSONArray array) {
           long startTime = System.currentTimeMillis();
            this.paramArray = array;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> signed(boolean signed) {
           long startTime = System.currentTimeMillis();
            this.signed = signed;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> retryPolicy(BackoffRetryPolicy policy) {
           long startTime = System.currentTimeMillis();
            this.retryPolicy = policy;
           long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520063L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public abstract T build();
    }
}
