package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字节数据的加解密（请求体、设备号）：AES/CBC/PKCS5Padding，密钥取 app key 的 MD5；
 * 密文首字节为调用方给出的版本号。app key 为空时抛出 {@link IllegalStateException}（调用方退回明文）。
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static byte[] encrypt(byte[] data, int version) {
        byte[] cipherText = crypt(Cipher.ENCRYPT_MODE, data, 0);
        byte[] out = new byte[cipherText.length + 1];
        out[0] = (byte) version;
        System.arraycopy(cipherText, 0, out, 1, cipherText.length);
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, data, 1);
    }

    private static byte[] crypt(int mode, byte[] data, int offset) {
        String appKey = AppBootstrap.getAppKey();
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalStateException("empty key");
        }
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(appKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data, offset, data.length - offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
