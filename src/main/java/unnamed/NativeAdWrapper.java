/*
 * Adapts a native ad object from the ad SDK to the BaseNativeAd contract. Each getter reads one
 * field of the wrapped data, sometimes a field other than its name suggests. onRegisterViews
 * attaches the given views to the ad and turns the ad's click and show callbacks into
 * postAdClicked and postAdShown. onExposure calls onRegisterViews itself only when a reflective
 * check on the base class fails. release destroys the ad, and getImageUrls fills the inherited
 * imageUrls cache on its first call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdWrapper extends BaseNativeAd<TTNativeAd> {
    /**
     * Stored from the constructor; none of the methods here read it.
     */
    public AdLoader loader;


    public NativeAdWrapper(TTNativeAd data, AdListener2 listener, AdLoader l) {
        // data, used by every method below, is the wrapped ad held by the base class. Only
        // onRegisterViews checks it for null.
        super(data, listener);
        this.loader = l;
    }

    @Override
    public View createAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = data.getAdView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public String getAdDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's source string; the ad's description text comes from getDescription
        // instead.
        String source = data.getSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        // The button text is used as the brand. When it is null or empty (TextUtils.isEmpty covers
        // both), a decoded default replaces it.
        String brand = data.getButtonText();
        if (TextUtils.isEmpty(brand)) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no ad, a null click list or an empty click list, nothing is registered and no
        // callbacks will fire.
        if (data == null || clickViews == null || clickViews.size() <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520668L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null container is derived from the first click view: the view itself if it is a
        // ViewGroup, otherwise its parent, otherwise null. For example, a Button inside a
        // LinearLayout gives that LinearLayout.
        if (container == null) {
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                container = (ViewGroup) view;
            } else if (view.getParent() != null) {
                ViewParent parent = view.getParent();
                container = (ViewGroup) parent;
            } else {
                container = null;
            }
        }
        // The same click views are passed as both the creative list and the download list. Each is
        // a separate copy, so the ad never holds the caller's list.
        List<View> creativeViews = new ArrayList<>(clickViews);
        List<View> downloadViews = new ArrayList<>(clickViews);
        // The download listener is set before registration so download events started from these
        // views reach AdDownloadListener.
        data.setDownloadListener(new AdDownloadListener());
        data.registerViewForInteraction(container, creativeViews, downloadViews,
                new TTNativeAd.AdInteractionListener() {

                    // Plain clicks and creative clicks both report through postAdClicked, so
                    // listeners see one kind of click event either way.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postAdClicked();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520675L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postAdClicked();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520675L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // An impression reported by the ad is forwarded as postAdShown.
                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postAdShown();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709535520675L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // getImageUrl returns the ad's title string, not an image address.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // An ad without an icon yields null rather than an empty string.
        TTImage image = data.getIcon();
        if (image != null) {
            String imageUrl = image.getImageUrl();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520668L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception thrown by destroy is swallowed, so callers can call release without
        // guarding it.
        try {
            data.destroy();
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExposure(@NonNull ViewGroup parentView, @NonNull View anyView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isMethodReady = false;
        // getDeclaredMethod only finds methods declared directly on BaseNativeAd with a ViewGroup
        // and a List parameter; inherited methods do not count.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            isMethodReady = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Registers the view here only when the base class lacks that registration method
        if (!isMethodReady) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a one-element list, so it becomes the only click view
            // and parentView becomes the container.
            onRegisterViews(parentView, new ArrayList<View>() {{
                add(anyView);
            }});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = "";
        // The title is read from a nested JSONObject in the media extra info. A null map, a
        // missing or null entry, or a value of another type all end in the empty string, either
        // through the catch or through optString's default.
        Map<String, Object> extInfo = data.getMediaExtraInfo();
        if (extInfo != null) {
            try {
                JSONObject jObj = (JSONObject) extInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                title = jObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same fixed tag drawable for every ad.
        int iconResId = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only interaction type 4 counts as valid; every other type code reports false.
        boolean valid = data.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL list is built once and cached in the inherited field, so later calls return that
        // same list even if the ad's images change. A null image list leaves the list empty.
        // Callers get the cached list itself, so any edit they make changes it.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imgList = data.getImageList();
            if (imgList != null) {
                for (TTImage img : imgList) {
                    imageUrls.add(img.getImageUrl());
                }
            }
        }
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = data.getDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The package name is a fixed decoded constant and is never read from the ad.
        String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }
}
