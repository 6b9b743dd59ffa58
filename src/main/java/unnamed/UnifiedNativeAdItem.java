/*
 * Wraps one NativeUnifiedADData from the ad SDK behind the BaseNativeAd interface: the getters
 * pass text, image and icon fields straight from the SDK object, and the lifecycle methods attach
 * the ad to views and route SDK events back to the base class. The expected order is createAdView
 * first, so a video ad has its MediaView, then onRegisterViews (directly or through onExposure),
 * and finally release. onRegisterViews binds the ad to a NativeAdContainer, either one found among
 * the container's ancestors or a new one added with a tiny click target. It wires SDK click,
 * exposure and error callbacks to postAdClicked, postAdShown and the notification tracker. Within
 * this class the placement, trace and report-tag strings are read only by the error callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 统一的单个广告实体类
 */
public class UnifiedNativeAdItem extends BaseNativeAd<NativeUnifiedADData> {
    /**
     * Used as the pixel width and height of the overlay click view that onRegisterViews adds when
     * no NativeAdContainer is found; computed once from 15.0f when the class loads.
     */
    private static final int clickOverlaySize = FloatConverter.toInt(15.0f);
    /**
     * This id and the two strings below are copied unchanged into the error report sent from
     * onADError; none of them affects binding or display.
     */
    private final String placementId;
    private final String reportTag;
    private final String traceId;
    /**
     * Created lazily by createAdView, and only for ads whose getAdPatternType() returns 2; when
     * non-null, onRegisterViews binds video playback to it. The same instance is reused and
     * release does not clear it.
     */
    private MediaView mediaView;
    /**
     * Null when the shorter constructor is used; onRegisterViews then fills it with a
     * default-built option and keeps that for later bindings.
     */
    private VideoOption videoOption;

    /**
     * Delegates with a null VideoOption, so a video ad gets the default option at binding time.
     */
    public UnifiedNativeAdItem(NativeUnifiedADData data, String placementId, String traceId, String reportTag, AdListener2 listener) {
        this(data, null, placementId, traceId, reportTag, listener);
    }

    /**
     * The data field that every getter reads is inherited, so it is set by this super call
     * together with the listener.
     */
    public UnifiedNativeAdItem(NativeUnifiedADData data, VideoOption videoOption, String placementId, String traceId, String reportTag, AdListener2 listener) {
        super(data, listener);
        this.placementId = placementId;
        this.traceId = traceId;
        this.reportTag = reportTag;
        this.videoOption = videoOption;
    }

    /**
     * Returns the SDK description text unchanged; the title is returned separately by
     * getAdDescription.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = this.data.getDesc();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Builds the list on the first call and caches it in the inherited imageUrls field, so later
     * calls return that same mutable list even if the SDK data changes. Example: an image list of
     * three URLs yields those three; a null or empty list yields a one-element list holding
     * whatever getImgUrl() returns.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList();
            List<String> imageList = this.data.getImgList();
            if (imageList == null || imageList.isEmpty()) {
                this.imageUrls.add(this.data.getImgUrl());
            } else {
                this.imageUrls.addAll(imageList);
            }
        }
        List<String> imageUrls = this.imageUrls;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * The result is a display name, not an image URL. Example: MIIT info with app name "X" gives
     * "X"; missing MIIT info or an empty name gives the title. getAppMiitInfo() is called again
     * after the check, so it must return the same object each time.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Prefer the app name from the MIIT info, fall back to the ad title
        if (this.data.getAppMiitInfo() == null || TextUtils.isEmpty(this.data.getAppMiitInfo().getAppName())) {
            String title = this.data.getTitle();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520593L) {
                System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return title;
        }
        String appName = this.data.getAppMiitInfo().getAppName();
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1709535520593L) {
            System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Passed straight from the SDK with no fallback when it is null or empty.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = this.data.getIconUrl();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Always 0, so no local icon resource is offered and the icon comes only from getIconUrl.
     */
    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the ad title, not the description text that getDescription returns.
     */
    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        String title = this.data.getTitle();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns a fixed string from StringDecoder, not a value read from the ad data.
     */
    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String decrypt = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return decrypt;
    }

    /**
     * Validity is the SDK's isAppAd flag, so any ad the SDK does not mark as an app ad is reported
     * as invalid.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean isAppAd = this.data.isAppAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    /**
     * Like getBrand, returns a fixed string from StringDecoder rather than anything from the ad
     * data.
     */
    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String decrypt = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return decrypt;
    }

    /**
     * Only pattern type 2 gets a view: the MediaView is built once on the application context and
     * returned on every later call. Any other type returns null, and onRegisterViews then skips
     * video binding.
     */
    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        if (this.data.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(AppBootstrap.getApp());
            }
            MediaView mediaView = this.mediaView;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520593L) {
                System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1709535520593L) {
            System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns early only when the container is null while related views exist; every later step
     * calls methods on the container, so it must be non-null to get past this check.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup adContaner,@NonNull List<View> adRelateViews) {
        long startTime = System.currentTimeMillis();
        if (adContaner == null && adRelateViews != null && adRelateViews.size() > 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520593L) {
                System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Context context = adContaner.getContext();
        // Only ancestors of the container are searched, so a NativeAdContainer placed inside it is
        // not found.
        NativeAdContainer nativeAdContainer = findNativeAdContainer(adContaner);
        List<View> clickViews = null;
        if (nativeAdContainer == null) {
            // No SDK container encloses the views, so one is added as the last child of adContaner
            // with both sizes -1 (MATCH_PARENT); it fills the container and is drawn after the
            // existing children.
            nativeAdContainer = new NativeAdContainer(context);
            adContaner.addView(nativeAdContainer, -1, -1);
            // Small overlay view registered with the SDK; clicks on the first related view are forwarded to it
            View clickView = new View(context);
            List<View> overlayViews = new ArrayList<>();
            overlayViews.add(clickView);
            int overlaySize = clickOverlaySize;
            // On this path the overlay is the only view registered with the SDK for clicks, sized
            // clickOverlaySize in both directions.
            nativeAdContainer.addView(clickView, overlaySize, overlaySize);
            // The first related view forwards its clicks to the overlay, so a tap on it reaches
            // the SDK through the registered view, and the click is also passed to
            // SensorsDataAutoTrackHelper. Reading index 0 means the list needs at least one view
            // here.
            adRelateViews.get(0).setOnClickListener(v -> {
                long startTime1 = System.currentTimeMillis();
                clickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long endTime1 = System.currentTimeMillis() - startTime1;
                if (endTime1 > 1709535520593L) {
                    System.out.println(endTime1 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            });
            clickViews = overlayViews;
        } else {
            // The views already sit inside an SDK container, so they are registered directly as
            // click views and no forwarding listener is set.
            clickViews = adRelateViews;
        }
        // Logs a StringDecoder prefix followed by the number of related views.
        LogUtil.logInfoQuiet(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adRelateViews.size());
        // No layout parameters are passed; the container is either the found ancestor or the one
        // just added.
        this.data.bindAdToView(context, nativeAdContainer, null, clickViews);
        // Maps SDK events onto the base class: a click calls postAdClicked, an exposure calls
        // postAdShown, and a status change does nothing.
        this.data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long startTime2 = System.currentTimeMillis();
                UnifiedNativeAdItem.this.postAdClicked();
                long endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1709535520592L) {
                    System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long startTime2 = System.currentTimeMillis();
                // Reports event type 1 with this item's placement id, trace id and report tag,
                // plus a message built from the error code, a StringDecoder separator and the
                // error text; adError must be non-null.
                NotificationTracker.getInstance(AppBootstrap.getApp()).reportFullEvent(1, UnifiedNativeAdItem.getPlacementId(UnifiedNativeAdItem.this), UnifiedNativeAdItem.getTraceId(UnifiedNativeAdItem.this), UnifiedNativeAdItem.getReportTag(UnifiedNativeAdItem.this), adError.getErrorCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1709535520592L) {
                    System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime2 = System.currentTimeMillis();
                UnifiedNativeAdItem.this.postAdShown();
                long endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1709535520592L) {
                    System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime2 = System.currentTimeMillis();
                long endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1709535520592L) {
                    System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video binding runs only if createAdView already built the MediaView; if onRegisterViews
        // runs first, a video ad is bound without a media view.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // None of the media callbacks below forwards anything to the base class or the
            // listener, so playback events end here.
            this.data.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis() - startTime2;
                    if (endTime2 > 1709535520593L) {
                        System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1709535520593L) {
            System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from the view's parent, testing at most six ancestors, one per value of i from 0 to
     * 5; the view itself is never tested. Example: a container three levels up is found at i = 2,
     * while one seven levels up is missed and null is returned. Reaching the root, where
     * getParent() is null, also ends with null.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup view) {
        long startTime = System.currentTimeMillis();
        ViewParent parent = view.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long endTime3 = System.currentTimeMillis() - startTime;
                if (endTime3 > 1709535520593L) {
                    System.out.println(endTime3 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            } else if (parent == null) {
                break;
            } else {
                parent = parent.getParent();
            }
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1709535520593L) {
            System.out.println(endTime2 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Registers views itself only when BaseNativeAd does not declare the looked-up method taking
     * (ViewGroup, List). getDeclaredMethod sees only methods declared directly on BaseNativeAd,
     * not inherited ones. If the method exists, this call does nothing.
     */
    @Override
    public void onExposure(@NonNull ViewGroup rootView,@NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean containsCustomData = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decrypt(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
            containsCustomData = true;
        } catch (NoSuchMethodException e) {
            // The missing-method case only prints the trace and then takes the fallback below.
            e.printStackTrace();
        }
        if (!containsCustomData) {
            LogUtil.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Uses rootView as the container and adView as the single related view, so when no SDK
            // container encloses rootView, adView becomes the click source forwarded to the
            // overlay.
            ArrayList adRelateViews = new ArrayList();
            adRelateViews.add(adView);
            onRegisterViews(rootView, adRelateViews);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Destroys the SDK data and ignores any exception it throws; the data reference and mediaView
     * are not cleared, so later getter calls still reach the destroyed object.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        if (this.data != null) {
            try {
                this.data.destroy();
            } catch (Exception unused) {
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the placement id, used by the error callback when building its report.
     */
    public static String getPlacementId(UnifiedNativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String placementId = adItem.placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Static read of the report tag for the same error report.
     */
    public static String getReportTag(UnifiedNativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String reportTag = adItem.reportTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return reportTag;
    }

    /**
     * Static read of the trace id for the same error report.
     */
    public static String getTraceId(UnifiedNativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String traceId = adItem.traceId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520593L) {
            System.out.println(endTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return traceId;
    }
}
