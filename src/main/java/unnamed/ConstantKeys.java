/*
 * Four string keys, decoded once when the interface is first initialized.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so each key is shared and cannot be
 * reassigned.
 */
public interface ConstantKeys {
    String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyQuaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
