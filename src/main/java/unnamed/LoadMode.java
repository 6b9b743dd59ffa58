/*
 * Mutable holder for an enabled flag and an expiry in milliseconds.
 */
package unnamed;

public class LoadMode {
    public boolean enabled;

    public long expiryMillis;
}
