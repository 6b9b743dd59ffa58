/*
 * Eight string constants, each computed by StringDecoder.decode when the interface is initialized,
 * so every reader gets the same decoded value.
 */
package unnamed;

public interface ConfigKeys2 {
    String KEY_SLOT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SLOT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
