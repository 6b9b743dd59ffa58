/*
 * Builds the presenter that shows a download's progress in a horizontal dialog scaled 0 to 100,
 * closes it when the file is saved or the download fails, and after a failure asks whether to try
 * again. The retry button calls show2() on this task.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.meldabex.jszm.R;

import java.io.File;

/**
 * 默认的下载进度展示: 进度弹窗; 下载失败时询问是否重新下载
 */
public class RedownloadDialogTask extends AdShowAction {

    @Override
    public AdPresenter createView(DownloadRequest request, final Activity activity) {
        final ProgressDialog dialog = (ProgressDialog) DialogFactory.createProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage(activity.getText(R.string.update_downloading));
        return new AdPresenter() {
            @Override
            public void onLoad() {
                DialogUtils.showSafely(dialog);
            }

            @Override
            public void onProgress(long current, long total) {
                // A total of zero or less is skipped, which also avoids dividing by zero; e.g. 30
                // of 120 bytes gives 30 * 100 / 120 = 25, with the product taken in long before
                // dividing.
                if (total > 0) {
                    dialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onFileSaved(File file) {
                DialogUtils.dismissSafely(dialog);
            }

            @Override
            public void onError(Throwable throwable) {
                DialogUtils.dismissSafely(dialog);
                // The retry question needs a live Activity; if it has gone, the progress dialog is
                // still dismissed but no retry is offered.
                if (!ThreadUtils2.isActivityAlive(activity)) {
                    return;
                }
                AlertDialog retry = new AlertDialog.Builder(activity)
                        .setMessage(R.string.update_download_failed)
                        .setPositiveButton(R.string.update_retry, (d, which) -> show2())
                        .setNegativeButton(android.R.string.cancel, null)
                        .setCancelable(false)
                        .create();
                DialogUtils.showSafely(retry);
            }
        };
    }
}
