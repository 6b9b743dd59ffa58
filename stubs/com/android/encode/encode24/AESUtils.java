// Stand-in for com.android.encode.encode24.AESUtils (an unpublished vendor crypto module; no registry serves it).
// Written from the app's calls: encrypt(String) gives the AES cipher text of the value as Base64 text.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESUtils() {
    }

    public static String encrypt(String plain) {
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    static String decrypt(String encoded) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            // the module's own key: the first 16 bytes of SHA-256 over its package name; zero IV
            byte[] key = new byte[16];
            System.arraycopy(MessageDigest.getInstance("SHA-256")
                    .digest(AESUtils.class.getPackage().getName().getBytes(StandardCharsets.UTF_8)), 0, key, 0, 16);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
