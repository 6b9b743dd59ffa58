/*
 * Base for an update dialog: a subclass builds the Dialog, and these final methods route user
 * actions to the AdContext presenter. setPresenter, setCallback and setFile must be called before
 * show, hide or download, which use those fields without null checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class DialogDelegate {
    public AdContext presenter;
    public File file;
    public DownloadRequest callback;

    public final void setCallback(DownloadRequest callback) {
        this.callback = callback;
    }

    /**
     * Despite its name, this notifies the listener's onIgnore and records the callback's version
     * code as ignored.
     */
    public final void show() {
        if (presenter.getListener() != null) {
            presenter.getListener().onIgnore(callback);
        }
        UpdateIgnoreStore.addIgnoredVersion(callback.getVersionCode());
    }

    public final void hide() {
        if (presenter.getListener() != null) {
            presenter.getListener().onDismiss();
        }
    }

    public final void setFile(File file) {
        this.file = file;
    }

    /**
     * 开始下载
     */
    public final void download() {
        // Passes the file's absolute path, the context from AppActivityManager and the callback to
        // the presenter's downloader.
        presenter.getDownloader().download(AppActivityManager.getInstance().getContext(), file.getAbsolutePath(), callback);
    }

    public abstract Dialog createDialog(Activity activity);

    public final void setPresenter(AdContext presenter) {
        this.presenter = presenter;
    }
}
