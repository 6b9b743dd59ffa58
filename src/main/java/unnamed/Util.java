/*
 * Holder class with a private constructor and no members, so it cannot be created.
 */
package unnamed;

public final class Util {
    private Util() {
    }
}
