/*
 * Runs Alipay sign-in and payment through the Alipay SDK's AuthTask and PayTask, reporting steps
 * and outcomes as events through AppBootstrap.reportEvent. Sign-in starts at authorize, which
 * answers at once with the stored Ali user id when UserService is ready. Otherwise it throttles
 * the request, fetches auth info through the AuthRepository built in setApplication, decrypts and
 * extends that info in bindAuthHandler, then runs authV2 on a background thread and hands the
 * result to a Runnable posted with ThreadPoster.runOnMain. A matching status is submitted back
 * through the repository, and its reply saves the token and notifies the handler. Payments take a
 * similar background path through startPay, which can forward unsuccessful results to the
 * repository.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps two pieces of state shared by the flows: the sign-in throttle timestamp and the repository
 * client that every network call goes through.
 */
public class AlipayAuthHelper extends ApplicationHolderBase implements AuthProvider {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time in milliseconds of the last accepted authorizeInner call; 0 means no request yet, which
     * turns the one-second throttle off.
     */
    private long lastRequestTime;
    /**
     * Null until setApplication runs; authorizeInner, the startAuth Runnable (through
     * getSdkClient) and storeAuthInfo all dereference it, so setApplication must come first.
     */
    private AuthRepository sdkClient;

    /**
     * Static forwarder to the private logAuthResult, used by the anonymous Runnables in startAuth
     * with AlipayAuthHelper.this.
     */
    public static void callLogAuthResult(AlipayAuthHelper alipayAuthHelper, boolean auth2, String auth3, String auth4, String auth5) {
        long startTime;
        startTime = System.currentTimeMillis();
        alipayAuthHelper.logAuthResult(auth2, auth3, auth4, auth5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one event object from a status code, a message and a constant field, and adds the two
     * optional strings only when they are non-empty. The codes passed in the shown calls are 1
     * when sign-in starts, 2 when the SDK status matches and 3 on failure.
     */
    private void logPayResult(int statusCode, String msg, String input2, String input3) {
        long startTime;
        startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(input2)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), input2);
            }
            if (!TextUtils.isEmpty(input3)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), input3);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even after a JSONException, so the event then carries only the fields put before
        // the failure.
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the handler first and only then logs status 3 with the same message and no optional
     * fields.
     */
    private void failWithMessage(String auth2, AuthResultHandler handler) {
        long startTime;
        startTime = System.currentTimeMillis();
        handler.onFailure(auth2);
        logPayResult(3, auth2, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the background thread started by authAsync. The SDK result is read here, but all
     * handler callbacks and result logging happen in Runnables posted through
     * ThreadPoster.runOnMain.
     */
    private void startAuth(Activity activity, String authInfoString, AuthResultHandler handler) {
        long l;
        l = System.currentTimeMillis();
        try {
            // Checks that a class named by a decoded string can be loaded; if not, the
            // ClassNotFoundException branch reports failure without calling the SDK.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Logs status 1 with one of two messages depending on PackageUtils.isMarketInstalled;
            // both branches then go on to the auth task.
            if (PackageUtils.isMarketInstalled(activity.getApplicationContext())) {
                logPayResult(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            else {
                logPayResult(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask task = new AuthTask(activity);
            Map result;
            // authV2 returns its result map directly, so this thread waits for the sign-in outcome
            // before posting the Runnable that reads it.
            result = task.authV2(authInfoString, true);
            ThreadPoster.runOnMain(new Runnable(){
                // Reply path for a successful postWithParams: saves input_str as the token in
                // UserService, wraps it in a Payload for the handler, then logs a positive auth
                // result with that token and the account.
                private void onAuthSubmitted(String input_str, AuthResultHandler payInfo, String account, JSONObject response) {
                    long l2;
                    l2 = System.currentTimeMillis();
                    ModuleRegistry.getModule(UserService.class).saveToken(input_str);
                    Payload payload = new Payload();
                    payload.setText(input_str);
                    payInfo.onSuccess(payload);
                    String detail = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                    AlipayAuthHelper.callLogAuthResult(AlipayAuthHelper.this, true, detail, input_str, account);
                    long elapsed = System.currentTimeMillis() - l2;
                    if (elapsed > 1709535519952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Error path for postWithParams: the handler gets a decoded prefix followed by the
                // VolleyError text, and the same text is logged as a negative auth result.
                private void onAuthSubmitFailed(AuthResultHandler handler2, String authInfo2, String userToken2, VolleyError volleyError2) {
                    long l2;
                    l2 = System.currentTimeMillis();
                    String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError2.toString();
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                    handler2.onFailure(detail);
                    AlipayAuthHelper.callLogAuthResult(AlipayAuthHelper.this, false, detail, authInfo2, userToken2);
                    long elapsed = System.currentTimeMillis() - l2;
                    if (elapsed > 1709535519952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long l;
                    l = System.currentTimeMillis();
                    // AuthInfo wraps the SDK map; the value from getUserId serves as the status
                    // that decides success or failure below.
                    AuthInfo authInfo = new AuthInfo(result, true);
                    String status = authInfo.getUserId();
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    // Only a status equal to the decoded constant leads to the server submission;
                    // any other value, including null, goes to the failure branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        String account = authInfo.getRegion();
                        String input_str = authInfo.getLocale();
                        AlipayAuthHelper.callLogPayResult(AlipayAuthHelper.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), input_str, account);
                        AuthRepository portalClient = AlipayAuthHelper.getSdkClient(AlipayAuthHelper.this);
                        AuthResultHandler payInfo = handler;
                        // Both callbacks capture input_str and account, so the reply is reported
                        // with the same values that were submitted.
                        portalClient.postWithParams(account, input_str, response -> onAuthSubmitted(input_str, payInfo, account, response), error -> onAuthSubmitFailed(payInfo, input_str, account, error));
                    }
                    else {
                        // The logged message combines the status with getDeviceId, while the
                        // handler only receives a prefix plus the status.
                        String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), status, authInfo.getDeviceId());
                        handler.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                        AlipayAuthHelper.callLogPayResult(AlipayAuthHelper.this, 3, msg, null, null);
                    }
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1709535519952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        catch (ClassNotFoundException e) {
            // Posted like the other outcomes, so the handler is called through
            // ThreadPoster.runOnMain here as well.
            ThreadPoster.runOnMain(new Runnable(){
                @Override
                public void run() {
                    long l;
                    l = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    handler.onFailure(msg);
                    AlipayAuthHelper.callLogPayResult(AlipayAuthHelper.this, 3, msg, null, null);
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1709535519952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for fetchDefault; the VolleyError is not read, and the handler gets a fixed
     * decoded message through failWithMessage.
     */
    private void onAuthInfoError(AuthResultHandler user1, VolleyError payParams) {
        long startTime;
        startTime = System.currentTimeMillis();
        failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), user1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves startAuth off the calling thread, because authV2 returns only when the sign-in outcome
     * is known.
     */
    private void authAsync(Activity activity, String auth3, AuthResultHandler user3) {
        long startTime;
        startTime = System.currentTimeMillis();
        ThreadPoolManager.executeInBackground(() -> startAuth(activity, auth3, user3));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a pool thread from authorizeWithCredentials. Failure codes: 500 when the result code
     * is not an integer, 501 when the class check fails, 502 when the SDK returns no map.
     */
    private void startPay(Activity activity, String orderInfo, PayResultHandler handler, String orderNo) {
        long l;
        l = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask payTask = new PayTask(activity);
            Map payResultMap = payTask.payV2(orderInfo, true);
            ThreadPoster.runOnMain(new Runnable(){
                @Override
                public void run() {
                    long l;
                    l = System.currentTimeMillis();
                    if (payResultMap != null) {
                        // msg is read as the result code and errorInfo as the text passed with a
                        // numeric failure.
                        String msg = (String)payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorInfo = (String)payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg)) {
                            handler.onSuccess();
                        }
                        else {
                            try {
                                // Example: a code of "123" gives onFailure(123, errorInfo); a
                                // non-numeric code falls to the catch and gives 500 with a decoded
                                // message.
                                int n = Integer.parseInt(msg);
                                handler.onFailure(n, errorInfo);
                            }
                            catch (Exception e) {
                                handler.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Only non-success results are passed on, with the order number, to
                            // storeAuthInfo; any exception there is swallowed so the handler
                            // outcome above stands.
                            try {
                                AlipayAuthHelper.callStoreAuthInfo(AlipayAuthHelper.this, (String)payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), orderNo);
                            }
                            catch (Exception e) {
                            }
                        }
                    }
                    else {
                        // A null map skips both the success check and storeAuthInfo.
                        handler.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1709535519951L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        catch (ClassNotFoundException unused) {
            // Unlike the other outcomes, this failure is delivered directly on the thread running
            // startPay rather than through ThreadPoster.runOnMain.
            handler.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as logPayResult but with a boolean success flag in place of the status code and
     * no constant field; empty optional strings are left out.
     */
    private void logAuthResult(boolean auth2, String auth3, String auth4, String auth5) {
        long startTime;
        startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth3);
            if (!TextUtils.isEmpty(auth4)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth4);
            }
            if (!TextUtils.isEmpty(auth5)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth5);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // As in logPayResult, the event is sent even if building the object failed part way.
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to storeAuthInfo for the startPay Runnable.
     */
    public static void callStoreAuthInfo(AlipayAuthHelper alipayAuthHelper, String auth2, String auth3) {
        long startTime;
        startTime = System.currentTimeMillis();
        alipayAuthHelper.storeAuthInfo(auth2, auth3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to logPayResult for the startAuth Runnables.
     */
    public static void callLogPayResult(AlipayAuthHelper alipayAuthHelper, int statusCode, String msg, String input3, String input4) {
        long startTime;
        startTime = System.currentTimeMillis();
        alipayAuthHelper.logPayResult(statusCode, msg, input3, input4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current sdkClient, which is null if setApplication has not run.
     */
    public static AuthRepository getSdkClient(AlipayAuthHelper alipayAuthHelper) {
        long startTime;
        startTime = System.currentTimeMillis();
        AuthRepository authRepository = alipayAuthHelper.sdkClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authRepository;
    }

    /**
     * Throttles sign-in and starts the server fetch of auth info. A throttled call returns without
     * calling the handler at all.
     */
    private void authorizeInner(Activity activity, boolean alternate, AuthResultHandler user2) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Ignore repeated requests made within one second of the last one
        if (this.lastRequestTime != 0L && System.currentTimeMillis() - this.lastRequestTime < 1000L) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535519953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: a request accepted at 5000 ms makes a call at 5600 ms be dropped (600 < 1000),
        // while a call at 6100 ms is accepted and becomes the new reference time.
        this.lastRequestTime = System.currentTimeMillis();
        AuthRepository controlSdkClient = this.sdkClient;
        // The reply goes to bindAuthHandler with the original alternate flag, and errors go to
        // onAuthInfoError; both callbacks use the same handler.
        controlSdkClient.fetchDefault(response -> bindAuthHandler(alternate, activity, user2, response), error -> onAuthInfoError(user2, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the fetched response into the auth string for authV2. A null response, a missing key
     * or a JSONException all end in failWithMessage, so the handler always hears back on this
     * path.
     */
    private void bindAuthHandler(boolean alternate, Activity activity, AuthResultHandler handler, JSONObject response) {
        long startTime;
        startTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The value under the decoded key is Base64 text that StringCodec decrypts into
                // the auth string.
                String input_str = StringCodec.decryptFromBase64(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // One of two suffixes, chosen by alternate, is appended only when the decoded
                // marker is missing, so a string that already has it is passed on unchanged.
                if (!input_str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (alternate) {
                        input_str = input_str + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    else {
                        input_str = input_str + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                authAsync(activity, input_str, handler);
            }
            else {
                failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), handler);
            }
        }
        catch (org.json.JSONException e) {
            e.printStackTrace();
            failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), handler);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the pay result as JSON and reads a string from a nested object; the raw result and
     * order number are posted through sdkClient only when that string differs from the decoded
     * constant. Empty input does nothing, and bad JSON is printed and ignored.
     */
    private void storeAuthInfo(String payResult, String orderNo) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(payResult)) {
            try {
                String getLastInfo = new JSONObject(payResult).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getLastInfo)) {
                    sdkClient.postWithCallback(payResult, orderNo);
                }
            }
            catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorize(Activity activity, boolean authParams, AuthResultHandler user2) {
        long startTime;
        startTime = System.currentTimeMillis();
        UserService loginService = ModuleRegistry.getModule(UserService.class);
        if (loginService.isReady()) {
            logAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), loginService.getUserInfo().getAliUserId(), null);
            Payload payload = new Payload();
            payload.setText(loginService.getUserInfo().getAliUserId());
            user2.onSuccess(payload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535519952L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        authorizeInner(activity, authParams, user2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorizeWithCredentials(Activity activity, String orderInfo, String orderNo, PayResultHandler handler) {
        long startTime;
        startTime = System.currentTimeMillis();
        ThreadPoolManager.executeInBackground(() -> startPay(activity, orderInfo, handler, orderNo));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime;
        startTime = System.currentTimeMillis();
        super.setApplication(application);
        // Uses the application field set by the super call on the line before, so the two lines
        // must stay in this order.
        sdkClient = new AuthRepository(this.application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeCredentials(Context context, String url) {
        long startTime;
        startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which allows starting the activity from a
        // Context that is not an Activity.
        intent.setFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
