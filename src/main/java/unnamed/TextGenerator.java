/*
 * Single-method interface that maps an input string to a generated string.
 */
package unnamed;

public interface TextGenerator {
    String generate(String str);
}
