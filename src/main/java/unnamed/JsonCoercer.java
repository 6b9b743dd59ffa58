/*
 * Provides static helpers that leniently turn JSON values into Boolean, Double, Integer, Long or
 * String. They return null, rather than throwing, when a value cannot be converted. checkDouble is
 * the one check that throws; the two mismatch methods only build JSONExceptions for callers to
 * throw.
 */
package unnamed;

import org.json.JSONException;

/**
 * Lenient conversions of JSON values (numbers given as text, booleans as "true"/"false") and the errors of the
 * ordered JSON classes (JsonArray, JsonBuilder).
 */
public final class JsonCoercer {

    private JsonCoercer() {
    }

    /** JSON has no NaN or infinities. */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        // Returns its argument unchanged, so the check can be used inline.
        return d;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            // Matching ignores case, so "TRUE" gives true; other text such as "1" or "yes" gives
            // null.
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Text that does not parse gives null instead of an exception.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            // Other Number types are narrowed: 3.9 gives 3, and a long outside int range wraps.
            return ((Number) value).intValue();
        }
        // Text is parsed as a double, then truncated toward zero: "2.7" gives 2 and "-2.7" gives
        // -2. A non-text, non-number value gives null.
        Double d = value instanceof String ? toDouble(value) : null;
        return d == null ? null : d.intValue();
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Double d = value instanceof String ? toDouble(value) : null;
        // A double outside long range clamps to Long.MIN_VALUE or Long.MAX_VALUE under Java's
        // narrowing rules.
        return d == null ? null : d.longValue();
    }

    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        // A non-string is converted with String.valueOf, so 5 gives "5"; null stays null.
        return value != null ? String.valueOf(value) : null;
    }

    public static JSONException typeMismatch(Object actual, String requiredType) {
        if (actual == null) {
            // A null value gets a shorter message that names no type.
            return new JSONException("Value is null.");
        }
        return new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }

    public static JSONException indexTypeMismatch(int index, Object actual, String requiredType) {
        if (actual == null) {
            // Same as typeMismatch, with the array index included in the message.
            return new JSONException("Value at " + index + " is null.");
        }
        return new JSONException("Value " + actual + " at " + index + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}
