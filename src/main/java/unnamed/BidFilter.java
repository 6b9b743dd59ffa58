/*
 * Predicate deciding whether a DownloadRequest is accepted; subclasses may throw.
 */
package unnamed;

public abstract class BidFilter {

    public abstract boolean accept(DownloadRequest request) throws Exception;
}
