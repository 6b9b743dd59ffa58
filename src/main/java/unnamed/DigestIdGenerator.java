/*
 * Turns text into a compact identifier: the string's bytes in the platform default charset are
 * hashed with a MessageDigest, the digest is read as a signed big integer, made non-negative and
 * written in base 36.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements TextGenerator {

    /**
     * Gets a fresh MessageDigest on each call, so calls share no digest state; on
     * NoSuchAlgorithmException it logs the throwable and returns null.
     */
    private byte[] computeDigest(byte[] data) {
        MessageDigest instance;
        byte[] digestData;
        try {
            instance = MessageDigest.getInstance(algorithm);
            instance.update(data);
            digestData = instance.digest();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logThrowable(e);
            digestData = null;
        }
        return digestData;
    }

    @Override
    public String generate(String txt) {
        byte[] digest = computeDigest(txt.getBytes());
        // BigInteger(byte[]) reads big-endian two's complement, so a digest starting with a byte
        // of 0x80 or more is negative; abs() folds it back, e.g. bytes {0xFF} give -1, then 1.
        BigInteger absInteger = new BigInteger(digest).abs();
        String stringRepresentation = absInteger.toString(radix);
        return stringRepresentation;
    }


    /**
     * Base 36 uses the digits 0-9 and then a-z, so 35 prints as "z" and 36 as "10".
     */
    private static final int radix = 36;

    private static final String algorithm = "";

}
