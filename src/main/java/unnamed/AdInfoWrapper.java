/*
 * Adapts a KsNativeAd SDK object to the BaseNativeAd contract, and its methods read that ad from
 * the inherited data field. Text, icon and image getters read straight from the ad, and
 * getImageUrls caches its list in the inherited imageUrls field after the first call. Display runs
 * through createAdView for a muted video view, then onRegisterViews or onExposure, which hands the
 * container and click views to the SDK and relays its click and show callbacks to postAdClicked
 * and postAdShown. Most methods also time their own body and print the elapsed milliseconds when
 * they pass a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class AdInfoWrapper extends BaseNativeAd<KsNativeAd> {

    public AdInfoWrapper(KsNativeAd ad, AdListener2 adListener2) {
        super(ad, adListener2);
    }

    @Override
    public String getPackageName() {
        // The clock is read before and after the body, and the difference is printed with a
        // decoded suffix only above the fixed threshold; the returned value never depends on this
        // check, and the same pattern repeats in the methods below.
        long currentTimeMillis = System.currentTimeMillis();
        // The package name comes from StringDecoder, not from the ad object.
        String packageName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return packageName;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad counts as valid only when its interaction type equals 1; any other type makes
        // this false.
        boolean valid = data.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return valid;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = data.getAdSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSource;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = data.getAdDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adDescription;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = data.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appIconUrl;
    }

    @Override
    public String getImageUrl() {
        // This returns the app name, the same value getAdDescription returns, and it skips the
        // timing check the other getters use.
        return data.getAppName();
    }

    @Override
    public String getAdDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = data.getAppName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appName;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built only while imageUrls is null, so later calls get the same mutable list
        // object, and changes made to it show up in later calls.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            // A null image list leaves an empty list cached, so the ad is not asked again on later
            // calls.
            if (imageList != null) {
                for (KsImage image : imageList) {
                    // Each image adds its URL in list order, and a null URL is added as it is.
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> list = imageUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return list;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag drawable comes from this ad-source module's own resources.
        int iconResId = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return iconResId;
    }

    @Override
    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = data.getActionDescription();
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to a
        // decoded string.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[0], new byte[0]);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return actionDescription;
    }

    @Override
    public View createAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new config is built on each call with sound disabled, so the video view requested from
        // the ad, using the application from AppBootstrap as context, starts muted.
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        View videoView = data.getVideoView(AppBootstrap.getApp(), ksAdVideoPlayConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return videoView;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered unless the ad exists and at least one click view is given, so an
        // empty list does nothing.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            if (container == null) {
                // 自动从点击view寻找容器
                View view = clickViews.get(0);
                // For example, with clickViews = [a button inside a FrameLayout], the button is
                // not a ViewGroup, so its parent FrameLayout becomes the container; a click view
                // that is itself a ViewGroup is used directly.
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    // When the first click view has no parent, the container stays null and is
                    // passed to the SDK as null.
                    container = null;
                }
            }
            // The SDK gets the container and the full click list, and the listener below turns its
            // callbacks into the base class's events.
            data.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Each SDK click is forwarded as the base class's click notification.
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535519979L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Each SDK show callback is forwarded as the base class's shown notification.
                    postAdShown();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535519979L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535519979L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    // This always returns false and never calls the supplied listener.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535519979L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709535519979L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public void release() {
        // Nothing is released here; the body only runs the timing check.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The wrapped SDK ad is returned as the same reference that is held in data.
        KsNativeAd nativeAd = this.data;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeAd;
    }

    @Override
    public void onExposure(@NonNull ViewGroup container, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isImpl = false;
        try {
            // getDeclaredMethod finds only a method declared on BaseNativeAd itself with
            // parameters (ViewGroup, List), not one it inherits, and this lookup runs on every
            // call.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]), ViewGroup.class, List.class);
            // 此行如果没有报错, 表示父类存在对应方法
            isImpl = true;
        } catch (NoSuchMethodException e) {
            // A missing method is only printed, so isImpl stays false and the fallback below runs.
            e.printStackTrace();
        }
        if (!isImpl) {
            // As a fallback, a warning is logged and then the exposed view is registered as the
            // only click view through onRegisterViews, with the same container.
            LogUtil.logWarn(null, StringDecoder.decode(new byte[0], new byte[0]));
            List<View> views = new ArrayList<>();
            views.add(view);
            onRegisterViews(container, views);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535519979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
