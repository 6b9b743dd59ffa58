/*
 * Computes message digests with an algorithm whose name is decoded at each call and formats them
 * as lowercase hex. The string methods share bytesToHex, which calls byteToHex once per byte. The
 * file method hashes a read-only memory map of the whole file. Failures are printed, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtils {

    /**
     * 返回摘要十六进制字符串的中间16位；失败时返回原字符串
     */
    public static String shortDigest(String digest) {
        // If hashing fails, hex stays null, the length check fails, and the input is returned
        // unchanged.
        String hex = null;

        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest algorithm = MessageDigest.getInstance(StringDecoder.decode(new byte[] {112, 27, 10}
                    , new byte[] {111, 124, 83, -1, -28, -47, -107, 88}));
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] digestBytes = algorithm.digest(digest.getBytes());
            // 将得到的字节数组变成16进制字符串
            hex = bytesToHex(digestBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a 32-character hex result is trimmed: substring(8, 24) drops eight characters from
        // each end, leaving the middle 16.
        if (hex != null && hex.length() == 32) {
            return hex.substring(8, hex.length() - 8);
        }
        return digest;
    }

    /**
     * 字节转换为十六进制字符串
     */
    private static String byteToHex(byte b) {
        // Java bytes are signed, so 256 is added to negatives: -86 becomes 170, giving digits 10
        // and 10, so "aa".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * 获取摘要的十六进制字符串
     */
    public static String digestHex(String digest) {
        String hex = null;

        try {
            // 创建具有指定算法名称的信息摘要
            hex = new String(digest);
            MessageDigest algorithm = MessageDigest.getInstance(StringDecoder.decode(new byte[] {112, 27, 10}
                    , new byte[] {111, 124, 83, -1, -28, -47, -107, 88}));
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] digestBytes = algorithm.digest(hex.getBytes());
            // 将得到的字节数组变成16进制字符串
            hex = bytesToHex(digestBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }

    public static String bytesToHex(byte[] digestBytes) {
        // Each byte adds exactly two characters, so the result length is twice the digest length.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digestBytes.length; i++) {
            buffer.append(byteToHex(digestBytes[i]));
        }
        return buffer.toString();
    }

    /**
     * Index 0–15 maps to one lowercase hex character.
     */
    private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String fileDigest(File file) {
        String string;
        MappedByteBuffer byteBuffer;

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byteBuffer = in.getChannel()
                    .map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest
                    .getInstance(StringDecoder.decode(new byte[] {112, 27, 10}
                            , new byte[] {111, 124, 83, -1, -28, -47, -107, 88}));
            messageDigest.update(byteBuffer);
            // Signum 1 reads the digest as positive. toString(16) drops leading zeros, so a digest
            // starting with byte 0x0a yields text beginning "a", shorter than bytesToHex would
            // give.
            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
            string = bigInteger.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return string;
    }
}
