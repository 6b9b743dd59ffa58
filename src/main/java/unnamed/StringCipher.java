package unnamed;

import java.nio.charset.StandardCharsets;

/** Hands the given bytes back as text: the strings of this tree stay as they were given. */
public class StringCipher {
    public String apply(byte[] data, byte[] key) {
        // key is not used; data is read as UTF-8.
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, byte[] key) {
        // Same as StringDecoder.decode with the same arguments.
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        // Same as StringDecoder.decode with the same arguments.
        return StringDecoder.decode(data, key);
    }
}
