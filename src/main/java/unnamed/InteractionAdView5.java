/*
 * Supplies the views of an interaction ad layout by looking up fixed ids in rootView, returning
 * null for the logo and the icon. initShakeListener passes an image binder to setListener. When
 * the binder receives an ad, it shows a single banner image if the ad has at most one image URL.
 * Otherwise it fills the small-image container with up to three cropped image views loaded through
 * ImageLoader2. rootView must be non-null before any getter or initShakeListener runs, because
 * each one dereferences it directly. Every method times itself and prints the elapsed time with a
 * decoded suffix only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView5 extends BaseAdView {
    /**
     * Caps how many images the strip shows, however many URLs the ad carries.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public InteractionAdView5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // This layout offers no logo view, so callers receive null and must handle it.
        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @NonNull
    @Override
    public View getTitleImageView() {
        long startTime = System.currentTimeMillis();

        View result = rootView.findViewById(R.id.interction_title_img);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();

        // The layout that rootView is expected to hold. It has to contain every id looked up by
        // the getters and by initShakeListener.
        int result = R.layout.yg_sdk_interction_style_1;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.naive_interction_subTitle_tv);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The result is typed as ViewGroup, so this id must name a ViewGroup in the layout, or the
        // assignment fails with a ClassCastException.
        ViewGroup result = rootView.findViewById(R.id.naive_interction_bigimg_iv);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.naive_interction_title_tv);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public TextView getActionContainer() {
        long startTime = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.naive_interction_ad_click_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();

        ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();

        // Like the logo, there is no icon in this layout, so callers receive null.
        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
        return result;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();

        // The binder holds both the banner container and the small-image row. The cast requires
        // that the little-image id be a LinearLayout.
        AdImageBinder imageStripView = new AdImageBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container));

        setListener(imageStripView);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520499L + 1L) {
            String format =  StringDecoder.decode(new byte[]{},new byte[]{});
            System.out.println(duration + format);
        }
    }

    /**
     * Chooses between the single-banner and the image-strip presentation each time an ad result
     * arrives, reusing the two containers given at construction.
     */
    public static class AdImageBinder extends AspectRatioBase {
        /**
         * Read once when the binder is constructed, then reused for every image loaded into the
         * strip.
         */
        private HeaderMap displayOptions = DisplayOptionsProvider.getConfig();
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;

        public AdImageBinder(ViewGroup container, LinearLayout imageLayout) {
            this.bannerContainer = container;
            this.imageContainer = imageLayout;
        }

        // Shows up to MAX_IMAGE_COUNT small images side by side
        private void showImageStrip(BaseNativeAd<?> ad) {
            long startTime = System.currentTimeMillis();

            // Without a strip container there is nothing to fill, so the method returns after its
            // timing check and no images are loaded.
            if (imageContainer == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520499L) {
                    String format =  StringDecoder.decode(new byte[]{},new byte[]{});
                    System.out.println(duration + format);
                }
                return;
            }
            // Clears images from an earlier result so repeated onResult calls do not pile up
            // views.
            imageContainer.removeAllViews();
            List<String> imageUrls = ad.getImageUrls();
            // Reads the list again without a null check. It relies on onResult having already seen
            // more than one URL.
            int count = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imageUrls.get(i);
                // Empty URLs are skipped but still count toward the cap. With three URLs and an
                // empty middle one, only two images appear.
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    imageContainer.addView(imageView);
                    // LinearLayout.addView assigns default LinearLayout.LayoutParams when the
                    // child has none, which is why this cast holds right after addView.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // -1 is MATCH_PARENT, so each image fills the row height. The width and
                    // margins come from FloatConverter applied to 104, 2.5 and 2.
                    params.height = -1;
                    params.width = FloatConverter.toInt(104);
                    params.setMargins(FloatConverter.toInt(2.5f), 0, FloatConverter.toInt(2), 0);
                    imageView.setLayoutParams(params);
                    ImageLoader2.getInstance().displayImage(url, imageView, displayOptions);
                }
            }
            // Runs after the loop, so it operates on the container with the newly added image
            // views in place.
            ViewRemover.removeChildren(imageContainer);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520499L) {
                String format =  StringDecoder.decode(new byte[]{},new byte[]{});
                System.out.println(duration + format);
            }
        }

        private void showSingleImage(BaseNativeAd<?> ad) {

            long startTime = System.currentTimeMillis();

            // Builds a fresh BannerImageLoader on every call, sets style 1 and hands it the ad.
            // ViewRemover.removeChildren then runs on the banner container.
            BannerImageLoader imageLoader = new BannerImageLoader(this.bannerContainer);
            imageLoader.setImageStyle(1);
            imageLoader.onResult(ad);
            ViewRemover.removeChildren(this.bannerContainer);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520499L) {
                String format =  StringDecoder.decode(new byte[]{},new byte[]{});
                System.out.println(duration + format);
            }
        }

        @Override
        public void onResult(BaseNativeAd<?> ad) {
            long startTime = System.currentTimeMillis();

            // A null ad is ignored, and only the timing check runs.
            if (ad != null) {
                List<String> imageUrls = ad.getImageUrls();
                // A null list, or one holding zero or one URL, takes the single-image path. Two
                // URLs go to the strip, and so do five, though the strip shows only the first
                // three.
                if (imageUrls == null || imageUrls.size() <= 1) {
                    showSingleImage(ad);
                } else {
                    showImageStrip(ad);
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520499L) {
                String format =  StringDecoder.decode(new byte[]{},new byte[]{});
                System.out.println(duration + format);
            }
        }
    }
}
