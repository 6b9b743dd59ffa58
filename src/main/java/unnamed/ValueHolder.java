/*
 * Immutable wrapper around one string set at construction. Both getters return that same field,
 * with a timing check before the return, and toString builds a labelled form that ends with
 * Object's default text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValueHolder {
    private final String value;

    /**
     * A null str is kept as is; both getters then return null.
     */
    public ValueHolder(String str) {
        this.value = str;
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520060L) {
             System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.value;
    }

    /**
     * Returns the same field as getValue; either getter can be used.
     */
    public String getStoredValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520060L) {
             System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.value;
    }

    @Override
    @NonNull
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Object.toString gives the class name, '@' and the hex hash code, so two holders with
        // equal values still print differently.
        String superString = super.toString();
        // A null value is concatenated as the text "null", so this never throws for a null field.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + StringDecoder.decode(new byte[]{}, new byte[]{}) + superString;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520060L) {
             System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
