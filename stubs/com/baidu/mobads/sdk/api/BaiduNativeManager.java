// Stand-in for BaiduNativeManager of the Baidu mobads SDK: each load answers its listener on the main looper with a
// plain ad carrying the ad place id (or onNoAd when a test set no-fill, onNativeFail on error).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * The stub answers with one ad or a failure chosen by test settings and never contacts a
     * server, while the real SDK requests ads from Baidu and can return several in the list.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StandIn.post(() -> {
            if (!StandIn.fills()) {
                if (StandIn.errorCode() == StandIn.NO_FILL_CODE) {
                    listener.onNoAd(StandIn.errorCode(), StandIn.errorMessage());
                } else {
                    listener.onNativeFail(StandIn.errorCode(), StandIn.errorMessage());
                }
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(adPlaceId));
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StandIn.post(() -> {
            if (!StandIn.fills()) {
                if (StandIn.errorCode() == StandIn.NO_FILL_CODE) {
                    listener.onNoAd(StandIn.errorCode(), StandIn.errorMessage());
                } else {
                    listener.onNativeFail(StandIn.errorCode(), StandIn.errorMessage());
                }
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, adPlaceId));
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public interface FeedAdListener {
        default void onNativeLoad(List<NativeResponse> ads) {
        }

        default void onNativeFail(int code, String message) {
        }

        default void onNoAd(int code, String message) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }

    public interface ExpressAdListener {
        default void onNativeLoad(List<ExpressResponse> ads) {
        }

        default void onNativeFail(int code, String message) {
        }

        default void onNoAd(int code, String message) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }
}
