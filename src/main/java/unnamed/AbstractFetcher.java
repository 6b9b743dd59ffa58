/*
 * Abstract base whose subclasses turn a string into a DownloadRequest and may throw.
 */
package unnamed;

public abstract class AbstractFetcher {
    public abstract DownloadRequest fetch(String str) throws Exception;
}
