/*
 * Marker interface that adds no members to RefreshHeader.
 */
package unnamed;

public interface AdLoaderSpec extends RefreshHeader {
}
