// Stand-in for TTAdNative of the Pangle / CSJ ad SDK: each load answers its listener on the main looper with plain ads
// carrying the slot's ids (AdSlot.getAdCount() of them), or with an error when a test set no-fill or error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static <T> void answer(AdSlot slot, ErrorSink errors, Function<AdSlot, T> make,
                                   java.util.function.Consumer<List<T>> loaded) {
        StandIn.post(() -> {
            if (StandIn.fillMode() != StandIn.FILL) {
                errors.onError(StandIn.errorCode(), StandIn.errorMessage());
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(make.apply(slot));
            }
            loaded.accept(ads);
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The splash listener gets load success and render success back to back with the first ad,
        // and onSplashRenderFail is never called, whereas the SDK reports a render failure through
        // it.
        answer(slot, (c, m) -> listener.onSplashLoadFail(new CSJAdError(c, m)), s -> new CSJSplashAd(context, s),
                ads -> {
                    listener.onSplashLoadSuccess();
                    listener.onSplashRenderSuccess(ads.get(0));
                });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(slot, listener::onError, s -> new TTFeedAd(context, s), listener::onFeedAdLoad);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        answer(slot, listener::onError, s -> new TTDrawFeedAd(context, s), listener::onDrawFeedAdLoad);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, listener::onError, s -> new TTNativeAd(context, s), listener::onNativeAdLoad);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener::onError, s -> new TTNativeExpressAd(context, s), listener::onNativeExpressAdLoad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, TTFullScreenVideoAd::new, ads -> {
            listener.onFullScreenVideoAdLoad(ads.get(0));
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ads.get(0));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, TTRewardVideoAd::new, ads -> {
            listener.onRewardVideoAdLoad(ads.get(0));
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ads.get(0));
        });
    }

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess() {
        }

        default void onSplashLoadFail(CSJAdError error) {
        }

        default void onSplashRenderSuccess(CSJSplashAd ad) {
        }

        default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        }
    }

    public interface FeedAdListener {
        default void onError(int code, String message) {
        }

        default void onFeedAdLoad(List<TTFeedAd> ads) {
        }
    }

    public interface DrawFeedAdListener {
        default void onError(int code, String message) {
        }

        default void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        }
    }

    public interface NativeAdListener {
        default void onError(int code, String message) {
        }

        default void onNativeAdLoad(List<TTNativeAd> ads) {
        }
    }

    public interface NativeExpressAdListener {
        default void onError(int code, String message) {
        }

        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String message) {
        }

        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        }

        default void onFullScreenVideoCached() {
        }

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String message) {
        }

        default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        }

        default void onRewardVideoCached() {
        }

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }
}
