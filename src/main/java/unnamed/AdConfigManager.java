/*
 * Singleton facade over AppBootstrap's static state. It forwards the config and initialization
 * checks, and exposes the device ad id with null turned into an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;

/**
 * 广告标识与广告 SDK 配置的入口：当前设备的广告标识（上报与用户状态判断用）、SDK 配置与是否已初始化。
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static AdConfig4 getAppConfig() {
        return AppBootstrap.getAppConfig();
    }

    public static boolean isInitialized() {
        return AppBootstrap.isInitialized();
    }

    /** 当前设备的广告标识，没有时为空串。 */
    public String getSelectedAdId() {
        String id = AppBootstrap.getDeviceId();
        // Null becomes "", so callers never need a null check; getValidAdIds then treats "" as
        // having no id.
        return id == null ? "" : id;
    }

    public Set<String> getValidAdIds() {
        String id = getSelectedAdId();
        // An empty id gives an empty set; any other id gives an immutable set with that one
        // element.
        return TextUtils.isEmpty(id) ? Collections.emptySet() : Collections.singleton(id);
    }

    /** 在主线程交回当前的广告标识。 */
    public void requestAd(Context context, RequestCallbacks.SuccessCallback<String> callback) {
        // The id is read when the posted task runs on the main thread, not when requestAd is
        // called. A change in between is therefore what the callback receives.
        ThreadPoster.runOnMain(() -> callback.onSuccess(getSelectedAdId()));
    }
}
