/*
 * Decides whether a key and its JSON object pass, acting as one link in a chain of JsonPredicate
 * filters. The key is checked against the ops list from the DeviceInfo module and against three
 * decoded special keys. A key that meets its rule returns true at once. Everything else goes to
 * the next filter, and when there is no next filter the result is false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ResponseFilter implements JsonPredicate {
    private final JsonPredicate nextFilter;

    public ResponseFilter(JsonPredicate next) {
        this.nextFilter = next;
    }

    @Override
    public boolean accept(String key, JSONObject object) {
        long logStartTime = System.currentTimeMillis();
        List<String> ops = ModuleRegistry.getModule(DeviceInfo.class).getOps();
        // optInt returns 0 for a missing or non-numeric field, so an absent field counts as zero
        // here and as not 200 below.
        boolean isCodeZero = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        boolean shouldShow = false;
        boolean inOps = ops != null && ops.size() > 0 && ops.contains(key);
        boolean inOpsNotOk = inOps && object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isK2 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean isK3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean isK4 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);

        // Keys matching none of isK2, isK3 or isK4 pass when listed in ops. isK2 needs ops, isK3 a
        // zero field, and isK4 ops plus a field other than 200. For example, an isK4 key in ops
        // whose field is 200 fails here and falls through to nextFilter.
        if (!isK3 && !isK4 && !isK2) {
            if (inOps) {
                long elapsed = System.currentTimeMillis() - logStartTime;
                if (elapsed > 1709535520036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (isK3 && isCodeZero || isK4 && inOpsNotOk || isK2 && inOps) {
            long elapsed = System.currentTimeMillis() - logStartTime;
            if (elapsed > 1709535520036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Reached only when no rule above accepted; a null nextFilter ends the chain with false.
        JsonPredicate next = this.nextFilter;
        if (next != null && next.accept(key, object)) {
            shouldShow = true;
        }

        long elapsed = System.currentTimeMillis() - logStartTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shouldShow;
    }
}
