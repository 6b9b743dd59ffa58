package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader extends KsBiddingAdLoader {
    private KsNativeAd nativeAd;

    public NativeAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem item, AdListener2 listener, LayoutState layoutState, String key) {
        super(context, task, item, listener, layoutState, key);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Object createTarget() throws Throwable {
        // The SDK keeps the AdInfo in a private field, read it via reflection
        Field localField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        localField.setAccessible(true);
        return (AdInfo) localField.get(nativeAd);
    }

    @Override
    public void showAd(Activity activity) {
        load();
    }

    @Override
    public void onFinish() {
        runWhenSdkReady(this::loadNativeAd2);
    }

    private void loadNativeAd2() {
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.logInfoQuiet(getAdKey(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanupAfterError(NativeAdLoader.this);
                reportLoadError(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    setNativeAd(NativeAdLoader.this, adList.get(0));
                    handleCallbackData(getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                    setAdListener(NativeAdLoader.this, new AdInfoWrapper(getNativeAd(NativeAdLoader.this), getAdContext(NativeAdLoader.this)));
                    if (getContextInfo(NativeAdLoader.this) != null) {
                        getContextConfig(NativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    cleanupAfterEmpty(NativeAdLoader.this);
                    reportEmptyResult(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public static void cleanupAfterError(NativeAdLoader loader) {
        loader.cleanup();
    }

    public static void reportLoadError(NativeAdLoader loader, String message) {
        loader.reportError(message);
    }

    public static KsNativeAd setNativeAd(NativeAdLoader loader, KsNativeAd nativeAd) {
        loader.nativeAd = nativeAd;
        return nativeAd;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader loader) {
        return loader.nativeAd;
    }

    public static AdListener2 getContextConfig(NativeAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getContextInfo(NativeAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getAdContext(NativeAdLoader loader) {
        return loader.listener;
    }

    public static void cleanupAfterEmpty(NativeAdLoader loader) {
        loader.cleanup();
    }

    public static void reportEmptyResult(NativeAdLoader loader, String message) {
        loader.reportError(message);
    }

    public static String getAdKey(NativeAdLoader loader) {
        return loader.adKey;
    }

    public static BaseNativeAd setAdListener(NativeAdLoader loader, BaseNativeAd baseNativeAd) {
        loader.currentAd = baseNativeAd;
        return loader.currentAd;
    }
}
