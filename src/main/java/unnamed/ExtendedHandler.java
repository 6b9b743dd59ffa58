/*
 * Combines the ResultCallback and ResultCallback7 contracts into one type and adds no members.
 */
package unnamed;

public interface ExtendedHandler extends ResultCallback, ResultCallback7 {
}
