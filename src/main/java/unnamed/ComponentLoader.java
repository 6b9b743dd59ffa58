/*
 * Shows ad components for an activity, caching one component per key read from a JSON config.
 * getOrCreateComponent creates and caches a component on first use and attaches a listener that
 * reports each lifecycle event as a JSON string with a numeric status. openIfLoaded shows a cached
 * component only after its start event marks it loaded. runAfterShow shows it and parks a runnable
 * for the close event or an ignorable error to run. dismissComponent and hideComponent act on
 * cached components, and destroy blocks further showing. A static flag shared by all instances
 * records when a show follows a close.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback when there is no top activity, and the activity given to new requests and styled
     * containers.
     */
    private Activity activity;
    /**
     * Set by destroy. Once true, deferAction and openComponent return without showing, while
     * loading and listener callbacks continue.
     */
    private boolean destroyed;
    /**
     * One component per key, and this class never removes entries, so later calls for a key reuse
     * its component.
     */
    private HashMap<String, AdComponent> componentMap = new HashMap<>();
    /**
     * Static, so every loader shares it: set on close, cleared by a non-ignorable error or by the
     * next show, which then records lastTimestamp.
     */
    private static boolean retrying = false;

    /**
     * Wall-clock millis of the latest show that followed a close; 0 until that happens.
     */
    private static long lastTimestamp = 0;
    /**
     * Per key: reset to false on each getOrCreateComponent call and set to true by onAdStart.
     * openIfLoaded shows only on true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Runnables parked by runAfterShow, one per key, so a second park for a key replaces the first
     * before it runs.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    /**
     * Stores the runnable before showing, so the listener finds it when the component closes.
     */
    private void deferAction(String key, Runnable runnable, AdComponent adComponent) {
        if (destroyed) {
            return;
        }
        pendingRunnables.put(key, runnable);
        adComponent.show(activity);
    }


    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * Prefers the current top activity. Style 1 goes through the provider's showAd with the
     * config; any other style calls show directly.
     */
    private void openComponent(int style, JSONObject config, AdComponent component) {
        if (destroyed) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }
        if (style == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(activity, config, component);
        } else {
            component.show(activity);
        }
    }

    public ComponentLoader(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Returns true only for a non-empty key with a cached component; a null config, an empty key
     * or an unknown key gives false. The component stays cached.
     */
    public boolean dismissComponent(JSONObject config) {
        if (config == null) {
            return false;
        }
        String key = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent adComponent = componentMap.get(key);
            if (adComponent != null) {
                adComponent.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to the main thread. For an unknown key nothing is posted, so the runnable is dropped
     * rather than run.
     */
    public void runAfterShow(JSONObject config, Runnable runnable) {
        if (config == null) {
            return;
        }
        if (componentMap == null) {
            return;
        }
        String key = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = componentMap.get(key);
        if (component != null) {
            MainThreadExecutor.execute(() -> deferAction(key, runnable, component), false);
        }
    }

    /**
     * Shows only when the key has a cached component and its flag is true; Boolean.TRUE.equals
     * treats a missing flag as not loaded. The style is read here and captured for the main-thread
     * call.
     */
    public void openIfLoaded(JSONObject config) throws JSONException {
        if (componentMap == null) {
            return;
        }
        String key = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int style = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = componentMap.get(key);
        if (component != null) {
            boolean loaded = Boolean.TRUE.equals(loadedFlags.get(key));
            if (loaded) {
                MainThreadExecutor.execute(() -> openComponent(style, config, component), false);
            }
        }
    }

    /**
     * Same lookup and return rule as dismissComponent, but calls hide instead.
     */
    public boolean hideComponent(JSONObject config) {
        if (config == null) {
            return false;
        }
        String key = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent adComponent = componentMap.get(key);
            if (adComponent != null) {
                adComponent.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the loaded flag even for a cached component, so openIfLoaded waits for a fresh
     * onAdStart after this call.
     */
    public AdComponent getOrCreateComponent(final JSONObject config, final StringCallback callback) throws JSONException {
        if (config == null) {
            return null;
        }
        if (componentMap == null) {
            return null;
        }
        final String key = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One object per call is shared by every event of this listener, and each event overwrites
        // the status field. Events after an error still carry its message field.
        final JSONObject callbackObj = new JSONObject();
        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdComponent component = componentMap.get(key);
        loadedFlags.put(key, false);
        if (component == null) {
            AdRequestParams request = new AdRequestParams();
            request.setActivity(activity);
            request.setKey(key);
            // Status values sent to the callback: 1 start, 2 failed, 3 loaded, 4 closed, 5 error,
            // 6 showed, 7 clicked, 8 complete, 9 ready, 10 expired.
            AdInstanceListener componentListener = new AdInstanceListener() {
                @Override
                public void onAdStart() {
                    loadedFlags.put(key, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdReady() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Removes and runs the parked runnable before reporting status 4, so it runs
                    // once and ahead of the callback.
                    if (pendingRunnables.get(key) != null) {
                        pendingRunnables.remove(key).run();
                    }
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Arms the shared flag so the next show from any loader records lastTimestamp.
                    retrying = true;
                    //步入延迟记录状态
                    if (AdConstants5.currency.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Close, impression and position events reach the statistics tracker only
                        // when the currency starts with the given prefix.
                        SensorsMustangAD.Companion.getInstance().trackAdClose(componentMap.get(key));
                        SensorsMustangAD.Companion.getInstance().trackAdImpression(componentMap.get(key));
                        SensorsMustangAD.Companion.getInstance().trackAdPosition(componentMap.get(key), key);

                    }
                }

                @Override
                public void onAdExpired() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(CodeMessage cm) {
                    super.onAdError(cm);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // An ignorable error reports nothing and leaves retrying unchanged, but still
                    // runs the parked runnable so runAfterShow work goes on.
                    if (cm.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getIgnorableErrorCode()) {
                        //该错误码不作为失败上报，直接执行挂起的任务
                        Runnable r = pendingRunnables.get(key);
                        if (r != null) {
                            r.run();
                            pendingRunnables.remove(key);
                        }
                    } else {
                        try {
                            callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cm.getMessage());
                            callback.onValue(callbackObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clears the flag, so a show after a close and then this error leaves
                        // lastTimestamp as it was.
                        retrying = false;
                    }

                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdComplete() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first show after a close updates the time: close then show sets it,
                    // and a second show leaves it.
                    if (retrying) {
                        retrying = false;
                        lastTimestamp = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                    try {
                        callbackObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onValue(callbackObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            };

            // Style 1 with both fractions builds a styled ad; for example, width 0.5 on a
            // 1080-pixel screen gives a 540-pixel-wide frame.
            int styleType = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (styleType == 1) {
                double width = config.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = config.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Both fractions default to -1, so a missing width or height falls through to the
                // plain createAd path.
                if (width != -1 && height != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);

                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    request.setContainer(frameLayout);
                    component = ComponentManager.Companion.getInstance().getAdProvider().createStyledAd(activity, config, componentListener);
                    String adParamName = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    componentMap.put(key, component);
                    // Returns before load, so this path caches the styled component without
                    // loading it, unlike the createAd path.
                    return component;
                }
            }
            component = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, componentListener);
            String adParamName = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

            componentMap.put(key, component);
        }
        // Also runs for a cached component, so each call loads it again.
        component.load();
        return component;
    }
}
