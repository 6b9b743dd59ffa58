/*
 * Adds a no-argument refresh operation to everything Releasable provides.
 */
package unnamed;

public interface Refreshable extends Releasable{

    void refresh();
}
