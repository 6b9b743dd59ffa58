/*
 * Marker subtype of Runnable that adds no methods.
 */
package unnamed;

public interface TimedRunnable extends Runnable {

}
