/*
 * Loads a primary ad and, when a second position id is given, a secondary ad into the same
 * container at once, then reports one outcome to an AdStateListener. Each ad's provider listener
 * sets atomic flags (ready, failed) and forwards events to one shared AdCallback, which decides
 * when to report loaded, fallback or visibility changes. startCountdown arms an early check that
 * reports loaded if the secondary ad is ready, and a total timeout that reports dismiss; the lock,
 * timedOut and destroyed flags keep loaded and dismiss from both reaching the listener.
 * onActivityResume later picks which ready ad to show and arms a per-ad timeout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DualAdLoader {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdComponent primaryAd;
    private AdComponent secondaryAd;
    /**
     * Set only by onActivityResume; stays null until then, and again when neither ad is ready at
     * resume.
     */
    private AdComponent selectedAd;
    public AdComponent getSelectedAd() {
        return selectedAd;
    }

    private AdCallback adCallback;

    private AdStateListener listener;

    /**
     * Carries the two countdown tasks from startCountdown; cancelTimeout clears every message on
     * it, so both tasks go together.
     */
    private Handler timeoutHandler;
    /**
     * -1 means not read yet; getTimeoutSeconds fills it lazily from SplashTimeoutCache and keeps
     * any value other than -1 for later calls.
     */
    private int timeoutSeconds = -1;
    /**
     * Holds -1 until a timer fires, so the secondary ad's deadline check computes -1 * 1000 =
     * -1000, which is below any non-negative deadline and does not report loaded on its own.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set by the shared onAdLoaded right after the listener is told, not by destroy();
     * handleTimeout checks it so dismiss is skipped once loaded was reported.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);

    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by handleTimeout under the lock; once true the shared onAdLoaded no longer notifies the
     * listener.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    private final Object lock = new Object();
    /**
     * True only when loadAds received a non-empty secondary id; it selects which failure rule the
     * shared onAdFailed applies.
     */
    private final AtomicBoolean secondaryAllowed = new AtomicBoolean(false);

    public DualAdLoader() {
        this.timeoutHandler = new Handler(Looper.getMainLooper());
    }

    public int getTimeoutSeconds() {
        if (timeoutSeconds == -1) {
            timeoutSeconds = SplashTimeoutCache.getInstance().getTimeout();
        }
        return timeoutSeconds;
    }

    /**
     * Fields are bound by fastjson under the keys named in the annotations.
     */
    public static class AdConfig {
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits with String.split, so the separator is read as a regular expression; returns null
         * when the field was absent from the JSON.
         */
        public String[] getUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }

        @JSONField(name = "timeout")
        public int timeoutSeconds;
    }

    public interface AdCallback {
        void onAdStateChanged(boolean visible);
        void onAdVisibilityChanged(boolean visible);
        void onAdFailed(String message);
        void onAdLoaded();
        void onAdClicked();
        void onAdRewardShown();

        void onAdPositionChanged(boolean visible);

        void onAdImpression();
    }

    /**
     * Each static accessor hands out the live field object, so atomics changed through it are the
     * same ones this loader reads.
     */
    public static AtomicInteger getElapsedSeconds(DualAdLoader _this) {
        return _this.elapsedSeconds;
    }

    public static AtomicBoolean getSecondaryFailed(DualAdLoader _this) {
        return _this.secondaryFailed;
    }

    public static AdStateListener getListener(DualAdLoader _this) {
        return _this.listener;
    }

    public static Object getLock(DualAdLoader _this) {
        return _this.lock;
    }

    public static AtomicBoolean getTimedOut(DualAdLoader _this) {
        return _this.timedOut;
    }


    public static AtomicBoolean getSecondaryAllowed(DualAdLoader _this) {
        return _this.secondaryAllowed;
    }
    public static AtomicBoolean getPrimaryReady(DualAdLoader _this) {
        return _this.primaryReady;
    }
    public static AdComponent getSecondaryAd(DualAdLoader _this) {
        return _this.secondaryAd;
    }

    public static AtomicBoolean getPrimaryFailed(DualAdLoader _this) {
        return _this.primaryFailed;
    }
    public static AtomicBoolean getDestroyed(DualAdLoader _this) {
        return _this.destroyed;
    }

    public static AtomicBoolean getSecondaryEnabled(DualAdLoader _this) {
        return  _this.secondaryEnabled;
    }

    public static AdComponent getPrimaryAd(DualAdLoader _this) {
        return _this.primaryAd;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(DualAdLoader _this) {
        return _this.mainHandler;
    }


    /**
     * Recomputed on every call from the cached seconds and the current CacheSettings value.
     */
    public static int getTimeoutMillis(DualAdLoader _this) {
        return _this.resolveTimeoutMillis();
    }

    public void loadAds(
            @NonNull Context context,
            @NonNull String primaryPositionId,
            @Nullable String secondaryPositionId,
            @NonNull ViewGroup container
    ) {
        // One callback serves both ads, so events from either funnel into the same listener and
        // the same once-only loaded logic.
        adCallback = new AdCallback() {
            public boolean clicked = false;
            @Override
            public void onAdImpression() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Primary onAdError also routes here, so the listener sees onAdPrepare for that
                // case too.
                if (listener != null) {
                    listener.onAdPrepare();
                }
            }
            @Override
            public void onAdStateChanged(boolean visible) {
                notifyVisibilityChanged(visible);
            }
            @Override
            public void onAdRewardShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean visible) {
                notifyVisibilityChanged(visible);
            }

            @Override
            public void onAdPositionChanged(boolean visible) {
                notifyVisibilityChanged(visible);

            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String message) {
                // With a secondary ad, fallback needs both failures; if the other ad is already
                // ready, the loaded path is tried instead. Example: secondary loaded, then primary
                // fails, giving primaryFailed true, secondaryFailed false, secondaryEnabled true,
                // so onAdLoaded runs.
                if (secondaryAllowed.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        cancelTimeout();
                        if (listener != null) {
                            listener.onAdFallback();
                        }
                    } else if (primaryReady.get() || secondaryEnabled.get()) {
                        onAdLoaded();
                    }
                } else {
                    // Without a secondary ad, the primary failure alone ends in fallback.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        cancelTimeout();
                        if (listener != null) {
                            listener.onAdFallback();
                        }
                    }
                }
            }


            @Override
            public void onAdLoaded() {
                // Shares the lock with handleTimeout so loaded and dismiss decisions cannot
                // interleave; the timedOut check drops a load that arrives after dismiss.
                synchronized (lock) {
                    if (!timedOut.get()) {
                        cancelTimeout();
                        if (listener != null && !destroyed.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            listener.onAdLoaded();
                            // Marks the result as delivered so a second ready ad or a later tick
                            // cannot call listener.onAdLoaded again.
                            destroyed.set(true);
                        }
                    }
                }
            }

            private void notifyVisibilityChanged(boolean visible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdVisibilityChanged(visible);
                }
            }
        };

        // TextUtils.isEmpty is true for both null and "", so either leaves the loader in single-ad
        // mode.
        if (!TextUtils.isEmpty(secondaryPositionId)) {
            secondaryAllowed.set(true);
        }

        // 首先加载主广告

        loadPrimaryAd(context, primaryPositionId, container, adCallback);

        // 如果有次要广告，直接加载
        if (secondaryAllowed.get()) {
            // Both loads start back to back on the caller's thread; neither waits for the other's
            // result.
            loadSecondaryAd(context, secondaryPositionId, container, adCallback);
        }

    }

    /**
     * 加载主广告
     */
    private void loadPrimaryAd(Context context, String placementId, ViewGroup container,
                               @NonNull AdCallback callback) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(placementId);
        request.setContainer(container);
        // Auto-show is requested for both ads, and startLoading also calls show right after load.
        request.setAutoShow(true);
        request.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The returned component is stored before startLoading, so isAdVisible inside the listener
        // can read primaryAd.
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdInstanceListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A ready primary reports loaded at once through the callback, unlike the
                // secondary, which waits for the early deadline.
                primaryReady.set(true);
                callback.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // Clears every pending message on mainHandler, including a selected-ad timeout
                // armed by onActivityResume.
                mainHandler.removeCallbacksAndMessages(null);
                // Set before forwarding so the shared onAdFailed sees this failure in its flag
                // checks.
                primaryFailed.set(true);
                callback.onAdFailed(message);
            }

            @Override
            public void onAdError(CodeMessage param) {
                super.onAdError(param);
                mainHandler.removeCallbacksAndMessages(null);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});

                // An error here does not set primaryFailed; it is reported to the listener as
                // onAdPrepare.
                callback.onAdImpression();
            }

            @Override
            public void onAdRewardShown() {
                super.onAdRewardShown();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdRewardShown();
            }

            @Override
            public void onAdVisibilityChanged() {
                // Primary visibility, position and state events each cancel the selected-ad
                // timeout before forwarding; the secondary listener's matching events do not.
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdVisibilityChanged(isAdVisible(primaryAd));
            }

            @Override
            public void onAdPositionChanged() {
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdPositionChanged(isAdVisible(primaryAd));
            }

            @Override
            public void onAdStateChanged() {
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdStateChanged(isAdVisible(primaryAd));
            }

            // False when the component or its info is null; otherwise the provider decides from
            // the ad's position id.
            private boolean isAdVisible(AdComponent adComponent){
                return adComponent != null && adComponent.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isPositionVisible(adComponent.getAdInfo().getAdPositionId());
            }
        });
        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoading(primaryAd);
    }


    /**
     * 加载次要广告
     */
    private void loadSecondaryAd(Context context, String placementId, ViewGroup container, AdCallback callback) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(placementId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdInstanceListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Recorded first so that onElapsedTick or onActivityResume can pick this ad later
                // even when no report is made here.
                secondaryEnabled.set(true);
                // 如果已经过了超时时间，则直接调用加载成功
                if (elapsedSeconds.get() * 1000 >= getTimeoutMillis(DualAdLoader.this)) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // Set before forwarding so the both-failed check can see it.
                secondaryFailed.set(true);
                callback.onAdFailed(message);
            }


            @Override
            public void onAdRewardShown() {
                super.onAdRewardShown();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdRewardShown();
            }

            @Override
            public void onAdVisibilityChanged() {
                callback.onAdVisibilityChanged(isAdVisible(secondaryAd));
            }

            @Override
            public void onAdPositionChanged() {

                callback.onAdPositionChanged(isAdVisible(secondaryAd));
            }

            @Override
            public void onAdStateChanged() {

                callback.onAdStateChanged(isAdVisible(secondaryAd));
            }

            private boolean isAdVisible(AdComponent adComponent){
                return adComponent != null && adComponent.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isPositionVisible(adComponent.getAdInfo().getAdPositionId());
            }
        });
        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        startLoading(secondaryAd);
    }

    /**
     * Load and show are issued together; the component is expected to display once its load
     * finishes.
     */
    private void startLoading(AdComponent component) {
        component.load();
        component.show();
    }

    private int resolveTimeoutMillis() {
        // Takes the smaller of the configured seconds in milliseconds and the CacheSettings
        // timeout. Example: 5 s config gives 5000, cache 3000, result 3000; config -1 gives -1000,
        // which wins unless the cache value is lower.
        int configMillis = getTimeoutSeconds() * 1000;
        int counterMillis = CacheSettings.getInstance().getTimeout();
        return configMillis >= counterMillis ? counterMillis : configMillis;
    }

    private void onElapsedTick(int elapsedMs) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Integer division keeps whole seconds: 3000 becomes 3, 3500 also becomes 3.
        elapsedSeconds.set(elapsedMs / 1000);
        // Reports loaded if the secondary is ready by now; a ready primary has already reported on
        // its own.
        if (secondaryEnabled.get()) {
            adCallback.onAdLoaded();
        }
    }

    private void handleTimeout(int totalMs) {
        // 毫秒换算为秒
        elapsedSeconds.set(totalMs / 1000);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            // Only when loaded has not been reported is the loader marked timed out and the
            // listener told to dismiss.
            if (!destroyed.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        }
    }

    /**
     * The caller passes the stored seconds value, not milliseconds; it only feeds the message
     * text.
     */
    private void onSelectedTimeout(int elapsedMs) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 通知选中广告的超时回调
        AdComponent selected = this.selectedAd;
        if (selected != null) {
            selected.onTimeout();
        }
    }

    public void startCountdown() {
        // 取消已有的倒计时任务
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        int totalMs = CacheSettings.getInstance().getTimeout();

        // 在超时时长前 10ms 检查次要广告是否已加载
        int skipDeadlineMs = resolveTimeoutMillis();
        // A deadline of zero or less, e.g. the -1000 from an unset config, skips the early check
        // entirely.
        if (skipDeadlineMs > 0) {
            // Fires 10 ms early: a 3000 ms deadline posts at 2990 ms, and the tick records 3000,
            // i.e. 3 s.
            timeoutHandler.postDelayed(() -> onElapsedTick(skipDeadlineMs), skipDeadlineMs - 10);
        }

        // 设置总倒计时
        timeoutHandler.postDelayed(() -> handleTimeout(totalMs), totalMs);
    }

    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Releases both components and drops the references; timers, mainHandler tasks and flags are
     * left as they are.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }

    }


    // 选择要展示的广告并绑定到 Activity
    public void onActivityResume(Activity activity) {
        // 重置当前筛选状态
        selectedAd = null;

        // 优先级1：主广告准备好，直接使用主广告
        if (primaryReady.get()) {
            // The primary is the default pick whenever it is ready.
            selectedAd = primaryAd;
        }

        // 优先级2：次要广告准备好，选择价格较高的广告
        if (secondaryEnabled.get()) {
            if (selectedAd == null) {
                // 主广告未准备好，直接使用次要广告
                selectedAd = secondaryAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveTimeoutMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 比较主广告和次要广告的价格
                double a1 = selectedAd.getAdInfo().getEcpm();
                // Both ads' info is read directly here, so each is expected to be non-null once
                // its ad reports ready.
                double a2 = secondaryAd.getAdInfo().getEcpm();
                String message1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + a1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2;
                // Strict comparison keeps the primary on a tie: 12.0 vs 15.5 picks secondary, 12.0
                // vs 12.0 keeps primary.
                if (a2 > a1) {
                    selectedAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        // 如果选中了广告，进行相关操作
        if (selectedAd != null) {
            // Reset comes before show, so the chosen ad is displayed again from its reset state on
            // this activity.
            selectedAd.reset();
            selectedAd.show(activity);

            String adId = selectedAd.getAdInfo() != null ?
                    selectedAd.getAdInfo().getAdId() : "";
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            // A stored value in seconds; -1 means no per-ad timeout. Example: 5 gives 5000 ms.
            int cacheTimeoutSeconds = CacheSettings.getInstance().getStoredValue();
            if (cacheTimeoutSeconds != -1) {
                // 换算为毫秒
                long skipDeadlineMs = cacheTimeoutSeconds * 1000L;
                // Clearing first leaves at most one pending selected-ad timeout on mainHandler.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(
                        () -> onSelectedTimeout(cacheTimeoutSeconds),
                        skipDeadlineMs
                );
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // 未选择广告，取消选中广告的超时任务
            mainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 设置广告状态监听器
     */
    public void setListener(AdStateListener listener) {
        // Read at each event rather than captured, so a null listener silently drops events; set
        // it before loadAds to catch early ones.
        this.listener = listener;
    }

    /**
     * 广告状态监听器接口
     */
    public interface AdStateListener {
        /**
         * onAdPrepare comes from impressions and primary errors, onAdDismiss from the total
         * timeout, onAdShown from reward shown, onAdLoaded at most once, and onAdFallback when the
         * applicable failures have all happened.
         */
        void onAdPrepare();
        void onAdDismiss();

        void onAdShown();
        void onAdLoaded();

        void onAdFallback();
        void onAdVisibilityChanged(boolean visible);
    }
}
