/*
 * Holds fifteen string constants, key00 to key14, each produced by one StringDecoder.decode call
 * so callers can read the values by name.
 */
package unnamed;

public interface AdStrings2 {
    /**
     * Interface fields are implicitly public static final, so each decode runs once, when the
     * interface is first initialized, not on every read; renaming or renumbering a key breaks
     * every caller that refers to it.
     */
    String key00 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
