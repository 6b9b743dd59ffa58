/*
 * Declares a signer that turns a non-null map of string parameters into one signature string, plus
 * five parameter-key constants decoded when the interface initializes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {

    String sign(@NonNull Map<String, String> params);


    interface ParamKeys {
        String paramKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
