package unnamed;

public final class DecoderChunk {
    /**
     * Passes straight to StringDecoder.decode with the same data and key.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
