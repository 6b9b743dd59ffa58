/*
 * Decrypts a JSON config whose values are each encrypted, using one private key held by the class.
 * decodeConfigMap decrypts every value through decryptValue and turns it into a list of four
 * strings via parseEntryList. saveEncryptedConfig runs only in debug builds and logs the whole
 * config with each value replaced by its decrypted JSON object. Every method records its start
 * time and prints the elapsed time only if it goes past a fixed threshold, which never changes
 * what it returns.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCodec {
    /**
     * Decoded once, when the class is initialized, and then shared by every decryptValue call.
     */
    private static final String   privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Decrypts each value of the config JSON and splits it into its entries.
     * */
    public static Map<String, List<String>> decodeConfigMap(String configResult) {
        long l2 = System.currentTimeMillis();
        Map<String, List<String>> configMap = new HashMap<>();
        // Null or empty input gives back an empty map and does no JSON work.
        if (TextUtils.isEmpty(configResult)) {
            long elapsed = System.currentTimeMillis() - l2;
            if (elapsed > 1709535520331L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return configMap;
        }
        try {
            // If the top-level text is not valid JSON, the catch below runs and the returned map
            // stays empty.
            JSONObject jsonObject = new JSONObject(configResult);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String json = jsonObject.optString(key);
                // Every key gets a list, even when its value is empty or decrypts to nothing. For
                // example, {"a":"<cipher>","b":""} maps "a" to four strings and "b" to an empty
                // list, so callers can still see that "b" was present.
                List<String> entryList = new ArrayList<>();
                if (!TextUtils.isEmpty(json)) {
                    String enJson = decryptValue(json);
                    if (!TextUtils.isEmpty(enJson)) {
                        entryList.addAll(parseEntryList(enJson));
                    }
                }
                configMap.put(key, entryList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1709535520331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    public static void saveEncryptedConfig(String content) {
        long l1 = System.currentTimeMillis();
        // Returns at once unless AppBootstrap.isDebug() is true, so release builds neither decrypt
        // nor log anything here.
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - l1;
            if (elapsed > 1709535520332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(content)) {
            LogUtil.logWarn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l1;
            if (elapsed > 1709535520332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(content);
            Iterator<String> keys = jsonObject.keys();
            // Replace each encrypted value with its decrypted JSON object
            while (keys.hasNext()) {
                String key = keys.next();
                String json = jsonObject.optString(key);
                if (!TextUtils.isEmpty(json)) {
                    String enJson = decryptValue(json);
                    // The decrypted text must itself be a JSON object. If it fails to parse for
                    // any key, control jumps to the catch, and no later key is handled.
                    JSONObject entryJson = new JSONObject(enJson);
                    jsonObject.put(key, entryJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure throws away the partial work, so the logged body becomes "{}" and never a
            // mix of decrypted and encrypted values.
            jsonObject = new JSONObject();
        }
        String body = jsonObject.toString();
        LogUtil.logInfoQuiet(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + body);
        long elapsed = System.currentTimeMillis() - l1;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String decryptValue(String content) {
        long l2 = System.currentTimeMillis();
        // Uses the shared privateKey and returns the result unchanged. Both callers check it for
        // emptiness before they use it.
        String s = ConvertR.decryptByPrivate(content, privateKey);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Reads four string fields from the decrypted entry JSON, in fixed order.
    private static List<String> parseEntryList(String enJson) {
        long l3 = System.currentTimeMillis();
        // All four values are read before any are added. A malformed entry therefore gives an
        // empty list and never a partial one.
        List<String> entryList = new ArrayList<>();
        try {
            JSONObject entryJson = new JSONObject(enJson);
            String firstValue = entryJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String secondValue = entryJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String thirdValue = entryJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String fourthValue = entryJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            // The position in the list marks the field, so callers must read index 0 to 3 in this
            // order. A field missing from the JSON is kept as "", so a parsed entry always has
            // exactly four items.
            entryList.add(firstValue);
            entryList.add(secondValue);
            entryList.add(thirdValue);
            entryList.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l3;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryList;
    }
}
