/*
 * Holds three string fields picked out of a key-value map by matching each key against a decoded
 * constant, and renders them back as text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class ParamMap {

    private String name;

    private String type;

    private String value;

    public ParamMap(Map<String,String> params) {
        // A null map leaves name, type and value all null.
        if (params == null) return;
        Set<Map.Entry<String, String>> entries = params.entrySet();
        // Keys that match none of the three constants are ignored; TextUtils.equals treats two
        // nulls as equal and null against a string as unequal.
        for (Map.Entry<String, String> entry : entries) {
            if (TextUtils.equals(entry.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.name = entry.getValue();
            }
            else if (TextUtils.equals(entry.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.value = entry.getValue();
            }
            else if (TextUtils.equals(entry.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.type = entry.getValue();
            }
        }
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Fields are joined in the order name, type, value between decoded pieces, and a null
        // field appears as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                name + StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + value + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
