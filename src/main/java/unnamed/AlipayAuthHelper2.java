/*
 * Runs Alipay authorization in three steps: a server request, the Alipay SDK, then the callback.
 * authenticate posts a request through AccountApiClient and reads an encrypted field from the
 * response's data object. It Base64-decodes that field, decrypts it with CipherUtils and passes
 * the UTF-8 text to AuthTask.authV2. ParamParser reads the returned map, and its values are
 * compared with the status constants to choose among success, cancel and error. Each outcome goes
 * through a notify helper that does nothing when the callback is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 支付宝授权工具类
 */
public class AlipayAuthHelper2 {

    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These three are compared in order against parser.getAppName(): success, then cancel, then
     * failure. Any other value ends in a generic error unless the auth error code matches.
     */
    private static final String RESULT_SUCCESS_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CANCEL_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_FAILURE_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared against parser.getPermissionUrl(). Success needs this code and RESULT_SUCCESS_CODE
     * together.
     */
    private static final String AUTH_SUCCESS_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AUTH_ERROR_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 处理取消事件
     */
    private static void notifyCancel(AuthCallback callback) {
        if (callback != null) callback.onCancel();
    }

    /**
     * 启动支付宝授权流程
     *
     * @param activity 调用授权的Activity
     * @param callback 授权结果回调
     */
    public static void authenticate(final Activity activity, AuthCallback callback) {
        try {
            // An exception thrown inside this callback reaches the catch below only if
            // requestBasicPost runs the callback before returning. The error callback forwards
            // only the failure's message.
            AccountApiClient.getInstance().requestBasicPost(response -> {
                JSONObject dataObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (dataObject == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // optString yields an empty string for a missing key, so a missing field and an
                // empty field both end in the error below.
                String encryptedData = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(encryptedData)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Base64.decode throws IllegalArgumentException on malformed input.
                byte[] decodedBytes = android.util.Base64.decode(encryptedData, android.util.Base64.DEFAULT);
                byte[] decryptedBytes = CipherUtils.decrypt(decodedBytes);
                String authInput = new String(decryptedBytes, StandardCharsets.UTF_8);
                // authV2 returns the SDK's result fields as a map. Passing true lets the SDK show
                // its loading indicator.
                Map<String, String> authResultMap = new AuthTask(activity).authV2(authInput, true);
                ParamParser parser = new ParamParser(authResultMap, true);

                String appNameStatus = parser.getAppName();
                // Example: a status equal to RESULT_SUCCESS_CODE with a permission value equal to
                // AUTH_ERROR_CODE fails this test. It then skips the cancel and failure checks and
                // ends at the AUTH_ERROR_CODE branch.
                if (TextUtils.equals(appNameStatus, RESULT_SUCCESS_CODE)
                        && TextUtils.equals(parser.getPermissionUrl(), AUTH_SUCCESS_CODE)) {
                    // Success is reported only when both the icon and download values are present.
                    // If either is null or empty, an error is reported instead.
                    if (!TextUtils.isEmpty(parser.getIconUrl()) && !TextUtils.isEmpty(parser.getDownloadUrl())) {
                        notifySuccess(callback, new AlipayAuthBean(parser.getIconUrl(), parser.getDownloadUrl()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(appNameStatus, RESULT_CANCEL_CODE)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(appNameStatus, RESULT_FAILURE_CODE)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(parser.getPermissionUrl(), AUTH_ERROR_CODE)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理错误事件
     */
    private static void notifyError(AuthCallback callback, String errorMsg) {
        if (callback != null) callback.onError(errorMsg);
    }

    /**
     * 通知授权成功
     */
    private static void notifySuccess(AuthCallback callback, AlipayAuthBean authResult) {
        if (callback != null) callback.onSuccess(authResult);
    }
}
