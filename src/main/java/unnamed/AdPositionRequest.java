/*
 * Receives the result of loading an ad position's config and hands it to an AdCallbackAdapter on
 * the main thread through ThreadPoster. On success it passes the ad id of the first config entry
 * to handleAdId. On failure it logs and reports the event, then either calls onError or, if a
 * non-empty override id has been set, calls handleAdId with that id instead. AdCallbackAdapter
 * seals onAdLoaded2, so callers implement only handleAdId and may override onError.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionRequest implements AdLoadListener {

    private final String positionId;
    private final AdCallbackAdapter callback;
    private String adIdOverride;
    private String logKey;

    public AdPositionRequest(String positionId, AdCallbackAdapter callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    /**
     * adIdOverride is read when the posted Runnable runs, not when it is posted, so an override
     * set in between still turns the error into handleAdId(override).
     */
    private void deliverResult(int code, String message) {
        if (callback == null) return;
        ThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adIdOverride)) {
                    callback.onError(code, message);
                } else {
                    callback.handleAdId(adIdOverride);
                }
            }
        });
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logErrorQuiet(logKey, positionId + message);
        NotificationTracker.getInstance(AppBootstrap.getApp()).reportFullEvent(3, positionId, "", "", message);
        // The override is consulted only on this error path and the empty-config path below; a
        // successful load ignores it.
        deliverResult(code, message);
    }

    @Override
    public void onAdLoaded2(PositionConfigBean result) {
        // A null result, a null config list and an empty list are all treated as failure with code
        // -1.
        if (result == null || result.getAdConfig() == null || result.getAdConfig().isEmpty()) {
            LogUtil.logErrorQuiet(logKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            deliverResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        LogUtil.logDebug(logKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry is used; any further entries are ignored.
        final String adId = result.getAdConfig().get(0).getAdId();

        if (callback != null) {
            ThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.handleAdId(adId);
                }
            });
        }
    }

    public void setAdIdOverride(String adIdOverride) {
        this.adIdOverride = adIdOverride;
    }

    public abstract static class AdCallbackAdapter implements AdLoadListener {
        @Override
        @Deprecated
        public final void onAdLoaded2(PositionConfigBean result) {

            // do-nothing
        }

        public abstract void handleAdId(String adId);

        @Override
        public void onError(int code, String message) {

        }
    }
}
