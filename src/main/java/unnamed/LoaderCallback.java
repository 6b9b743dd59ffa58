/*
 * A single-method callback that hands one result over as an ErrorInfo.
 */
package unnamed;

public interface LoaderCallback {

    void onResult(ErrorInfo result);
}
