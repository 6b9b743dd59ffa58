/*
 * Implements LoadCallback2 with empty handlers, so every warning, result, progress and completion
 * event passed to it is ignored.
 */
package unnamed;

public class AdEventLogger2 implements LoadCallback2 {

    @Override
    public void onWarning(String msg) {
    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onComplete() {

    }
}
