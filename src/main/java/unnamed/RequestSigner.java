/*
 * Signs outgoing JSON bodies. signRequest gets a cached secret, which is made once from the
 * device's encrypted secret through CipherUtil.encrypt. It then computes an uppercase hex HMAC
 * over a payload built from fields of the body, keyed by the app secret. Both values are written
 * into the body only when both are non-empty. Otherwise the body is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Volatile, so a value set inside the lock is seen by threads that read it without locking.
     */
    private static volatile String cachedSecret;

    private static final String SIGN_ID_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String SIGN_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String HMAC_ALGORITHM = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String CHARSET = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static String getAppSecret() {
        return ModuleRegistry.getModule(DeviceInfo.class).getAppSecret();
    }

    private static String getEncryptedSecret() {
        return ModuleRegistry.getModule(DeviceInfo.class).getEncryptedSecret();
    }

    /**
     * Uses the key's bytes in the given charset as the MAC key. The output has two hex digits per
     * MAC byte.
     */
    private static String computeHmacHex(String key, String data) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(CHARSET), HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(secretKey);
        byte[] rawHmac = mac.doFinal(data.getBytes(CHARSET));
        StringBuilder result = new StringBuilder();
        for (byte b : rawHmac) {
            // Each byte is appended as two hex digits (256 | b, its leading 1 cut off)
            result.append(Integer.toHexString(256 | (b & 255)).substring(1, 3));
        }
        return result.toString().toUpperCase();
    }

    /**
     * If the encrypted secret is empty or encryption throws, the cache stays null, and the next
     * call tries again.
     */
    private static String getDecryptedSecret() {
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                String encrypted = getEncryptedSecret();
                try {
                    cachedSecret = !TextUtils.isEmpty(encrypted) ? CipherUtil.encrypt(encrypted) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSecret;
    }

    private static String buildSignPayload(JSONObject json) {
        // optString returns "" for a missing key. An empty result falls through to the second
        // field.
        String secret = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (TextUtils.isEmpty(secret) && json.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            secret = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                // If decryption throws, secret keeps the raw value just read.
                secret = CipherUtil.decrypt(secret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {})
                + json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}))
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + secret
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void signRequest(JSONObject body) {
        // Computed before the signature, but neither value is written unless both are non-empty.
        String encryptedSecret = getDecryptedSecret();
        String signature = computeSignature(body);
        if (!TextUtils.isEmpty(encryptedSecret) && !TextUtils.isEmpty(signature)) {
            try {
                body.put(SIGN_ID_KEY, encryptedSecret);
                body.put(SIGN_KEY, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when there is no app secret or the HMAC step throws. signRequest then skips
     * signing.
     */
    private static String computeSignature(JSONObject body) {
        String secret = getAppSecret();
        if (TextUtils.isEmpty(secret)) {
            return null;
        }
        String payload = buildSignPayload(body);
        try {
            return computeHmacHex(secret, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
