/*
 * Declares one constant, TAG, computed by StringDecoder.decode.
 */
package unnamed;

public interface ConfigKeys4 {
    String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
