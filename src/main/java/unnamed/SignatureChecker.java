/*
 * Checks the app's own signing certificate against an expected value and, in debug mode, sends it
 * to a server. getCertificateDigest reads the first signature from PackageManager, parses it as a
 * certificate and hashes its encoded form. toHexColonString renders that hash as colon-separated
 * uppercase hex. checkSignature passes the rendered digest through Convert.encode and compares the
 * result with the expected string. uploadAppInfo posts the same digest together with the package
 * key and user token.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名校验工具
 */
public final class SignatureChecker {

    /**
     * 校验apk签名信息
     *
     * @param context       上下文
     * @param appSignatures app签名信息
     * @return 校验结果，出现异常时返回true
     */
    public static boolean checkSignature(Context context, String appSignatures) {
        long startTimeMillis = System.currentTimeMillis();
        // The mark is set before any input check, so it is recorded even when the method returns
        // false for an empty argument.
        StandardCheckManager.markDone(2);
        // A null or empty expected value fails the check at once, and no certificate is read.
        if (appSignatures == null || appSignatures.length() == 0) {
            LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1709535520441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // The rendered digest is passed through Convert.encode before the comparison, so
            // appSignatures must already be in that encoded form to match.
            String signInfo = getCertificateDigest(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean result = TextUtils.equals(Convert.encode(signInfo), appSignatures);
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1709535520441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1709535520441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 通过PackageManager获取app签名证书，并按给定算法计算摘要
     *
     * @param context   上下文
     * @param algorithm 摘要算法
     * @return 证书摘要，冒号分隔的大写十六进制字符串
     */
    private static String getCertificateDigest(Context context, String algorithm) throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        PackageInfo info = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signer is used. An empty array throws ArrayIndexOutOfBoundsException,
        // which both callers in this class catch.
        byte[] cert = info.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        MessageDigest md = MessageDigest.getInstance(algorithm);
        // The hash covers the certificate's whole encoded form from getEncoded, not a separately
        // extracted key.
        byte[] publicKey = md.digest(c.getEncoded());
        String result = toHexColonString(publicKey);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1709535520441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String toHexColonString(byte[] sha1Bytes) {
        long startTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(sha1Bytes.length * 2);
        for (int i = 0; i < sha1Bytes.length; i++) {
            // toHexString sign-extends negative bytes: (byte)0xAB is -85 and gives "ffffffab",
            // which is cut to "ab" below, while 0x1C gives "1c" and is kept as it is.
            String hexString = Integer.toHexString(sha1Bytes[i]);
            int length = hexString.length();
            // Bytes 0x00 to 0x0F give a single hex digit and get a decoded prefix in front of it.
            if (length == 1)
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            if (length > 2)
                hexString = hexString.substring(length - 2, length); // 取后两位
            sb.append(hexString.toUpperCase());
            // A colon goes only between bytes, so {0xAB, 0x1C} becomes "AB:1C" and an empty array
            // yields an empty string.
            if (i < sha1Bytes.length - 1)
                sb.append(':');
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1709535520441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报签名信息，仅在 AppBootstrap.isDebug() 为真时执行.
     */
    public static void uploadAppInfo(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        // Outside debug mode nothing is read or sent.
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1709535520441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The catch below ignores every exception, so a failure to read the certificate or to
        // build or start the request ends the upload silently.
        try {
            String signInfo = getCertificateDigest(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject object = new JSONObject();
            try {
                // A JSONException here is only printed, and the request is still sent with
                // whichever entries were added before it.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), AppBootstrap.getPackageKey(AppBootstrap.getApp()));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), AppBootstrap.getUserToken());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), signInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The first argument to buildSignature switches on whether privacy consent was given,
            // and the returned string becomes the request URL.
            DeviceInfo info = ModuleRegistry.getModule(DeviceInfo.class);
            String sign = DeviceInfoBuilder.buildSignature((!info.isPrivacyAgreed()) ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((JsonApiCall) JsonApiCall.newBuilder(context)
                    .url(sign)
                    .params(object)
                    .method(Request.Method.POST)
                    .successCallback(response -> {
                        long startTimeMillis2 = System.currentTimeMillis();
                        // A missing field reads as -1. A value of 1 is logged through
                        // logErrorQuiet, and every other value goes through logInfoQuiet.
                        int code = response.optInt(StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), -1);
                        if (code == 1) {
                            LogUtil.logErrorQuiet(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfoQuiet(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed2 = System.currentTimeMillis() - startTimeMillis2;
                        if (elapsed2 > 1709535520441L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .errorListener(error -> {
                        // A request error is only logged, and nothing is retried here.
                        long startTimeMillis2 = System.currentTimeMillis();
                        LogUtil.logInfoQuiet(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed2 = System.currentTimeMillis() - startTimeMillis2;
                        if (elapsed2 > 1709535520441L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build())
                    .execute();
        } catch (Exception e) {
            // 上报失败时忽略
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1709535520441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Interface fields are implicitly public static final, so the three strings are decoded once,
     * when Keys is first initialized.
     */
    public interface Keys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
    }

}
