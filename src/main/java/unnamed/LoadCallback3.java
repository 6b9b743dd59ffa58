/*
 * Callback with one hook for a loaded AdResult and another for completion.
 */
package unnamed;

public interface LoadCallback3 {

    void onLoaded(AdResult result);

    void onComplete();
}
