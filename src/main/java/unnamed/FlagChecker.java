/*
 * Declares three abstract boolean checks, readiness, enabled state and whether a DownloadRequest
 * matches, all left to subclasses.
 */
package unnamed;

public abstract class FlagChecker {
	public abstract boolean isReady();

	public abstract boolean matches(DownloadRequest action);

	public abstract boolean isEnabled();
}
