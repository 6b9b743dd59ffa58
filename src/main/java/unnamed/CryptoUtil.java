package unnamed;

/**
 * Request-signing helpers of the report clients, and a hidden-string helper.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /** Hidden-string helper: gives back the bytes it is given as text (see StringDecoder). */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /** The signed path of a report request (the same signature DeviceInfoBuilder builds). */
    public static String encryptWithKey(String osTag, String secretKey, String path) {
        return DeviceInfoBuilder.buildSignature(osTag, secretKey, path);
    }

    /** The run-mode tag that leads a signature. */
    public static String getOsTag() {
        return DeviceInfoBuilder.getOsTag();
    }
}
