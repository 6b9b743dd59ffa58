/*
 * Decides once whether a reward video may be loaded, waits for a preload price value, loads an ad
 * component, reports the loaded ad and then publishes the outcome. checkAndLoad reads
 * pendingValue: 0 means no preload value has arrived yet, so it sets waiting and starts a 5-second
 * timer. onPreloadResult then either resumes the waiting load or stores the value for the next
 * checkAndLoad. A loaded ad goes through submitAdReport, whose server reply decides the final
 * allow value. The timeout ends in finishWithoutAd; every other ending goes through notifyResult,
 * and both post a sticky BooleanHolder2 event.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励广告加载
 */
public class RewardAdLoader {
    /**
     * Preload marker for "no value available"; together with the initial 0 of pendingValue
     * ("nothing reported yet") it selects the branch in checkAndLoad and onPreloadResult.
     */
    public static final long NO_VALUE = -1;
    private static volatile RewardAdLoader instance;
    /**
     * Holds the last cpm given to onPreloadResult while no wait was in progress, for example 420
     * or NO_VALUE; checkAndLoad reads it to pick its branch.
     */
    private final AtomicLong pendingValue = new AtomicLong(0L);
    /**
     * Handle to the 5-second timer from startTimer; cancelTimer disposes it when the preload value
     * arrives before the timeout.
     */
    private Disposable timerDisposable;
    /**
     * True only between checkAndLoad starting the timer and either onPreloadResult or the timeout
     * clearing it; it decides whether onPreloadResult loads now or just stores the value.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);//处于等待中
    /**
     * Current ad component; releasePending destroys the old one before requestAd creates the next,
     * and the load callback reads it to fetch the ad info.
     */
    public AdComponent pendingRequest;
    /**
     * Null until isAllowed first runs; after that the answer is fixed for the lifetime of the
     * singleton.
     */
    private Boolean cachedAllowed;//是否允许加载激励视频

    private RewardAdLoader() {
    }

    /**
     * A failed report post still counts as a result, but loading is not allowed.
     */
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * Runs on an io thread when 5 s pass without a preload value; clearing waiting makes a late
     * onPreloadResult only store its value.
     */
    private void onDelayElapsed(Long t) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        finishWithoutAd();
    }

    /**
     * A sticky post lets subscribers that register later still receive the latest allow state.
     */
    private void postStatusEvent(boolean allow) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + allow;
        ComponentManager.Companion.getInstance().getStatusProvider().onStatusChanged();
        EventBus.getDefault().postSticky(new BooleanHolder2(allow));
    }

    /**
     * The report succeeded, so the flag and the ad price (as text, e.g. 12.5 becomes "12.5") are
     * stored before the load is reported as allowed.
     */
    private void onAdLoaded(HistoryItem historyItem, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        SettingsManager.getInstance().putFlagValue(true);
        SettingsManager.getInstance().setSpString(String.valueOf(historyItem.getPrice()));
        notifyResult(true, true);
    }

    /**
     * 上报广告信息
     */
    private void submitAdReport(HistoryItem historyItem) {
        // Sends the ad id, price, source type and slot id. The reply goes to onAdLoaded and an
        // error goes to onRequestError; an exception while building the JSON ends as "result, not
        // allowed".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), historyItem.getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), historyItem.getPrice());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), historyItem.getSourceType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), historyItem.getSlotId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            SignedRequestClient.getInstance().postRequestWithRetry(jsonObject, res -> onAdLoaded(historyItem, res), error -> {
                onRequestError(error);
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }


    /**
     * Destroys the previous component and drops the reference, so its callbacks find
     * pendingRequest null.
     */
    private void releasePending() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

    /**
     * Reached only from the timeout; it calls onNoReward instead of onRewardResult.
     */
    private void finishWithoutAd() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onNoReward();
    }

    private void startTimer() {
        // The timer runs and emits on the io scheduler, so the timeout path posts its event and
        // calls the providers off the main thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(t -> onDelayElapsed(t));
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static RewardAdLoader getInstance() {
        if (instance == null) {
            synchronized (RewardAdLoader.class) {
                if (instance == null) {
                    instance = new RewardAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Calls use (false,false) when the load is not allowed or no preload value exists,
     * (true,false) when the ad or report fails, and (true,true) only after a successful report.
     */
    private void notifyResult(boolean hasResult, boolean allow) {
        postStatusEvent(allow);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(hasResult, allow);
    }

    /**
     * 尝试从信息编辑里面获取信息
     *
     * @return true 成功获取到缓存的广告，并进行了上报
     * @return false 未能获取到需要的缓存信息
     */
    private boolean tryReportCachedAd() {
        // Works only with the debug flag on and a non-empty edited value that differs from one
        // decoded string. A numeric value such as "12.5" becomes the price of a made-up
        // reward-video item, which is reported directly and skips real loading; a non-numeric
        // value returns false, so the normal load runs.
        if (FeatureFlags.isDebugInfoEnabled()) {
            String debugInfo = InformationEdit.getEditedValue();
            if (!TextUtils.isEmpty(debugInfo) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugInfo)) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                historyItem.setAdName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                historyItem.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                historyItem.setSlotId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    double price = Double.parseDouble(debugInfo);
                    historyItem.setPrice(price);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                submitAdReport(historyItem);
                return true;
            }
        }
        return false;
    }

    /**
     * If a wait is running, the timer is cancelled and a real cpm starts the load, while NO_VALUE
     * ends it as "no result". Otherwise the value is only stored for the next checkAndLoad.
     */
    public void onPreloadResult(long cpm) {
        if (waiting.get()) {// 处于等待中
            waiting.set(false);
            cancelTimer();
            if (cpm != NO_VALUE) {
                requestAd(cpm);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingValue.set(cpm);
        }
    }

    private void requestAd(long value) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tryReportCachedAd()) {
            return;
        }
        // The debug path returned above, so only real loads replace the component.
        releasePending();
        AdRequest request = new AdRequest();
        request.setContext(AppHelper.getApplication());
        // The price value travels as the request title, e.g. 350 becomes "350".
        request.setTitle(String.valueOf(value));
        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        pendingRequest.setListener(new AdInstanceListener() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishFromCallback(RewardAdLoader.this, true, false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // pendingRequest can be null here if releasePending ran after this load began;
                // that case and missing ad info both end as "result, not allowed".
                if (pendingRequest == null) {
                    finishFromCallback(RewardAdLoader.this, true, false);
                    return;
                }
                HistoryItem historyItem = pendingRequest.getAdInfo();
                if (historyItem == null) {
                    finishFromCallback(RewardAdLoader.this, true, false);
                    return;
                }
                dispatchAdResult(RewardAdLoader.this, historyItem);
            }
        });
        // The listener is set before load, so no callback can arrive without it.
        pendingRequest.load();
    }

    /**
     * Static bridges let the anonymous listener reach the private submitAdReport and notifyResult.
     */
    public static void dispatchAdResult(RewardAdLoader loader, HistoryItem historyItem) {
        loader.submitAdReport(historyItem);
    }

    public static void finishFromCallback(RewardAdLoader loader, boolean hasResult, boolean allow) {
        loader.notifyResult(hasResult, allow);
    }

    public void cancelTimer() {
        // Does nothing if the timer was never started; disposing a finished RxJava timer is
        // harmless.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public boolean isAllowed() {
        // The checks run in order. If canProceed fails, the answer is false. If isExpiredByDate
        // holds, the answer is true, even with cached info or the stored flag present. Cached info
        // or the stored flag then makes it false, and anything else is true. Each answer is
        // cached.
        if (cachedAllowed == null) {
            if (!SettingsManager.getInstance().canProceed()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = Boolean.FALSE;
                return false;
            }
            if (SettingsManager.getInstance().isExpiredByDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = Boolean.TRUE;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getInfoProvider().getCachedInfo())
                    || SettingsManager.getInstance().isStoredFlagSet()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = Boolean.FALSE;
                return false;
            }
            cachedAllowed = Boolean.TRUE;
        }
        return cachedAllowed;
    }

    public void checkAndLoad() {
        if (isAllowed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
            long value = pendingValue.get();
            // Examples: 0 waits up to 5 s for onPreloadResult, -1 reports no result, and 420 calls
            // requestAd(420) at once.
            if (value == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(true);
                startTimer();
            } else if (value == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                notifyResult(false, false);
            } else {
                waiting.set(false);
                requestAd(value);
            }
        } else {
            waiting.set(false);
            notifyResult(false, false);
        }
    }
}
