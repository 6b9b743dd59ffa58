/*
 * Checks a JSON payload for one flag: validate parses the string, reads a property whose key is
 * produced by StringDecoder, and reports true only when that value is non-empty and equals a
 * second decoded string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagChecker extends ActionHandler {

    @Override
    public boolean validate(Context context, String data) {
		long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(data);
            String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1709535520428L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception is printed and falls through to return false.
            e.printStackTrace();
        }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520428L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return false;
    }
}
