/*
 * Fans each AdPresenter callback out to a primary presenter and an optional secondary one, primary
 * first. setAdRequest supplies the AdContext and the primary presenter, and setAdConfig supplies
 * the DownloadRequest, so both should run before onLoad or saveAndShow. The secondary presenter is
 * built on the first onLoad that finds the config enabled and a live top activity. Throws in the
 * forwarding callbacks go to onError, which only prints its own throws.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class AdDisplayManager implements AdPresenter {
    /**
     * Used to build the secondary presenter and registered as the dialog callback in saveAndShow.
     */
    private DownloadRequest adConfig;
    private AdContext adRequest;
    private AdPresenter primaryAd;
    private AdPresenter secondaryAd;

    public static DownloadRequest getAdConfig(AdDisplayManager adDisplayManager) {
        return adDisplayManager.adConfig;
    }

    public static AdContext getAdRequest(AdDisplayManager adDisplayManager) {
        return adDisplayManager.adRequest;
    }

    /**
     * Returns the cached secondary presenter if one exists, or null when the config is disabled.
     * Otherwise it tries to build one for the top activity, and leaves it null when that activity
     * is not alive, so a later onLoad tries again.
     */
    private AdPresenter loadSecondaryAd() {
        AdPresenter ad = this.secondaryAd;
        if (ad != null || !this.adRequest.getConfig().isEnabled()) {
            return ad;
        }
        Activity activity = AppActivityManager.getInstance().getTopActivity();
        if (ThreadUtils2.isActivityAlive(activity)) {
            this.secondaryAd = this.adRequest.getPresenterFactory().configure(this.adRequest, this.adConfig).createView(this.adConfig, activity);
        }
        return this.secondaryAd;
    }

    public void saveAndShow(final File file) {
        // The context is captured now, while the config and the readiness check below read the
        // fields only when the posted runnable runs on the main thread.
        final AdContext adRequest = this.adRequest;
        ThreadUtils2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                DialogDelegate dialogDelegate = adRequest.getDialogDelegate();
                dialogDelegate.setPresenter(adRequest);
                dialogDelegate.setCallback(AdDisplayManager.getAdConfig(AdDisplayManager.this));
                dialogDelegate.setFile(file);
                Activity topActivity = AppActivityManager.getInstance().getTopActivity();
                // A dialog is shown only for a live activity whose config is not ready; in every
                // other case the delegate downloads directly.
                if (ThreadUtils2.isActivityAlive(topActivity) && !AdDisplayManager.getAdRequest(AdDisplayManager.this).getConfig().isReady()) {
                    DialogUtils.showSafely(dialogDelegate.createDialog(topActivity));
                } else {
                    dialogDelegate.download();
                }
            }
        });
    }

    @Override
    public void onFileSaved(File file) {
        try {
            // A throw from the primary presenter skips the secondary one and goes to onError.
            AdPresenter adPresenter = this.primaryAd;
            if (adPresenter != null) {
                adPresenter.onFileSaved(file);
            }
            AdPresenter adPresenter2 = this.secondaryAd;
            if (adPresenter2 != null) {
                adPresenter2.onFileSaved(file);
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    public void setAdRequest(AdContext adRequest) {
        this.adRequest = adRequest;
        this.primaryAd = adRequest.getPresenter();
    }

    @Override
    public void onLoad() {
        try {
            AdPresenter adPresenter = this.primaryAd;
            if (adPresenter != null) {
                adPresenter.onLoad();
            }
            // This runs after the primary presenter's onLoad, so a newly built secondary presenter
            // gets onLoad in the same call.
            this.secondaryAd = loadSecondaryAd();
            AdPresenter adPresenter2 = this.secondaryAd;
            if (adPresenter2 != null) {
                adPresenter2.onLoad();
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        try {
            AdPresenter adPresenter = this.primaryAd;
            if (adPresenter != null) {
                adPresenter.onProgress(current, total);
            }
            AdPresenter adPresenter2 = this.secondaryAd;
            if (adPresenter2 != null) {
                adPresenter2.onProgress(current, total);
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            AdPresenter adPresenter = this.primaryAd;
            if (adPresenter != null) {
                adPresenter.onError(throwable);
            }
            AdPresenter adPresenter2 = this.secondaryAd;
            if (adPresenter2 != null) {
                adPresenter2.onError(throwable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAdConfig(DownloadRequest downloadRequest) {
        this.adConfig = downloadRequest;
    }
}
