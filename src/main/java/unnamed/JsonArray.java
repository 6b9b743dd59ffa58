/*
 * Holds an ordered list of JSON values and offers index-based typed reads, writes and
 * serialization on it. Strict getters go through get, which throws a JSONException for a missing
 * index or a null slot, then hand the value to JsonCoercer and throw a type-mismatch error when
 * coercion yields null. The opt variants read through opt, which returns null out of range, and
 * fall back to a default instead of throwing. Numbers given to add(double), putValue and set are
 * checked with JsonCoercer.checkDouble before storage, while addInt, addLong, addBoolean and
 * addObject store without checks. Serialization writes each element through a JSONStringer.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class JsonArray {

    /**
     * Backing storage; slots may hold Java null (left by padding in set) or JsonBuilder.NULL (from
     * parsing), and get rejects only the first while isNull reports both.
     */
    private final List<Object> values;

    public JsonArray() {
        this.values = new ArrayList();
    }

    /**
     * Opens the stringer with a NULL scope and empty indent so elements are written bare, without
     * array brackets, and appends the separator straight to its buffer between elements; three
     * elements joined with ", " give e1, e2, e3 in their serialized forms.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for(int i = 0, size = this.values.size(); i < size; ++i) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(this.values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Same pattern as the other strict getters: get rejects missing or null slots, then a null
     * coercion result means the value cannot be read as a long.
     */
    public long getLong(int index) throws JSONException {
        Object value = this.get(index);
        Long result = JsonCoercer.toLong(value);
        if (result == null) {
            throw JsonCoercer.indexTypeMismatch(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public JsonBuilder getJSONObject(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonBuilder) {
            return (JsonBuilder) object;
        } else {
            throw JsonCoercer.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing or non-numeric element yields NaN, not zero.
     */
    public double optDouble(int index) {
        return this.optDouble(index, Double.NaN);
    }

    public boolean optBoolean(int index, boolean fallback) {
        Boolean bool = JsonCoercer.toBoolean(this.opt(index));
        return bool != null ? bool : fallback;
    }

    public long optLong(int index, long fallback) {
        Long value = JsonCoercer.toLong(this.opt(index));
        return value != null ? value : fallback;
    }

    public String getString(int index) throws JSONException {
        Object object = this.get(index);
        String result = JsonCoercer.toStringValue(object);
        if (result == null) {
            throw JsonCoercer.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return this.set(index, value);
    }

    /**
     * Both failure paths throw: a Java null slot inside the range, and an index outside 0..size-1,
     * caught from the list's IndexOutOfBoundsException so negative indexes are covered too.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = this.values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                return value;
            }
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getDouble(int index) throws JSONException {
        Object value = this.get(index);
        Double result = JsonCoercer.toDouble(value);
        if (result == null) {
            throw JsonCoercer.indexTypeMismatch(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    /**
     * Same output as toString() but indented by the given number of spaces, and it propagates
     * JSONException instead of returning null.
     */
    public String toString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        this.writeTo(stringer);
        return stringer.toString();
    }

    public boolean optBoolean(int index) {
        return this.optBoolean(index, false);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is element-wise list equality, so order matters and it stays consistent with
        // hashCode.
        return o instanceof JsonArray && ((JsonArray) o).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public int optInt(int index) {
        return this.optInt(index, 0);
    }

    public int length() {
        return this.values.size();
    }

    /**
     * Unlike addInt and addLong, the value is validated by checkDouble and what that call returns
     * is stored.
     */
    public JsonArray add(double value) throws JSONException {
        this.values.add(JsonCoercer.checkDouble(value));
        return this;
    }

    public JsonArray setInt(int index, int value) throws JSONException {
        return this.set(index, Integer.valueOf(value));
    }

    public JsonBuilder optJSONObject(int index) {
        Object object = this.opt(index);
        return object instanceof JsonBuilder ? (JsonBuilder) object : null;
    }

    /**
     * Pairs each name with the value at the same index, stopping at the shorter array; with 3
     * names and 2 values, 2 entries are put. Returns null rather than an empty builder when either
     * array is empty. Names are converted with toStringValue.
     */
    public JsonBuilder toJsonBuilder(JsonArray names) throws JSONException {
        JsonBuilder result = new JsonBuilder();
        int max = Math.min(names.length(), this.values.size());
        if (max == 0) {
            return null;
        } else {
            for (int i = 0; i < max; ++i) {
                String name = JsonCoercer.toStringValue(names.opt(i));
                result.put(name, this.opt(i));
            }
            return result;
        }
    }

    /**
     * Brackets the elements with array and endArray; values are passed to the stringer as stored,
     * nulls included.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iterator = this.values.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            stringer.value(value);
        }
        stringer.endArray();
    }

    public JsonArray addLong(long value) {
        this.values.add(value);
        return this;
    }

    /**
     * Validates any Number as a double but, unlike set, appends at the end and returns nothing.
     */
    public void putValue(Object object) throws JSONException {
        if (object instanceof Number) {
            JsonCoercer.checkDouble(((Number) object).doubleValue());
        }
        this.addObject(object);
    }

    /**
     * Out-of-range indexes, negative ones included, return null rather than throwing.
     */
    public Object remove(int index) {
        if (index >= 0 && index < this.values.size()) {
            return this.values.remove(index);
        }
        return null;
    }

    public JsonArray addObject(Object value) {
        this.values.add(value);
        return this;
    }

    public JsonArray addInt(int value) {
        this.values.add(value);
        return this;
    }

    public long optLong(int index) {
        return this.optLong(index, 0L);
    }

    public String optString(int index) {
        return this.optString(index, "");
    }

    public JsonArray getJSONArray(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonCoercer.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray addBoolean(boolean value) {
        this.values.add(value);
        return this;
    }

    public double optDouble(int index, double fallback) {
        Double d = JsonCoercer.toDouble(this.opt(index));
        return d != null ? d : fallback;
    }

    public boolean getBoolean(int index) throws JSONException {
        Object object = this.get(index);
        Boolean result = JsonCoercer.toBoolean(object);
        if (result == null) {
            throw JsonCoercer.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    /**
     * Grows the list with null slots until index is valid, then overwrites it: on a 2-element
     * array, set(5, x) adds slots 2 to 5 and leaves size 6 with slots 2 to 4 null. A negative
     * index skips the loop and the list's set throws IndexOutOfBoundsException. If checkDouble
     * throws, it does so before any padding, leaving the list unchanged.
     */
    public JsonArray set(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            JsonCoercer.checkDouble(d);
        }
        while (this.values.size() <= index) {
            this.values.add((Object) null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArray setBoolean(int index, boolean value) throws JSONException {
        return this.set(index, value);
    }

    public JsonArray setLong(int index, long value) throws JSONException {
        return this.set(index, value);
    }

    public int getInt(int index) throws JSONException {
        Object object = this.get(index);
        Integer result = JsonCoercer.toInteger(object);
        if (result == null) {
            throw JsonCoercer.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public int optInt(int index, int fallback) {
        Integer result = JsonCoercer.toInteger(this.opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Bounds-checked read that never throws; a missing index and a Java null slot both give null.
     */
    public Object opt(int index) {
        return index >= 0 && index < this.values.size() ? this.values.get(index) : null;
    }

    public JsonArray optJSONArray(int index) {
        Object object = this.opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * True for an out-of-range index, a Java null slot or the JsonBuilder.NULL sentinel.
     */
    public boolean isNull(int index) {
        Object value = this.opt(index);
        return value == null || value == JsonBuilder.NULL;
    }

    public String optString(int index, String fallback) {
        Object object = this.opt(index);
        String result = JsonCoercer.toStringValue(object);
        return result != null ? result : fallback;
    }

    @Override
    public String toString() {
        // Returns null instead of a string if serialization throws.
        try {
            JSONStringer stringer = new JSONStringer();
            this.writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        // A null collection yields an empty array; every element passes through JsonBuilder.wrap.
        this();
        if (copyFrom != null) {
            Iterator iterator = copyFrom.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                this.addObject(JsonBuilder.wrap(o));
            }
        }
    }

    /**
     * Reads one value from the tokener and accepts only an org.json JSONArray; its null entries
     * become JsonBuilder.NULL and other entries are stored as the objects it returns, without
     * conversion. Any other top-level value raises a type mismatch. This constructor assigns
     * values itself instead of calling this().
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            this.values = new ArrayList(array.length());
            for (int i = 0; i < array.length(); ++i) {
                this.addObject(array.isNull(i) ? JsonBuilder.NULL : array.opt(i));
            }
        } else {
            throw JsonCoercer.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        // Accepts any Java array, primitive ones included, reading elements reflectively and
        // wrapping each with JsonBuilder.wrap; a non-array throws JSONException and a null
        // argument fails on getClass with NullPointerException.
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        } else {
            int length = Array.getLength(array);
            this.values = new ArrayList(length);
            for (int i = 0; i < length; ++i) {
                this.addObject(JsonBuilder.wrap(Array.get(array, i)));
            }
        }
    }
}
