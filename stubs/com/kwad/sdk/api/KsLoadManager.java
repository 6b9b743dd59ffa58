// Stand-in for KsLoadManager of the Kuaishou ad SDK: each load answers its listener on the main looper with plain ads
// carrying the scene's position id (KsScene adNum of them), or onError when a test set no-fill or error.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Each load method goes through answer(), which posts to the main looper and, by StandIn's fill
 * mode, either reports its error or builds max(1, adNum) ads; the video loaders pass that one list
 * to their Result callback and then their AdLoad callback.
 */
public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private static <T> void answer(KsScene scene, ErrorSink errors, Function<KsScene, T> make, Consumer<List<T>> loaded) {
        StandIn.post(() -> {
            if (!StandIn.fills()) {
                errors.onError(StandIn.errorCode(), StandIn.errorMessage());
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add(make.apply(scene));
            }
            loaded.accept(ads);
        });
    }

    /** A token naming the scene it was asked for (the stand-in has no bidding server). */
    public String getBidRequestToken(KsScene scene) {
        return "ks-token-" + scene.getPosId();
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, KsFeedAd::new, listener::onFeedAdLoad);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener::onError, KsNativeAd::new, listener::onNativeAdLoad);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, KsFullScreenVideoAd::new, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, KsRewardVideoAd::new, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, KsSplashScreenAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    public interface FeedAdListener {
        default void onError(int code, String msg) {
        }

        default void onFeedAdLoad(List<KsFeedAd> ads) {
        }
    }

    public interface NativeAdListener {
        default void onError(int code, String msg) {
        }

        default void onNativeAdLoad(List<KsNativeAd> ads) {
        }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String msg) {
        }

        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }

        default void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        }
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String msg) {
        }

        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }

        default void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        }
    }

    public interface SplashScreenAdListener {
        default void onError(int code, String msg) {
        }

        default void onRequestResult(int adNumber) {
        }

        default void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        }
    }
}
