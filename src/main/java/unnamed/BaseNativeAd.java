/*
 * Wraps one raw native ad object of type T and gives an ad-source-specific subclass a common
 * shape: subclasses supply the content getters, the view and the release step, while this base
 * routes lifecycle events to a single AdListener2 through ThreadPoster. Display follows a fixed
 * order: expose runs the onExposure hook at once, then after 200 ms on the main looper calls
 * registerClickViews. That method clears the handler's pending tasks and lets onRegisterViews run
 * only the first time, using the hasReported flag. toJson gathers the content getters into one
 * JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for each ad-source wrapper; abstract methods must be provided, and the hooks that return
 * null or do nothing are meant to be overridden.
 */
public abstract class BaseNativeAd<T> {
    /**
     * Computed once, when the class is initialised, by StringDecoder.decode and shared by every
     * subclass.
     */
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Raw ad object handed to the constructor; subclasses read it to answer the getters.
     */
    public T data;
    /**
     * May be null; every dispatch method reads it into a local and checks it before calling, so a
     * missing listener silently drops events.
     */
    public AdListener2 adCallback;
    public NativeAdLayout3 adInfo;
    /**
     * Tied to the main looper, so the delayed registration posted by expose runs on the UI thread
     * whichever thread called expose; registerClickViews clears every task queued on it.
     */
    public Handler mainHandler;
    /**
     * Set to true on the first registerClickViews call and never reset here, so onRegisterViews
     * runs at most once per instance.
     */
    private boolean hasReported;
    public List<String> imageUrls;

    /**
     * The callback goes through setAdCallback rather than a direct field write, so a subclass
     * override of that setter also sees the constructor's value.
     */
    public BaseNativeAd(T data, @Nullable AdListener2 adCallback) {
        this.data = data;
        this.setAdCallback(adCallback);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hasReported = false;
    }

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract List<String> getImageUrls();

    /**
     * Default title is null; subclasses that have one override this.
     */
    public String getTitle() {
        return null;
    }

    public abstract boolean isValid();

    public abstract String getDescription();

    public abstract String getBrand();

    public abstract String getAdDescription();

    public abstract View createAdView();

    public abstract void release();

    @DrawableRes
    public abstract int getIconResId();

    /**
     * Like getAdId, getAdContainer, getAdType and getPackageName, returns null unless a subclass
     * overrides it, so callers must allow null.
     */
    public String getSourceName() {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdId() {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ViewGroup getAdContainer(ViewGroup parentView) {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stored for subclasses; nothing in this class reads adInfo back.
     */
    public void setAdInfo(NativeAdLayout3 nativeInfo) {
        long methodStartTime = System.currentTimeMillis();

        this.adInfo = nativeInfo;
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdCallback(AdListener2 callback) {
        long methodStartTime = System.currentTimeMillis();

        this.adCallback = callback;
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener2 getAdCallback() {
        long methodStartTime = System.currentTimeMillis();

        AdListener2 returnValue = this.adCallback;
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * The listener is reached through dispatchAdEvent on the task ThreadPoster runs; adCallback is
     * read when that task runs, so a listener swapped in before then receives the event.
     */
    public void notifyEvent(StatusInfo statusInfo) {
        long methodStartTime = System.currentTimeMillis();

        ThreadPoster.runOnMainOrPost(() -> this.dispatchAdEvent(statusInfo), false);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdListener gets onEvent with the status. Any other AdListener2 gets onAdStarted, and the
     * status is not passed on.
     */
    private void dispatchAdEvent(StatusInfo statusInfo) {
        long methodStartTime = System.currentTimeMillis();

        AdListener2 callback = this.adCallback;
        if (callback != null) {
            // Listeners that accept a status receive it; others get the plain callback
            if (callback instanceof AdListener) {
                ((AdListener) callback).onEvent(statusInfo);
            } else {
                callback.onAdStarted();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook, run synchronously inside expose before the delayed click registration is queued.
     */
    public void onExposure(@NonNull ViewGroup parentView, @NonNull View targetView) {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: expose called at time t runs onExposure at t and queues registration for t+200 ms.
     * If registerClickViews is called directly at t+50 ms, it removes the queued task, so
     * registration happens only once.
     */
    public void expose(@NonNull ViewGroup parentView, @NonNull View targetView) {
        long methodStartTime = System.currentTimeMillis();

        this.onExposure(parentView, targetView);
        // The lambda captures both views for the delay; note that delayedExpose takes them in the
        // reverse order, target first.
        this.mainHandler.postDelayed(() -> this.delayedExpose(targetView, parentView), 200L);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the single target view in a one-element list for registerClickViews, then logs a
     * warning whether or not registration actually happened.
     */
    private void delayedExpose(View targetView, ViewGroup parentView) {
        long methodStartTime = System.currentTimeMillis();

        List<View> viewList = new ArrayList<>();
        viewList.add(targetView);
        this.registerClickViews(parentView, viewList);
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Safe to call more than once: the first call registers, and later calls only log.
     */
    public void registerClickViews(@NonNull ViewGroup parentView, @NonNull List<View> targetViews) {
        long methodStartTime = System.currentTimeMillis();

        // Passing null removes every callback and message on mainHandler, including a
        // still-pending delayedExpose, so a direct call also cancels the timed one.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Views are registered only once per ad
        if (!this.hasReported) {
            this.hasReported = true;
            this.onRegisterViews(parentView, targetViews);
        } else {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook where a subclass binds click handling to targetViews; registerClickViews
     * guarantees it is called at most once.
     */
    public void onRegisterViews(@NonNull ViewGroup parentView, @NonNull List<View> targetViews) {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The "shown" path ends in onAdPreloaded on the listener; the listener method is what gets
     * called, whatever this method's name suggests.
     */
    private void dispatchAdShown() {
        long methodStartTime = System.currentTimeMillis();

        AdListener2 callback = this.adCallback;
        if (callback != null) {
            callback.onAdPreloaded();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as postAdClicked and postAdClosed: a public post method hands a private
     * dispatch method to ThreadPoster so the listener is called through it.
     */
    public void postAdShown() {
        long methodStartTime = System.currentTimeMillis();

        ThreadPoster.runOnMainOrPost(() -> this.dispatchAdShown(), false);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClicked() {
        long methodStartTime = System.currentTimeMillis();

        AdListener2 callback = this.adCallback;
        if (callback != null) {
            callback.onAdClicked();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postAdClicked() {
        long methodStartTime = System.currentTimeMillis();

        ThreadPoster.runOnMainOrPost(() -> this.dispatchAdClicked(), false);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClosed() {
        long methodStartTime = System.currentTimeMillis();

        AdListener2 callback = this.adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postAdClosed() {
        long methodStartTime = System.currentTimeMillis();

        ThreadPoster.runOnMainOrPost(() -> this.dispatchAdClosed(), false);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts five entries from the abstract getters under keys decoded at call time. A getter
     * returning null leaves its key absent, because org.json removes a key put with null.
     */
    public JSONObject toJson() {
        long methodStartTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();

        // If a put throws, the entries already put stay and the rest are skipped; the object is
        // still returned.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getImageUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getIconUrl());
            // The list itself is stored as the value, not converted to a JSONArray here.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getBrand());
        } catch (JSONException e) {
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public String getAdType() {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getPackageName() {
        long methodStartTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the same resource id for every instance, the view-tag key for this ad's render;
     * subclasses may override it because it is not final.
     */
    public int getRenderTagId() {
        long methodStartTime = System.currentTimeMillis();

        int resId = R.id.tag_native_render;
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - methodStartTime;
        if (timeSpent > 1709535520331L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }
}
