/*
 * Hex-encodes a MessageDigest hash of a string's bytes in the platform default charset; md5 asks
 * for upper case. If anything fails, md5Hex prints the exception and returns an empty string.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {
    public static String md5(String content) {
        return md5Hex(content, true);
    }

    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        // Each byte becomes exactly two hex characters: a signed -1 is shifted to 255 and gives
        // "ff", while 10 is under 16 and gets a leading zero, giving "0a".
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (upperCase) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

    public static String md5Hex(String str, boolean upperCase) {
        String s = "";
        try {
            MessageDigest md = MessageDigest
                    .getInstance("");
            s = bytesToHex(md.digest(str.getBytes()), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
