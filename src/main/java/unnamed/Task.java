/*
 * Declares a single run method with no arguments, no result and no checked exceptions.
 */
package unnamed;

public interface Task {
    void run();
}
