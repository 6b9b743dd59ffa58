/*
 * Shows the first image URL of a native ad in one ImageView, through ImageLoader2 with
 * DisplayOptionsProvider's config; bind only forwards to onResult.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 默认的大图渲染：把广告主图显示到一张 ImageView 上
 */
public class NativeImageBinder extends AspectRatioBase {
    private final ImageView imageView;

    public NativeImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(BaseNativeAd<?> ad) {
        if (ad == null || imageView == null) {
            return;
        }
        // Only the first URL counts. A null or empty list, or an empty first URL, leaves the view
        // unchanged.
        String url = ad.getImageUrls() != null && !ad.getImageUrls().isEmpty() ? ad.getImageUrls().get(0) : null;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.getInstance().displayImage(url, imageView, DisplayOptionsProvider.getConfig());
        }
    }

    public void bind(BaseNativeAd<?> ad) {
        onResult(ad);
    }
}
