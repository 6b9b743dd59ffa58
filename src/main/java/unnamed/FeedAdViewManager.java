/*
 * Keeps feed ads keyed by a name read from JSON requests and places them inside one shared
 * FeedAdContainerView. loadAd creates or reuses an AdComponent for each name, gives it its own
 * FrameLayout container, and sends each ad event to a StringCallback as a JSON string that gains
 * fields as events arrive. updateAdPosition stores a visibility flag for each name and moves an ad
 * only after onAdLoaded has marked it rendered, offsetting its coordinates by the parent's window
 * position. applyVisibility and onAdClosed reapply the stored flag, and pauseAd and resumeAd pass
 * through to the component. destroy clears the views and the registry, and later onAdLoaded and
 * onAdFailed callbacks then return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告视图管理器
 *
 */
public class FeedAdViewManager {

    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告对象
     */
    private HashMap<String, AdComponent> adComponents = new HashMap<>();

    /**
     * Activity
     */
    private Activity activity;

    /**
     * 广告父容器
     */
    private FeedAdContainerView adContainerView;

    /**
     * 是否已经销毁了
     */
    private boolean destroyed;

    /**
     * 广告是否已经渲染完毕
     */
    private HashMap<String, Boolean> renderedFlags = new HashMap<>();

    /**
     * 广告原本的可见状态
     */
    private HashMap<String, Boolean> visibilityFlags = new HashMap<>();

    /**
     * 父View在窗口中的位置
     */
    private final int[] windowLocation;

    /**
     * The container view must already be attached, because its window position is read here and
     * reused for every later move.
     */
    public FeedAdViewManager(FeedAdContainerView view, Activity activity) {
        adContainerView = view;
        this.activity = activity;
        // 先获取窗口位置
        windowLocation = new int[]{0, 0};
        // The position is read only once, so every call to updateAdPosition adds this same offset
        // even if the parent moves afterwards.
        view.getLocationInWindow(windowLocation);
    }

    /**
     * Returns true only when a component is registered under the requested name. After destroy the
     * registry is empty, so this returns false.
     */
    public boolean pauseAd(JSONObject adInfo) {
        if (adInfo == null) {
            return false;
        }
        String adName = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adName)) {
            AdComponent adComponent = adComponents.get(adName);
            // An empty or unknown name falls through to false without touching any component.
            if (adComponent != null) {
                adComponent.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors pauseAd: returns true only if a registered component exists under the name and was
     * resumed.
     */
    public boolean resumeAd(JSONObject adInfo) {
        if (adInfo == null) {
            return false;
        }
        String adName = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adName)) {
            AdComponent adComponent = adComponents.get(adName);
            if (adComponent != null) {
                adComponent.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike pauseAd, this method reads adInfo without a null check, so callers must pass a
     * non-null object.
     */
    public void applyVisibility(JSONObject adInfo) {
        if (destroyed || adComponents == null) {
            return;
        }
        String adName = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = adComponents.get(adName);
        if (component != null) {
            ViewGroup container = component.getAdRequest().getContainer();
            Boolean originVisibility = visibilityFlags.get(adName);
            // The flag comes from the last updateAdPosition call for this name. If no call has
            // stored one yet, the ad is set hidden.
            adContainerView.setAdVisible(container, originVisibility != null ? originVisibility : false);
            // This calls the no-argument show, whereas onAdLoaded calls show(activity) after
            // attaching the container.
            component.show();
        }
    }

    /**
     * 更新广告容器位置
     */
    public void updateAdPosition(JSONObject adInfo) {
        if (adInfo == null) return;

        // Offsets arrive in dip and are converted to pixels here, then shifted by the window
        // offset when the ad is moved.
        final int left = ScreenAdapter.dipToPxFloor((float) adInfo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final int top = ScreenAdapter.dipToPxFloor((float) adInfo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        String adName = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean originCanShow = adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean originVisible = adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is stored before the component lookup. Requests for ads that are not loaded yet
        // still decide the visibility that applyVisibility and onAdClosed apply later.
        visibilityFlags.put(adName, originCanShow);

        AdComponent component = adComponents.get(adName);
        if (component == null) {
            return;
        }
        // loadAd resets this flag to false and onAdLoaded sets it to true. Moves that arrive in
        // between are dropped, apart from the stored flag.
        Boolean rendered = renderedFlags.get(adName);
        if (Boolean.TRUE.equals(rendered)) {
            // 位移前要判断一下是否已经渲染完毕
        } else {
            return;
        }

        if (destroyed) {
            return;
        }
        AdRequest opt = component.getAdRequest();
        if (opt != null) {
            ViewGroup container = opt.getContainer();
            if (container != null) {
                // Example: if left and top convert to 30 and 200 and the parent sits at (0, 120)
                // in the window, the container is moved to (30, 320).
                adContainerView.moveAdView(container, left + windowLocation[0], top + windowLocation[1], originCanShow, originVisible);
            }
        }
    }

    /**
     * 加载广告
     */
    public AdComponent loadAd(JSONObject adInfo, StringCallback callback) throws JSONException {
        // Returns null without a request or without an activity. Otherwise it returns the
        // component it started loading.
        if (adInfo == null || activity == null) {
            return null;
        }

        String adName = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        double originWidth = adInfo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The width is converted to whole pixels here. It stays zero or negative when the request
        // has no positive width, and later steps treat that as "no fixed width".
        final int width = ScreenAdapter.dipToPxFloor((float) originWidth);

        // One JSON object is shared by every listener callback of this load. Each event adds or
        // overwrites fields on it, so each callback receives the state accumulated so far.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);

        AdComponent adComponent = adComponents.get(adName);

        // The flag is reset even when the component is reused, so a reload blocks position updates
        // until its new onAdLoaded arrives.
        renderedFlags.put(adName, false);

        if (adComponent == null) {
            FrameLayout container = new FrameLayout(activity);
            // The width is applied through setLeft and setRight only when positive. A zero width
            // leaves the container to size itself.
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(activity);
            adRequest.setPositionId(adName);
            adRequest.setContainer(container);
            // The component is registered by name right after creation, so later loads for the
            // same name reuse it and its container.
            adComponent = ComponentManager.ComponentAccessor.getInstance().getAdProvider().createAd(adRequest);
            // 添加列表
            adComponents.put(adName, adComponent);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            log += adName;
        }
        final AdComponent finalAdComponent = adComponent;
        final String finalAdName = adName;
        // Setting a new listener on each call means only the most recent loadAd callback receives
        // events for a reused component.
        adComponent.setListener(new AdInstanceListener() {
            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                // Marks the ad rendered so that updateAdPosition may start moving its container.
                renderedFlags.put(finalAdName, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // The first report carries the code 1 before any size is known. Size fields follow
                // in a second report once layout has run.
                if (callback != null) {
                    callback.onValue(json.toString());
                }

                AdComponent adComponent = adComponents.get(finalAdName);
                if (adComponent != null) {
                    AdRequest opt = adComponent.getAdRequest();
                    // 如果 adContainerView 已经销毁了
                    if (adContainerView == null) {
                        return;
                    }
                    if (opt != null) {
                        ViewGroup adContainer = opt.getContainer();
                        if (adContainer == null) {
                            return;
                        }
                        // The container must be attached here, because the layout params read
                        // below are updated in place.
                        adContainerView.addAdView(width, adContainer);
                        // Removes views left from an earlier load of the same component before it
                        // is shown again.
                        adContainer.removeAllViews();

                        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                        // Example: a width of 0 gives MATCH_PARENT, while 320 px pins the
                        // container to 320.
                        params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                        adContainer.setLayoutParams(params);

                        adComponent.show(activity);

                        // Posting defers the size check until after the views just added have had
                        // a chance to lay out.
                        adContainer.post(() -> {
                            try {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenAdapter.pxToDipRounded(width));
                                int height = adContainer.getHeight();
                                // A zero height means layout has not produced a size yet, so
                                // reporting waits for the next global layout pass.
                                if (height <= 0) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // The listener reports the height it sees on its first call
                                    // and then removes itself through the tag, so it fires at most
                                    // once.
                                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                        int heigth1 = adContainer.getHeight();
                                        try {
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenAdapter.pxToDipRounded(heigth1));
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String log1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                            log1 += finalAdName;
                                            log1 += StringDecoder.decode(new byte[]{}, new byte[]{});
                                            log1 += width;
                                            log1 += StringDecoder.decode(new byte[]{}, new byte[]{});
                                            log1 += heigth1;
                                            if (callback != null) {
                                                callback.onValue(json.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        Object oldListener = adContainer.getTag();
                                        if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldListener);
                                            adContainer.setTag(null);
                                        }
                                    };
                                    // Only one pending listener is kept for each container: any
                                    // earlier one stored in the tag is removed before the new one
                                    // replaces it.
                                    Object oldListener = adContainer.getTag();
                                    if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldListener);
                                    }
                                    adContainer.setTag(listener);
                                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                } else {
                                    // When the height is already known it is reported right away
                                    // in dip, next to the width added above.
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenAdapter.pxToDipRounded(height));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String log1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    log1 += finalAdName;
                                    log1 += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    log1 += width;
                                    log1 += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    log1 += height;
                                    if (callback != null) {
                                        callback.onValue(json.toString());
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        });
                    }
                }
            }

            // This callback has no destroyed check, so it still reports after destroy.
            @Override
            public void onAdShowed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onValue(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports the code 6 and then hides or shows the container again according to the
            // stored flag, hidden by default.
            @Override
            public void onAdClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onValue(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdComponent adComponent = adComponents.get(finalAdName);
                if (adComponent != null) {
                    ViewGroup adContainer = adComponent.getAdRequest().getContainer();
                    // 恢复广告原本的可见状态
                    Boolean originVisibility = visibilityFlags.get(finalAdName);
                    adContainerView.setAdVisible(adContainer, originVisibility != null ? originVisibility : false);
                }
            }

            // Reports the code 2. The failed component stays registered, so a later loadAd for the
            // same name reuses it.
            @Override
            public void onAdFailed(String errMsg) {
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onValue(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                log += errMsg;
            }

            // Reports the code 3 with the fields gathered so far. Like onAdShowed, it does not
            // check destroyed.
            @Override
            public void onAdClicked() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onValue(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // The listener is set before load starts, so no event from this load can be missed.
        adComponent.load();
        return finalAdComponent;
    }

    /**
     * destroyed is set first, so onAdLoaded and onAdFailed callbacks that are still pending return
     * early. renderedFlags and visibilityFlags keep their entries.
     */
    public void destroy() {
        destroyed = true;
        if (adContainerView != null) {
            adContainerView.removeAllViews();
        }
        // Clearing the registry makes pauseAd, resumeAd, applyVisibility and updateAdPosition find
        // no component for any name.
        adContainerView = null;
        if (adComponents != null) {
            adComponents.clear();
        }
    }
}
