package unnamed;

public final class IliIi1lI1i {
    public static String iIll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
