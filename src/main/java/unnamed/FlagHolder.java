/*
 * Holds one boolean flag, made volatile so a write from one thread is seen by others.
 */
package unnamed;

public class FlagHolder {

    public volatile boolean active;

    public FlagHolder() {
    }

}
