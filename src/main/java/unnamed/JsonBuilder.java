/*
 * Holds a JSON object whose keys keep their first-insertion order, backed by a LinkedHashMap. put
 * checks names and numbers, and a null value deletes the key. wrap turns Java values into JSON
 * values recursively, building JsonArray and JsonBuilder instances for collections, arrays and
 * maps. writeTo streams the entries in order into a JSONStringer, and toString builds one and
 * returns null if writing fails.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object that keeps its keys in insertion order (the object counterpart of {@link JsonArray}).
 */
public class JsonBuilder {

    /** The JSON null value (a plain Java null means "no value"). */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // NULL also equals a plain Java null, so NULL.equals(null) is true, while null values
            // themselves are never stored in the map.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps all NULL lookups in one bucket, matching equals.
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * Re-putting an existing key replaces its value but keeps the key's original position, as
     * LinkedHashMap does.
     */
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JsonBuilder() {
    }

    /** Sets a value; a null value removes the key. */
    public JsonBuilder put(String name, Object value) throws JSONException {
        // A null name throws a JSONException rather than creating a "null" key.
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        // Use NULL to store an explicit JSON null; a Java null removes the key instead.
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // A NaN or infinite number throws here and is not stored; for example, put("x", 1.0 /
            // 0) fails.
            JsonCoercer.checkDouble(((Number) value).doubleValue());
        }
        values.put(name, value);
        return this;
    }

    public Object opt(String name) {
        return values.get(name);
    }

    public int length() {
        return values.size();
    }

    /**
     * A Java value as a JSON value: collections, maps and arrays become JsonArray / JsonBuilder, JSON values stay.
     */
    public static Object wrap(Object o) {
        if (o == null) {
            // A Java null becomes the JSON NULL marker.
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonBuilder || o == NULL || o instanceof String
                || o instanceof Boolean || o instanceof Number || o instanceof Character) {
            // Values that are already JSON are returned unchanged, with no copy.
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonBuilder object = new JsonBuilder();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Keys are stringified, so a null key becomes "null". A value that wrap turns
                    // into null is dropped by put, not stored.
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            // Other java.* types that are not collections or maps, such as a Date, become their
            // toString text.
            if (o.getClass().getPackage() != null && o.getClass().getPackage().getName().startsWith("java.")) {
                return o.toString();
            }
        } catch (Exception ignored) {
            // not representable as JSON
        }
        // Anything else, or any exception from the conversions above, gives null, meaning no JSON
        // value.
        return null;
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // A write failure is swallowed and null returned instead of throwing.
            return null;
        }
    }
}
