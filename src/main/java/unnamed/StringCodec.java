/*
 * Thin wrappers around CipherUtils that encrypt or decrypt raw bytes, and string versions that add
 * a charset conversion and Base64. The string path runs plaintext to bytes in a charset named by
 * StringDecoder, then encryptBytes, then Base64 text; decryption reverses those steps. Every
 * method times itself and prints to standard output only when the elapsed milliseconds exceed a
 * fixed constant. main pushes a StringDecoder-produced value through decryptFromBase64 and prints
 * the result.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringCodec {
    /**
     * Delegates directly to StringDecoder.decode with no timing or error handling.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    // 对字节数组进行加密
    public static byte[] encryptBytes(byte[] input) {
        long startTime = System.currentTimeMillis();
        // The output comes straight from CipherUtils; the mode argument 1 is passed through
        // unchanged.
        byte[] result = CipherUtils.encrypt(input, 1);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1709535519958L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 对字节数组进行解密
    public static byte[] decryptBytes(byte[] input) {
        long startTime = System.currentTimeMillis();
        byte[] result = CipherUtils.decrypt(input);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1709535519958L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 对字符串进行加密, 并将密文转换为base64编码
    public static String encryptToBase64(String plaintext) {
        long startTime = System.currentTimeMillis();
        String ciphertext;
        try {
            // The charset name comes from StringDecoder; an unknown name throws
            // UnsupportedEncodingException, which makes the method return null.
            byte[] byteArray = plaintext.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byteArray = StringCodec.encryptBytes(byteArray);
            // Base64.DEFAULT wraps output lines and adds padding, and decryptFromBase64 decodes
            // with the same flag so it accepts that layout.
            ciphertext = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1709535519958L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1709535519958L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ciphertext;
    }

    // 对密文进行base64解码, 并进行解密
    public static String decryptFromBase64(String ciphertextBase64) {
        long startTime = System.currentTimeMillis();
        String plaintext;
        try {
            // Malformed Base64 raises IllegalArgumentException, which is not caught here and
            // reaches the caller.
            byte[] byteArray = Base64.decode(ciphertextBase64, Base64.DEFAULT);
            byteArray = StringCodec.decryptBytes(byteArray);
            // Must use the same charset as encryptToBase64 so that a round trip gives back the
            // original text.
            plaintext = new String(byteArray, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1709535519958L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only an unsupported charset leads to null; exceptions from CipherUtils are not
            // caught.
            return null;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1709535519958L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return plaintext;
    }

    /**
     * Runs decryptFromBase64 once on a value from StringDecoder and prints the resulting
     * plaintext, or null if the charset is unsupported.
     */
    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(StringCodec.decryptFromBase64(str));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1709535519958L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
