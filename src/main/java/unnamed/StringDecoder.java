package unnamed;

final public class StringDecoder {
    private final static StringCipher decoder = new StringCipher();

    public static String decode(byte[] data, byte[] key) {
        return decoder.apply(data, key);
    }

    public static String decode(String data) {
        return data;
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decoder.apply(data, key);
    }

    public static String des2(byte[] data, byte[] key) {
        return decoder.apply(data, key);
    }

    public static String decodeWithNativeGuard(byte[] data, byte[] key) {
        return decoder.apply(data, key);
    }
}
