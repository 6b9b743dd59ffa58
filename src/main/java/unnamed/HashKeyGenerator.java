/*
 * Turns text into a key by writing its String hash code as a decimal number.
 */
package unnamed;

public class HashKeyGenerator implements TextGenerator {
    @Override
    public String generate(String inputString) {
        // Equal strings give equal keys, but different strings can collide, and a null input
        // throws.
        return String.valueOf(inputString.hashCode());
    }
}
