/*
 * Joins VipgiftRefreshListener and RefreshListener into one type that adds no members of its own.
 */
package unnamed;

public interface ServiceCallback extends VipgiftRefreshListener, RefreshListener {


}
