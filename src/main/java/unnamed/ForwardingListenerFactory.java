/*
 * Adapts one AdPresenter into an AdShowAction: each createView call returns a new AdPresenter that
 * relays onStart, onProgress, onSuccess and onFailure to the presenter given to the constructor.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class ForwardingListenerFactory extends AdShowAction {

    private AdPresenter listener;

    public ForwardingListenerFactory(AdPresenter listener) {
        this.listener = listener;
    }

    @Override
    public AdPresenter createView(DownloadRequest request, Activity context) {
        // The returned presenter does not read request or context, and every presenter from one
        // factory forwards to the same listener, so that listener may get callbacks from several
        // downloads.
        return new AdPresenter() {
            @Override
            public void onSuccess(File file) {
                ForwardingListenerFactory.this.listener.onSuccess(file);
            }

            @Override
            public void onProgress(long bytesTransferred, long totalSize) {
                ForwardingListenerFactory.this.listener.onProgress(bytesTransferred, totalSize);
            }

            @Override
            public void onFailure(Throwable throwable) {
                ForwardingListenerFactory.this.listener.onFailure(throwable);
            }

            @Override
            public void onStart() {
                ForwardingListenerFactory.this.listener.onStart();
            }
        };
    }
}
