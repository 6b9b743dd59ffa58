package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * String helpers of the download engine: message formatting for its log, MD5 keys for its cache entries and the
 * name prefix of its pool threads.
 */
public final class ObfuscatedStrings {

    private static final String THREAD_PREFIX = "FileDownloader-";

    private ObfuscatedStrings() {
    }

    public static String format(String format, Object... args) {
        // Locale.ENGLISH keeps digits and separators the same on every device locale, so log lines
        // read alike.
        return String.format(Locale.ENGLISH, format, args);
    }

    /** MD5 of the text as 32 lower-case hex digits. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble first, then low; masking with 0xF drops the sign of negative bytes,
                // so each byte gives exactly two digits.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    public static String decorate(String name) {
        // For example, "pool" becomes "FileDownloader-pool".
        return THREAD_PREFIX + name;
    }
}
