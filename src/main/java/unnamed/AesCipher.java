/*
 * Encrypts and decrypts strings with a cipher transformation, key algorithm, key and IV that the
 * caller passes in, and carries ciphertext as Base64 text. One lazily created instance serves both
 * methods and keeps no state between calls. encrypt lets cipher errors reach the caller. decrypt
 * catches them, reports the message and the input through the registered DeviceInfo module when
 * one exists, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密工具
 */
public class AesCipher {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AesCipher instance = null;

    public static AesCipher getInstance() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher ret = instance;
        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520101L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 私有构造方法, 不能随便new
     */
    private AesCipher() {
    }

    /**
     * 加密
     * @param text 待加密文本
     * @param key 秘钥
     * @param iv 加密向量
     * @param cipherInstance Cipher实例
     * @param keyInstance Key实例
     */
    public String encrypt(String text, String key, String iv, String cipherInstance, String keyInstance) throws Exception {
        long l = System.currentTimeMillis();
        // Null or empty text returns an empty string without touching the cipher, so a blank key
        // or IV is never checked in that case.
        if (TextUtils.isEmpty(text)) {
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520101L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        Cipher cipher = Cipher.getInstance(cipherInstance);
        // Key bytes come from the platform default charset and must have a length the key
        // algorithm accepts: for AES, a 16-character ASCII key gives 16 bytes and AES-128. The IV
        // bytes must match the block size the transformation expects, which is 16 for AES in CBC
        // mode, or init throws.
        byte[] raw = key.getBytes();
        SecretKeySpec k = new SecretKeySpec(raw, keyInstance);
        cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
        String encoding = StandardCharsets.UTF_8.name();
        byte[] bytes = text.getBytes(encoding);
        // With a padded transformation such as AES/CBC/PKCS5Padding, the 5-byte text hello pads to
        // one 16-byte block, which Base64 turns into 24 characters.
        byte[] encrypted = cipher.doFinal(bytes);

        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        String ret = new String(Base64.encode(encrypted, Base64.NO_WRAP), encoding).trim();
        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520101L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 解密
     * @param text 待解密文本
     * @param key 秘钥
     * @param iv 加密向量
     * @param cipherInstance Cipher实例
     * @param keyInstance Key实例
     */
    public String decrypt(String text, String key, String iv, String cipherInstance, String keyInstance) throws Exception {
        long l = System.currentTimeMillis();
        // Same blank-input rule as encrypt: an empty string comes back and nothing is decrypted.
        if (TextUtils.isEmpty(text)) {
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520101L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String originalString;
        try {
            // Unlike encrypt, the key bytes here use the charset name returned by
            // StringDecoder.decode. An unknown name fails inside the try like any other error.
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec k = new SecretKeySpec(raw, keyInstance);
            Cipher cipher = Cipher.getInstance(cipherInstance);
            cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
            byte[] encrypted1 = Base64.decode(text, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Any failure in the block ends here and returns null, whether it is malformed Base64,
            // a wrong key or bad padding. Callers must therefore tell null (failure) apart from an
            // empty string (blank input).
            DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
            if(deviceInfo != null){
                try {
                    JSONObject errorParams = new JSONObject();
                    String errorMsg = e.getMessage();
                    // The report carries the exception message and the ciphertext under keys from
                    // StringDecoder.decode. A JSONException while building it is dropped, so the
                    // method still returns null.
                    errorParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    errorParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                    deviceInfo.reportError(errorParams);
                } catch (JSONException exception) {
                }
            }
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520101L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520101L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalString;
    }

}
